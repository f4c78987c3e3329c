/*
 * Schedules dot spawning for classic mode, driven once per frame from draw. Each frame the
 * difficulty diff.d, which call(2) tweens from 1 toward 0, is mapped by updateDiff onto the spawn
 * interval, the dot travel time and the power-up, skull, healer and sequence timers, while the
 * score multiplier sets the star timer. A frame then ticks running sequences, feeds a dot group,
 * or spawns a regular dot. The side timers only set the pool's pending dot type, which the next
 * pool obtain consumes. call(2) resets all of this for a new game.
 */
package pl.wellafen.gyro.game.classic.actors.dots;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Logger;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.classic.actors.dots.sequences.Chain;
import pl.wellafen.gyro.game.classic.actors.dots.sequences.Dublets;
import pl.wellafen.gyro.game.classic.actors.dots.sequences.RangeCatch;
import pl.wellafen.gyro.game.classic.actors.dots.sequences.Switch;
import pl.wellafen.gyro.game.classic.actors.dots.sequences.Triangle;
import pl.wellafen.gyro.game.classic.actors.dots.sequences.Wall;
import pl.wellafen.sub.rand.RangedRandDelay;

public class CDOverlord extends DOverlord {

    public final static float
            MIN_W8_BETWEEN_DOTS = .3f,
            MAX_W8_BETWEEN_DOTS = 1.55f,

            MIN_SPEED  = 4.50f,
            MAX_SPEED = MAX_W8_BETWEEN_DOTS;
    /**
     * Rows of {duration, target} for the difficulty timeline built in call(2); the duration is
     * cast to int, and the zero-length first row holds diff at 1 before four steps down to 0.
     */
    private float[][] tweenTimes;
    Logger log = new Logger("CDO", 3);

    /**
     * Set when the sequence timer fires; the next regular tick then starts a random sequence
     * instead of spawning a dot.
     */
    protected boolean readyToRunSe = false;

    /**
     * Regular ticks left before a group is started; refilled to 5..19.
     */
    protected int nextGroup = 0;

    /**
     * regular paces ordinary dots; the others fire to request a special dot type or a sequence.
     */
    public RangedRandDelay
            regular,
            powup,
            skul,
            heal,
            sequence,
            dragonBalls;

    public boolean ballRush;


    public CDOverlord(DPool pool) {
        super(pool);

        restartTweenTimes();

        regular = new RangedRandDelay(MAX_W8_BETWEEN_DOTS, MAX_W8_BETWEEN_DOTS);
        powup = new RangedRandDelay(35, 5);
        skul = new RangedRandDelay(45, 10);
        heal = new RangedRandDelay(20, 2);
        sequence  = new RangedRandDelay(25, 5);
        dragonBalls = new RangedRandDelay(30, 1);

        sequences.add(new Wall(pool, this));
        sequences.add(new Switch(pool, this));
        sequences.add(new Dublets(pool, this));
        sequences.add(new RangeCatch(pool, this));
        sequences.add(new Chain(pool, this));
        sequences.add(new Triangle(pool, this));
    }

