/*
 * Returns one of two fixed three-action rows at random. Each row has one action at 90 or 270 and
 * two actions 20 either side of the opposite value, such as 250 and 290 around 270. The third
 * values are 0, 2 and 1 in order.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class Triangle extends ChalDSequence {

	/**
	 * Static, so each constructor call replaces it for every instance.
	 */
	private static Action[][] arr;

	public Triangle(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[][] {
				{ new Action(0, 90, 0, -1, -24, 48, true, true),
						new Action(0, 250, 2, -1, -24, 48, true, false),
						new Action(0, 290, 1, -1, -24, 48, true, false), },
				{ new Action(0, 270, 0, -1, -24, 48, true, true),
						new Action(0, 70, 2, -1, -24, 48, true, false),
						new Action(0, 110, 1, -1, -24, 48, true, false), } };
	}

	@Override
	protected Action[] getActionArr() {
		return arr[GYRO.rand.nextInt(2)];
	}

}
