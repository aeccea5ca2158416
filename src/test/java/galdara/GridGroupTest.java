package galdara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.Arrays;

import org.junit.Test;

public class GridGroupTest {
  // D4 as Grid.arrangeOrb builds it: row[i][j] is element i times element j.
  static final String[] GELS = {"e", "r1", "r2", "r3", "s1", "s2", "s3", "s4"};
  static final String TABLE = "0123456712305674230167453012745647650321547610326547210376543210";

  @Test
  public void composeGivesTheProductsOfTheTable() {
    GridGroup d4 = new GridGroup("D4", 8, GELS, TABLE);
    for (int a = 0; a < 8; a++) {
      for (int b = 0; b < 8; b++) {
        assertEquals(GELS[TABLE.charAt(a * 8 + b) - '0'], d4.compose(a, b));
      }
    }
  }

  // D4 with the subgroup {e, s1}, whose left and right cosets differ, and the centre {e, r2}.
  static GridGroup d4() {
    GridGroup d4 = new GridGroup("D4", 8, GELS, TABLE, 1, new String[] {"H"}, new String[] {"204"});
    d4.addSubgroup("Z", new int[] {0, 2});
    return d4;
  }

  @Test
  public void leftCosetsOfSubgroupsFromStringsAndAddSubgroup() {
    GridGroup d4 = d4();
    int[][] h = {{0, 4}, {1, 5}, {2, 6}, {3, 7}};
    int[][] z = {{0, 2}, {1, 3}, {4, 6}, {5, 7}};
    for (int k = 0; k < 4; k++) {
      assertArrayEquals(h[k], d4.getCoset(0, k));
      assertArrayEquals(z[k], d4.getCoset(1, k));
    }
  }

  // Checks that each product in the table's body is drawn in the colour of the coset holding it.
  static void assertCosetColours(Recorder g, String cosets) {
    for (int i = 16; i < g.texts.size(); i++) {
      int coset = cosets.indexOf('0' + Arrays.asList(GELS).indexOf(g.texts.get(i))) / 2;
      assertEquals(g.texts.get(i), GridGroup.colour[coset], g.colours.get(i));
    }
  }

  @Test
  public void tablesDrawEachProductInItsCosetsColour() {
    GridGroup d4 = d4();
    Recorder g = new Recorder();
    d4.showTable(0, 0, 30, g, false);
    for (int i = 0; i < 64; i++) {
      assertEquals(d4.compose(i / 8, i % 8), g.texts.get(16 + i));
    }
    // a point in the cell of row i, column j gives back elements i and j
    assertEquals(5, d4.getGroupel(10 + 30 * 6 + 15, 30, 10));
    assertEquals(2, d4.gettopGroupel(20 + 30 * 3 + 15, 30, 20));
    d4.findlCosets(0);
    g = new Recorder();
    d4.showCosetTable(0, 0, 0, 30, g);
    assertEquals(64 + 16, g.texts.size());
    assertCosetColours(g, "04152637");
    d4.findrCosets(0);
    g = new Recorder();
    d4.showCosetrTable(0, 0, 0, 30, g);
    assertCosetColours(g, "04172635");
  }
}
