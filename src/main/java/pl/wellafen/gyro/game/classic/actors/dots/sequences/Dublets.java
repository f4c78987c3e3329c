/*
 * Supplies the Dublets pattern to DotSequence: rows of paired actions where a first action with
 * 0.0 as its first value is followed by one with a positive value. Rows 0-1 hold one pair each;
 * rows 2-5 hold three pairs, cycling the third argument 1, 2, 0 or similar. getActionArr picks a
 * row by difficulty, two candidate rows per band.
 */
package pl.wellafen.gyro.game.classic.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class Dublets extends DotSequence {

	/**
	 * Static, yet rebuilt by every constructor call; each build yields the same values, so all
	 * instances share equal rows.
	 */
	private static DotSequence.Action arr[][];
	
	/**
	 * Widens the meet rows by being added to the first angle and subtracted from the second, so
	 * 100 and 80 become 106 and 74. It is read only while the constructor builds arr, so later
	 * changes have no effect.
	 */
	float additionalWidth = 6.0f;

	public Dublets(DPool dPool, DOverlord ov) {
		super(dPool, ov);
		// Field initializers run after super returns, so additionalWidth is already 6.0 here.
		arr = new DotSequence.Action[][] {
			// Away close
			{ 		new DotSequence.Action(0.0f, 105.0f, 1, 0, -30.0f, 60.0f, true, true), 
					new DotSequence.Action(1.5f, 75.0f, 2, 0, -30.0f, 60.0f, true, false)
			},
			{ 		new DotSequence.Action(0.0f, 295.0f, 2, 0, -30.0f, 60.0f, true, true), 
					new DotSequence.Action(1.5f, 265.0f, 0, 0, -30.0f, 60.0f, true, false)
			},
			// Meet close
			{ 		new DotSequence.Action(0.0f, additionalWidth + 100.0f, 1, 1, -30.0f, 60.0f, true, true), 
					new DotSequence.Action(1.0f, 80.0f - additionalWidth, 2, 1, -30.0f, 60.0f, true, false),
					new DotSequence.Action(0.0f, additionalWidth + 100.0f, 2, 1, -30.0f, 60.0f, true, true), 
					new DotSequence.Action(1.0f, 80.0f - additionalWidth, 0, 1, -30.0f, 60.0f, true, false),
					new DotSequence.Action(0.0f, additionalWidth + 100.0f, 0, 1, -30.0f, 60.0f, true, true), 
					new DotSequence.Action(1.0f, 80.0f - additionalWidth, 1, 1, -30.0f, 60.0f, true, false)
			},
			{ 		new DotSequence.Action(0.0f, additionalWidth + 290.0f, 2, 1, -30.0f, 60.0f, true, true), 
					new DotSequence.Action(1.0f, 270.0f - additionalWidth, 0, 1, -30.0f, 60.0f, true, false),
					new DotSequence.Action(0.0f, additionalWidth + 290.0f, 0, 1, -30.0f, 60.0f, true, true), 
					new DotSequence.Action(1.0f, 270.0f - additionalWidth, 1, 1, -30.0f, 60.0f, true, false),
					new DotSequence.Action(0.0f, additionalWidth + 290.0f, 1, 1, -30.0f, 60.0f, true, true), 
					new DotSequence.Action(1.0f, 270.0f - additionalWidth, 2, 1, -30.0f, 60.0f, true, false)
			},
			// meetClose with short cooldown
			{ 		new DotSequence.Action(0.0f, additionalWidth + 105.0f, 1, 0, -30.0f, 60.0f, true, true), 
					new DotSequence.Action(0.8f, 75.0f - additionalWidth, 2, 0, -30.0f, 60.0f, true, false),
					new DotSequence.Action(0.0f, additionalWidth + 97.0f, 2, 2, -30.0f, 90.0f, true, true), 
					new DotSequence.Action(0.8f, 83.0f - additionalWidth, 0, 2, -30.0f, 90.0f, true, false),
					new DotSequence.Action(0.0f, additionalWidth + 97.0f, 0, 2, -30.0f, 90.0f, true, true), 
					new DotSequence.Action(0.8f, 83.0f - additionalWidth, 1, 2, -30.0f, 90.0f, true, false)
			},
			{ 		new DotSequence.Action(0.0f, additionalWidth + 295.0f, 2, 0, -30.0f, 60.0f, true, true), 
					new DotSequence.Action(0.8f, 265.0f - additionalWidth, 0, 0, -30.0f, 60.0f, true, false),
					new DotSequence.Action(0.0f, additionalWidth + 295.0f, 0, 2, -45.0f, 90.0f, true, true), 
					new DotSequence.Action(0.8f, 265.0f - additionalWidth, 1, 2, -45.0f, 90.0f, true, false),
					new DotSequence.Action(0.0f, additionalWidth + 295.0f, 1, 2, -45.0f, 90.0f, true, true), 
					new DotSequence.Action(0.8f, 265.0f - additionalWidth, 2, 2, -45.0f, 90.0f, true, false)
			}
		};
	}

	@Override
	protected DotSequence.Action[] getActionArr() {
		
		// d above 0.6 picks row 0 or 1, above 0.35 row 2 or 3, otherwise row 4 or 5; e.g. d = 0.2
		// gives row 4 or 5, whose second actions use 0.8. Difficulty comes from the overlord
		// handed to the base class.
		return (overlord.diff.d > 0.6f ? arr[GYRO.rand.nextInt(2)]
				: overlord.diff.d > 0.35f ? arr[GYRO.rand.nextInt(2) + 2]
					: arr[GYRO.rand.nextInt(2) + 4] );
	}

}
