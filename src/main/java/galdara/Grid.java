package galdara;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Square grid of grsize by grsize coloured cells, each size pixels wide. Cells are numbered
 * row-major from 0.
 */
public class Grid {
 
// this class defines a square grid
	
private int size;
private int grsize;
/**
 * Fixed 10 by 10 storage, so grsize must stay at most 10.
 */
private Color[][] sqcol=new Color[10][10];
private String[] Gels=new String[8];

public Grid(int insize, int sqnum)	{
	size=insize;
	grsize=sqnum;
	for (int i=0;i<grsize;i++)	{
		for (int j=0;j<grsize;j++)	{
			sqcol[i][j]=Color.white;}}
}

/**
 * Compares only the grsize by grsize block and stops at the first differing cell. ingrid must be
 * at least that large.
 */
public boolean equal(Grid ingrid)	{
	boolean ok=true;
	for (int i=0;(ok&&(i<grsize));i++)	{
		for (int j=0;(ok&&(j<grsize));j++)	{
			if (!sqcol[i][j].equals(ingrid.getCol(i,j))) ok=false;
		}
	}
	return ok;
}

public Color getCol(int i,int j)	{return sqcol[i][j];}

public void setGels(String[] ingels)	{Gels=ingels;}

public int[] arrangeOrb()	{
	// this is another semi hard-wired jobbie...
	// basicly produces a symmetry group for the object
	// outputs labels for the symmetry group appropiately
	// arranged to give a sensible layout of the objects...
	// NB this is written to deal with D4 ;
	// the order needn't be 8 but if say 16 we'd be in trouble...
	
	int[] ord=new int[8];
	boolean[] done=new boolean[8];
	GridGroup D4=new GridGroup("D4",8,Gels,"0123456712305674230167453012745647650321547610326547210376543210");
	int stab=1;
	done[0]=true;ord[0]=0;
	for (int i=1;i<8;i++)	{done[i]=false;}
	// Element 0 is placed first unconditionally. Every other element that leaves the colouring
	// unchanged joins it, so ord[0..stab-1] hold the stabiliser.
	for (int i=1;i<8;i++)	{
		Grid cand=Act(i,size);
		if (cand.equal(this))	{
			ord[stab]=i;done[i]=true;stab++;}
	}
	int[] sgp=new int[stab];
	for (int i=0;i<stab;i++)	{sgp[i]=ord[i];}
	// Example: stab 2 gives index 4, so ord is filled in four blocks of two.
	int index=8/stab;
	// getCoset(0,k) below relies on Stab being the first subgroup added to this freshly built D4.
	D4.addSubgroup("Stab",sgp);
	for (int k=1;k<index;k++)	{
		for (int i=0;i<stab;i++)	{
			ord[(k*stab+i)]=(D4.getCoset(0,k))[i];
		}
	}
	return ord;
}

public void setSize(int insize)	{size=insize;}

/**
 * Resets the active block to white. Cells beyond grsize keep their old colours.
 */
public void setNum(int innum)	{
	grsize=innum;
	for (int i=0;i<grsize;i++)	{
		for (int j=0;j<grsize;j++)	{
			sqcol[i][j]=Color.white;}}
	}

public void SetColours(Color[][] cols)	{
	for (int i=0;i<grsize;i++)	{
		for (int j=0;j<grsize;j++)	{
			sqcol[i][j]=cols[i][j];}}
}

public void FillCol(Color col)	{
	for (int i=0;i<grsize;i++)	{
		for (int j=0;j<grsize;j++)	{
			sqcol[i][j]=col;}}
}

public void ShowGrid(int left, int top, Graphics g, Color h)	{
	for (int i=0;i<grsize;i++)	{
		for (int j=0;j<grsize;j++)	{
			// The outline is drawn first, then the fill inset by one pixel on each side, so the
			// outline in h stays visible around the square's colour.
			g.setColor(h);g.drawRect(left+size*j,top+size*i,size,size);
			g.setColor(sqcol[i][j]);
			g.fillRect(left+size*j+1,top+size*i+1,size-2,size-2);
		}
	}
}

public void ShowNums(int left, int top, Graphics g, Color fore)	{
	for (int i=0;i<grsize;i++)	{
		for (int j=0;j<grsize;j++)	{
			g.setColor(fore);
			// Labels are 1-based and drawn 6 pixels in from the cell's left edge and up from its
			// bottom.
			g.drawString(Integer.toString(Getsqnumber(i,j)+1),left+size*j+6,top+size*(i+1)-6);
		}
	}
}

public void ShowSquare(int left, int top, int i, int j, Graphics g, Color high)	{
	g.setColor(high);
	g.drawRect(left+size*j+1,top+size*i+1,size-2,size-2);
}

public void ShowSquare(int left, int top, int sq, Graphics g, Color high)	{
	// sq is decoded row-major, matching Getsqnumber.
	int i=sq/grsize;int j=sq%grsize;
	g.setColor(high);
	g.drawRect(left+size*j+1,top+size*i+1,size-2,size-2);
}

public int getSize()	{return size;}
	
public int Getsqnumber(int i, int j)	{
	return i*grsize+j;
}

/**
 * Integer division, so a point less than one cell above top still yields 0, since Java truncates
 * toward zero.
 */
public int GetRow(int top, int j)	{
	return (j-top)/size;
}

public int GetCol(int left, int i)	{
	return (i-left)/size;
}
	
/**
 * Each cell's colour is moved to the image of its square under el. The result has cell size insize
 * but the same grsize.
 */
public Grid Act(int el, int insize)	{
	Grid act=new Grid(insize,grsize);
	for (int i=0;i<grsize;i++)	{
		for (int j=0;j<grsize;j++)	{
			int asq=(GetOrbit(el,(Getsqnumber(i,j))))[1];
			act.ChangeGrid(asq,this.sqcol[i][j]);
		}
	}
	return act;
}

/**
 * orb[0] is always sq and orb[1] is its image under el. Only the rotations fill orb[2] and orb[3];
 * the other cases leave them as sq.
 */
public int[] GetOrbit(int el,int sq)	{
	int[] orb=new int[4];
	int row=sq/grsize;int col=sq%grsize;
	
	// produces the correct orbit for group element el
	// this is semi hard-coded in relation to group elements...
	// so clearly this function has to know about the group...
	// in all honesty you should define orbits from the
	// group elements and the grid and mehcanistically get
	// the orbits...
	
	for (int i=0;i<4;i++)	{orb[i]=sq;}
	switch (el)	{
		// elements of D4
		// 0 is trivial
		// 1 is rotation anticlockwise
		// 2 is half turn
		// 3 is 3/4 rotation anticlockwise
		// 4 is a reflection in top bottom...
		// 5 is reflection in the anti-diagonal
		// 6 is reflection in LR mirror
		// 7 is reflection in the main diagonal
		case 1	: // you get a 1/4 rotation
				// Example: with grsize 3 and sq 1 (row 0, col 1), orb becomes 1, 3, 7, 5.
				orb[1]=Getsqnumber(grsize-col-1,row);
				orb[2]=Getsqnumber(grsize-row-1,grsize-col-1);
				orb[3]=Getsqnumber(col,grsize-row-1);
				break;	
		case 2 :	// half turn
				orb[1]=Getsqnumber(grsize-row-1,grsize-col-1);
				break;
		case 3 :	// 3/4 turn...
				orb[1]=Getsqnumber(col,grsize-row-1);
				orb[2]=Getsqnumber(grsize-row-1,grsize-col-1);
				orb[3]=Getsqnumber(grsize-col-1,row);
				break;
		case 4 :	// horiz mirror
				orb[1]=Getsqnumber(grsize-row-1,col);
				break;
		case 5 :	// anti-diagonal mirror
				orb[1]=Getsqnumber(grsize-col-1,grsize-row-1);
				break;
		case 6 :	// LR mirror
				orb[1]=Getsqnumber(row,grsize-col-1);
				break;
		case 7 :	// [row,col]->[col,row]
				orb[1]=Getsqnumber(col,row);
				break;
		// el 0 and any value outside 1..7 leave all four entries as sq.
		default 	:
				break;			
	}		
	return orb;
}

public void ChangeGrid(int sqnumber, Color col)	{
	int i=sqnumber/grsize;int j=sqnumber%grsize;
	sqcol[i][j]=col;
}
}
