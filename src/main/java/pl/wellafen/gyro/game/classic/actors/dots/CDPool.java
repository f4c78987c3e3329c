/*
 * Pool of classic dots whose init arguments depend on a one-shot pending type: obtainPuP,
 * obtainSkull, obtainHealer and obtainDragonBall only set nextDotType, and obtain consumes it and
 * resets it to REGULAR.
 */
package pl.wellafen.gyro.game.classic.actors.dots;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.sub.interfaces.Callback;

public class CDPool extends DPool implements Callback {
    public static final int
            REGULAR = 0,
            POWERUP = 1,
            VIRUS   = 2,
            HEALER  = 3,
            STAR    = 4; //dragon balls
    /**
     * -6 lies outside 1..5, so no power-up is excluded as a repeat before the first one.
     */
    private int lastPuP = -6;

    @Override
    protected Dot newObject() {
        Dot d = new CDot();
        g.addActor(d);
        return d;
    }

    @Override
    public Dot obtain() {
        int radius = GYRO.rand.nextInt(3);
        int color = GYRO.rand.nextInt(3);

        // During a sequence the pending type is dropped, so a requested special dot is lost rather
        // than delayed.
        if (GYRO.classic.dOverlord.seqRunning)
            nextDotType = CDPool.REGULAR;

        CDot d = (CDot) getNextToInit();

        switch (nextDotType) {
            case POWERUP:
                int nextPup;
                // Draws 1..5 until the value differs from the last one and, while diff.d is above
                // 0.5, is not 2; at most two of five values are excluded, so the loop ends.
                do {
                    nextPup = GYRO.rand.nextInt(5) + 1;
                } while (nextPup == lastPuP ||
                        (GYRO.classic.dOverlord.diff.d > .5f && nextPup == 2));

                lastPuP = nextPup;
                d.init(2, nextPup, color, getAngle());
                break;
            case VIRUS:
                d.init(2, 8, color, getAngle());
                break;
            case HEALER:
                int oldC = color;
                color = -1;
                // Each colour's weight is 50 minus its target life; with lives 40, 30, 50 the
                // weights are 10, 20, 0, so rand 0.2 falls below 10/30 and picks colour 0.
                float[] chance = {
                        50 - GYRO.classic.fan.getTargetLife(0),
                        50 - GYRO.classic.fan.getTargetLife(1),
                        50 - GYRO.classic.fan.getTargetLife(2)
                };

                float rand,
                        cMax = chance[0] + chance[1] + chance[2],
                        p = 0;
                rand = GYRO.rand.nextFloat();
                for (int j = 0; j < 3; j++) {
                    p += chance[j];
                    if (rand <= p / cMax) {
                        color = j;
                        break;
                    }
                }
                // If no bound is met, for example all lives at 50 so p / cMax is NaN, a plain dot
                // with the original colour is made instead.
                if (color == -1) { // on rare occasions
                    d.init(2, 0, oldC, getAngle());
                    break;
                }

                d.init(2, 6, color, getAngle());
                break;
            case STAR:
                d.init(2, 7, 0, getAngle());
                break;
            default:
                d.init(radius, 0, color, getAngle());
                break;
        }
        nextDotType = REGULAR;
        return d;
    }

    public void obtainPuP() {
        nextDotType = POWERUP;
    }

    public void obtainSkull() {
        nextDotType = VIRUS;
    }

    public void obtainHealer() {
        nextDotType = HEALER;
    }

    public void obtainDragonBall() {
        nextDotType = STAR;
    }

    @Override
    public void call(int type) {
        super.call(type);

        switch (type) {
            case 2:
                // Reset for a new game: the repeat guard, the pending type and the static combo
                // counter on CDot.
                lastPuP = -6;
                nextDotType = REGULAR;
                CDot.lcombo = 0;
                break;
            default:
                break;
        }
    }
}
