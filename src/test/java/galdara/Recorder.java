package galdara;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;

// Draws into an image and records each drawString's text and the colour it was drawn in.
class Recorder extends DebugGraphics {
  final List<String> texts = new ArrayList<>();
  final List<Color> colours = new ArrayList<>();

  Recorder() {
    super(new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB).getGraphics());
  }

  @Override
  public void drawString(String s, int x, int y) {
    texts.add(s);
    colours.add(getColor());
    super.drawString(s, x, y);
  }
}
