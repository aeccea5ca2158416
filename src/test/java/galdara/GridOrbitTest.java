/*
 * Drives a GridOrbit window through its own components on the event dispatch thread and checks the
 * grid, the canvas fields and the windows that result. Each test gets a fresh instance from start,
 * with the canvas found by searching the main frame's content pane, and close disposes every
 * window so the next test begins with none open. Presses reach the canvas through dispatchEvent,
 * keys go straight to its key listeners, and the Colours menu is worked through its real chooser
 * dialog, found by polling the open windows. Painting is checked either as pixels in an image or
 * as the strings Recorder collects.
 */
package galdara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GridOrbitTest {
  GridOrbit p;
  GridCanvas canvas;

  interface Step {
    void run() throws Exception;
  }

  // Runs a step on the event dispatch thread, as the program's own events do.
  static void edt(Step s) throws Throwable {
    // A lambda can neither throw a checked exception nor assign a local, so the failure is parked
    // in a one-element array and rethrown on the calling thread; without this an assertion failing
    // inside a step would be lost on the event thread and the test would pass.
    Throwable[] failed = new Throwable[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        s.run();
      } catch (Throwable e) {
        failed[0] = e;
      }
    });
    if (failed[0] != null) {
      throw failed[0];
    }
  }

  /**
   * Searches depth first through every descendant, not only direct children, so a component nested
   * in panels is found; matches come back in component order, so get(0) is the first one met.
   */
  static <T> List<T> find(Container c, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component k : c.getComponents()) {
      if (type.isInstance(k)) {
        found.add(type.cast(k));
      }
      // A match that is itself a container is searched as well, so matches nested inside it are
      // included.
      if (k instanceof Container) {
        found.addAll(find((Container) k, type));
      }
    }
    return found;
  }

  // A mouse press at x, y as it reaches the canvas.
  void pressAt(int x, int y) {
    // Time 0, no modifiers, click count 1, not a popup trigger, button 1.
    canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
  }

  // A press on the centre of a square of the main grid.
  void click(int row, int col) {
    // With gl and gt the grid's left and top and gsize 40, row 1, column 2 lands at gl + 100, gt +
    // 60, the centre of that square.
    pressAt(p.gl + p.gsize * col + p.gsize / 2, p.gt + p.gsize * row + p.gsize / 2);
  }

  // Keys as the canvas hands them to its listeners: an arrow key is pressed, a character typed.
  void press(int code) {
    // The listeners are called directly, so the keys arrive whether or not the canvas has the
    // focus.
    for (KeyListener l : canvas.getKeyListeners()) {
      l.keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }
  }

  void type(char c) {
    for (KeyListener l : canvas.getKeyListeners()) {
      l.keyTyped(new KeyEvent(canvas, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
    }
  }

  // Opens the colour dialog from item, as the Colours menu does, picks c in it and presses OK.
  void chooseColour(JMenuItem item, Color c) throws Throwable {
    // The click is queued rather than run through edt, so this thread stays free to look for the
    // dialog; the loop asks the event thread again and again until a showing JDialog turns up.
    SwingUtilities.invokeLater(item::doClick);
    JDialog[] dialog = new JDialog[1];
    while (dialog[0] == null) {
      edt(() -> {
        for (Window w : Window.getWindows()) {
          if (w instanceof JDialog && w.isShowing()) {
            dialog[0] = (JDialog) w;
          }
        }
      });
    }
    edt(() -> {
      find(dialog[0], JColorChooser.class).get(0).setColor(c);
      for (JButton b : find(dialog[0], JButton.class)) {
        // The OK button is found by the look and feel's own label, so the match holds whatever
        // text that label has.
        if (b.getText().equals(UIManager.getString("ColorChooser.okText"))) {
          b.doClick();
        }
      }
    });
    // After OK the dialog must have closed.
    edt(() -> assertFalse(dialog[0].isShowing()));
  }

  // Waits on the event queue, five seconds at most, for c to take the keyboard focus.
  boolean focused(Component c) throws Throwable {
    boolean[] has = new boolean[1];
    // Each check is a separate trip through the event queue, so pending focus events are handled
    // between checks; false is returned if the five seconds run out.
    for (long end = System.currentTimeMillis() + 5000; !has[0] && System.currentTimeMillis() < end;) {
      edt(() -> has[0] = c.isFocusOwner());
    }
    return has[0];
  }

  @Before
  public void start() throws Throwable {
    edt(() -> {
      p = new GridOrbit();
      p.init();
      canvas = find(p.aFrame.getContentPane(), GridCanvas.class).get(0);
    });
  }

  @After
  public void close() throws Throwable {
    edt(() -> {
      // Every window goes, dialogs and help frames from the test included.
      for (Window w : Window.getWindows()) {
        w.dispose();
      }
    });
  }

  @Test
  public void startShowsTheMainWindow() throws Throwable {
    edt(() -> {
      assertTrue(p.aFrame.isShowing());
      assertEquals("Actions on a coloured grid.", p.aFrame.getTitle());
      assertTrue(canvas.isShowing());
      assertEquals(2, canvas.State);
      assertEquals(4, canvas.num);
      // A blank 4 by 4 grid of 40-pixel squares is what the start compares equal to.
      assertTrue(p.Squares.equal(new Grid(40, 4)));
      assertTrue(p.Fill.isShowing() && p.Orbit.isShowing() && p.Reset.isShowing());
      assertFalse(p.OrbitA.isVisible());
      assertTrue(p.tcc.isShowing());
      assertEquals("Size of Grid", p.Options.getSelectedItem());
    });
  }

  @Test
  public void showGroupElementsDrawsAllEightNames() throws Throwable {
    edt(() -> {
      p.gHelpItem.doClick();
      assertTrue(p.gFrame.isShowing());
      gCanvas pic = find(p.gFrame.getContentPane(), gCanvas.class).get(0);
      Recorder g = new Recorder();
      pic.paintComponent(g);
      for (String name : new String[] {"e", "r1", "r2", "r3", "s1", "s2", "s3", "s4"}) {
        assertTrue(name, g.texts.stream().anyMatch(t -> t.equals(name) || t.startsWith(name + ":")));
      }
      assertTrue(g.colours.stream().allMatch(Color.yellow::equals));
      p.GClose.doClick();
      assertFalse(p.gFrame.isShowing());
    });
  }

  @Test
  public void resetStartsOverAndReturnColoursTheOutlinedSquare() throws Throwable {
    edt(() -> {
      p.tcc.setColor(Color.red);
      click(1, 2);
      p.Orbit.doClick();
      BufferedImage shown = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
      canvas.paint(shown.getGraphics());
      assertEquals(Color.red.getRGB(), shown.getRGB(130, 240)); // the square in s1's image
      p.Reset.doClick();
      canvas.paint(shown.getGraphics());
      assertEquals(Color.white.getRGB(), shown.getRGB(130, 240)); // the orbit is cleared
      assertEquals(2, canvas.State);
      assertTrue(p.Squares.equal(new Grid(40, 4)));
      assertTrue(p.Fill.isVisible() && p.Orbit.isVisible() && p.Options.isVisible() && p.colPanel.isVisible());
      assertFalse(p.OrbitA.isVisible());
      // After Reset the outline sits on square 1, not the clicked square 6, and Enter colours it
      // with the chooser's red still selected; 1 / 4 and 1 % 4 give row 0, column 1.
      int outlined = canvas.chosen;
      type('\n');
      assertEquals(Color.red, p.Squares.getCol(outlined / 4, outlined % 4));
      assertEquals(1, outlined);
    });
  }

  @Test
  public void aClickColoursTheSquareAndOutlinesIt() throws Throwable {
    edt(() -> {
      p.tcc.setColor(Color.red);
      click(1, 2);
      assertEquals(Color.red, p.Squares.getCol(1, 2));
      // Squares are numbered row by row: row 1, column 2 of a 4-wide grid is 1 * 4 + 2 = 6.
      assertEquals(6, canvas.chosen);
      assertEquals(2, canvas.State);
      // a later press outside the grid colours nothing
      p.tcc.setColor(Color.blue);
      pressAt(5, 5);
      Grid expected = new Grid(40, 4);
      expected.ChangeGrid(6, Color.red);
      assertTrue(p.Squares.equal(expected));
    });
  }

  @Test
  public void keysMoveTheOutlineAndReturnColoursIt() throws Throwable {
    // a click on a square takes the keyboard from wherever it was, the colour chooser say
    edt(() -> p.Options.requestFocus());
    assertTrue(focused(p.Options));
    edt(() -> click(0, 0));
    assertTrue(focused(canvas));
    edt(() -> {
      p.tcc.setColor(Color.red);
      // Traced from square 0: up, u, left and l all stay at 0; down and d give 4 then 8; right and
      // r give 9 then 10.
      press(KeyEvent.VK_UP);
      type('u');
      press(KeyEvent.VK_LEFT);
      type('l');
      assertEquals(0, canvas.chosen); // no move up from the top row, nor left from square 0
      press(KeyEvent.VK_DOWN);
      type('d');
      press(KeyEvent.VK_RIGHT);
      type('r');
      assertEquals(10, canvas.chosen);
      // Up then left move 10 to 6 to 5, which is row 1, column 1, the square Enter colours.
      press(KeyEvent.VK_UP);
      press(KeyEvent.VK_LEFT);
      type('\n');
      assertEquals(Color.red, p.Squares.getCol(1, 1));
      // Three downs take 5 to 9 to 13, then wrap from the bottom row to 1; square 15 then wraps
      // right to 0.
      type('d');
      type('d');
      type('d');
      assertEquals(1, canvas.chosen); // down from the bottom row wraps to the top
      click(3, 3);
      press(KeyEvent.VK_RIGHT);
      assertEquals(0, canvas.chosen); // right from the last square wraps to 0
    });
  }

  @Test
  public void fillColoursEverySquare() throws Throwable {
    edt(() -> {
      p.tcc.setColor(Color.green);
      p.Fill.doClick();
      Grid expected = new Grid(40, 4);
      expected.FillCol(Color.green);
      assertTrue(p.Squares.equal(expected));
    });
  }

  @Test
  public void gridSizeStartsOverWithABlankGrid() throws Throwable {
    edt(() -> {
      p.tcc.setColor(Color.red);
      click(2, 2);
      // Choosing a size redraws a blank grid and resets the outline to 0; with three columns,
      // three downs go 0, 3, 6 and wrap back to 0.
      p.Options.setSelectedItem("3 x 3");
      assertEquals(3, canvas.num);
      assertEquals(0, canvas.chosen);
      assertTrue(p.Squares.equal(new Grid(40, 3)));
      type('d');
      type('d');
      type('d');
      assertEquals(0, canvas.chosen); // keys wrap within the nine squares
    });
  }

  @Test
  public void orbitShowsTheEightImages() throws Throwable {
    edt(() -> {
      p.tcc.setColor(Color.red);
      click(0, 1);
      p.Orbit.doClick();
      assertEquals(3, canvas.State);
      assertTrue(p.OrbitA.isVisible());
      assertFalse(p.Fill.isVisible() || p.Orbit.isVisible() || p.Options.isVisible() || p.colPanel.isVisible());
      // where e, r1, r2, r3, s1, s2, s3, s4 take the square in row 0, column 1
      int[][] images = {{0, 1}, {2, 0}, {3, 2}, {1, 3}, {3, 1}, {2, 3}, {0, 2}, {1, 0}};
      for (int i = 0; i < 8; i++) {
        Grid expected = new Grid(20, 4);
        expected.ChangeGrid(images[i][0] * 4 + images[i][1], Color.red);
        // The element's name is the failure message, so a wrong image says which element gave it.
        assertTrue(p.gr[i], canvas.Orbs[i].equal(expected));
      }
      Recorder g = new Recorder();
      canvas.paintComponent(g);
      // In this state the canvas draws exactly the eight names, in gr's order, and no other text.
      assertEquals(Arrays.asList(p.gr), g.texts);
    });
  }

  @Test
  public void arrangePutsTheStabiliserFirstThenItsCosets() throws Throwable {
    edt(() -> {
      p.tcc.setColor(Color.red);
      click(0, 0);
      p.Orbit.doClick();
      // Square 0 lies on the main diagonal, so the test expects its stabiliser, e and s4, first.
      p.OrbitA.doClick();
      assertEquals(8, canvas.State);
      Recorder g = new Recorder();
      canvas.paintComponent(g);
      assertEquals(Arrays.asList("e", "s4"), g.texts.subList(0, 2));
      // Eight distinct names mean each element is listed exactly once.
      assertEquals(8, g.texts.stream().distinct().count());
      List<String> names = Arrays.asList(p.gr);
      // Each consecutive pair of names must give equal images, and no pair after the first may
      // give the stabiliser's image.
      for (int k = 0; k < 8; k += 2) {
        Grid a = canvas.Orbs[names.indexOf(g.texts.get(k))];
        Grid b = canvas.Orbs[names.indexOf(g.texts.get(k + 1))];
        assertTrue(a.equal(b));
        assertFalse(k > 0 && a.equal(canvas.Orbs[0]));
      }
    });
  }

  @Test
  public void sizeMenuChangesTextAndSquares() throws Throwable {
    edt(() -> {
      p.bigItem.doClick();
      // The large size sets squares to 60, orbit squares to 30, the canvas font to 18 and the
      // content pane's font to 32.
      assertEquals(60, p.Squares.getSize());
      assertEquals(30, p.Orbs[0].getSize());
      assertEquals(18, canvas.f.getSize());
      assertEquals(32, p.aFrame.getContentPane().getFont().getSize());
      // The click position comes from p.gsize, so 1 * 4 + 1 = 5 shows presses are mapped with the
      // larger squares.
      click(1, 1); // presses follow the larger squares
      assertEquals(5, canvas.chosen);
      p.Options.setSelectedItem("5 x 5");
      p.hugeItem.doClick();
      assertEquals(80, p.Squares.getSize());
      // With the huge size the main squares grow to 80 while the 5 by 5 orbit grids stay at 30.
      assertEquals(30, p.Orbs[0].getSize()); // smaller orbit grids for 5 x 5
      p.normItem.doClick();
      assertEquals(40, p.Squares.getSize());
      assertEquals(20, p.Orbs[0].getSize());
      assertEquals(14, canvas.f.getSize());
    });
  }

  @Test
  public void coloursMenuTakesAColourAndRefusesAClash() throws Throwable {
    // The background goes to both the canvas and the group window's content pane.
    chooseColour(p.backItem, Color.green);
    edt(() -> {
      assertEquals(Color.green, canvas.back);
      assertEquals(Color.green, p.gFrame.getContentPane().getBackground());
    });
    chooseColour(p.backItem, Color.black); // the foreground
    chooseColour(p.highItem, Color.green); // the background
    // Both clashing choices are refused, so the background stays green and the highlight stays
    // yellow.
    edt(() -> {
      assertEquals(Color.green, canvas.back);
      assertEquals(Color.yellow, canvas.high);
    });
  }

  @Test
  public void helpShowsTheInstructionsInTheForeground() throws Throwable {
    chooseColour(p.foreItem, Color.blue);
    edt(() -> {
      p.helpItem.doClick();
      assertTrue(p.hFrame.isShowing());
      // The help text's characters must take the chosen foreground; the run holding "arrow keys"
      // is checked.
      HTMLDocument doc = (HTMLDocument) p.helpPane.getDocument();
      int at = doc.getText(0, doc.getLength()).indexOf("arrow keys");
      assertTrue(at > 0);
      assertEquals(Color.blue, doc.getForeground(doc.getCharacterElement(at).getAttributes()));
      p.HClose.doClick();
      assertFalse(p.hFrame.isShowing());
    });
  }

  @Test
  public void exitClosesTheWindows() throws Throwable {
    edt(() -> {
      p.helpItem.doClick();
      p.gHelpItem.doClick();
      // alert opens the message window, so all five windows, the GridOrbit itself among them, are
      // open when exit is pressed; not displayable means disposed.
      p.alert();
      p.exitItem.doClick();
      for (Window w : new Window[] {p.aFrame, p, p.hFrame, p.gFrame, p.mFrame}) {
        assertFalse(w.getName(), w.isDisplayable());
      }
    });
  }

  @Test
  public void alertShowsTheMessage() throws Throwable {
    edt(() -> {
      p.message = "Well done";
      p.alert();
      assertTrue(p.mFrame.isShowing());
      assertTrue(p.mPane.getText().contains("Well done"));
      // The message pane's text is HTML and only gains a big tag once the large size is picked.
      assertFalse(p.mPane.getText().contains("<big>"));
      p.bigItem.doClick();
      p.alert();
      assertTrue(p.mPane.getText().contains("<big>"));
      p.MClose.doClick();
      assertFalse(p.mFrame.isShowing());
    });
  }
}