    /**
     * Example without ball rush: d = 1 gives newVal 1.55, interval bounds 1.85/1.55 and speed 4.5;
     * d = 0 gives newVal 0.3, bounds 0.4/0.3 and speed 1.55. The upper-bound extra reads diff.d,
     * which equals d when called from draw.
     */
    @Override
    public void updateDiff(float d) {
        float newVal = Math.max(1.25f * d + MIN_W8_BETWEEN_DOTS, MIN_W8_BETWEEN_DOTS);
        // With ball rush, d is first lowered by 0.3 and clamped at 0, so d = 1 gives 1.175 and any
        // d up to 0.3 gives the floor of 0.3.
        if (ballRush)
            newVal = Math.max(1.25f * Math.max(0, (d - MIN_W8_BETWEEN_DOTS)) + MIN_W8_BETWEEN_DOTS, MIN_W8_BETWEEN_DOTS);
        regular.setMaxMinDelay(Math.max(.1f, diff.d * .3f) + newVal, newVal);
        // speed is the duration of each dot's linear tween, so it shrinks as difficulty falls
        // toward 0.
        speed = 2.95f * d + MAX_SPEED;

        //powups
        if (inRange(1.0f, .9f)) {
            // Bands run from diff 1 downward and the first matching one applies; skulls are off in
            // the easiest band, and lower bands mostly shorten skull delays while lengthening
            // healer delays.
            skul.active = false;
            heal.setMaxMinDelay(10, 1);
            powup.setMaxMinDelay(30, 15);
        } else
            if (inRange(.9f, .7f)) {
            skul.active = true;
            skul.setMaxMinDelay(45, 10);
            heal.setMaxMinDelay(15, 5);
            powup.setMaxMinDelay(25, 5);
        } else
            if (inRange(.7f, .45f)) {
            skul.active = true;
            skul.setMaxMinDelay(30, 5);
            heal.setMaxMinDelay(25, 5);
            powup.setMaxMinDelay(30, 5);
        } else
            if (inRange(.45f, .25f)) {
            skul.active = true;
            skul.setMaxMinDelay(20, 3);
            heal.setMaxMinDelay(30, 5);
            powup.setMaxMinDelay(35, 15);
        } else
            if (inRange(.25f, .15f)) {
            skul.active = true;
            skul.setMaxMinDelay(15, 3);
            heal.setMaxMinDelay(30, 15);
            powup.setMaxMinDelay(35, 10);
        } else
            if (inRange(.15f, .1f)) {
            skul.active = true;
            skul.setMaxMinDelay(10, 4);
            heal.setMaxMinDelay(40, 15);
            powup.setMaxMinDelay(35, 10);
        } else
            if (inRange(.1f, .05f)) {
            skul.active = true;
            skul.setMaxMinDelay(5, 2);
            heal.setMaxMinDelay(60, 15);
            powup.setMaxMinDelay(45, 15);
        } else {
            skul.active = true;
            skul.setMaxMinDelay(2, 1);
            heal.setMaxMinDelay(120, 30);
            powup.setMaxMinDelay(45, 15);
        }

        //sequences
        if (inRange(1.0f, .94f)) {
            // This chain has no final else, so a diff outside every band leaves the sequence timer
            // as it was.
            sequence.active = false;
        } else if (inRange(.94f, .6f)){
            sequence.active = true;
            sequence.setMaxMinDelay(15, 2);
        } else if (inRange(.6f, .4f)){
            sequence.active = true;
            sequence.setMaxMinDelay(20, 5);
        } else if (inRange(.4f, .2f)){
            sequence.active = true;
            sequence.setMaxMinDelay(15, 5);
        } else if (inRange(.2f, 0f)){
            sequence.active = true;
            sequence.setMaxMinDelay(20, 5);
        }

    }

