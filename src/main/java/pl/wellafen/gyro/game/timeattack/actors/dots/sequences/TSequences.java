/*
 * The base class for these sequences. start picks a colour order, resets pos and time, and takes
 * its steps from getActionArr. stop only clears running and leaves pos and seq as they are.
 */
package pl.wellafen.gyro.game.timeattack.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public abstract class TSequences extends DotSequence {

	public TSequences(DPool pool, DOverlord overlord) {
		super(pool, overlord);
	}

	@Override
	public void start() {
		// The three cases are the three rotations of 0,1,2, so each colour index is used once.
		switch(GYRO.rand.nextInt(3)) {
			case 0:
				color[0] = 0;
				color[1] = 1;
				color[2] = 2;
				break;
			case 1:
				color[0] = 2;
				color[1] = 0;
				color[2] = 1;
				break;
			case 2:
				color[0] = 1;
				color[1] = 2;
				color[2] = 0;
				break;
		}
		
		globalAngle	= -666f;		//init with crap value
		
	
		running = true;
		pos = 0;
		seq = getActionArr();
		time = 0f;
	}
	@Override
	public void stop() {
		running = false;
	}
	
}
