/*
 * Supplies a dot sequence drawn from six rows of Action values in three difficulty tiers, picked
 * on each call from overlord.diff.d and a random bit, by the same rule as the switch sequence but
 * with a different table.
 */
package pl.wellafen.gyro.game.classic.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class Wall extends DotSequence {
	
	/**
	 * Static, so each construction rebuilds it and all instances share the latest table.
	 */
	private static Action[][] actions;

	public Wall(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		// Each odd row is the row before it in reverse order. Rows 0 and 1 hold six steps whose
		// second argument moves by 40 and pass -10, 20; rows 2 to 5 hold ten steps moving by 20
		// and pass -5, 10. The first argument falls from 0.6 to 0.35 to 0.15 by tier, and no row
		// uses a second argument between 130 and 240.
		actions=new Action[][]{
				new Action[]{
					new Action(0.6f, 130f, 1, 0, -10, 20),
					new Action(0.6f, 90f, 1, 0, -10, 20),
					new Action(0.6f, 50f, 1, 0, -10, 20),
					new Action(0.6f, 320f, 1, 0, -10, 20),
					new Action(0.6f, 280f, 1, 0, -10, 20),
					new Action(0.6f, 240f, 1, 0, -10, 20),
				},new Action[]{
					new Action(0.6f, 240f, 1, 0, -10, 20),
					new Action(0.6f, 280f, 1, 0, -10, 20),
					new Action(0.6f, 320f, 1, 0, -10, 20),
					new Action(0.6f, 50f, 1, 0, -10, 20),
					new Action(0.6f, 90f, 1, 0, -10, 20),
					new Action(0.6f, 130f, 1, 0, -10, 20),
				},new Action[]{
					new Action(0.35f, 130f, 1, 0, -5, 10),
					new Action(0.35f, 110f, 1, 0, -5, 10),
					new Action(0.35f, 90f, 1, 0, -5, 10),
					new Action(0.35f, 70f, 1, 0, -5, 10),
					new Action(0.35f, 50f, 1, 0, -5, 10),
					new Action(0.35f, 320f, 1, 0, -5, 10),
					new Action(0.35f, 300f, 1, 0, -5, 10),
					new Action(0.35f, 280f, 1, 0, -5, 10),
					new Action(0.35f, 260f, 1, 0, -5, 10),
					new Action(0.35f, 240f, 1, 0, -5, 10),
				},new Action[]{
					new Action(0.35f, 240f, 1, 0, -5, 10),
					new Action(0.35f, 260f, 1, 0, -5, 10),
					new Action(0.35f, 280f, 1, 0, -5, 10),
					new Action(0.35f, 300f, 1, 0, -5, 10),
					new Action(0.35f, 320f, 1, 0, -5, 10),
					new Action(0.35f, 50f, 1, 0, -5, 10),
					new Action(0.35f, 70f, 1, 0, -5, 10),
					new Action(0.35f, 90f, 1, 0, -5, 10),
					new Action(0.35f, 110f, 1, 0, -5, 10),
					new Action(0.35f, 130f, 1, 0, -5, 10),
				},new Action[]{
					new Action(0.15f, 130f, 1, 0, -5, 10),
					new Action(0.15f, 110f, 1, 0, -5, 10),
					new Action(0.15f, 90f, 1, 0, -5, 10),
					new Action(0.15f, 70f, 1, 0, -5, 10),
					new Action(0.15f, 50f, 1, 0, -5, 10),
					new Action(0.15f, 320f, 1, 0, -5, 10),
					new Action(0.15f, 300f, 1, 0, -5, 10),
					new Action(0.15f, 280f, 1, 0, -5, 10),
					new Action(0.15f, 260f, 1, 0, -5, 10),
					new Action(0.15f, 240f, 1, 0, -5, 10),
				},new Action[]{
					new Action(0.15f, 240f, 1, 0, -5, 10),
					new Action(0.15f, 260f, 1, 0, -5, 10),
					new Action(0.15f, 280f, 1, 0, -5, 10),
					new Action(0.15f, 300f, 1, 0, -5, 10),
					new Action(0.15f, 320f, 1, 0, -5, 10),
					new Action(0.15f, 50f, 1, 0, -5, 10),
					new Action(0.15f, 70f, 1, 0, -5, 10),
					new Action(0.15f, 90f, 1, 0, -5, 10),
					new Action(0.15f, 110f, 1, 0, -5, 10),
					new Action(0.15f, 130f, 1, 0, -5, 10),
				}
			};
	}
	
	@Override
	protected Action[] getActionArr(){
		// The tier base is 0 for d above 0.6, 2 above 0.35, and 4 otherwise; for example, d = 0.2
		// gives row 4 or 5, the rows with 0.15.
		return overlord.diff.d>0.6f?actions[GYRO.rand.nextInt(2)]:(overlord.diff.d>0.35f?actions[GYRO.rand.nextInt(2)+2]:actions[GYRO.rand.nextInt(2)+4]);
	}

}
