/*
 * Six actions in three pairs. Each pair has a 0-delay step and a 1-delay step, 60 degrees apart.
 * Pairs alternate between sides 180 degrees apart, and only the first of each pair has the last
 * flag set. It extends DotSequence directly, so TSequences' colour shuffle and start logic do not
 * apply.
 */
package pl.wellafen.gyro.game.timeattack.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class RangeCatch extends DotSequence {

	private static Action[][]	arr;

	public RangeCatch(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr	= new Action[][] {
		{
		//1
			new Action(	0f,			60f,			0,		-1,		-20f,	40f,		true,			true			),
			new Action(	1f, 			120f,			0,		-1,		-20f,	40f,		true,			false			),
			new Action(	0f,			60f+180f,	1,		-1,		-20f,	40f,		true,			true			),
			new Action(	1f, 			120f+180f,	1,		-1,		-20f,	40f,		true,			false			),
			new Action(	0f,			60f,			2,		-1,		-20f,	40f,		true,			true			),
			new Action(	1f, 			120f,			2,		-1,		-20f,	40f,		true,			false			),
		},{
		//2
			new Action(	0f,			60f+180f,	0,		-1,		-20f,	40f,		true,			true			),
			new Action(	1f, 			120f+180f,	0,		-1,		-20f,	40f,		true,			false			),
			new Action(	0f,			60f,			1,		-1,		-20f,	40f,		true,			true			),
			new Action(	1f, 			120f,			1,		-1,		-20f,	40f,		true,			false			),
			new Action(	0f,			60f+180f,	2,		-1,		-20f,	40f,		true,			true			),
			new Action(	1f, 			120f+180f,	2,		-1,		-20f,	40f,		true,			false			),
		}
		};
	}
	@Override
	protected Action[] getActionArr() {
		// Variant 0 opens at 60 degrees and variant 1 at 240, so the two mirror each other.
		return arr[GYRO.rand.nextInt(2)];
	}
}
