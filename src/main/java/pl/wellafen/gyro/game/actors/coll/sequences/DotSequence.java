/*
 * Runs a timed series of dot spawns: a subclass supplies Action arrays, start picks one and resets
 * state, and tick, fed the elapsed time each frame, fires actions in order as their delays expire.
 * Each fired action obtains a Dot from GYRO.game.dPool with a radius, colour and angle taken from
 * the action or drawn at random, then tweens it. While a run is active, running and
 * dOverlord.seqRunning are both true, and stop clears both after the last action.
 */
package pl.wellafen.gyro.game.actors.coll.sequences;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.coll.Dot;

public abstract class DotSequence
{
    /**
     * Colour slot map; start rotates it so a run keeps its colour pattern while the actual colours
     * shift.
     */
    public int[] color = new int[]
            {
                    0, 1, 2
            };

    // -666 marks that no global angle has been picked yet
    protected float globalAngle = -666;
    private Action[] seq;

    protected int pos;
    public boolean running = false;
    protected float time;

    public void start()
    {
        // Case 1 maps slot 0 to colour 2, slot 1 to 0 and slot 2 to 1.
        switch (GYRO.rand.nextInt(3))
        {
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
            default:
                break;
        }
        globalAngle = -666;
        running = true;
        GYRO.game.dOverlord.seqRunning = true;
        pos = 0;
        seq = getActionArr();
        // The first dot waits regular.getMinDelay; later gaps come from each action's delay.
        time = GYRO.game.dOverlord.regular.getMinDelay();
    }

    public void stop()
    {
        running = false;
        GYRO.game.dOverlord.seqRunning = false;
    }

    public boolean tick(float delta)
    {
        if (running)
        {
            time -= delta;
            while (true)
            {
                // A fired action adds its own delay, so delay is the wait before the next action;
                // zero-delay actions let the next one fire in the same tick while time stays below
                // zero. Example: time -0.1 with delays 0 then 1.5 fires both dots and leaves time
                // at 1.4.
                if (time <= 0)
                {
                    time += seq[pos].delay;
                    generateDot(seq[pos++]);
                }
                if (time >= 0 || pos >= seq.length)
                    break;
            }

            // The last action's delay is never waited out, and true is returned even on the tick
            // that stops the run.
            if (pos >= seq.length)
                stop();
            return true;
        }
        return false;

    }

    private void generateDot(Action a)
    {
        // min_v plus a random share of max_v, so max_v is a width: -30 and 60 give [-30, 30).
        // Later non-reload global actions reuse the value.
        if (a.global && (globalAngle == -666 || a.reload))
            globalAngle = a.min_v + GYRO.rand.nextFloat() * a.max_v;

        // -1 means a random pick from 0 to 2; other values are reduced mod 3, colour through the
        // slot map. Non-global actions draw their own offset, zero when min_v and max_v are zero.
        Dot d = GYRO.game.dPool.obtain(a.radius == -1 ? GYRO.rand.nextInt(3)
                : (a.radius % 3), a.color == -1 ? GYRO.rand.nextInt(3)
                : color[a.color % 3],
                (a.global ? (a.angle + globalAngle) : (a.angle + a.min_v + GYRO.rand.nextFloat()
                        * a.max_v)));

        // A null from obtain means this action spawns nothing.
        if (d != null)
        {
            Tween.to(d, 0, GYRO.game.dOverlord.getSpeed()).ease(Linear.INOUT).target(0).start(GYRO.tM);
        }
    }

    protected abstract Action[] getActionArr();

    /**
     * angle, min_v and max_v are stored after GYRO.nat.toRadians; delay is kept as given.
     */
    protected class Action
    {
        public boolean global = false;
        public boolean reload = false;
        public float delay;
        public float angle;
        public int radius;
        public int color;
        public float min_v;
        public float max_v;

        public Action(float delay, float angle, int color, int radius, float min_v, float max_v,
                boolean global, boolean reload)
        {
            this.delay = delay;
            this.angle = GYRO.nat.toRadians(angle);
            this.radius = radius;
            this.color = color;
            this.min_v = GYRO.nat.toRadians(min_v);
            this.max_v = GYRO.nat.toRadians(max_v);
            this.global = global;
            this.reload = reload;
        }

        public Action(float delay, float angle, int colok, int radius, float min_v, float max_v)
        {
            this(delay, angle, colok, radius, min_v, max_v, false, false);
        }

        public Action(float delay, float angle, int colok)
        {
            this(delay, angle, colok, -1, 0, 0, false, false);
        }

        public Action(float delay, float angle, int color, int radius)
        {
            this(delay, angle, color, radius, 0, 0, false, false);
        }
    }
}
