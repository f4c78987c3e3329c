/*
 * Ten steps 0.15 apart and 20 degrees apart cover two arcs, 50–130 and 240–320 degrees. No dot
 * comes in near 0 or 180 degrees. The two variants hold the same angles in reverse order, so the
 * sweep goes one way or the other. These actions use the six-argument constructor, without the two
 * flags that the other sequences pass. The static arr is shared, and each constructor reassigns
 * it.
 */
package pl.wellafen.gyro.game.timeattack.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;

public class Wall extends TSequences {

	private static Action[][]	arr;
	
	public Wall(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr	= new Action[][]{
		{
			//1
			new Action(		0.15f,			130f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			110f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			 90f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			 70f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			 50f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			320f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			300f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			280f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			260f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			240f,			1,			0,		-5f,		10f					),
		},{
			//2
			new Action(		0.15f,			240f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			260f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			280f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			300f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			320f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			 50f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			 70f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			 90f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			110f,			1,			0,		-5f,		10f					),
			new Action(		0.15f,			130f,			1,			0,		-5f,		10f					),
		}};
	}
	@Override
	protected Action[] getActionArr() {
		// Uses arr.length, so any variant added to the table is picked up by this method.
		return arr[GYRO.rand.nextInt(arr.length)];
	}

}