    @Override
    public void draw(SpriteBatch sbatch, float parentAlpha) {
        // Returning while hidden skips every tick below, so the timers pause.
        if (!visible) return;
        // Recomputed each frame because diff.d is moved by a running tween.
        updateDiff(diff.d);

        // Stars are off below multiplier 5; branches from 20 up only change the delays and keep
        // the active flag from earlier frames.
        if (GYRO.classic.multipVal.get() < 5) {
            dragonBalls.active = false;
        } else if (GYRO.classic.multipVal.get() < 10){
            dragonBalls.active = true;
            dragonBalls.setMaxMinDelay(35, 10);
        } else if (GYRO.classic.multipVal.get() < 20){
            dragonBalls.active = true;
            dragonBalls.setMaxMinDelay(30, 10);
        } else if (GYRO.classic.multipVal.get() < 30) {
            dragonBalls.setMaxMinDelay(25, 5);
        } else if (GYRO.classic.multipVal.get() < 40) {
            dragonBalls.setMaxMinDelay(20, 5);
        } else if (GYRO.classic.multipVal.get() < 50) {
            dragonBalls.setMaxMinDelay(15, 3);
        } else {
            dragonBalls.setMaxMinDelay(10, 2);
        }

        // While a sequence runs only sequences tick; a true result restarts the regular timer so
        // the next plain dot waits a full interval, and the side timers below do not advance.
        if (seqRunning) {
            int size = sequences.size;
            for (int i = 0; i < size; i++) {
                if (sequences.get(i).tick(GYRO.delta * GYRO.tMSpeed)) {
                    regular.restart();
                }
            }
        } else {
            if (obtainGroup) {
                groupW8 -= GYRO.delta * GYRO.tMSpeed;

                if (groupW8 <= 0) {
                    // A pending star or healer type is set aside while the group dot is generated
                    // as regular, then put back so it can still spawn later.
                    int nDT = pool.nextDotType;
                    Dot d;
                    if (pool.nextDotType == CDPool.STAR || pool.nextDotType == CDPool.HEALER ) {
                        pool.nextDotType = CDPool.REGULAR;
                        d = generateGroupDot();
                        pool.nextDotType = nDT;
                    } else {
                        d = generateGroupDot();
                    }
                    if (d != null)
                        Timeline.createParallel().push(Tween.to(d, 0, speed).ease(Linear.INOUT).target(0))
                                .start(GYRO.tM);
                }
            } else {
                if (regular.tick(GYRO.delta * GYRO.tMSpeed)) {
                    // Starting a sequence replaces this spawn, and the return skips the side
                    // timers for this frame.
                    if (readyToRunSe) {

                        readyToRunSe = false;
                        sequences.get(GYRO.rand.nextInt(sequences.size)).start();
                        return;
                    } else {
                        // Decremented once per regular tick; below 0 it is refilled to 5..19 and a
                        // group starts with random arguments 1..2 and 0..2 and a random angle.
                        if (--nextGroup < 0) {
                            //generate a group every few dots
                            nextGroup = GYRO.rand.nextInt(15) + 5;

                            startGroup(GYRO.rand.nextInt(2) + 1,
                            GYRO.rand.nextInt(3),
                            CDPool.getAngle());
                        } else {
                            CDot d = (CDot) pool.obtain();
                            if (d == null) return;
                            Timeline.createParallel().push(Tween.to(d, 0, speed).ease(Linear.INOUT).target(0))
                                    .start(GYRO.tM);
                        }
                    }
                }
            }
            // The sequence timer ticks only while not armed, so an armed sequence waits for the
            // next regular tick. This and the timers below use GYRO.delta without the tMSpeed
            // factor used above.
            if (!readyToRunSe && sequence.tick(GYRO.delta)) {
                readyToRunSe = true;
            }

            // Each timer only sets the pool's pending type, so if several fire before the next
            // obtain the last one wins: stars over skulls over power-ups over healers.
            if (heal.tick(GYRO.delta)) {
                ((CDPool) pool).obtainHealer();
            }
            if (powup.tick(GYRO.delta)) {
                ((CDPool) pool).obtainPuP();
            }
            // tick runs before the virus check, so a skull timer that fires while a virus runs is
            // used up without a skull.
            if (skul.tick(GYRO.delta) && !GYRO.classic.virusCurrentlyRunning) {
                ((CDPool) pool).obtainSkull();
            }
            if (dragonBalls.tick(GYRO.delta)) {
                ((CDPool) pool).obtainDragonBall();
            }
        }
    }

    void restartTweenTimes() {
        tweenTimes = new float[][] {
                {0, 1f},
                {30, 0.6f},
                {90, .3f},
                {150, .15f},
                {240, 0}
        };
    }

    @Override
    public void call(int type) {
        // Type 1 stops this actor's tweens and frees all dots; type 2 resets spawning for a new
        // game.
        switch (type) {
            case 1:
                GYRO.tM.killTarget(this);
                freeAll();
                break;
            case 2:
                // Old difficulty tweens are killed first so they cannot compete with the new
                // timeline.
                GYRO.tM.killTarget(diff, 0);
                nextGroup = GYRO.rand.nextInt(15) + 5;

                obtainGroup = false;
                readyToRunSe = false;
                ballRush = false;
                int i = 0;
                for (; i < sequences.size; i++) {
                    sequences.get(i).stop();
                }
                seqRunning = false;

                Timeline t = Timeline.createSequence();
                restartTweenTimes();
                // diff starts at 1 and updateDiff runs at once, so the timers begin from the
                // easiest settings before the next draw.
                diff.d = 1.0f;
                for (i = 0; i < tweenTimes.length; i++) {
                    t.push(Tween.to(diff, 0, (int) tweenTimes[i][0])
                            .target(tweenTimes[i][1])
                            .ease(Linear.INOUT)
                    );
                }
                t.start(GYRO.tM);
                updateDiff(diff.d);

                regular.restart();
                heal.restart();
                skul.restart();
                powup.restart();
                sequence.restart();
                dragonBalls.restart();

                break;
            default:
                break;
        }
    }
}
