package galdara;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// The ChangeEvent and ChangeListener are used for the colour choosing box

public class GridOrbit extends JFrame implements ActionListener, ItemListener, MouseListener, ChangeListener,
    KeyListener, FocusListener, ComponentListener {
  Graphics g;
  Cursor hand, def;

  JButton OrbitA, Orbit, Reset, Fill, HClose, MClose, GClose; // all the buttons
  JComboBox Options; // for choosing the size of the group.
  JPanel acontrol; // to hold all the controls.
  JPanel colPanel; // for the colour choosing.
  JEditorPane helpPane, mPane; // the presentation for some information.
  JMenuBar mBar; // the window menu.
  JMenu fileMenu, helpMenu, sizeMenu, colMenu; // and its components.
  JMenuItem exitItem, helpItem, normItem, bigItem, hugeItem, backItem, foreItem, highItem, gHelpItem;
  JFrame aFrame;
  JFrame hFrame;
  JFrame mFrame;
  JFrame gFrame; // for a separate window
  JColorChooser tcc;
  Font f1;
  Font f2; // for changing the size of the text
  int sizeChosen; // for the size of font
  Grid Squares; // the grid of squares
  Grid[] Orbs = new Grid[8]; // the various configurations in the orbit
  String[] gr = new String[8]; // to hold the names of the group elements
  int gl, gt, gsize; // Left, top and size of grids
  int orbsize; // Size of the orbit grid members
  int chosen; // number of the chosen square
  Color colchoice; // the colour currently chosen
  int el; // for choosing squares
  int count;
  /**
   * The state is 2 while colouring, 3 after Orbit and 8 after Arrange. Keys move the chosen square
   * only in state 2.
   */
  int State; // What is being shown on the screen.
  int grnum; // works out how big the grid is.
  int number; // number of squares
  boolean sqchosen; // set when a square is chosen
  Color fore, back, high; // the colours.
  String message; // a string for the information.
  String tCol; // temporary string for colour description.
  private GridCanvas canvas; // where the squares will be drawn
  private gCanvas picHelp; // canvas for group elements.

  // Start the program: the main window opens from init()
  public static void main(String[] args) {
    new GridOrbit().init();
  }

  // Initialize grids and help windows
  public void init() {
    back = Color.white;
    high = Color.yellow;
    fore = Color.black;
    sizeChosen = 1;
    message = "Hello";
    colchoice = Color.white;
    gsize = 40;
    orbsize = 20;
    grnum = 4;
    number = grnum * grnum; // number of squares in the grid
    chosen = 0;
    f1 = new Font("SansSerif", Font.BOLD, 14);
    f2 = new Font("SansSerif", Font.PLAIN, 14);
    gl = 100;
    gt = 20;
    Squares = new Grid(gsize, grnum);
    sqchosen = false;
    // Eight orbit grids, one for each element named by d4().
    for (int i = 0; i < 8; i++) {
      Orbs[i] = new Grid(orbsize, grnum);
    }
    // d4() needs Squares to exist, since it hands the element names to it.
    d4();
    State = 2;
    // canvas must exist before initframe(), which adds it to aFrame, and before colours() and
    // fonts(), which set its colours and font.
    canvas = new GridCanvas(Squares, Orbs, gr, gl, gt, State, f2, grnum);
    aFrame = new JFrame("Actions on a coloured grid.");
    aFrame.setVisible(false);
    aFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    hFrame = new JFrame("Information");
    helpPane = new JEditorPane();
    helpPane.setEditable(false);
    helpPane.setContentType("text/html");
    hFrame.getContentPane().add(new JScrollPane(helpPane));
    hFrame.setSize(700, 500);
    hFrame.setResizable(true);
    hFrame.setVisible(false);
    hFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().setBackground(Color.white);
    // colPanel and Options are created here because initframe() adds them to aFrame.
    colPanel = new JPanel();
    colPanel.setLayout(new BorderLayout());
    Options = new JComboBox();
    Options.addItem("Size of Grid");
    Options.addItem("3 x 3");
    Options.addItem("4 x 4");
    Options.addItem("5 x 5");
    Options.addItemListener(this);
    // Index 0 is already selected after the first addItem, so this fires no item event. An event
    // here would reach itemStateChanged before initframe() has created OrbitA and Fill.
    Options.setSelectedIndex(0);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().setBackground(back);
    // The Close buttons are made before fonts(), which sets their font.
    HClose = new JButton("Close");
    HClose.setMnemonic('c');
    HClose.addActionListener(this);
    MClose = new JButton("Close");
    MClose.setMnemonic('c');
    MClose.addActionListener(this);
    GClose = new JButton("Close");
    GClose.setMnemonic('c');
    GClose.addActionListener(this);
    // initframe() creates mFrame, gFrame, the main buttons and, through initmenu(), the menu
    // items. colours(), fonts() and the listener calls below all use them, so it must come first.
    initframe();
    initChoices();
    colours();
    fonts();
    // add a component listener to the window for keeping the message and group windows in screen.
    getContentPane().addComponentListener(this);
    aFrame.addComponentListener(this);
    mFrame.addComponentListener(this);
    hFrame.addComponentListener(this);
    gFrame.addComponentListener(this);
    hFrame.getContentPane().add("South", HClose);
    mFrame.getContentPane().add("South", MClose);
    gFrame.getContentPane().add("South", GClose);
    addMouseListener(this);
    canvas.addMouseListener(this);
    canvas.addKeyListener(this);
  }

  public void focusLost(FocusEvent e) {}

  public void focusGained(FocusEvent e) {}

  public void componentHidden(ComponentEvent e) {}

  /**
   * This also fires when the message or group window is moved, so update() puts those windows back
   * in their fixed places. Setting the same location again causes no further move event, which
   * ends the cycle.
   */
  public void componentMoved(ComponentEvent e) {
    update();
  }

  public void componentResized(ComponentEvent e) {}

  public void componentShown(ComponentEvent e) {}

  public void mouseClicked(MouseEvent e) {}

  public void mouseEntered(MouseEvent e) {}

  public void mouseExited(MouseEvent e) {}

  public void mousePressed(MouseEvent e) {
    // get here when the mouse is pressed.
    // a square clicked on the grid is coloured in
    // normally choose a square
    int x = e.getX();
    int y = e.getY();
    // The bounds are strict, so a press exactly on the outer edge of the grid chooses nothing and
    // sqchosen stays false.
    // Squares are chosen only while colouring; the orbit views keep their controls until Reset.
    if ((State == 2) && (gl < x) && (x < (gl + (grnum * gsize))) && (gt < y) && (y < (gt + (grnum * gsize)))) {
      chosen = Squares.Getsqnumber(Squares.GetRow(gt, y), Squares.GetCol(gl, x));
      sqchosen = true;
    }
    if (sqchosen == true) {
      Squares.ChangeGrid(chosen, colchoice);
      canvas.setChosen(chosen);
      canvas.requestFocus(); // keys now move the outline from this square
      State = 2; // should be already...
      canvas.setState(State);
      // Cleared again so that a later press outside the grid does not recolour the last square.
      sqchosen = false;
    }
    aFrame.getContentPane().repaint();
  }

  public void mouseReleased(MouseEvent e) {}

  // Get here when a key is typed.
  public void keyTyped(KeyEvent event) {
    char typed = event.getKeyChar();
    if (State == 2) { // for choosing
      switch (typed) {
        case 'd':
          // Moving down past the last row wraps to the top of the same column. In a 4 x 4 grid, 13
          // + 4 = 17 and 17 % 16 = 1.
          chosen = (chosen + grnum) % number;
          break;
        case 'u':
          // Up is ignored on the top row and left is ignored on square 0, so chosen never goes
          // negative and these moves do not wrap.
          if (chosen > (grnum - 1)) {
            chosen = (chosen - grnum) % number;
          }
          break;
        case 'l':
          if (chosen > 0) {
            chosen = (chosen - 1) % number;
          }
          break;
        case 'r':
          // Moving right from the end of a row continues at the start of the next row. From the
          // last square it wraps to 0 (15 + 1 = 16, 16 % 16 = 0).
          chosen = (chosen + 1) % number;
          break;
        // Return colours the chosen square the same way a mouse press does.
        case '\n': // Return key - change grid
          Squares.ChangeGrid(chosen, colchoice);
      }
      canvas.setChosen(chosen);
    }
    aFrame.getContentPane().repaint();
  }

  // Not interested in key being released.
  public void keyReleased(KeyEvent event) {}

  // Allow the arrow keys to change the chosen square
  public void keyPressed(KeyEvent event) {
    int code = event.getKeyCode();
    if (State == 2) { // for choosing
      if (code == (KeyEvent.VK_RIGHT)) {
        chosen = (chosen + 1) % number;
      }
      if (code == (KeyEvent.VK_LEFT)) {
        if (chosen > 0) {
          chosen = (chosen - 1) % number;
        }
      }
      if (code == (KeyEvent.VK_UP)) {
        if (chosen > (grnum - 1)) {
          chosen = (chosen - grnum) % number;
        }
      }
      if (code == (KeyEvent.VK_DOWN)) {
        chosen = (chosen + grnum) % number;
      }
      canvas.setChosen(chosen);
      canvas.setState(State);
      aFrame.getContentPane().repaint();
    }
  }

  // Get here when any button is pressed or a menu item selected
  public void actionPerformed(ActionEvent event) {
    if (event.getSource() == (Orbit)) {
      // put all the possible patterns in the various orbits
      for (int index = 0; index < 8; index++) {
        Orbs[index] = Squares.Act(index, orbsize);
      }
      OrbitA.setVisible(true);
      Fill.setVisible(false);
      Options.setVisible(false);
      Orbit.setVisible(false);
      canvas.setOrbs(Orbs); // pass values through
      canvas.setState(3); // and change the state of the display
      State = 3; // and save for use in this method
      colPanel.setVisible(false);
      aFrame.getContentPane().repaint();
    }
    if (event.getSource() == (OrbitA)) {
      // put all the possible patterns in the various orbits
      for (int i = 0; i < 8; i++) {
        Orbs[i] = Squares.Act(i, orbsize);
      }
      canvas.setOrbs(Orbs); // pass the values through...
      State = 8;
      canvas.setState(8);
      colPanel.setVisible(false);
      aFrame.getContentPane().repaint();
    }
    if (event.getSource() == (Reset)) {
      State = 2;
      chosen = 1;
      canvas.setChosen(chosen);
      count = 0;
      el = 0;
      Squares.FillCol(Color.white);
      OrbitA.setVisible(false);
      Fill.setVisible(true);
      Options.setVisible(true);
      Orbit.setVisible(true);
      canvas.setState(State);
      colPanel.setVisible(true);
      aFrame.getContentPane().repaint();
      canvas.requestFocus();
    }
    if (event.getSource() == (HClose)) {
      hFrame.dispose();
      aFrame.setVisible(false);
      update();
    }
    if (event.getSource() == (GClose)) {
      gFrame.dispose();
      aFrame.setVisible(false);
      update();
    }
    if (event.getSource() == (MClose)) {
      mFrame.dispose();
      aFrame.setVisible(false);
      update();
    }
    if (event.getSource() == (helpItem)) {
      addHelp();
      hFrame.setVisible(true);
    }
    if (event.getSource() == (gHelpItem)) {
      gFrame.setVisible(true);
      aFrame.getContentPane().repaint();
    }
    if (event.getSource() == (normItem)) {
      sizeChosen = 1;
      setSize();
      fonts();
      update();
    }
    if (event.getSource() == (bigItem)) {
      sizeChosen = 2;
      setSize();
      fonts();
      update();
    }
    if (event.getSource() == (hugeItem)) {
      sizeChosen = 3;
      setSize();
      fonts();
      update();
    }
    if (event.getSource() == (backItem)) {
      colChoice(1);
    }
    if (event.getSource() == (foreItem)) {
      colChoice(2);
    }
    if (event.getSource() == (highItem)) {
      colChoice(3);
    }
    if (event.getSource() == (Fill)) {
      // only fill the grid if in the right state!
      if ((State != 8) && (State != 3)) {
        colchoice = tcc.getColor();
        Squares.FillCol(colchoice);
        aFrame.getContentPane().repaint();
      }
    }
    if (event.getSource() == (exitItem)) {
      hFrame.dispose(); // the helper windows first, as moving one would show aFrame again
      mFrame.dispose();
      gFrame.dispose();
      aFrame.dispose(); // Get rid of this
      this.dispose(); // and this too
    }
  }

  // Choose colours for foreground, background and highlight
  public void colChoice(int colCh) {
    Color oldHigh = high; // save in case we need them back
    Color oldBack = back;
    Color oldFore = fore;
    switch (colCh) {
      case 1: // change background colour
        back = tcc.showDialog(this, "Background Colour", back); // get the colour
        // check that colour was valid
        if ((back == null) || (back.equals(high)) || (back.equals(fore))) {
          back = oldBack;
        } // restore old values.
        break;
      case 2: // change foreground colour all text etc
        fore = tcc.showDialog(this, "Foreground Colour", fore);
        // The text colour may not match the background, or the text would vanish against it.
        if ((fore == null) || fore.equals(back)) {
          fore = oldFore;
        }
        break;
      case 3: // change highlight - the coloured frame around the entries
        high = tcc.showDialog(this, "Highlight Colour", high);
        // The highlight may not match the background, or the frame around the chosen square would
        // vanish.
        if ((high == null) || high.equals(back)) {
          high = oldHigh;
        }
    }
    // This runs even when the old colour was restored, so tCol and the canvas colours are always
    // refreshed.
    colours();
    update();
  }

  public void itemStateChanged(ItemEvent event) {
    if (event.getSource() == Options) {
      // Change the size of the grid
      grnum = Options.getSelectedIndex() + 2;
      Squares.setNum(grnum);
      sqchosen = false;
      number = grnum * grnum; // number of squares in grid
      // Set up to work with the correct size
      for (int i = 0; i < 8; i++) {
        // The orbit grids follow the new size too, so Orbit and Arrange act on grids of the same
        // dimension as Squares.
        Orbs[i].setNum(grnum);
      }
      canvas.setNum(grnum);
      fonts(); // the orbit squares' size depends on grnum at the largest size
      chosen = 0;
      canvas.setChosen(chosen);
      count = 0;
      el = 0; // show no action or squares accessed yet
      State = 2;
      // A size change starts over with a blank white grid and square 0 chosen.
      Squares.FillCol(Color.white);
      OrbitA.setVisible(false);
      Fill.setVisible(true);
      canvas.setState(State);
      colPanel.setVisible(true);
      aFrame.getContentPane().repaint();
      canvas.requestFocus();
      update();
    }
  } // end of the item state changed

  // set the size of the font for all the components
  private void setSize() {
    switch (sizeChosen) {
      case 1:
        // Normal
        f1 = new Font("SansSerif", Font.BOLD, 14);
        f2 = new Font("SansSerif", Font.BOLD, 28);
        break;
      case 2:
        // Large size
        f1 = new Font("SansSerif", Font.BOLD, 18);
        f2 = new Font("SansSerif", Font.BOLD, 32);
        break;
      case 3: // Largest size
        f1 = new Font("SansSerif", Font.BOLD, 24);
        f2 = new Font("SansSerif", Font.BOLD, 48);
        break;
    }
    // f2 reaches the content pane only through fonts(), which every size menu item calls right
    // after this.
    canvas.setFont(f1);
    update();
  }

  // Keep the windows on screen properly
  public void update() {
    // Both helper windows sit 300 pixels in from aFrame's right edge. With aFrame at 1000 x 600,
    // mFrame goes to (700, 0) and gFrame to (700, 300).
    mFrame.setLocation(new Point(aFrame.getWidth() - 300, 0)); // message window top right of screen
    gFrame.setLocation(new Point(aFrame.getWidth() - 300, aFrame.getHeight() - 300));
    // group help window bottom right of screen
    aFrame.getContentPane().repaint();
    // Every caller ends up with aFrame shown and the canvas holding keyboard focus.
    aFrame.setVisible(true);
    canvas.requestFocus(); // make sure we have the keyboard.
  }

  // start up the menu
  private void initmenu() {
    fileMenu = new JMenu("File");
    fileMenu.setMnemonic('f');
    fileMenu.setToolTipText("help here");
    mBar.add(fileMenu);
    exitItem = new JMenuItem("Exit");
    exitItem.addActionListener(this);
    fileMenu.add(exitItem);
    exitItem.setMnemonic('x');
    sizeMenu = new JMenu("Size");
    sizeMenu.setMnemonic('s');
    sizeMenu.setToolTipText("Choose preferred size");
    mBar.add(sizeMenu);
    normItem = new JMenuItem("Normal");
    normItem.addActionListener(this);
    sizeMenu.add(normItem);
    bigItem = new JMenuItem("Large");
    bigItem.addActionListener(this);
    sizeMenu.add(bigItem);
    hugeItem = new JMenuItem("Largest");
    hugeItem.addActionListener(this);
    sizeMenu.add(hugeItem);
    colMenu = new JMenu("Colours");
    colMenu.setMnemonic('c');
    colMenu.setToolTipText("Choose preferred colours");
    mBar.add(colMenu);
    backItem = new JMenuItem("Background");
    backItem.addActionListener(this);
    colMenu.add(backItem);
    foreItem = new JMenuItem("Foreground");
    foreItem.addActionListener(this);
    colMenu.add(foreItem);
    highItem = new JMenuItem("Highlight");
    highItem.addActionListener(this);
    colMenu.add(highItem);
    helpMenu = new JMenu("Help");
    helpMenu.setMnemonic('h');
    helpMenu.setToolTipText("Instructions");
    mBar.add(helpMenu);
    helpItem = new JMenuItem("Help");
    helpItem.addActionListener(this);
    helpItem.setMnemonic('h');
    helpMenu.add(helpItem);
    gHelpItem = new JMenuItem("Show group elements");
    gHelpItem.addActionListener(this);
    gHelpItem.setMnemonic('g');
    helpMenu.add(gHelpItem);
  }

  // Start up the window
  private void initframe() {
    // Basic layout of the display.
    mBar = new JMenuBar();
    Fill = new JButton("Fill");
    Fill.setMnemonic('f');
    Fill.setToolTipText("Fill grid with current colour.");
    Fill.addActionListener(this);
    // The buttons forward keys to this listener as well, so arrow keys still move the chosen
    // square after a button has taken focus.
    Fill.addKeyListener(this);
    Orbit = new JButton("Orbit");
    Orbit.setMnemonic('O');
    Orbit.setToolTipText("Show orbit of colouring.");
    Orbit.addActionListener(this);
    Orbit.addKeyListener(this);
    OrbitA = new JButton("Arrange");
    OrbitA.setMnemonic('A');
    OrbitA.setToolTipText("Show arranged orbit of colouring.");
    OrbitA.addActionListener(this);
    OrbitA.addKeyListener(this);
    OrbitA.setVisible(false);
    Reset = new JButton("Reset");
    Reset.setMnemonic('r');
    Reset.setToolTipText("Start with a blank square.");
    Reset.addActionListener(this);
    Reset.addKeyListener(this);
    initmenu();
    acontrol = new JPanel();
    acontrol.setLayout(new BoxLayout(acontrol, BoxLayout.X_AXIS));
    aFrame.getContentPane().setBackground(Color.white);
    aFrame.setSize(1000, 600);
    aFrame.setJMenuBar(mBar);
    aFrame.addMouseListener(this);
    // A frame to show a message
    mFrame = new JFrame("Message");
    mPane = new JEditorPane();
    mPane.setEditable(false);
    mPane.setContentType("text/html");
    mFrame.getContentPane().add(new JScrollPane(mPane));
    mFrame.setSize(400, 200);
    mFrame.setVisible(false);
    // window to show group elements...
    gFrame = new JFrame("Group elements");
    picHelp = new gCanvas(gr);
    gFrame.getContentPane().add(picHelp);
    gFrame.setSize(300, 300);
    gFrame.setLocation(new Point(aFrame.getWidth() - 300, 0));
    gFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    gFrame.setVisible(false);
    // Assemble the control.
    acontrol.add(Options);
    acontrol.add(Fill);
    acontrol.add(Orbit);
    acontrol.add(OrbitA);
    acontrol.add(Reset);
    tcc = new JColorChooser(back);
    tcc.getSelectionModel().addChangeListener(this);
    tcc.setBorder(BorderFactory.createTitledBorder("Choose Colour"));
    colPanel.add("North", tcc);
    aFrame.getContentPane().add("East", colPanel);
    aFrame.getContentPane().add("South", acontrol);
    aFrame.getContentPane().add("Center", canvas);
    aFrame.setVisible(true);
  }

  // the colour in the chooser has changed, so deal with it.
  public void stateChanged(ChangeEvent e) {
    Color newColor = tcc.getColor();
    colchoice = newColor;
    colours();
    aFrame.getContentPane().repaint();
    // Focus moves to Fill here, but keys still reach keyPressed because Fill has this as a key
    // listener.
    Fill.requestFocus();
  }

  // put a message up on the screen
  public void alert() {
    if (sizeChosen == 1) {
      // Larger text sizes wrap the message in big.
      mPane.setText("<html>" + message + "</html>");
    } else {
      mPane.setText("<html><big>" + message + "</big></html>");
    }

    mFrame.setVisible(true);
  }

  // colour all the parts of the display properly
  // also set up the message string to the correct font colour
  private void colours() {
    getContentPane().setBackground(back);
    aFrame.getContentPane().setBackground(back);
    hFrame.getContentPane().setBackground(back);
    gFrame.getContentPane().setBackground(back);
    gFrame.getContentPane().setForeground(high);
    colPanel.setBackground(back);
    canvas.setBack(back);
    canvas.setHigh(high);
    canvas.setFore(fore);
    // make up a hex string for the colour
    int c = fore.getRed();
    String sCol = Integer.toString(c, 16);
    if (sCol.length() == 1) {
      sCol = "0" + sCol;
    }
    tCol = sCol;
    c = fore.getGreen();
    sCol = Integer.toString(c, 16);
    if (sCol.length() == 1) {
      sCol = "0" + sCol;
    }
    tCol = tCol + sCol;
    c = fore.getBlue();
    sCol = Integer.toString(c, 16);
    if (sCol.length() == 1) {
      sCol = "0" + sCol;
    }
    tCol = tCol + sCol;
  }

  // initialize the various colour and size choices
  private void initChoices() {
    back = Color.white;
    high = Color.yellow;
    fore = Color.black;
    sizeChosen = 1;
  }

  // set colour according to a letter given... not used yet.
  private Color setColour(char c) {
    Color result;
    switch (c) {
      case 'w': // = white;
        result = Color.white;
        break;
      case 'b': // = blue;
        result = Color.blue;
        break;
      case 'r': // = red;
        result = Color.red;
        break;
      case 'g': // = green;
        result = Color.green;
        break;
      case 'y': // = yellow;
        result = Color.yellow;
        break;
      case '0': // = black;
        result = Color.black;
        break;
      case 'o': // = orange;
        result = Color.orange;
        break;
      case 'p': // = pink;
        result = Color.pink;
        break;
      case 'm': // = magenta;
        result = Color.magenta;
        break;
      case 'c': // = cyan;
        result = Color.cyan;
        break;
      case 'n': // = new colour;
        result = new Color(50, 0, 100);
        break;
      default:
        result = Color.white;
    }
    return result;
  }

  // Change the size of text for the various components
  private void fonts() {
    // gsize and orbsize scale with the text size. The orbit squares are half the main grid's
    // squares, except in the 5 x 5 case at the largest size.
    switch (sizeChosen) {
      case 1:
        gsize = 40;
        orbsize = 20;
        break;
      case 2:
        gsize = 60;
        orbsize = 30;
        break;
      case 3:
        gsize = 80;
        // itemStateChanged calls fonts() too, so this follows each change of the grid size.
        if (grnum != 5) {
          orbsize = 40;
        } else { // smaller orbit grids for the 5 x 5 grid
          orbsize = 30;
        }
        break;
    }
    Squares.setSize(gsize);
    for (int i = 0; i < 8; i++) {
      Orbs[i].setSize(orbsize);
    }
    canvas.setFont(f1);
    HClose.setFont(f1);
    MClose.setFont(f1);
    GClose.setFont(f1);
    Orbit.setFont(f1);
    OrbitA.setFont(f1);
    Reset.setFont(f1);
    Fill.setFont(f1);
    exitItem.setFont(f1);
    helpMenu.setFont(f1);
    helpItem.setFont(f1);
    gHelpItem.setFont(f1);
    aFrame.getContentPane().setFont(f2);
    tcc.setFont(f1);
    fileMenu.setFont(f1);
    sizeMenu.setFont(f1);
    colMenu.setFont(f1);
    normItem.setFont(f1);
    bigItem.setFont(f1);
    hugeItem.setFont(f1);
    backItem.setFont(f1);
    foreItem.setFont(f1);
    highItem.setFont(f1);
    Options.setFont(f1);
  }

  // put some information into the editor pane.
  public void addHelp() {
    if (sizeChosen == 1) {
      // tCol holds no '#' and is passed to FONT COLOR as it is. colours() must have run first, as
      // init() ensures.
      message = "<html><FONT COLOR=" + tCol + ">";
    } else {
      message = "<html><FONT COLOR=" + tCol + "><big>";
    }
    message = message
        + "<p>With the mouse choose a colour from the palette and then click on a square of the grid.";
    message = message + "The square will be filled in with the colour. You can now choose a new colour or";
    message = message + "click on another square.</p> ";
    message = message + "<p>Pressing 'Fill' will colour all the squares with the current colour.</P>";
    message = message
        + "<p>When you have finished colouring the squares, press 'Orbit' to see the orbit of your colouring.</P>";
    message = message + "<p>Pressing 'Arrange' re-arranges the orbit to show cosets of the stabilizer.</p>";
    message = message
        + "<p>Squares can be chosen using the arrow keys. The current one is outlined in your chosen highlight colour.";
    message = message + "Press 'RETURN' to colour it in.</P>";
    if (sizeChosen == 1) {
      message = message + "</p></html>";
    } else {
      message = message + "</p></big></html>";
    }
    helpPane.setText(message);
  }

  // Initialize everything for the dihedral group of 4.
  public void d4() {
    gr[0] = "e";
    gr[1] = "r1";
    gr[2] = "r2";
    gr[3] = "r3";
    gr[4] = "s1";
    gr[5] = "s2";
    gr[6] = "s3";
    gr[7] = "s4";
    Squares.setGels(gr);
  }

}
