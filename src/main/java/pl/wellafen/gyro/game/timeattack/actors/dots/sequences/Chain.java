/*
 * A five-step sequence at a single angle, 90 or 270 degrees, picked at random for each start, with
 * each step 0.6 apart. The third column runs 0,1,2,1,0. The static arr is shared, and each
 * constructor reassigns it.
 */
package pl.wellafen.gyro.game.timeattack.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;

public class Chain extends TSequences {

	private static Action[][]	arr;

	public Chain(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr	= new Action[][] {
		{
		//1
			new Action(	0.6f,		90f,		0,		1,		-30f,	60f,	true,	true		),
			new Action(	0.6f,		90f,		1,		1,		-30f,	60f,	true,	false		),
			new Action(	0.6f,		90f,		2,		1,		-30f,	60f,	true,	false		),
			new Action(	0.6f,		90f,		1,		1,		-30f,	60f,	true,	false		),
			new Action(	0.6f,		90f,		0,		1,		-30f,	60f,	true,	false		),
		},{
		//2
			new Action(	0.6f,		270f,		0,		1,		-30f,	60f,	true,	true		),
			new Action(	0.6f,		270f,		1,		1,		-30f,	60f,	true,	false		),
			new Action(	0.6f,		270f,		2,		1,		-30f,	60f,	true,	false		),
			new Action(	0.6f,		270f,		1,		1,		-30f,	60f,	true,	false		),
			new Action(	0.6f,		270f,		0,		1,		-30f,	60f,	true,	false		),
		}
		};
	}
	@Override
	protected Action[] getActionArr() {
		// Index 0 or 1 picks the 90-degree or the 270-degree variant.
		return arr[GYRO.rand.nextInt(2)];
	}
}
