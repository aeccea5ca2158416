/*
 * Represents a finite group of at most twelve elements as a multiplication table of element
 * indices, with element names, up to ten subgroups and their left and right cosets, and draws
 * these with AWT Graphics. Either constructor fills the tables from compact character strings.
 * Subgroups come from the constructor data or from addSubgroup, and findlCosets and findrCosets
 * fill the coset arrays. getCoset runs findlCosets itself, but the drawing methods read coset or
 * cosetr as last computed, so the matching find call for that subgroup must come first.
 */
package galdara;

import java.awt.Color;
import java.awt.Graphics;

public class GridGroup {
	
/**
 * Shared palette: coset number k uses colour k, showTable colours by product index, and index 13
 * is the grey behind highlighted headers and cells.
 */
static public final Color[] colour={new Color(0,0,255),new Color(255,0,0),
					   new Color(0,208,0),new Color(255,0,255),
					   new Color(144,0,144),new Color(255,128,0),
					   new Color(104,0,144),new Color(128,0,0),
					   new Color(208,140,140),new Color(200,128,255),
					   new Color(0,128,0),new Color(144,144,0),
					   new Color(0,144,144),new Color(200,200,200)};

// this class defines the groups which are associated
// with the distinct objects (i.e. squares grids etc..)
// implementing groups (or at least this one) for these objects


private String name;
private int order;
private String[] el=new String[12];
/**
 * row[a][b] is the index of the product of elements a and b, so el[row[a][b]] is its name.
 */
private int[][] row=new int[12][12];
/**
 * subgp[s] holds the element indices of subgroup s, in the order given, and sgsize[s] is how many
 * of them there are.
 */
private int[][] subgp=new int[10][10];
private int[] sgsize=new int[10];
private String[] sname=new String[10];	
private int num;
/**
 * coset[c][j][s] is the j-th element of the c-th left coset of subgroup s; cosetr has the same
 * layout for right cosets.
 */
private int[][][] coset=new int[12][12][10];
private int[][][] cosetr=new int[12][12][10];

/**
 * groupdata holds order*order characters, row by row, where a digit gives 0 to 9 and 'a' and 'b'
 * give 10 and 11. Each subgroup string starts with its size as a single digit, followed by its
 * elements in the same code, so "205" would be a subgroup of size 2 holding elements 0 and 5.
 */
public GridGroup(String gname, int gsize, String[] gels, String groupdata, int snum, String[] sgnames, String[] subgpdata)	{
	name=gname;order=gsize;
	for (int i=0;i<order;i++)	{
		el[i]=gels[i];
	}
	for (int i=0;i<order;i++)	{
		for (int j=0;j<order;j++)	{
				if (groupdata.charAt((i*order+j))=='a') row[i][j]=10;
				else if (groupdata.charAt((i*order+j))=='b') row[i][j]=11;
				else 
				row[i][j]=(groupdata.charAt(i*order+j)-48);
		}
	}
	num=snum;
	for (int i=0;i<num;i++)	{
		sname[i]=sgnames[i];
		sgsize[i]=(subgpdata[i].charAt(0)-48);
		for (int j=0;j<sgsize[i];j++)	{
			if (subgpdata[i].charAt(1+j)=='a') subgp[i][j]=10;
			else if (subgpdata[i].charAt(1+j)=='b') subgp[i][j]=11;
			else
			subgp[i][j]=(subgpdata[i].charAt(j+1)-48);
		}	
	}
}	

/**
 * Decodes the table the same way but starts with no subgroups, so addSubgroup must supply any that
 * the coset methods use.
 */
public GridGroup(String gname, int gsize, String[] gels, String groupdata)	{
	name=gname;order=gsize;
	for (int i=0;i<order;i++)	{
		el[i]=gels[i];
	}
	for (int i=0;i<order;i++)	{
		for (int j=0;j<order;j++)	{
				if (groupdata.charAt((i*order+j))=='a') row[i][j]=10;
				else if (groupdata.charAt((i*order+j))=='b') row[i][j]=11;
				else 
				row[i][j]=(groupdata.charAt(i*order+j)-48);
		}
	}
	num=0;
}	

/**
 * Appends at slot num, so subgroup numbers follow the order of the calls, and at most ten fit the
 * arrays.
 */
public void addSubgroup(String inname, int[] inels)	{
	num++;
	sname[num-1]=inname;
	sgsize[num-1]=inels.length;
	for (int i=0;i<sgsize[num-1];i++)	{
		subgp[num-1][i]=inels[i];
	}
}

public String getName()	{return name;}

/**
 * Recomputes the left cosets of subgroup sgp on each call and returns coset number incoset as a
 * new array of sgsize entries. When element 0 is the identity, coset 0 is the subgroup itself.
 */
public int[] getCoset(int sgp, int incoset)	{
	int no=sgsize[sgp];
	int[] outcoset=new int[no];
	findlCosets(sgp);
	for (int i=0;i<no;i++)	{
		outcoset[i]=coset[incoset][i][sgp];
	}
	return outcoset;
}	

public String getSname(int i)	{return sname[i];}

public int getOrder() {return order;}

public int getSnum()	{return num;}

public String compose(int a, int b)	{
	int c=row[a][b];
	return el[c];
}

/**
 * Header labels come from row[0], which lists the elements in their own order when element 0 is
 * the identity. Cell (i,j) is drawn at left+gap*(j+1)+10, top+gap*(i+1)+25.
 */
public void showTable (int left, int top, int gap, Graphics g,boolean drawsecond)	{
	g.setColor(Color.black);
	for (int j=0;j<order;j++)	{
		String els = el[row[0][j]];
		if (drawsecond) g.setColor(colour[row[0][j]]);
		g.drawLine(left,top+gap,left+gap*(order+1),top+gap);
		g.drawLine(left+gap+5,top,left+gap+5,top+gap*(order+1));
		g.drawString(els,left+gap*j+gap+10,top+gap-5);
		g.drawString(els,left+10,top+gap*j+gap+25);
	}
	for (int i=0;i<order;i++)	{
		for (int j=0;j<order;j++)	{
			String els = el[row[i][j]];
			if (drawsecond) g.setColor(colour[row[i][j]]);
			g.drawString(els,left+gap*j+gap+10,top+gap*i+gap+25);
		}
	}
}

/**
 * The inner loop only finds the header position k equal to each member, then draws a grey oval
 * with the member's name in blue in both the top and the side headers.
 */
public void showSubgroup (int left, int top, int sgp, int gap, Graphics g)	{
	g.setColor(Color.blue);
	int sord = sgsize[sgp];
	for (int j=0;j<sord;j++)	{
		for (int k=0;k<order;k++)	{
			if (subgp[sgp][j]==k)	{
			String els = el[subgp[sgp][j]];
			g.setColor(colour[13]);
			g.fillOval(left+gap*(k+1)+5,top+gap-25,gap,25);
			g.fillOval(left+5,top+gap*(k+1)+5,gap,25);
			g.setColor(Color.blue);
			g.drawString(els,left+gap*(k+1)+10,top+gap-5);
			g.drawString(els,left+5,top+gap*(k+1)+25);
			}
		}
	}
}

/**
 * Orders rows and columns coset by coset, so position p shows coset[p/sord][p%sord]: with sord 2,
 * position 5 is coset 2, entry 1. Each product takes the colour of the coset that holds it.
 * NumCosets assumes sord divides order.
 */
public void showCosetTable (int left, int top, int sgp, int gap, Graphics g)	{
	int sord = sgsize[sgp];
	int NumCosets = order/sord;
	g.setColor(Color.black);
	g.drawLine(left,top+gap,left+gap*(order+1),top+gap);
	g.drawLine(left+gap,top,left+gap,top+gap*(order+1));
	for (int i=0;i<NumCosets;i++)	{
		g.setColor(colour[i]);
		for (int j=0;j<sord;j++)	{
			g.drawString(el[coset[i][j][sgp]],left+gap*(sord*i+j+1)+5,top+25);
			g.drawString(el[coset[i][j][sgp]],left+5,top+gap*(sord*i+j+1)+25);
		}
	}
	for (int i=0;i<order;i++)	{
		for (int j=0;j<order;j++)	{
			int rowel = coset[(i/sord)][(i%sord)][sgp];
			int colel = coset[(j/sord)][(j%sord)][sgp];
			int product = row[rowel][colel];
			for (int k=0;k<NumCosets;k++)	{
				for (int l=0;l<sord;l++)	{
					if (coset[k][l][sgp]==product) g.setColor(colour[k]);
				}
			}
			g.drawString(el[product],left+gap*(j+1)+5,top+gap*(i+1)+25);
		}
	}
}
	
/**
 * The layout matches showCosetTable, but only the first sord columns, which belong to coset 0, are
 * coloured; every other column is drawn in black.
 */
public void showCosetCols (int left, int top, int sgp, int gap, Graphics g)	{
	int sord = sgsize[sgp];
	int NumCosets = order/sord;
	g.setColor(Color.black);
	g.drawLine(left,top+gap,left+gap*(order+1),top+gap);
	g.drawLine(left+gap,top,left+gap,top+gap*(order+1));
	for (int i=0;i<NumCosets;i++)	{
		g.setColor(colour[i]);
		for (int j=0;j<sord;j++)	{
			g.drawString(el[coset[i][j][sgp]],left+gap*(sord*i+j+1)+5,top+25);
			g.drawString(el[coset[i][j][sgp]],left+5,top+gap*(sord*i+j+1)+25);
		}
	}
	for (int i=0;i<order;i++)	{
		for (int j=0;j<order;j++)	{
			int rowel = coset[(i/sord)][(i%sord)][sgp];
			int colel = coset[(j/sord)][(j%sord)][sgp];
			int product = row[rowel][colel];
			if (j<sord)	{
				for (int k=0;k<NumCosets;k++)	{
					for (int l=0;l<sord;l++)	{
						if (coset[k][l][sgp]==product) g.setColor(colour[k]);
					}
				}
			}
			else g.setColor(Color.black);
			g.drawString(el[product],left+gap*(j+1)+5,top+gap*(i+1)+25);
		}
	}
}

/**
 * Right-coset form of showCosetTable, reading cosetr, so findrCosets must have run for sgp.
 */
public void showCosetrTable (int left, int top, int sgp, int gap, Graphics g)	{
	int sord = sgsize[sgp];
	int NumCosets = order/sord;
	g.setColor(Color.black);
	g.drawLine(left,top+gap,left+gap*(order+1),top+gap);
	g.drawLine(left+gap,top,left+gap,top+gap*(order+1));
	for (int i=0;i<NumCosets;i++)	{
		g.setColor(colour[i]);
		for (int j=0;j<sord;j++)	{
			g.drawString(el[cosetr[i][j][sgp]],left+gap*(sord*i+j+1)+5,top+25);
			g.drawString(el[cosetr[i][j][sgp]],left+5,top+gap*(sord*i+j+1)+25);
		}
	}
	for (int i=0;i<order;i++)	{
		for (int j=0;j<order;j++)	{
			int rowel = cosetr[(i/sord)][(i%sord)][sgp];
			int colel = cosetr[(j/sord)][(j%sord)][sgp];
			int product = row[rowel][colel];
			for (int k=0;k<NumCosets;k++)	{
				for (int l=0;l<sord;l++)	{
					if (cosetr[k][l][sgp]==product) g.setColor(colour[k]);
				}
			}
			g.drawString(el[product],left+gap*(j+1)+5,top+gap*(i+1)+25);
		}
	}
}

/**
 * Colours only the first sord rows, which belong to right coset 0; the rest are drawn in black.
 */
public void showCosetRows (int left, int top, int sgp, int gap, Graphics g)	{
	int sord = sgsize[sgp];
	int NumCosets = order/sord;
	g.setColor(Color.black);
	g.drawLine(left,top+gap,left+gap*(order+1),top+gap);
	g.drawLine(left+gap,top,left+gap,top+gap*(order+1));
	for (int i=0;i<NumCosets;i++)	{
		g.setColor(colour[i]);
		for (int j=0;j<sord;j++)	{
			g.drawString(el[cosetr[i][j][sgp]],left+gap*(sord*i+j+1)+5,top+25);
			g.drawString(el[cosetr[i][j][sgp]],left+5,top+gap*(sord*i+j+1)+25);
		}
	}
	for (int i=0;i<order;i++)	{
		for (int j=0;j<order;j++)	{
			int rowel = cosetr[(i/sord)][(i%sord)][sgp];
			int colel = cosetr[(j/sord)][(j%sord)][sgp];
			int product = row[rowel][colel];
			if (i<sord)	{
				for (int k=0;k<NumCosets;k++)	{
					for (int l=0;l<sord;l++)	{
						if (cosetr[k][l][sgp]==product) g.setColor(colour[k]);
					}
				}
			}
			else g.setColor(Color.black);
			g.drawString(el[product],left+gap*(j+1)+5,top+gap*(i+1)+25);
		}
	}
}

/**
 * Finds which left coset holds gp to pick its colour. It then marks row gp's header and the cells
 * under the subgroup members' columns, which are the products gp·h that make up that coset.
 */
public void showCoset (int left, int top, int sgp, int gp, int gap, Graphics g)	{
	int sord = sgsize[sgp];
	int NumCosets = order/sord;
	int col = 0;
	for (int k=0;k<NumCosets;k++)	{
		for (int l=0;l<sord;l++)	{
			if (coset[k][l][sgp]==gp) col=k;
		}
	}
	g.setColor(colour[13]);
	g.fillOval(left+5,top+gap*(gp+1)+5,gap,25);
	g.setColor(colour[col]);
	g.drawString(el[row[gp][0]],left+5,top+gap*(gp+1)+25);
	for (int j=0;j<sord;j++)	{
		for (int k=0;k<order;k++)	{
			if (subgp[sgp][j]==k)	{
			String els = el[row[gp][k]];
			g.setColor(colour[13]);
			g.fillOval(left+gap*(k+1)+5,top+gap*(gp+1)+5,gap,25);
			g.setColor(colour[col]);
			g.drawString(els,left+gap*(k+1)+10,top+gap*(gp+1)+25);
			}
		}
	}
}

/**
 * Column form of showCoset, marking the products h·gp. A coset other than 0 uses colour k+7, which
 * keeps these colours apart from the left-coset ones.
 */
public void showrCoset (int left, int top, int sgp, int gp, int gap, Graphics g)	{
	int sord = sgsize[sgp];
	int NumCosets = order/sord;
	int col = 0;
	for (int k=0;k<NumCosets;k++)	{
		for (int l=0;l<sord;l++)	{
			if ((cosetr[k][l][sgp]==gp)&&(k!=0)) col=k+7;
		}
	}
	g.setColor(colour[13]);
	g.fillOval(left+gap*(gp+1)+5,top+gap-25,gap,25);
	g.setColor(colour[col]);
	g.drawString(el[row[gp][0]],left+gap*(gp+1)+10,top+gap-5);
	for (int j=0;j<sord;j++)	{
		for (int k=0;k<order;k++)	{
			if (subgp[sgp][j]==k)	{
			String els = el[row[k][gp]];
			g.setColor(colour[13]);
			g.fillOval(left+gap*(gp+1)+5,top+gap*(k+1)+5,gap,25);
			g.setColor(colour[col]);
			g.drawString(els,left+gap*(gp+1)+10,top+gap*(k+1)+25);
			}
		}
	}
}

/**
 * Scans the elements in index order. Each one not yet covered becomes a representative i, and its
 * coset i·h for every member h, in subgroup order, is stored and marked. This relies on subgp
 * holding a true subgroup, so that the cosets partition the group and one pass finds exactly
 * NumCosets of them.
 */
public void findlCosets(int sgp)	{
	boolean[] done=new boolean[12];
	for (int i=0;i<9;i++)	{
		done[i]=false;
	}
	
	int sord = sgsize[sgp];
	int NumCosets = order/sord;
	int current = 0;
	do {
		for (int i=0;i<order;i++)	{
			if (!done[i])	{
				for (int j=0;j<sord;j++)	{
					for (int k=0;k<order;k++)	{
						if (subgp[sgp][j]==k)	{
							coset[current][j][sgp]=row[i][k];
							done[coset[current][j][sgp]]=true;
						}
					}
				}
			current++;
			}
		}
	} while (current<NumCosets);
}

/**
 * Works like findlCosets but stores h·i, the right cosets.
 */
public void findrCosets(int sgp)	{
	boolean[] done=new boolean[12];
	for (int i=0;i<9;i++)	{
		done[i]=false;
	}
	
	int sord = sgsize[sgp];
	int NumCosets = order/sord;
	int current = 0;
	do {
		for (int i=0;i<order;i++)	{
			if (!done[i])	{
				for (int j=0;j<sord;j++)	{
					for (int k=0;k<order;k++)	{
						if (subgp[sgp][j]==k)	{
							cosetr[current][j][sgp]=row[k][i];
							done[cosetr[current][j][sgp]]=true;
						}
					}
				}
			current++;
			}
		}
	} while (current<NumCosets);
}

/**
 * Turns a y pixel into a table row index, subtracting 1 for the header band. With gt 50 and gap
 * 40, y 135 gives 85/40-1 = 1, and any y in the header band gives -1.
 */
public int getGroupel(int i, int gap,int gt)	{
	return ((i-gt)/gap)-1;
}

/**
 * The same calculation across, turning an x pixel into a column index, measured from gl.
 */
public int gettopGroupel(int i, int gap,int gl)	{
	return ((i-gl)/gap)-1;
}
}
