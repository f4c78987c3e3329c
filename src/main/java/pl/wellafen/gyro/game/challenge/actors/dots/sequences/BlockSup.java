/*
 * Builds five dots fanned around 90 or 270 degrees in a fixed offset order. It then gives a random
 * leading group colour 1 and the rest colour 0. Each constructor call rebuilds the static action
 * array, and getActionArr rewrites it in place.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import com.badlogic.gdx.utils.Array;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class BlockSup extends ChalDSequence {
	Array<Integer> angles = new Array<Integer>(new Integer[] { -53, -32, -11,
			10, 31 });

	private static Action[] arr;

	public BlockSup(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[] {
				new Action(0, 35, 0, -1, -5, 10, true, true),
				new Action(0, 79, 0, -1, -5, 10, true, false),
				new Action(0, 57, 0, -1, -5, 10, true, false),
				new Action(0, 123, 0, -1, -5, 10, true, false),
				new Action(1.5f, 101, 0, -1, -5, 10, true, false), };
	}

	@Override
	protected Action[] getActionArr() {
		// nextInt(3) + 1 gives 1 to 3, so at least one dot gets colour 1 and at least two dots get
		// colour 0.
		int len = GYRO.rand.nextInt(arr.length - 2) + 1;
		boolean up = GYRO.rand.nextBoolean();
		for (int i = 0; i < arr.length; i++) {
			arr[i].delay = 0;
			arr[i].angle = GYRO.nat.toRadians((up ? 90 : 270) + angles.get(i));
			// the first len dots get colour 1, the rest colour 0
			if (i < len)
				arr[i].color = 1;
			else
				arr[i].color = 0;
		}
		return arr;
	}

}
