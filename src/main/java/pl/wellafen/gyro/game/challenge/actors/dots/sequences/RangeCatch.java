/*
 * Returns one of two fixed six-action rows, chosen by a coin flip. Each row is three pairs whose
 * second values are 60 and 120 or 240 and 300, switching side from pair to pair. The third value
 * is 0, 1 and 2 for the three pairs, and the final boolean argument is true only on the first
 * action of each pair.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class RangeCatch extends ChalDSequence {

	private static Action[][] arr;

	public RangeCatch(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[][] {
				{ new Action(0, 60, 0, -1, -20, 40, true, true),
						new Action(1, 120, 0, -1, -20, 40, true, false),
						new Action(0, 240, 1, -1, -20, 40, true, true),
						new Action(1, 300, 1, -1, -20, 40, true, false),
						new Action(0, 60, 2, -1, -20, 40, true, true),
						new Action(1, 120, 2, -1, -20, 40, true, false), },
				{ new Action(0, 240, 0, -1, -20, 40, true, true),
						new Action(1, 300, 0, -1, -20, 40, true, false),
						new Action(0, 60, 1, -1, -20, 40, true, true),
						new Action(1, 120, 1, -1, -20, 40, true, false),
						new Action(0, 240, 2, -1, -20, 40, true, true),
						new Action(1, 300, 2, -1, -20, 40, true, false), } };
	}

	@Override
	protected Action[] getActionArr() {
		// Row 0 starts on the 60/120 side, and row 1 starts on the 240/300 side.
		return arr[GYRO.rand.nextInt(2)];
	}

}
