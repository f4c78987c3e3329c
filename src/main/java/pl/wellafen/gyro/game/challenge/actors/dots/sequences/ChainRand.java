/*
 * Uses the same four five-action rows as Chain. On each call it picks one row by two coin flips
 * and gives every action in it a fresh random colour from 0 to 2 before returning it. The actions
 * are static and shared, so the colours set on one call stay on that row until it is drawn again.
 */
package pl.wellafen.gyro.game.challenge.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence.Action;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDSequence;

public class ChainRand extends ChalDSequence {

	private static Action[][][] arr;

	public ChainRand(DPool pool, DOverlord overlord) {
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

		// first picks the order pattern of the third constructor value, and second picks 90 or
		// 270; both bounds are a literal 2.
		int first = GYRO.rand.nextInt(2);
		int second = GYRO.rand.nextInt(2);
		for (int i = 0; i < arr[first][second].length; i++)
			arr[first][second][i].color = GYRO.rand.nextInt(3);
		return arr[first][second];
	}

}
