/*
 * Supplies the Chain pattern to the DotSequence base as one of six fixed rows of six actions,
 * chosen by the current difficulty. Rows 0-1 alternate the third argument between 0 and 1, while
 * rows 2-5 cycle it through 0, 1 and 2. Each pair of rows differs only in the angle, 90 or 270.
 * getActionArr is the only override.
 */
package pl.wellafen.gyro.game.classic.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class Chain extends DotSequence {

	/**
	 * Private, static and only read here; the first value is 1.0, 0.7 or 0.5 by row pair, and
	 * every action in a row shares one angle.
	 */
	private static DotSequence.Action arr[][] = {
		// Single
		{ 		new DotSequence.Action(1.0f, 90.0f, 0, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(1.0f, 90.0f, 1, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(1.0f, 90.0f, 0, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(1.0f, 90.0f, 1, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(1.0f, 90.0f, 0, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(1.0f, 90.0f, 1, -1, -30.0f, 60.0f, true, false)
		},
		{ 		new DotSequence.Action(1.0f, 270.0f, 0, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(1.0f, 270.0f, 1, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(1.0f, 270.0f, 0, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(1.0f, 270.0f, 1, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(1.0f, 270.0f, 0, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(1.0f, 270.0f, 1, -1, -30.0f, 60.0f, true, false)
		},
		// Triplets
		{ 		new DotSequence.Action(0.7f, 90.0f, 0, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(0.7f, 90.0f, 1, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(0.7f, 90.0f, 2, -1, -30.0f, 60.0f, true, false),
				new DotSequence.Action(0.7f, 90.0f, 0, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(0.7f, 90.0f, 1, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(0.7f, 90.0f, 2, -1, -30.0f, 60.0f, true, false)
		},
		{ 		new DotSequence.Action(0.7f, 270.0f, 0, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(0.7f, 270.0f, 1, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(0.7f, 270.0f, 2, -1, -30.0f, 60.0f, true, false),
				new DotSequence.Action(0.7f, 270.0f, 0, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(0.7f, 270.0f, 1, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(0.7f, 270.0f, 2, -1, -30.0f, 60.0f, true, false)
		},
		// Triplets with short cooldown
		{ 		new DotSequence.Action(0.5f, 90.0f, 0, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(0.5f, 90.0f, 1, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(0.5f, 90.0f, 2, -1, -30.0f, 60.0f, true, false),
				new DotSequence.Action(0.5f, 90.0f, 0, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(0.5f, 90.0f, 1, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(0.5f, 90.0f, 2, -1, -30.0f, 60.0f, true, false)
		},
		{ 		new DotSequence.Action(0.5f, 270.0f, 0, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(0.5f, 270.0f, 1, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(0.5f, 270.0f, 2, -1, -30.0f, 60.0f, true, false),
				new DotSequence.Action(0.5f, 270.0f, 0, -1, -30.0f, 60.0f, true, true), 
				new DotSequence.Action(0.5f, 270.0f, 1, -1, -30.0f, 60.0f, true, false), 
				new DotSequence.Action(0.5f, 270.0f, 2, -1, -30.0f, 60.0f, true, false)
		}
	};

	public Chain(DPool dPool, DOverlord ov) {
		super(dPool, ov);
	}

	@Override
	protected DotSequence.Action[] getActionArr() {
		
		// Difficulty d above 0.7 picks row 0 or 1, above 0.35 row 2 or 3, otherwise row 4 or 5,
		// each at even odds. For example, d = 0.5 gives nextInt(2) + 2, so row 2 or 3. Lower
		// difficulty therefore gets the smaller first value. d is read from
		// GYRO.classic.dOverlord, not from the overlord given to the constructor.
		return (GYRO.classic.dOverlord.diff.d > 0.7f ? arr[GYRO.rand.nextInt(2)]
			: (GYRO.classic.dOverlord.diff.d > 0.35f ? arr[GYRO.rand.nextInt(2) + 2]
				: arr[GYRO.rand.nextInt(2) + 4] ));
	}

}
