/*
 * Pool of dart dots: each new dot joins the pool's group so it is drawn, and obtain re-initialises
 * a reused dot with random values and a random angle.
 */
package pl.wellafen.gyro.game.dart.actors.dots;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;

public class DDPool extends DPool {
	@Override
	protected Dot newObject() {
		DDot d = new DDot();
		g.addActor(d);
		return d;
	}
	
	@Override
	public Dot obtain() {
		DDot d = (DDot) getNextToInit();
		d.init(GYRO.rand.nextInt(3), 0, GYRO.rand.nextInt(3), DPool.getAngle());
		return d;
	}
}
