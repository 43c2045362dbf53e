/*
 * Computes a cell's content each update: column when wrap is set, else an entry of the shared
 * cycleTable[row], which must be filled first. Constructing any instance resets the static limit
 * and length.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class CycleState{
	public  int row;
	public  int origin_x;
	public  int origin_y;
	public  int column;
	public  int step;
	public  int content;
	public  static int [][] cycleTable = new int[3][];
	public  boolean wrap;
	public  static byte length;
	public  static byte limit;
	
	public  CycleState(int origin_x,int origin_y, int  row,int column,boolean wrap){
		this.origin_x = origin_x;
		this.origin_y = origin_y; 
		this.row = row;
		this.column = column;
		this.wrap = wrap;
		limit = 50;
		length = 54;
	}

	
	public void update(){
		if(!this.wrap){

			// advance to the next entry of the row on every other global step
			if(Config.frameCount %2==0){
				step++;
				// A 4-entry row steps 1, 2, 3, 0, each held two frames.
				if(step > cycleTable[row].length-1){			
					step=0;
				}
			}
			this.content  = cycleTable[row][step];
		}else{
			
			this.content  = column;

		}

		}
	public void paint(Graphics g){
}
}
