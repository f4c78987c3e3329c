/*
 * Supplies the RangeCatch pattern to DotSequence: six fixed rows, each of three pairs that place
 * two actions 60 degrees apart, at 60/120 or 240/300. Within a pair the first action has 0.0 as
 * its first value and the second a positive one, and the third argument runs 0, 1, 2 across the
 * pairs. Row pairs differ in that second value, 2.0, 1.5 or 1.0, and getActionArr chooses one by
 * difficulty.
 */
package pl.wellafen.gyro.game.classic.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class RangeCatch extends DotSequence {
	
	/**
	 * Private, static and only read here; rows 0, 2 and 4 start at 60 degrees and rows 1, 3 and 5
	 * at 240, each alternating sides pair by pair.
	 */
	private static Action arr[][] = new Action[][] {
		// Meet spaced
		{ 		new DotSequence.Action(0.0f, 60.0f, 0, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(2.0f, 120.0f, 0, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 240.0f, 1, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(2.0f, 300.0f, 1, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 60.0f, 2, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(2.0f, 120.0f, 2, -1, -20.0f, 40.0f, true, false)
		},
		{ 		new DotSequence.Action(0.0f, 240.0f, 0, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(2.0f, 300.0f, 0, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 60.0f, 1, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(2.0f, 120.0f, 1, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 240.0f, 2, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(2.0f, 300.0f, 2, -1, -20.0f, 40.0f, true, false)
		},
		// Meet spaced with short cooldown
		{ 		new DotSequence.Action(0.0f, 60.0f, 0, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.5f, 120.0f, 0, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 240.0f, 1, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.5f, 300.0f, 1, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 60.0f, 2, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.5f, 120.0f, 2, -1, -20.0f, 40.0f, true, false)
		},
		{ 		new DotSequence.Action(0.0f, 240.0f, 0, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.5f, 300.0f, 0, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 60.0f, 1, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.5f, 120.0f, 1, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 240.0f, 2, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.5f, 300.0f, 2, -1, -20.0f, 40.0f, true, false)
		},
		// Meet spaced with very short cooldown
		{ 		new DotSequence.Action(0.0f, 60.0f, 0, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.0f, 120.0f, 0, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 240.0f, 1, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.0f, 300.0f, 1, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 60.0f, 2, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.0f, 120.0f, 2, -1, -20.0f, 40.0f, true, false)
		},
		{ 		new DotSequence.Action(0.0f, 240.0f, 0, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.0f, 300.0f, 0, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 60.0f, 1, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.0f, 120.0f, 1, -1, -20.0f, 40.0f, true, false),
				new DotSequence.Action(0.0f, 240.0f, 2, -1, -20.0f, 40.0f, true, true), 
				new DotSequence.Action(1.0f, 300.0f, 2, -1, -20.0f, 40.0f, true, false)
		}
	};
	
	
	public RangeCatch(DPool dPool, DOverlord ov) {
		super(dPool, ov);
	}

	@Override
	protected Action[] getActionArr() {
		// d above 0.6 picks row 0 or 1, above 0.35 row 2 or 3, otherwise row 4 or 5, each at even
		// odds. For example, d = 0.7 gives rows using 2.0, while d = 0.1 gives rows using 1.0. The
		// same thresholds as Dublets apply, read from the base class overlord.
		return (overlord.diff.d > 0.6f ? arr[GYRO.rand.nextInt(2)]
				: overlord.diff.d > 0.35f ? arr[GYRO.rand.nextInt(2) + 2]
					: arr[GYRO.rand.nextInt(2) + 4] );
	}

}
