/*
 * Supplies a challenge dot sequence of six alternating actions, drawn at random from two mirrored
 * rows, with one inner action recoloured on each draw. The static table is rebuilt whenever an
 * instance is constructed. getActionArr mutates the chosen row in place, so all instances and
 * every earlier returned array share those Action objects.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class TwoSidesOneColourWithSuprise extends ChalDSequence {

	private static Action[][] arr;
		
	public TwoSidesOneColourWithSuprise(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[][]{
				{	
					new Action(-1,90,0,-1,-30,60,true,true),				
					new Action(-1,270,0,-1,-30,60,true,false),			
					new Action(-1,90,0,-1,-30,60,true,false),			
					new Action(-1,270,0,-1,-30,60,true,false),			
					new Action(-1,90,0,-1,-30,60,true,false),
					new Action(-1,270,0,-1,-30,60,true,false),
				},
				{
					new Action(-1,270,0,-1,-30,60,true,true),				
					new Action(-1,90,0,-1,-30,60,true,false),			
					new Action(-1,270,0,-1,-30,60,true,false),			
					new Action(-1,90,0,-1,-30,60,true,false),			
					new Action(-1,270,0,-1,-30,60,true,false),
					new Action(-1,90,0,-1,-30,60,true,false),
				}
			};
	}

	@Override
	protected Action[] getActionArr() {
		// Every colour in the chosen row is reset to 0 first, because the previous draw's colour 1
		// stays in the shared objects.
		int i = GYRO.rand.nextInt(arr.length);
		for(int j = 0;j<arr[i].length;j++){		
			arr[i][j].color = 0;
		}
		// nextInt(length-2)+1 yields 1..4 for six actions, so neither the first nor the last
		// action is marked; for example, nextInt returning 0 marks index 1.
		arr[i][GYRO.rand.nextInt(arr[i].length-2)+1].color = 1;
		return arr[i];
		
	}

}
