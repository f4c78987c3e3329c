/*
 * Supplies the time-attack dot spawner with one of two fixed six-step action lists, chosen at
 * random each time getActionArr is called. The constructor fills a static table shared by every
 * instance, rebuilding it on each construction. The two lists follow the same pattern with the
 * second argument raised by 180 (94/86 against 274/266), and only the first step of each has its
 * last flag set.
 */
package pl.wellafen.gyro.game.timeattack.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class ZigZag extends TSequences {

	private static DotSequence.Action[][] arr;
	
	public ZigZag(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		
		// Each inner list alternates two action variants three times, so the sequence always runs
		// six steps with the same 0.5f first argument.
		arr = new DotSequence.Action[][] {

			new DotSequence.Action[] {
					
				new DotSequence.Action(0.5f, 94, 1, -1, -30, 60, true, true),
				new DotSequence.Action(0.5f, 86, 2, -1, -30, 60, true, false),
				new DotSequence.Action(0.5f, 94, 1, -1, -30, 60, true, false),
				new DotSequence.Action(0.5f, 86, 2, -1, -30, 60, true, false),
				new DotSequence.Action(0.5f, 94, 1, -1, -30, 60, true, false),
				new DotSequence.Action(0.5f, 86, 2, -1, -30, 60, true, false),
				
			},
			
			new DotSequence.Action[] {
					
				new DotSequence.Action(0.5f, 274, 1, -1, -30, 60, true, true),
				new DotSequence.Action(0.5f, 266, 2, -1, -30, 60, true, false),
				new DotSequence.Action(0.5f, 274, 1, -1, -30, 60, true, false),
				new DotSequence.Action(0.5f, 266, 2, -1, -30, 60, true, false),
				new DotSequence.Action(0.5f, 274, 1, -1, -30, 60, true, false),
				new DotSequence.Action(0.5f, 266, 2, -1, -30, 60, true, false),
				
			}
			
		};
	}

	@Override
	protected DotSequence.Action[] getActionArr() {
		// With two lists, nextInt(2) returns 0 or 1, so each call picks either list with equal
		// chance.
		return arr[GYRO.rand.nextInt(arr.length)];
	}

}
