/*
 * Plays a scripted list of dot-spawn actions in challenge modes: tick spends elapsed time, draws
 * each next delay and spawns dots until the list runs out, then stops. In the shrinking-field and
 * flower-power families generateDot builds each dot itself; other families use the inherited
 * spawning.
 */
package pl.wellafen.gyro.game.challenge.actors.dots;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;
import pl.wellafen.gyro.game.challenge.ChalDef;
import pl.wellafen.gyro.game.challenge.Challenge;

/**
 * Challenge dot sequence.
 */
public abstract class ChalDSequence extends DotSequence {

    /**
     * Additional colour.
     */
    private int additionalColour = 0;

    /**
     * Main constructor.
     *
     * @param p
     *            Pool
     * @param o
     *            Overlord
     */
    public ChalDSequence(final DPool p, final DOverlord o) {
        super(p, o);
    }

    @Override
    public void start() {
        super.start();
        // Rerolled to 0 or 1 on each start; flower-power dots add it to their colour type modulo
        // 4.
        additionalColour = GYRO.rand.nextInt(2);
    }

    @Override
    public boolean tick(final float delta) {
        if (running) {
            time -= delta;
            do {
                if (time <= 0) {
                    // The negative remainder carries over into the next delay: time at -0.2 with a
                    // next delay of 0.5 becomes 0.3.
                    final float time2 = time;
                    // A delay of 0 spawns the next action in the same tick, a negative one draws
                    // randomly between the overlord's regular minimum and maximum delay, and a
                    // positive one is used as is.
                    time = seq[pos].delay == 0 ? 0 : seq[pos].delay < 0 ? (overlord.regular.getMaxDelay()
                            - overlord.regular.getMinDelay()) * GYRO.rand.nextFloat() + overlord.regular.getMinDelay()
                            : seq[pos].delay;
                    time += time2;
                    generateDot(seq[pos++]);
                }
            } while ((time <= 0) && (pos < seq.length));
            if (pos >= seq.length) {
                stop();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void generateDot(final DotSequence.Action a) {
        if ((Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_SHRINKING_FIELD)
                || (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER)) {
            // The shared angle is drawn when still at the -666 sentinel or when the action asks
            // for a reload, and lies between min_v and min_v plus max_v.
            if (a.global && ((globalAngle == -666f) || a.reload)) {
                globalAngle = a.min_v + GYRO.rand.nextFloat() * a.max_v;
            }
            final Dot d = pool.obtain();
            if (d != null) {
                // Radius -1 gives a random size 0 to 2; a negative colour gives random 0 or 1,
                // while a non-negative one reads the sequence colour table.
                d.init(a.radius == -1 ? GYRO.rand.nextInt(3) : (a.radius % 3), 0,
                        a.color == -1 ? GYRO.rand.nextInt(2) : a.color >= 0 ? color[a.color % 2] % 2 : GYRO.rand.nextInt(2),
                        a.global ? a.angle + globalAngle : a.angle + a.min_v + GYRO.rand.nextFloat() * a.max_v);
                if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER) {
                    d.setCType((d.ctype + additionalColour) % 4);
                }
                Timeline.createParallel().push(Tween.to(d, 0, overlord.getSpeed()).ease(Linear.INOUT).target(0)).start(GYRO.tM);
                if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_SHRINKING_FIELD)
                    ((ChalDOverlord) GYRO.challenge.dOverlord).changeDotC(d);

            }
        } else
            super.generateDot(a);
    }

}
