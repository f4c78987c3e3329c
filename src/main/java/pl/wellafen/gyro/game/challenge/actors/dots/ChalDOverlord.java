/*
 * Spawns the dots for challenge modes once per frame from draw, choosing a spawn style by the
 * launched challenge family. Remember-order and mastermind runs show timed sequences of dots
 * placed at ten fixed angles. The wave family sweeps single dots round the fan. The other families
 * tick the sequence objects in sequences and otherwise fall back to single dots or groups on the
 * regular delay, adding illusion or exploding dots where the family asks. call(2) must run before
 * a round: it resets the counters, reseeds r, restarts the diff tween from 1 to 0 and loads
 * seqArr, and updateDiff turns diff.d into spawn delay and dot speed.
 */
package pl.wellafen.gyro.game.challenge.actors.dots;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Logger;

import java.util.List;
import java.util.Random;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.challenge.ChalDef;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.gyro.game.challenge.SeqDefEntry;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.Block;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.BlockSup;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.BlockSupLight;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.BlockWithColourSwitch;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.Chain;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.ChainRand;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.Chainlet;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.RangeCatch;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.Triangle;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.TwoSidesOneColour;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.TwoSidesOneColourWithSuprise;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.ValleyOfTheQueens;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.Wall;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.WallWithSuprise;
import pl.wellafen.gyro.game.challenge.actors.dots.sequences.ZigZag;
import pl.wellafen.sub.rand.RangedRandDelay;

public class ChalDOverlord extends DOverlord {


    /**
     * Countdown that limits updateDiff to one recompute per 0.5 s; call(2) zeroes it so the first
     * call recomputes at once.
     */
    float reloadelta;
    /**
     * One sequence object per CH_SQ value, indexed by ordinal; draw ticks every slot, so the
     * constructor must fill each one.
     */
    ChalDSequence[] sequences = new ChalDSequence[CH_SQ.values().length];
    private boolean spawnTraditionally;
    /**
     * Picks random sequences and their spacing; call(2) reseeds it with a fixed seed so those
     * picks repeat from run to run, while colours and groups use GYRO.rand.
     */
    Random r = new Random();
    /**
     * Current shrinking-field colour (true gives colour 0), with the count of dots that may still
     * keep it in the next field; see changeDotC.
     */
    private boolean genC;
    private int generatedDotsInOneColour;
    /**
     * Set once the first remember sequence of a run is generated; call(2) clears it.
     */
    boolean genStarted = false;
    float prevAngle = 0;
    private Tween tkill;
    /**
     * Regular-delay ticks left before a group starts instead of a single dot.
     */
    private int nextGroup = 0;
    /**
     * Ten angles for remember sequences, shuffled before each sequence.
     */
    Array<Float> REMEMBER_ANGLES = new Array<>();

    public ChalDOverlord(final DPool p) {
        super(p);
        for (int i = 1; i < 6; i++) {
            // Steps of a sixth of 1.5707964, a quarter turn, back from 2.3561945, each also
            // mirrored half a turn away; i = 1 gives 2.0943951 and 5.2359878.
            REMEMBER_ANGLES.add(2.3561945f - i / 6f * 1.5707964f + 0);
            REMEMBER_ANGLES.add(2.3561945f - i / 6f * 1.5707964f + (float) Math.PI);
        }
        // Assignment order does not matter, only that each slot matches its constant's ordinal.
        sequences[CH_SQ.BLOCK.ordinal()] = new Block(p, this);
        sequences[CH_SQ.CHAIN.ordinal()] = new Chain(p, this);
        sequences[CH_SQ.CHAINLET.ordinal()] = new Chainlet(p, this);
        sequences[CH_SQ.RANGE_CATCH.ordinal()] = new RangeCatch(p, this);
        sequences[CH_SQ.WALL.ordinal()] = new Wall(p, this);
        sequences[CH_SQ.ZIG_ZAG.ordinal()] = new ZigZag(p, this);
        sequences[CH_SQ.TRIANGLE.ordinal()] = new Triangle(p, this);
        sequences[CH_SQ.WALL_SUP.ordinal()] = new WallWithSuprise(p, this);
        sequences[CH_SQ.BLOCK_C_S.ordinal()] = new BlockWithColourSwitch(p, this);
        sequences[CH_SQ.TWO_SIDES_ONE_C.ordinal()] = new TwoSidesOneColour(p, this);
        sequences[CH_SQ.TWO_SIDES_ONE_C_W_S.ordinal()] = new TwoSidesOneColourWithSuprise(p, this);
        sequences[CH_SQ.VALLEY_OF_T_Q.ordinal()] = new ValleyOfTheQueens(p, this);
        sequences[CH_SQ.BLOCK_SUP.ordinal()] = new BlockSup(p, this);
        sequences[CH_SQ.CHAIN_RAND.ordinal()] = new ChainRand(p, this);
        sequences[CH_SQ.BLOCK_SUP_LIGHT.ordinal()] = new BlockSupLight(p, this);
    }

