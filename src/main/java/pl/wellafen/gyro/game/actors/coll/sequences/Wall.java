/*
 * Supplies the dot sequence with one of six fixed action lists chosen by difficulty. The
 * constructor rebuilds the shared static table, and getActionArr picks a random row from the band
 * for the current difficulty. A Wall must have been constructed before getActionArr runs,
 * otherwise the table is still null.
 */
package pl.wellafen.gyro.game.actors.coll.sequences;

import pl.wellafen.gyro.GYRO;

public class Wall extends DotSequence {
	
	/**
	 * Static and shared by all instances; each constructor call replaces it with an identical
	 * table.
	 */
	private static Action[][] actions;

	public Wall() {
		// Each pair of rows holds the same actions in reverse order. The top band has six actions
		// with first argument 0.6 and last arguments -10, 20. The lower bands have ten actions
		// with 0.35 or 0.15 and -5, 10.
		actions = new Action[][] {
			{
				new Action(0.6f, 130, 1, 0, -10, 20),
				new Action(0.6f, 90, 1, 0, -10, 20),
				new Action(0.6f, 50, 1, 0, -10, 20),
				new Action(0.6f, 320, 1, 0, -10, 20),
				new Action(0.6f, 280, 1, 0, -10, 20),
				new Action(0.6f, 240, 1, 0, -10, 20)
			},
			{
				new Action(0.6f, 240, 1, 0, -10, 20),
				new Action(0.6f, 280, 1, 0, -10, 20),
				new Action(0.6f, 320, 1, 0, -10, 20),
				new Action(0.6f, 50, 1, 0, -10, 20),
				new Action(0.6f, 90, 1, 0, -10, 20),
				new Action(0.6f, 130, 1, 0, -10, 20)
			},
			{
				new Action(0.35f, 130, 1, 0, -5, 10),
				new Action(0.35f, 110, 1, 0, -5, 10),
				new Action(0.35f, 90, 1, 0, -5, 10),
				new Action(0.35f, 70, 1, 0, -5, 10),
				new Action(0.35f, 50, 1, 0, -5, 10),
				new Action(0.35f, 320, 1, 0, -5, 10),
				new Action(0.35f, 300, 1, 0, -5, 10),
				new Action(0.35f, 280, 1, 0, -5, 10),
				new Action(0.35f, 260, 1, 0, -5, 10),
				new Action(0.35f, 240, 1, 0, -5, 10)
			},
			{
				new Action(0.35f, 240, 1, 0, -5, 10),
				new Action(0.35f, 260, 1, 0, -5, 10),
				new Action(0.35f, 280, 1, 0, -5, 10),
				new Action(0.35f, 300, 1, 0, -5, 10),
				new Action(0.35f, 320, 1, 0, -5, 10),
				new Action(0.35f, 50, 1, 0, -5, 10),
				new Action(0.35f, 70, 1, 0, -5, 10),
				new Action(0.35f, 90, 1, 0, -5, 10),
				new Action(0.35f, 110, 1, 0, -5, 10),
				new Action(0.35f, 130, 1, 0, -5, 10)
			},
			{
				new Action(0.15f, 130, 1, 0, -5, 10),
				new Action(0.15f, 110, 1, 0, -5, 10),
				new Action(0.15f, 90, 1, 0, -5, 10),
				new Action(0.15f, 70, 1, 0, -5, 10),
				new Action(0.15f, 50, 1, 0, -5, 10),
				new Action(0.15f, 320, 1, 0, -5, 10),
				new Action(0.15f, 300, 1, 0, -5, 10),
				new Action(0.15f, 280, 1, 0, -5, 10),
				new Action(0.15f, 260, 1, 0, -5, 10),
				new Action(0.15f, 240, 1, 0, -5, 10)
			},
			{
				new Action(0.15f, 240, 1, 0, -5, 10),
				new Action(0.15f, 260, 1, 0, -5, 10),
				new Action(0.15f, 280, 1, 0, -5, 10),
				new Action(0.15f, 300, 1, 0, -5, 10),
				new Action(0.15f, 320, 1, 0, -5, 10),
				new Action(0.15f, 50, 1, 0, -5, 10),
				new Action(0.15f, 70, 1, 0, -5, 10),
				new Action(0.15f, 90, 1, 0, -5, 10),
				new Action(0.15f, 110, 1, 0, -5, 10),
				new Action(0.15f, 130, 1, 0, -5, 10)
			}
		};
	}
	
	// picks one of two patterns for the current difficulty band
	@Override
	protected Action[] getActionArr() {
		// Example: diff 0.5 fails the first test and passes the second, so nextInt(2)+2 gives row
		// 2 or 3. Diff exactly 0.35 fails both tests and gives row 4 or 5.
		if(GYRO.game.dOverlord.diff > 0.6f)
			return actions[GYRO.rand.nextInt(2)];
		else if(GYRO.game.dOverlord.diff > 0.35f)
			return actions[GYRO.rand.nextInt(2)+2];
		else
			return actions[GYRO.rand.nextInt(2)+4];
	}
}
