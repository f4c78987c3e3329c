/*
 * Builds a five-dot burst fanned around either 90 or 270 degrees, with the offsets dealt out in a
 * random order on each call. The constructor fills a static action array, and getActionArr
 * rewrites that array in place and returns it each time.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import com.badlogic.gdx.utils.Array;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class Block extends ChalDSequence {
	/**
	 * Degree offsets spaced 21 apart; the shuffle changes their order on each call, but each
	 * offset is still used exactly once.
	 */
	Array<Integer> angles = new Array<Integer>(new Integer[] { -53, -32, -11,
			10, 31 });
	private static Action[] arr;

	public Block(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[] {
				new Action(0, 35, 0, -1, -5, 10, true, true),
				new Action(0, 79, 0, -1, -5, 10, true, false),
				new Action(0, 57, 0, -1, -5, 10, true, false),
				new Action(0, 123, 0, -1, -5, 10, true, false),
				new Action(0, 101, 0, -1, -5, 10, true, false), };
	}

	@Override
	protected Action[] getActionArr() {
		angles.shuffle();
		boolean up = GYRO.rand.nextBoolean();
		for (int i = 0; i < arr.length; i++) {
			arr[i].delay = 0;
			// Example: with up true and offset -53 the angle is 37 degrees, and with up false it
			// is 217 degrees, before conversion to radians.
			arr[i].angle = GYRO.nat.toRadians((up ? 90 : 270) + angles.get(i));
		}
		return arr;
	}

}
