/*
 * Creates challenge dots inside the pool's group and, on each obtain, initialises the next dot
 * with random values and the pending type, then clears that type.
 */
package pl.wellafen.gyro.game.challenge.actors.dots;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;

public class ChalDPool extends DPool {
    @Override
    protected Dot newObject() {
        ChalDot d = new ChalDot();
        g.addActor(d);
        return d;
    }

    @Override
    public Dot obtain() {
        ChalDot dot = (ChalDot) getNextToInit();
        dot.init(GYRO.rand.nextInt(3), nextDotType, GYRO.rand.nextInt(3), DPool.getAngle());
        nextDotType = 0;
        return dot;
    }
}
