/*
 * Supplies a three-step dot sequence chosen at random from two rows, ignoring difficulty; row 1 is
 * row 0 with every second argument turned by 180 modulo 360, so 250 becomes 70.
 */
package pl.wellafen.gyro.game.classic.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class Triangle extends DotSequence {
	
	private static Action[][] actions;

	public Triangle(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		actions=new Action[][]{
				new Action[]{
					new Action(0f, 90f, 0, -1, -24, 48, true, true),
					new Action(0f, 250f, 2, -1, -24, 48, true, false),
					new Action(3f, 290f, 1, -1, -24, 48, true, false)
				},new Action[]{
					new Action(0f, 270f, 0, -1, -24, 48, true, true),
					new Action(0f, 70f, 2, -1, -24, 48, true, false),
					new Action(3f, 110f, 1, -1, -24, 48, true, false)
				}
			};
	}
	
	@Override
	protected Action[] getActionArr(){
		// nextInt(2) selects row 0 or 1 directly, with no tier offset.
		return actions[GYRO.rand.nextInt(2)];
	}

}
