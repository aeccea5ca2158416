/*
 * Draws a 3 by 3 grid of 20-pixel squares into an image and checks the pixels of a coloured
 * square, a blank one and a chosen square's outline, then records that the numbers 1 to 9 are
 * written in square order.
 */
package galdara;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

public class GridTest {
  @Test
  public void drawingShowsColoursNumbersAndTheChosenSquare() {
    Grid grid = new Grid(20, 3);
    grid.ChangeGrid(5, Color.red);
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
    grid.ShowGrid(0, 0, image.getGraphics(), Color.black);
    // Square 5 is 5 / 3 = row 1, 5 % 3 = column 2, spanning x 40 to 60 and y 20 to 40, so pixel
    // 50, 30 is inside it.
    assertEquals(Color.red.getRGB(), image.getRGB(50, 30)); // row 1, column 2
    assertEquals(Color.white.getRGB(), image.getRGB(30, 50));
    grid.ShowSquare(0, 0, 7, image.getGraphics(), Color.yellow);
    // Square 7 is row 2, column 1, spanning x 20 to 40 and y 40 to 60; x 21 sits on its left edge.
    assertEquals(Color.yellow.getRGB(), image.getRGB(21, 50)); // the outline of row 2, column 1
    Recorder g = new Recorder();
    grid.ShowNums(0, 0, g, Color.black);
    assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"), g.texts);
  }
}
