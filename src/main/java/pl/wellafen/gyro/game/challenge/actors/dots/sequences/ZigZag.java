/*
 * Supplies a six-action challenge dot sequence chosen at random from two rows. Each row alternates
 * two actions whose second arguments are 94 and 86 and whose third arguments are 0 and 1. The
 * second row adds 180 to those angles, giving 274 and 266. Only the first action of each row
 * passes true as its last argument.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class ZigZag extends ChalDSequence {

	private static Action[][] arr;
		
	public ZigZag(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[][]{
				{	
					new Action(-1,94,0,-1,-30,60,true,true),				
					new Action(-1,86,1,-1,-30,60,true,false),			
					new Action(-1,94,0,-1,-30,60,true,false),			
					new Action(-1,86,1,-1,-30,60,true,false),			
					new Action(-1,94,0,-1,-30,60,true,false),
					new Action(-1,86,1,-1,-30,60,true,false),
				},
				{
					new Action(-1,274,0,-1,-30,60,true,true),				
					new Action(-1,266,1,-1,-30,60,true,false),			
					new Action(-1,274,0,-1,-30,60,true,false),			
					new Action(-1,266,1,-1,-30,60,true,false),			
					new Action(-1,274,0,-1,-30,60,true,false),
					new Action(-1,266,1,-1,-30,60,true,false),
				},
			};
	}

	@Override
	protected Action[] getActionArr() {
		// Returns the shared static row unchanged, so every caller receives the same Action
		// objects.
		return arr[GYRO.rand.nextInt(arr.length)];
		
	}

}
