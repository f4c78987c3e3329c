/*
 * A pool of TDot objects. New ones join the actor group g. obtain reinitialises each dot with
 * random values and a pool angle, and call(2) clears the shared combo count.
 */
package pl.wellafen.gyro.game.timeattack.actors.dots;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;

public class TDPool extends DPool {

	@Override
	protected Dot newObject() {
		TDot d = new TDot();
		g.addActor(d);
		return d;
	}

	@Override
	public Dot obtain() {
		TDot dot = (TDot) getNextToInit();
		// The first and third arguments are each 0–2 at random.
		dot.init(GYRO.rand.nextInt(3), 0, GYRO.rand.nextInt(3), DPool.getAngle());
		return dot;
	}

	@Override
	public void call(int caller) {
		switch (caller) {
			case 2:
				TDot.lcombo = 0;
				break;
		}
	}

}
