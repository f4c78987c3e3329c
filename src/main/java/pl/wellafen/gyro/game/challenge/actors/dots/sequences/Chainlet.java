/*
 * Returns one of four fixed four-action rows at random. Within each row the second constructor
 * value steps by 7: from 80 up to 101, from 101 down to 80, from 260 up to 281, or from 281 down
 * to 260. The first value is 0.2 for every action.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class Chainlet extends ChalDSequence {

	/**
	 * Replaced on each construction because it is static, and returned without copying.
	 */
	private static Action[][] arr;

	public Chainlet(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[][] {
				{
						new Action(0.2f, 80, 0, 0, -30, 60, true, true),
						new Action(0.2f, 87, 0, 0, -30, 60, true, false),
						new Action(0.2f, 94, 0, 0, -30, 60, true, false),
						new Action(0.2f, 101, 0, 0, -30, 60, true, false), },
				{
						new Action(0.2f, 101, 0, 0, -30, 60, true, true),
						new Action(0.2f, 94, 0, 0, -30, 60, true, false),
						new Action(0.2f, 87, 0, 0, -30, 60, true, false),
						new Action(0.2f, 80, 0, 0, -30, 60, true, false), },
				{
						new Action(0.2f, 260, 0, 0, -30, 60, true, true),
						new Action(0.2f, 267, 0, 0, -30, 60, true, false),
						new Action(0.2f, 274, 0, 0, -30, 60, true, false),
						new Action(0.2f, 281, 0, 0, -30, 60, true, false), },
				{ new Action(0.2f, 281, 0, 0, -30, 60, true, true),
						new Action(0.2f, 274, 0, 0, -30, 60, true, false),
						new Action(0.2f, 267, 0, 0, -30, 60, true, false),
						new Action(0.2f, 260, 0, 0, -30, 60, true, false), }, };
	}

	@Override
	protected Action[] getActionArr() {
		// The literal 4 matches the four rows, so adding or removing a row means changing this
		// bound too.
		return arr[GYRO.rand.nextInt(4)];
	}

}
