/*
 * A five-dot burst. Each start shuffles five angle offsets and sends them all to one side, at 90
 * or 270 degrees, with a small random delay for each dot. The static arr is rebuilt by each
 * constructor and changed in place by getActionArr.
 */
package pl.wellafen.gyro.game.timeattack.actors.dots.sequences;

import com.badlogic.gdx.utils.Array;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;

public class Block extends TSequences {

	private static Action[]	arr;
	
	/**
	 * The offsets are 21 degrees apart and run from -53 to 31.
	 */
	Array<Integer> angles	= new Array<Integer>(new Integer[] { -53, -32, -11, 10, 31 });

	public Block(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		arr	= new Action[]{
			//1
			new Action(		 0f,	 35f,		 0,		-1,		-5f,	10f,	true,	true		),
			new Action(		 0f,	 79f,		 0,		-1,		-5f,	10f,	true,	false		),
			new Action(		 0f,	 57f,		 0,		-1,		-5f,	10f,	true,	false		),
			new Action(		 0f,	123f,		 0,		-1,		-5f,	10f,	true,	false		),
			new Action(		 0f,	101f,		 0,		-1,		-5f,	10f,	true,	false		),
		};
	}
	@Override
	protected Action[] getActionArr() {
		angles.shuffle();

		boolean left = GYRO.rand.nextBoolean();
		
		for (int i = 0; i < arr.length; ++i) {
			// nextInt(4)/20 gives 0, 0.05, 0.10 or 0.15.
			arr[i].delay	= GYRO.rand.nextInt(4) / 20f;
			// For example, offset -53 on the left side gives 37 degrees, converted to radians,
			// replacing the angle set in the constructor.
			arr[i].angle	= GYRO.nat.toRadians(angles.get(i) + (left ? 90 : 270));
		}
		
		return arr;
	}
}
