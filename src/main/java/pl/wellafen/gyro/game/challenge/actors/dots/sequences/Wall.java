/*
 * Supplies a ten-action challenge dot sequence, picked at random from two rows that hold the same
 * actions in opposite order. The returned array is the shared static row itself.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class Wall extends ChalDSequence {

	private static Action[][] arr;
	
	public Wall(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		// The second argument steps down by 20 from 130 to 50, then from 320 to 240. The second
		// row lists the same values in reverse.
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
		// The bound 2 matches the two rows built in the constructor, so a third row there would
		// never be chosen unless this bound changes too.
		return arr[GYRO.rand.nextInt(2)];
	}

}