    /**
     * Renders nothing; each frame it only decides which dots to spawn and starts their tweens.
     */
    @Override
    public void draw(SpriteBatch sbatch, float parentAlpha) {
        if (visible && (!announceTrouble || Challenge.LAUNCH_MODE.challFamily != ChalDef.CHAL_TYPES.CHT_MARATHON)) //win with whatever anyway, don't obtain any new dots
        {
            Dot d = null;
            // In these two families the child's speed row lists sequence sizes, read through
            // seqPos; the first sequence is generated at once, and later ones come from the
            // countdown below or from the callback that ends each sequence.
            if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_REMEMBER_ORDER || Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_MASTERMIND) {
                if (!genStarted && seqPos < Challenge.LAUNCH_MODE.challFamily.speed[Challenge.LAUNCH_MODE.getChildId()].length) {
                    generateSeqToRemember((int) Challenge.LAUNCH_MODE.challFamily.speed[Challenge.LAUNCH_MODE.getChildId()][seqPos++]);
                    genStarted = true;
                }
                // Counts down the wait set by generateSeqToRemember, scaled by GYRO.tMSpeed;
                // generation is held back while an explosion or implosion animation plays.
                rememberSeqW8 -= GYRO.delta * GYRO.tMSpeed;
                if (rememberSeqW8 <= 0) {
                    if (!(GYRO.challenge.expAnim || GYRO.challenge.impAnim))
                        if (seqPos < Challenge.LAUNCH_MODE.challFamily.speed[Challenge.LAUNCH_MODE.getChildId()].length)
                            if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_REMEMBER_ORDER || Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_MASTERMIND)
                                generateSeqToRemember((int) Challenge.LAUNCH_MODE.challFamily.speed[Challenge.LAUNCH_MODE.getChildId()][seqPos++]);
                }
            } else {
                //silently update diff
                updateDiff(diff.d);

                // Wave: one dot every getMinDelay seconds, each stepping 0.18 round the fan.
                if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_WAVE) {
                    roundFanChngDir -= GYRO.delta;
                    if (roundFanChngDir < 0) {
                        // Flips and colour changes apply only while the position is in the 0.25 to
                        // 0.75 band on either side; the counters keep falling outside it, so a
                        // change that is due waits for the band.
                        if (Math.abs(roundFanAngle) > 0.25f && Math.abs(roundFanAngle) < 0.75f) {
                            if (roundFanChange < 0) {
                                roundFanDirection = !roundFanDirection;
                                roundFanChange = getNextRoundTheFanChangeDiff();
                            }
                            if (roundFanChngColour < 0) {
                                int prev = roundFanColour;
                                // Rerolls until the colour differs from the previous one of three.
                                while (prev == roundFanColour) {
                                    roundFanColour = GYRO.rand.nextInt(3);
                                }
                                roundFanChngColour = getNextRoundTheFanChangeColourDiff();
                            }
                        }
                        d = pool.obtain();
                        // Wave dots always use the minimum speed value, not the difficulty-scaled
                        // speed.
                        Tween.to(d, 0, Challenge.LAUNCH_MODE.getMinSpeed()).ease(Linear.INOUT).target(0).start(GYRO.tM);
                        // map the fan position in [-1, 1] onto an angle, negative positions on the opposite side
                        float f = 2.3561945f - (roundFanAngle < 0 ? roundFanAngle + 1 : roundFanAngle) * 1.5707964f;
                        // Positions at 0 or above get an extra half turn: 0.36 gives 2.3561945 -
                        // 0.36 * 1.5707964 = 1.7907078, then 4.9323005; -0.36 uses 0.64 and stays
                        // at 1.3508848.
                        d.y = f + (roundFanAngle >= 0 ? 1 : 0) * (float) Math.PI;
                        d.setCType(roundFanColour);
                        roundFanAngle += (roundFanDirection ? 1 : -1) * 0.18f;
                        // Past either end the position jumps to the other end, so 0.9 + 0.18 =
                        // 1.08 becomes -1.
                        if (roundFanAngle > 1)
                            roundFanAngle = -1;
                        if (roundFanAngle < -1)
                            roundFanAngle = 1;
                        // This countdown uses unscaled delta, unlike the sequence timers.
                        roundFanChngDir = Challenge.LAUNCH_MODE.getMinDelay();
                        // Both counters drop once per dot and are tested for below 0, so a value
                        // of 0 lets the change happen on the next dot inside the band.
                        roundFanChange--;
                        roundFanChngColour--;
                    }
                }

