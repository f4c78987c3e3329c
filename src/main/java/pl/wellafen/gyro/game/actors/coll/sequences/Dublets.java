/*
 * Supplies a DotSequence with paired dot spawns on either side of a base angle. The first of each
 * pair has zero delay and reloads the shared global offset, so its partner follows in the same
 * tick while time stays below zero and keeps the same gap. getActionArr picks a row pair from
 * dOverlord.diff and a side at random.
 */
package pl.wellafen.gyro.game.actors.coll.sequences;

import pl.wellafen.gyro.GYRO;

public class Dublets extends DotSequence
{

	/**
	 * Static, so each new Dublets rebuilds the table shared by all instances.
	 */
	private static Action[][] ooactions;
	/**
	 * Widens pairs in rows 2 to 5 by 12: row 2 pairs sit at 106 and 74, 32 apart, against 30 in
	 * rows 0 and 1.
	 */
	float additionalWidth = 6;
	
	public Dublets()
	{
		ooactions = new Action[][]
		{
			{ new Action(0, 105, 1, 0, -30, 60, true, true),
					new Action(1.5f, 75, 2, 0, -30, 60, true, false) },

			{ new Action(0, 295, 2, 0, -30, 60, true, true),
					new Action(1.5f, 265, 0, 0, -30, 60, true, false) },

			{ new Action(0, 100+additionalWidth, 1, 1, -30, 60, true, true),
					new Action(1, 80-additionalWidth, 2, 1, -30, 60, true, false),
					new Action(0, 100+additionalWidth, 2, 1, -30, 60, true, true),
					new Action(1, 80-additionalWidth, 0, 1, -30, 60, true, false),
					new Action(0, 100+additionalWidth, 0, 1, -30, 60, true, true),
					new Action(1, 80-additionalWidth, 1, 1, -30, 60, true, false),
			},
			
			
			{ new Action(0, 290+additionalWidth, 2, 1, -30, 60, true, true),
					new Action(1, 270-additionalWidth, 0, 1, -30, 60, true, false),
					new Action(0, 290+additionalWidth, 0, 1, -30, 60, true, true),
					new Action(1, 270-additionalWidth, 1, 1, -30, 60, true, false),
					new Action(0, 290+additionalWidth, 1, 1, -30, 60, true, true),
					new Action(1, 270-additionalWidth, 2, 1, -30, 60, true, false)
			},
			
			{ new Action(0, 105+additionalWidth, 1, 0, -30, 60, true, true),
					new Action(0.8f, 75-additionalWidth, 2, 0, -30, 60, true, false),
					new Action(0, 97+additionalWidth, 2, 2, -30, 90, true, true),
					new Action(0.8f, 83-additionalWidth, 0, 2, -30, 90, true, false),
					new Action(0, 97+additionalWidth, 0, 2, -30, 90, true, true),
					new Action(0.8f, 83-additionalWidth, 1, 2, -30, 90, true, false) },


			{ new Action(0, 295+additionalWidth, 2, 0, -30, 60, true, true),
					new Action(0.8f, 265-additionalWidth, 0, 0, -30, 60, true, false),
					new Action(0, 295+additionalWidth, 0, 2, -45, 90, true, true),
					new Action(0.8f, 265-additionalWidth, 1, 2, -45, 90, true, false),
					new Action(0, 295+additionalWidth, 1, 2, -45, 90, true, true),
					new Action(0.8f, 265-additionalWidth, 2, 2, -45, 90, true, false) }
		};
	}

	/**
	 * diff above 0.6 gives one pair, above 0.35 three pairs 1 apart, otherwise pairs 0.8 apart
	 * whose later two use radius 2 and a wider offset.
	 */
	protected DotSequence.Action[] getActionArr()
	{
		return GYRO.game.dOverlord.diff > 0.6f ? ooactions[GYRO.rand.nextInt(2)]
                : (GYRO.game.dOverlord.diff > 0.35f ? ooactions[GYRO.rand.nextInt(2)+2] 
                        : ooactions[GYRO.rand.nextInt(2)+4]);
	}
}
