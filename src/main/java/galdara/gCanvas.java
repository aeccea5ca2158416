package galdara;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Shows what the group elements named in gr do to the square, as Grid.GetOrbit defines them: each
 * reflection labels its mirror line, and the identity and the turns are named below the square.
 */
public class gCanvas extends JPanel	{
	
String[] gr=new String[8];

public gCanvas(String[] ingr)	{
	gr=ingr;
	// The content pane behind shows through, so the colours that it is given are used here too.
	setOpaque(false);
}

public void paintComponent(Graphics g)	{
	g.setColor(getParent().getForeground());
	g.drawRect(100,20,100,100);
	// Mirror lines: horizontal axis, anti-diagonal, vertical axis and main diagonal.
	g.drawLine(70,70,230,70);
	g.drawString(gr[4],235,75);
	g.drawLine(215,5,85,135);
	g.drawString(gr[5],65,148);
	g.drawLine(150,5,150,135);
	g.drawString(gr[6],144,150);
	g.drawLine(85,5,215,135);
	g.drawString(gr[7],220,148);
	g.drawString(gr[0]+": leaves the square as it is",20,175);
	g.drawString(gr[1]+": quarter turn anticlockwise",20,190);
	g.drawString(gr[2]+": half turn",20,205);
	g.drawString(gr[3]+": three quarter turn anticlockwise",20,220);
}
}
