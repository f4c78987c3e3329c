/*
 * Returns one of four fixed five-action rows, chosen by two independent coin flips. The outer
 * index sets the order of the third constructor value, either 0, 1, 2, 1, 0 or 0, 1, 2, 0, 1. The
 * inner index sets whether the second value is 90 or 270 throughout the row.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class Chain extends ChalDSequence {

	/**
	 * Shaped [2][2][5]; getActionArr indexes it with a literal bound of 2, so both outer
	 * dimensions must keep at least two entries.
	 */
	private static Action[][][] arr;

	public Chain(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[][][] {
				{
						{
								new Action(-1, 90, 0, 1, -30, 60, true, true),
								new Action(-1, 90, 1, 1, -30, 60, true, false),
								new Action(-1, 90, 2, 1, -30, 60, true, false),
								new Action(-1, 90, 1, 1, -30, 60, true, false),
								new Action(-1, 90, 0, 1, -30, 60, true, false), },
						{
								new Action(-1, 270, 0, 1, -30, 60, true, true),
								new Action(-1, 270, 1, 1, -30, 60, true, false),
								new Action(-1, 270, 2, 1, -30, 60, true, false),
								new Action(-1, 270, 1, 1, -30, 60, true, false),
								new Action(-1, 270, 0, 1, -30, 60, true, false), } },
				{
						{
								new Action(-1, 90, 0, 1, -30, 60, true, true),
								new Action(-1, 90, 1, 1, -30, 60, true, false),
								new Action(-1, 90, 2, 1, -30, 60, true, false),
								new Action(-1, 90, 0, 1, -30, 60, true, false),
								new Action(-1, 90, 1, 1, -30, 60, true, false), },
						{
								new Action(-1, 270, 0, 1, -30, 60, true, true),
								new Action(-1, 270, 1, 1, -30, 60, true, false),
								new Action(-1, 270, 2, 1, -30, 60, true, false),
								new Action(-1, 270, 0, 1, -30, 60, true, false),
								new Action(-1, 270, 1, 1, -30, 60, true, false), } } };
	}

	@Override
	protected Action[] getActionArr() {
		// Each of the four rows is equally likely, and the same row objects come back on each
		// draw.
		return arr[GYRO.rand.nextInt(2)][GYRO.rand.nextInt(2)];
	}

}
