/*
 * Supplies the same two ten-action rows as a wall sequence, but each call recolours the chosen row
 * in place. All actions become colour 1, then one random action after the first becomes 2 and
 * another becomes 0. Because the rows are static and mutated, earlier returned arrays change with
 * each call.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class WallWithSuprise extends ChalDSequence {

	private static Action[][] arr;
	
	public WallWithSuprise(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[][]{
			{
				new Action(-1,130,1,0,-5,10),	
				new Action(-1,110,1,0,-5,10),	 	
				new Action(-1,90,1,0,-5,10), 	
				new Action(-1,70,1,0,-5,10), 
				new Action(-1,50,1,0,-5,10),
				new Action(-1,320,1,0,-5,10),
				new Action(-1,300,1,0,-5,10),
				new Action(-1,280,1,0,-5,10),
				new Action(-1,260,1,0,-5,10),
				new Action(-1,240,1,0,-5,10)
			},
			{
				new Action(-1,240,1,0,-5,10),
				new Action(-1,260,1,0,-5,10),	 	
				new Action(-1,280,1,0,-5,10), 	
				new Action(-1,300,1,0,-5,10), 
				new Action(-1,320,1,0,-5,10),
				new Action(-1,50,1,0,-5,10),
				new Action(-1,70,1,0,-5,10),
				new Action(-1,90,1,0,-5,10),
				new Action(-1,110,1,0,-5,10),
				new Action(-1,130,1,0,-5,10)						
			}		
		};
	}

	@Override
	protected Action[] getActionArr() {
		int i = GYRO.rand.nextInt(arr.length);
		// Everything is reset to 1 so that the 2 and 0 from the previous draw do not carry over.
		for(int j = 0;j<arr[i].length;j++){		
			arr[i][j].color = 1;
		}
		// nextInt(9)+1 picks an index from 1 to 9, so action 0 always stays colour 1. If the next
		// line draws the same index, the 2 is overwritten and the row holds no colour 2.
		arr[i][GYRO.rand.nextInt(arr[i].length-1)+1].color = 2;
		arr[i][GYRO.rand.nextInt(arr[i].length-1)+1].color = 0;
		return arr[i];
		
	}

}
