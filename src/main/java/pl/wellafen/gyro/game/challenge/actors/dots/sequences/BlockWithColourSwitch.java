/*
 * Picks one of four fixed five-action patterns at random and returns it unchanged. The patterns
 * form two pairs. One pair walks the second constructor value from 50 to 130 or back, and the
 * other from 230 to 310 or back. In every pattern the third value steps 0, 0, 1, 2, 2 along the
 * walk.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class BlockWithColourSwitch extends ChalDSequence {

	/**
	 * Static, so each construction replaces the table for every instance; rows are returned as
	 * they are, without copying.
	 */
	private static Action[][] arr;

	public BlockWithColourSwitch(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[][] {
				{ new Action(-1, 50, 0, -1, 0, 0, true, true),
						new Action(-1, 70, 0, -1, -15, 30, true, false),
						new Action(-1, 90, 1, -1, -15, 30, true, false),
						new Action(-1, 110, 2, -1, -15, 30, true, false),
						new Action(-1, 130, 2, -1, -15, 30, true, false) },

				{ new Action(-1, 130, 0, -1, 0, 0, true, true),
						new Action(-1, 110, 0, -1, -15, 30, true, false),
						new Action(-1, 90, 1, -1, -15, 30, true, false),
						new Action(-1, 70, 2, -1, -15, 30, true, false),
						new Action(-1, 50, 2, -1, -15, 30, true, false) },

				{ new Action(-1, 230, 0, -1, 0, 0, true, true),
						new Action(-1, 250, 0, -1, -15, 30, true, false),
						new Action(-1, 270, 1, -1, -15, 30, true, false),
						new Action(-1, 290, 2, -1, -15, 30, true, false),
						new Action(-1, 310, 2, -1, -15, 30, true, false) },

				{ new Action(-1, 310, 0, -1, 0, 0, true, true),
						new Action(-1, 290, 0, -1, -15, 30, true, false),
						new Action(-1, 270, 1, -1, -15, 30, true, false),
						new Action(-1, 250, 2, -1, -15, 30, true, false),
						new Action(-1, 230, 2, -1, -15, 30, true, false) }, };
	}

	@Override
	protected Action[] getActionArr() {
		// Each of the four rows has a one-in-four chance.
		return arr[GYRO.rand.nextInt(arr.length)];
	}

}