                // Deception adds dots on ilusionDelay with an iluded value of 1.8 to 2.2 fan radii
                // and a faded tail.
                if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_DECEPTION) {
                    if (ilusionDelay.tick(GYRO.delta)) {
                        d = pool.obtain();
                        Tween.to(d, 0, speed).ease(Linear.INOUT).target(0).start(GYRO.tM);
                        ((ChalDot) d).iluded = (getIlusionValueForDot());
                        ((ChalDot) d).tail.color.a = 0.25f;
                    }
                }
                // Cleared by call(2) and set from outside; it adds a second stream at 2.1 to 2.8
                // fan radii.
                if (launchIllusioned) {
                    if (ilusionDelay2.tick(GYRO.delta)) {
                        d = pool.obtain();
                        Tween.to(d, 0, speed).ease(Linear.INOUT).target(0).start(GYRO.tM);
                        ((ChalDot) d).iluded = (getIlusion2ValueForDot());
                    }
                }

                // Every family except wave spawns here, as set by call(2).
                if (spawnTraditionally) {
                    seqRunning = false;
                    // Every sequence ticks even when idle; while any one runs, the regular delay
                    // restarts, so single dots resume a full delay after the last sequence ends.
                    for (int i = 0; i < sequences.length; i++) {
                        if (sequences[i].tick(GYRO.delta * GYRO.tMSpeed)) {
                            seqRunning = true;
                            regular.restart();
                        }
                    }
                    if (!seqRunning) {
                        fixedSeq -= GYRO.delta;
                        // Regular spawning runs unless a group is pending, but a due scripted
                        // entry overrides that. An entry is due once diff.d, falling from 1 to 0,
                        // drops below 1 - appear, e.g. below 0.7 for appear 0.3.
                        if ((!obtainGroup) || (seqArr != null && seqPos < seqArr.length && seqArr[seqPos] != null && (1 - seqArr[seqPos].appear) > diff.d)) {
                            if (regular.tick(GYRO.delta * GYRO.tMSpeed)) {
                                obtainGroup = false;
                                // A null first slot selects random mode: a later entry is picked,
                                // never the same kind twice running, and only after
                                // getFixedSeqDelay (2 to 5 s) has passed. The reroll loop relies
                                // on slots 1 onward holding at least two different kinds.
                                if (seqArr != null && seqArr.length > 0 && seqArr[0] == null && fixedSeq < 0) {
                                    int nextSeq = seqArr[r.nextInt(seqArr.length - 1) + 1].what.ordinal();
                                    while (nextSeq == prevSeq) {
                                        nextSeq = seqArr[r.nextInt(seqArr.length - 1) + 1].what.ordinal();
                                    }
                                    prevSeq = nextSeq;
                                    sequences[prevSeq].start();
                                    fixedSeq = getFixedSeqDelay();
                                    seqPos = 0;
                                } else if (seqArr != null && seqArr.length > 0 && seqArr[0] != null && seqPos < seqArr.length && (1 - seqArr[seqPos].appear) > diff.d) {
                                    sequences[seqArr[seqPos++].what.ordinal()].start();
                                } else if (--nextGroup < 0) {
                                    nextGroup = getNextGroupDelay();
                                    if (Challenge.LAUNCH_MODE.challFamily != ChalDef.CHAL_TYPES.CHT_DOUBLE_FEATURE && Challenge.LAUNCH_MODE.challFamily != ChalDef.CHAL_TYPES.CHT_SUBMACHINE_SAYS && Challenge.LAUNCH_MODE.challFamily != ChalDef.CHAL_TYPES.CHT_SHRINKING_FIELD) {
                                        // The first argument is 2 or 3; flower power draws the
                                        // second from four values, others from three.
                                        if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER)
                                            startGroup(GYRO.rand.nextInt(2) + 2, GYRO.rand.nextInt(4), DPool.getAngle());
                                        else
                                            startGroup(GYRO.rand.nextInt(2) + 2, GYRO.rand.nextInt(3), DPool.getAngle());
                                    }
                                } else {
                                    // Plain case: one pooled dot tweened over speed seconds.
                                    d = pool.obtain();
                                    Tween.to(d, 0, speed).ease(Linear.INOUT).target(0).start(GYRO.tM);
                                }
                            }
                        } else {
                            // While a group is pending, its dots come from generateGroupDot on the
                            // inherited groupW8 countdown, scaled like the sequences.
                            groupW8 -= GYRO.delta * GYRO.tMSpeed;
                            if (groupW8 <= 0) {
                                Tween.to(generateGroupDot(), 0, speed).ease(Linear.INOUT).target(0).start(GYRO.tM);
                            }
                        }
                    }
                }

                // Only d, the last dot obtained this frame by the branches above, is recoloured
                // here; group and sequence dots are left as they are.
                if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_SHRINKING_FIELD) {
                    if (d != null) changeDotC(d);
                } else if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER) {
                    if (d != null) {
                        d.setCType(GYRO.rand.nextInt(4));
                    }
                }
                // Records the angle of that same dot.
                if (d != null) prevAngle = d.y;
            }
            // Counts down in every family, but only flower power uses it; these dots get an
            // illusion value like deception dots.
            explodingDotDelay -= GYRO.delta;
            if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER && explodingDotDelay < 0) {
                d = pool.obtain();
                Tween.to(d, 0, speed).ease(Linear.INOUT).target(0).start(GYRO.tM);
                ((ChalDot) d).iluded = (getIlusionValueForDot());
                explodingDotDelay = getExplBallDelay();
            }
        }
    }

    /**
     * Uniform in [1.8, 2.2) fan radii; radius 100 gives 180 to 220.
     */
    private float getIlusionValueForDot() {
        return (GYRO.challenge.fan.radius * 2.2f - GYRO.challenge.fan.radius * 1.8f) * GYRO.rand.nextFloat() + GYRO.challenge.fan.radius * 1.8f;
    }

    /**
     * Uniform in [2.1, 2.8) fan radii; radius 100 gives 210 to 280.
     */
    private float getIlusion2ValueForDot() {
        return (GYRO.challenge.fan.radius * 2.8f - GYRO.challenge.fan.radius * 2.1f) * GYRO.rand.nextFloat() + GYRO.challenge.fan.radius * 2.1f;
    }

    /**
     * Seconds until the next flower-power exploding dot, in [2, 4).
     */
    private float getExplBallDelay() {
        return GYRO.rand.nextFloat() * 2 + 2;
    }

    /**
     * Places size dots at the first size shuffled angles, so size must not exceed ten. They move
     * out to 1.8 fan radii 0.7 s apart, all stay until the last arrives, then return
     * regularDelay[0] apart; size 3 and regularDelay 0.5 give arrivals at 1.0, 1.7 and 2.4 s and
     * returns starting at 2.9, 3.4 and 3.9 s.
     */
    private void generateSeqToRemember(final int size) {
        REMEMBER_ANGLES.shuffle();
        for (int i = 0; i < size; i++) {
            Dot d = pool.obtain();
            // Remember-order gives every dot colour 0 so only position matters; mastermind keeps
            // the pool's colour.
            if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_REMEMBER_ORDER)
                d.setCType(0);
            d.y = REMEMBER_ANGLES.get(i);

            Timeline t = Timeline.createSequence();
            t.push(Tween.to(d, 0, 1).ease(Sine.OUT).target(GYRO.challenge.fan.radius * 1.8f).delay(i * 0.7f))
                    .push(Tween.to(d, 0, 1).ease(Linear.INOUT).target(0).delay((size - i - 1) * 0.7f + i * Challenge.LAUNCH_MODE.challFamily.regularDelay[Challenge.LAUNCH_MODE.getChildId()][0] + 0.5f));
            // Only the last dot's timeline chains the next sequence, 0.5 s after it has returned,
            // under the same checks as in draw.
            if (i + 1 == size)
                t.push(Tween.call(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        if (!(GYRO.challenge.expAnim || GYRO.challenge.impAnim))
                            if (seqPos < Challenge.LAUNCH_MODE.challFamily.speed[Challenge.LAUNCH_MODE.getChildId()].length)
                                if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_REMEMBER_ORDER || Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_MASTERMIND)
                                    generateSeqToRemember((int) Challenge.LAUNCH_MODE.challFamily.speed[Challenge.LAUNCH_MODE.getChildId()][seqPos++]);
                    }
                }).delay(0.5f));
            t.start(GYRO.tM);
        }
        // Matches the time to the last dot's callback: size 3 and regularDelay 0.5 give 1.4 + 1.0
        // + 3 = 5.4 s for both.
        rememberSeqW8 = (size - 1) * 0.7f + (size - 1) * Challenge.LAUNCH_MODE.challFamily.regularDelay[Challenge.LAUNCH_MODE.getChildId()][0] + 1 + 2f;
    }

    /**
     * Wave position in [-1, 1], mapped to an angle in draw.
     */
    float roundFanAngle;
    private float rememberSeqW8;
    private boolean roundFanDirection;
    /**
     * Wave dots left before the direction may flip.
     */
    private int roundFanChange;
    /**
     * Seconds until the next wave dot.
     */
    float roundFanChngDir;
    private int roundFanColour;
    /**
     * Wave dots left before the colour may change.
     */
    float roundFanChngColour;

    /**
     * Dots between direction flips, 2 to 11.
     */
    private int getNextRoundTheFanChangeDiff() {
        return GYRO.rand.nextInt(10) + 2;
    }

    /**
     * Dots between colour changes per child level: 4-5, 3-6, 2-5, 1-4, and 0 for level 4 or any
     * other id, which changes colour on every dot inside the band.
     */
    private int getNextRoundTheFanChangeColourDiff() {
        int i;
        switch (Challenge.LAUNCH_MODE.getChildId()) {
            case 0:
                i = GYRO.rand.nextInt(2) + 4;
                break;
            case 1:
                i = GYRO.rand.nextInt(4) + 3;
                break;
            case 2:
                i = GYRO.rand.nextInt(4) + 2;
                break;
            case 3:
                i = GYRO.rand.nextInt(4) + 1;
                break;
            case 4:
            default:
                i = 0;
        }
        return i;
    }

    /**
     * A random pick matching the current colour uses one dot of the run; a differing pick switches
     * colour with a new run of 3 or 4; a spent run forces the other colour. E.g. true with 1 left
     * and pick true leaves 0, so the dot gets colour 1.
     */
    public void changeDotC(final Dot d) {
        boolean col = GYRO.rand.nextBoolean();
        if (col == genC) {
            generatedDotsInOneColour--;
        } else {
            generatedDotsInOneColour = getGenCW8();
            genC = col;
        }
        if (generatedDotsInOneColour <= 0) {
            genC = !genC;
            generatedDotsInOneColour = getGenCW8();
        }
        Logger l = new Logger("DEBUG", Logger.DEBUG);
        l.info("genC: " + genC);
        d.setCType(genC ? 0 : 1);
    }

    private int getGenCW8() {
        return GYRO.rand.nextInt(2) + 3;
    }

    /**
     * Entries for this run, null in remember and mastermind runs; seqPos indexes it there, or the
     * speed row in those two families.
     */
    SeqDefEntry[] seqArr;
    int seqPos;
    /**
     * Seconds before random mode may start another sequence, counted with unscaled delta.
     */
    private float fixedSeq;

    private float getFixedSeqDelay() {
        return 2 + 3 * r.nextFloat();
    }

    /**
     * Ordinal of the last random pick; -1 lets any first pick through.
     */
    int prevSeq = -1;
    RangedRandDelay roundFanColourSwap = new RangedRandDelay(0, 0), roundFanDirectionSwap = new RangedRandDelay(0, 0), ilusionDelay = new RangedRandDelay(0.6f, 0.3f), ilusionDelay2 = new RangedRandDelay(0.8f, 0.5f);
    int roundFanSC;
    public boolean launchIllusioned = false;
    /**
     * Set by announceTrouble(); in marathon it stops all further spawning in draw.
     */
    public boolean announceTrouble = false;
    private float explodingDotDelay;

    /**
     * Type 2 resets everything for a new run; other types only reach the super class.
     */
    @Override
    public void call(final int type) {
        super.call(type);
        switch (type) {
            case 2:
                if (tkill != null) {
                    tkill.kill();
                    tkill = null;
                }
                r.setSeed(1354917971);
                ilusionDelay.restart();
                ilusionDelay2.restart();
                launchIllusioned = false;
                announceTrouble = false;
                diff.d = 1;
                // Zero makes the updateDiff call below recompute at once.
                reloadelta = 0;
                roundFanChngDir = 0;
                seqPos = 0;
                nextGroup = getNextGroupDelay();
                explodingDotDelay = getExplBallDelay();
                prevSeq = -1;
                generatedDotsInOneColour = getGenCW8();
                genC = GYRO.rand.nextBoolean();
                roundFanChange = getNextRoundTheFanChangeDiff();
                roundFanChngColour = getNextRoundTheFanChangeColourDiff();
                roundFanColour = GYRO.rand.nextInt(3);
                roundFanDirection = true;
                roundFanAngle = 0;
                fixedSeq = getFixedSeqDelay();
                // The old tween on diff is killed first so two tweens never drive it together.
                GYRO.tM.killTarget(diff);
                Tween.to(diff, 0, Challenge.LAUNCH_MODE.getDuration()).target(0).start(GYRO.tM);
                if (Challenge.LAUNCH_MODE.challFamily != ChalDef.CHAL_TYPES.CHT_REMEMBER_ORDER && Challenge.LAUNCH_MODE.challFamily != ChalDef.CHAL_TYPES.CHT_MASTERMIND) {
                    updateDiff(diff.d);
                    seqArr = Challenge.LAUNCH_MODE.getSequenceArr();
                } else seqArr = null;
                // Placeholder until the first remember sequence in draw sets the real wait.
                rememberSeqW8 = 1000;
                if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_WAVE) {
                    spawnTraditionally = false;
                } else
                    spawnTraditionally = true;
                // Stops sequences left over from the last run before freeing every dot.
                for (int i = 0; i < sequences.length; i++) {
                    sequences[i].stop();
                }
                freeAll();
                genStarted = false;
                break;
            default:
                break;
        }
    }

    /**
     * Every 0.5 s maps v onto delay and speed: v = 1 gives delays maxd to maxd + 0.2 and speed
     * mins, v = 0 gives mind to mind + 0.2 and maxs. With mins 4, maxs 2 and v 0.5, speed is 3.
     */
    @Override
    public void updateDiff(float v) {
        reloadelta -= GYRO.delta;
        if (reloadelta <= 0) {

            float mins = Challenge.LAUNCH_MODE.getMinSpeed();
            float maxs = Challenge.LAUNCH_MODE.getMaxSpeed();
            float mind = Challenge.LAUNCH_MODE.getMinDelay();
            float maxd = Challenge.LAUNCH_MODE.getMaxDelay();
            regular.setMaxMinDelay((maxd - mind) * v + mind + 0.2f, (maxd - mind) * v + mind);
            speed = (mins - maxs) * v + maxs;
            reloadelta = 0.5f;
        }
    }

    /**
     * Casts every actor in the pool's group to Dot; ChalDPool.newObject adds ChalDot objects
     * there.
     */
    @Override
    public void freeAll() {
        List<Actor> list = pool.g.getActors();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((Dot) list.get(i)).freeThis();
        }
    }

    /**
     * Spawns at most one trouble dot per run, tweened over 4 s; call(2) rearms it.
     */
    public void announceTrouble() {
        if (!announceTrouble) {
            announceTrouble = true;
            ChalDot d = (ChalDot) pool.obtain();
            d.initForTrouble();
            Tween.to(d, 0, 4).ease(Linear.INOUT).target(0).start(GYRO.tM);
        }
    }

    /**
     * Regular ticks between groups, 4 to 8.
     */
    private int getNextGroupDelay() {
        return GYRO.rand.nextInt(5) + 4;
    }

    /**
     * Ordinals index sequences, so a new constant needs its slot filled in the constructor.
     */
    public enum CH_SQ {
        BLOCK,
        CHAIN,
        CHAINLET,
        RANGE_CATCH,
        WALL,
        ZIG_ZAG,
        TRIANGLE,
        WALL_SUP,
        BLOCK_C_S,
        TWO_SIDES_ONE_C,
        TWO_SIDES_ONE_C_W_S,
        VALLEY_OF_T_Q,
        BLOCK_SUP,
        CHAIN_RAND,
        BLOCK_SUP_LIGHT
    }
}
