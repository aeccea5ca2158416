/*
 * Paints a grid and its eight transformed copies on a Swing panel, with the view chosen by State.
 * State 1 draws Squares, and 2 also outlines the chosen square. State 3 lays out Orbs in two rows
 * of four, labelled from gr. State 8 does the same in the order given by Squares.arrangeOrb, so
 * the elements that leave the grid unchanged come first. Any other State leaves only the cleared
 * background.
 */
package galdara;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class GridCanvas extends JPanel	{
	
Grid Squares;
Grid[] Orbs=new Grid[8];
String[] gr=new String[8];
int gl,gt,State,chosen;
Color back,fore,high;
Font f;
int num;

public GridCanvas(Grid insq, Grid[] inorb, String[] ingr, int ingl,int ingt,int instate,Font inf, int innum)	{
	Squares=insq;Orbs=inorb;gr=ingr;gl=ingl;gt=ingt;
	State=instate;f=inf;num=innum;chosen=0;
	back=Color.white;fore=Color.black;high=Color.yellow;
}

public void setBack(Color b)	{back=b;}

public void setFore(Color f)	{fore=f;}

public void setHigh(Color h)	{high=h;}

public void setNum(int innum) {num=innum;}

public void setState(int inst)	{State=inst;}

public void setFont(Font inf)	{f=inf;}	

public void setOrbs(Grid[] inorb)	{Orbs=inorb;}

public void setChosen(int inch)	{chosen=inch;}

public void paintComponent(Graphics g)	{
	
	g.setColor(back);	// clear what the last state drew
	g.fillRect(0,0,getWidth(),getHeight());
	g.setFont(f);
	int size=Orbs[0].getSize();
	switch(State)	{
		case 1 : Squares.ShowGrid(gl,gt,g,fore);break;
		case 2 : Squares.ShowGrid(gl,gt,g,fore);
			 Squares.ShowSquare(gl,gt,chosen,g,high);break;
		case 3 : 
		for (int i=0;i<8;i++)	{
			// Copy i goes in column i%4 and row i/4, and each slot is num+2 squares wide and num+3
			// tall. With size 20 and num 3, copy 5 is drawn at x 180, y 170, and its label sits 30
			// pixels right of that and 25 below the grid's bottom edge.
			Orbs[i].ShowGrid(((i%4)*size*(num+2))+80,((i/4)*size*(num+3))+50,g,fore);
			g.setColor(fore);
			g.drawString(gr[i],((i%4)*size*(num+2))+110,((i/4)*size*(num+3))+(size*num)+75);
		}break;	
		case 8 :
		int [] ord=Squares.arrangeOrb();
		for (int i=0;i<8;i++)	{
			int a=ord[i];
			Orbs[a].ShowGrid(((i%4)*size*(num+2))+80,((i/4)*size*(num+3))+50,g,fore);
			g.setColor(fore);
			g.drawString(gr[a],((i%4)*size*(num+2))+110,((i/4)*size*(num+3))+(size*num)+75);
		} 
		default 	: break;
			  
	}
}	
}
