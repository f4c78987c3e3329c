/*
 * Supplies one of two fixed six-action rows as a challenge dot sequence, chosen uniformly at
 * random on each call. Each row alternates two Action forms, and the second row adds 180 to the
 * first row's second arguments (70 to 250, 110 to 290). Nothing is mutated, so repeated calls can
 * return the same shared array.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class ValleyOfTheQueens extends ChalDSequence {

	/**
	 * Because this field is static, the table built by the most recent constructor is shared by
	 * all instances.
	 */
	private static Action[][] arr;
	
	public ValleyOfTheQueens(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[][]{
			{	
				new Action(0,70,1,-1,-20,40,true,true),				
				new Action(-1,110,0,-1,-20,40,true,false),			
				new Action(0,70,1,-1,-20,40,true,false),			
				new Action(-1,110,0,-1,-20,40,true,false),			
				new Action(0,70,1,-1,-20,40,true,false),
				new Action(-1,110,0,-1,-20,40,true,false),
			},
			{
				new Action(0,250,1,-1,-20,40,true,true),				
				new Action(-1,290,0,-1,-20,40,true,false),			
				new Action(0,250,1,-1,-20,40,true,false),			
				new Action(-1,290,0,-1,-20,40,true,false),			
				new Action(0,250,1,-1,-20,40,true,false),
				new Action(-1,290,0,-1,-20,40,true,false),
			}
		};
	}

	@Override
	protected Action[] getActionArr() {
		return arr[GYRO.rand.nextInt(arr.length)];
	}

}
