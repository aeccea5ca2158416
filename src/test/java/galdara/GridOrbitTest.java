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
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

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

  static <T> List<T> find(Container c, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component k : c.getComponents()) {
      if (type.isInstance(k)) {
        found.add(type.cast(k));
      }
      if (k instanceof Container) {
        found.addAll(find((Container) k, type));
      }
    }
    return found;
  }

  // A press on the centre of a square of the main grid, as the mouse gives it to the canvas.
  void click(int row, int col) {
    int half = p.gsize / 2;
    canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0,
        p.gl + p.gsize * col + half, p.gt + p.gsize * row + half, 1, false, MouseEvent.BUTTON1));
  }

  // A key as the canvas hands it to its listeners: an arrow key is pressed, a character is typed.
  void key(int code, char c) {
    for (KeyListener l : canvas.getKeyListeners()) {
      if (code == KeyEvent.VK_UNDEFINED) {
        l.keyTyped(new KeyEvent(canvas, KeyEvent.KEY_TYPED, 0, 0, code, c));
      } else {
        l.keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, code, c));
      }
    }
  }

  void type(char c) {
    key(KeyEvent.VK_UNDEFINED, c);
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
    });
  }

  @Test
  public void resetStartsOverAndReturnColoursTheOutlinedSquare() throws Throwable {
    edt(() -> {
      p.tcc.setColor(Color.red);
      click(1, 2);
      p.Orbit.doClick();
      p.Reset.doClick();
      assertEquals(2, canvas.State);
      assertTrue(p.Squares.equal(new Grid(40, 4)));
      assertTrue(p.Fill.isVisible() && p.Orbit.isVisible() && p.Options.isVisible() && p.colPanel.isVisible());
      assertFalse(p.OrbitA.isVisible());
      int outlined = canvas.chosen;
      type('\n');
      assertEquals(Color.red, p.Squares.getCol(outlined / 4, outlined % 4));
      assertEquals(1, outlined);
    });
  }
}
