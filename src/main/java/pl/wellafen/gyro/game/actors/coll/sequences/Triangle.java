/*
 * Supplies the dot sequence with one of six fixed three-action patterns, picked at random within a
 * band set by the difficulty value read from GYRO.game.dOverlord. The constructor fills a static
 * table that getActionArr reads, so an instance must be built before any pattern is requested.
 */
package pl.wellafen.gyro.game.actors.coll.sequences;

import pl.wellafen.gyro.GYRO;

public class Triangle extends DotSequence {
	
	/**
	 * Rows come in pairs per band: 0-1 above 0.6, 2-3 above 0.35, 4-5 otherwise. Within a pair,
	 * the second argument of matching actions differs by 180 modulo 360, for example 250 and 70.
	 */
	private static Action[][] actions;


	public Triangle() {
		actions = new Action[][] {
			{
				new Action(0, 90, 0, -1, -24, 48, true, true),
				new Action(0, 250, 2, -1, -24, 48, true, false),
				new Action(3, 290, 1, -1, -24, 48, true, false)
			},
			{
				new Action(0, 270, 0, -1, -24, 48, true, true),
				new Action(0, 70, 2, -1, -24, 48, true, false),
				new Action(3, 110, 1, -1, -24, 48, true, false)
			},
			{
				new Action(0, 90, 0, -1, -24, 48, true, true),
				new Action(0, 250, 2, -1, -24, 48, true, false),
				new Action(2, 290, 1, -1, -24, 48, true, false)
			},
			{
				new Action(0, 270, 0, -1, -24, 48, true, true),
				new Action(0, 70, 2, -1, -24, 48, true, false),
				new Action(0, 110, 1, -1, -24, 48, true, false)
			},
			{
				new Action(0, 90, 0, -1, -24, 48, true, true),
				new Action(0, 250, 2, -1, -24, 48, true, false),
				new Action(0, 290, 1, -1, -24, 48, true, false)
			},
			{
				new Action(0, 270, 0, -1, -24, 48, true, true),
				new Action(0, 70, 2, -1, -24, 48, true, false),
				new Action(0, 110, 1, -1, -24, 48, true, false)
			}
		};
	}
	
	// picks one of two patterns for the current difficulty band
	@Override
	protected Action[] getActionArr() {
		if(GYRO.game.dOverlord.diff > 0.6f)
			return actions[GYRO.rand.nextInt(2)];
		else if(GYRO.game.dOverlord.diff > 0.35f)
			return actions[GYRO.rand.nextInt(2)+2];
		else
			return actions[GYRO.rand.nextInt(2)+4];
	}

}
