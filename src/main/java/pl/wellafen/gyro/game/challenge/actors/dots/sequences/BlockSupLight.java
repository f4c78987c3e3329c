/*
 * A three-dot version of the same pattern. The dots sit at offsets -53, -11 and 31 from 90 or 270
 * degrees, and a random leading one or two of them get colour 1. Each call rewrites delay, angle
 * and colour on the shared static actions.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import com.badlogic.gdx.utils.Array;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class BlockSupLight extends ChalDSequence {
	Array<Integer> angles = new Array<Integer>(new Integer[] { -53, -11, 31 });

	private static Action[] arr;

	public BlockSupLight(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr = new Action[] {
				new Action(0, 35, 0, -1, -5, 10, true, true),
				new Action(0, 57, 0, -1, -5, 10, true, false),
				new Action(1.5f, 101, 0, -1, -5, 10, true, false), };
	}

	@Override
	protected Action[] getActionArr() {
		// nextInt(2) + 1 gives 1 or 2, so the last dot always gets colour 0.
		int len = GYRO.rand.nextInt(arr.length - 1) + 1;
		boolean up = GYRO.rand.nextBoolean();
		for (int i = 0; i < arr.length; i++) {
			arr[i].delay = 0;
			arr[i].angle = GYRO.nat.toRadians((up ? 90 : 270) + angles.get(i));
			if (i < len)
				arr[i].color = 1;
			else
				arr[i].color = 0;
		}
		return arr;
	}

}
