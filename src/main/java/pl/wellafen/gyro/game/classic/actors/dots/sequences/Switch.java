/*
 * Supplies a dot sequence whose steps are one of six fixed rows of Action values, picked on each
 * getActionArr call from the overlord's difficulty value and a random bit. The constructor hands
 * pool and overlord to DotSequence, then fills the table that getActionArr reads.
 */
package pl.wellafen.gyro.game.classic.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class Switch extends DotSequence {
	
	/**
	 * Static, so each construction rebuilds it and all instances share the latest table; the rows
	 * come in three tiers of two.
	 */
	private static Action[][] actions;

	public Switch(DPool pool, DOverlord overlord) {
		super(pool, overlord);
		// Within each row the second arguments come in pairs summing to 360, stepping outward by
		// 10 from 110/250 to 70/290, and each odd row swaps every pair of the row before it. Rows
		// 0 and 1 end with -1, rows 2 to 5 pass 0, -10, 20, and rows 4 and 5 use 0.5 in place of
		// 0.9.
		actions=new Action[][]{
				new Action[]{
					new Action(0.9f, 110f, 1, -1),
					new Action(0.9f, 250f, 1, -1),
					new Action(0.9f, 100f, 1, -1),
					new Action(0.9f, 260f, 1, -1),
					new Action(0.9f, 90f, 1, -1),
					new Action(0.9f, 270f, 1, -1),
					new Action(0.9f, 80f, 1, -1),
					new Action(0.9f, 280f, 1, -1),
					new Action(0.9f, 70f, 1, -1),
					new Action(0.9f, 290f, 1, -1)
				},new Action[]{
					new Action(0.9f, 250f, 1, -1),
					new Action(0.9f, 110f, 1, -1),
					new Action(0.9f, 260f, 1, -1),
					new Action(0.9f, 100f, 1, -1),
					new Action(0.9f, 270f, 1, -1),
					new Action(0.9f, 90f, 1, -1),
					new Action(0.9f, 280f, 1, -1),
					new Action(0.9f, 80f, 1, -1),
					new Action(0.9f, 290f, 1, -1),
					new Action(0.9f, 70f, 1, -1)
				},new Action[]{
					new Action(0.9f, 110f, 1, 0, -10, 20),
					new Action(0.9f, 250f, 1, 0, -10, 20),
					new Action(0.9f, 100f, 1, 0, -10, 20),
					new Action(0.9f, 260f, 1, 0, -10, 20),
					new Action(0.9f, 90f, 1, 0, -10, 20),
					new Action(0.9f, 270f, 1, 0, -10, 20),
					new Action(0.9f, 80f, 1, 0, -10, 20),
					new Action(0.9f, 280f, 1, 0, -10, 20),
					new Action(0.9f, 70f, 1, 0, -10, 20),
					new Action(0.9f, 290f, 1, 0, -10, 20)
				},new Action[]{
					new Action(0.9f, 250f, 1, 0, -10, 20),
					new Action(0.9f, 110f, 1, 0, -10, 20),
					new Action(0.9f, 260f, 1, 0, -10, 20),
					new Action(0.9f, 100f, 1, 0, -10, 20),
					new Action(0.9f, 270f, 1, 0, -10, 20),
					new Action(0.9f, 90f, 1, 0, -10, 20),
					new Action(0.9f, 280f, 1, 0, -10, 20),
					new Action(0.9f, 80f, 1, 0, -10, 20),
					new Action(0.9f, 290f, 1, 0, -10, 20),
					new Action(0.9f, 70f, 1, 0, -10, 20)
				},new Action[]{
					new Action(0.5f, 110f, 1, 0, -10, 20),
					new Action(0.5f, 250f, 1, 0, -10, 20),
					new Action(0.5f, 100f, 1, 0, -10, 20),
					new Action(0.5f, 260f, 1, 0, -10, 20),
					new Action(0.5f, 90f, 1, 0, -10, 20),
					new Action(0.5f, 270f, 1, 0, -10, 20),
					new Action(0.5f, 80f, 1, 0, -10, 20),
					new Action(0.5f, 280f, 1, 0, -10, 20),
					new Action(0.5f, 70f, 1, 0, -10, 20),
					new Action(0.5f, 290f, 1, 0, -10, 20)
				},new Action[]{
					new Action(0.5f, 250f, 1, 0, -10, 20),
					new Action(0.5f, 110f, 1, 0, -10, 20),
					new Action(0.5f, 260f, 1, 0, -10, 20),
					new Action(0.5f, 100f, 1, 0, -10, 20),
					new Action(0.5f, 270f, 1, 0, -10, 20),
					new Action(0.5f, 90f, 1, 0, -10, 20),
					new Action(0.5f, 280f, 1, 0, -10, 20),
					new Action(0.5f, 80f, 1, 0, -10, 20),
					new Action(0.5f, 290f, 1, 0, -10, 20),
					new Action(0.5f, 70f, 1, 0, -10, 20)
				}
			};
	}
	
	@Override
	protected Action[] getActionArr(){
		// The comparisons are strict: d = 0.6 gives row 2 or 3, and d = 0.35 gives row 4 or 5,
		// since nextInt(2) adds 0 or 1 to a base of 0, 2 or 4.
		return overlord.diff.d>0.6f?actions[GYRO.rand.nextInt(2)]:(overlord.diff.d>0.35f?actions[GYRO.rand.nextInt(2)+2]:actions[GYRO.rand.nextInt(2)+4]);
	}

}
