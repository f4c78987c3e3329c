/*
 * Returns one of two fixed six-action rows chosen at random. In each row the second constructor
 * value alternates between 90 and 270, and the third value is 0 for every action. The rows differ
 * only in which side comes first, and in each row only the first action has a true final boolean
 * argument.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class TwoSidesOneColour extends ChalDSequence {

	private static Action[][] arr;

	public TwoSidesOneColour(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[][] {
				{ new Action(-1, 90, 0, -1, -30, 60, true, true),
						new Action(-1, 270, 0, -1, -30, 60, true, false),
						new Action(-1, 90, 0, -1, -30, 60, true, false),
						new Action(-1, 270, 0, -1, -30, 60, true, false),
						new Action(-1, 90, 0, -1, -30, 60, true, false),
						new Action(-1, 270, 0, -1, -30, 60, true, false) },

				{ new Action(-1, 270, 0, -1, -30, 60, true, true),
						new Action(-1, 90, 0, -1, -30, 60, true, false),
						new Action(-1, 270, 0, -1, -30, 60, true, false),
						new Action(-1, 90, 0, -1, -30, 60, true, false),
						new Action(-1, 270, 0, -1, -30, 60, true, false),
						new Action(-1, 90, 0, -1, -30, 60, true, false) } };
	}

	@Override
	protected Action[] getActionArr() {
		// arr.length is 2 here, so each starting side has an even chance.
		return arr[GYRO.rand.nextInt(arr.length)];
	}

}
