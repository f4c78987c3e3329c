/*
 * A challenge-mode dot that checks the active challenge family on every init, hit and draw to
 * choose its colour rules, scoring and side effects. init resets per-use state when the pool
 * reuses the dot, and initForTrouble may then turn it into a marathon trouble obstacle. onHit
 * decides whether a blade hit collects or misses the dot and applies family effects such as blade
 * steering, target-colour changes or marathon phase upgrades. draw recolours the dot and tail per
 * family, overlays the plus sprite and evaporates the dot once it passes the iluded position.
 */
package pl.wellafen.gyro.game.challenge.actors.dots;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.Diff;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.BladeAccessor;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.FanAccessor;
import pl.wellafen.gyro.game.challenge.ChalDef;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.gyro.game.challenge.actors.fanRelated.ChalFan;
import pl.wellafen.gyro.game.classic.actors.dots.CDot;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.sprites.SSprite;

/**
 * Challenge specific Dot.
 */
public class ChalDot extends Dot {

    /**
     * Dot type - regular.
     */
    public static final int REGULAR = 0;
    /**
     * Dot type - regenerator.
     */
    public static final int REGENERATOR = 1;
    public static final int CIVIL = 2;

    /**
     * Delay in hits after colour changes.
     */
    public static int changeColourDelay = 0;

    /**
     * Change colour blend.
     */
    private Diff cblend = new Diff();

    /**
     * Temporary colour.
     */
    private SColor sc = new SColor();

    /**
     * Was the ball flashed while appearing on the screen.
     */
    private boolean flashed = false;

    /**
     * Is it a dot of a trouble object.
     */
    public boolean trouble;

    /**
     * Plus sprite drawn over regenerator and trouble dots.
     */
    private SSprite plus = new SSprite(GYRO.art.atlas.createSprite("gme", 6));

    /**
     * Position below which the dot evaporates; negative disables it.
     */
    public float iluded;

    /**
     * Main constructor.
     */
    public ChalDot() {
        // The challenge fan is passed up here and is also re-read into fi on every init.
        super(GYRO.challenge.fan);
        plus.setOrigin(0, 0);
        // The tail joins the challenge's shared tails group once, at construction, so reusing a
        // pooled dot does not add it again.
        GYRO.challenge.tails.addActor(tail);

    }

    @Override
    public void init(final int size, final int type, int ctype, final float angle) {
        // In the double-feature family the given colour type is replaced by a random one of 6
        // before the superclass stores it, and it then indexes the six-field colour table below.
        if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_DOUBLE_FEATURE)
            ctype = GYRO.rand.nextInt(6);
        super.init(size, type, ctype, angle);
        fi = GYRO.challenge.fan;
        // Sonar and mastermind dots start at blend 0 with any running blend tween killed and
        // flashed cleared, so a reused dot can flash again.
        if ((Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_SONAR) || (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_MASTERMIND)) {
            cblend.d = 0;
            GYRO.tM.killTarget(cblend);
            flashed = false;
        }

        if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_DOUBLE_FEATURE) {
            dot.setColor(ChalFan.FIELDS6_D_COLOURS[ctype][1]);
            tailInit(ChalFan.FIELDS6_D_COLOURS[ctype][1], 0.2f);
        }
        // Cleared on every init so a pooled dot never keeps trouble or iluded state from an
        // earlier use; initForTrouble must therefore be called after init.
        trouble = false;
        iluded = -1f;
    }

    @Override
    public void freeThis() {
        super.freeThis();
    }

    /**
     * Flags a dot as a trouble obstacle.
     */
    public void initForTrouble() {
        // Overrides the colour set by init and forces size index 2 with its matching radius.
        dot.setColor(GYRO.SCREEN_COLORS[19]);
        size = 2;
        radius = CDot.RADIUS[size];
        tailInit(GYRO.SCREEN_COLORS[19], 0.2f);
        plus.loadSprite("gme", 9);
        trouble = true;
    }

    /**
     * Returns a random number of hits until the next colour change.
     *
     * @return Delay to colour change
     */
    public static int getChangeColourDelay() {
        // Returns 0 to 4; a 0 means the very next counted hit already drives changeColourDelay
        // below zero.
        return GYRO.rand.nextInt(5);
    }

    @Override
    protected void onHit(final int bladeId) {
        // Dots already dying ignore further blade hits.
        if (!dieAnim)
            if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_THREE_FIELD_ROTATION) {
                // on-demand rotation steering
                final float ammount = size * 4 + 12;
                // The amount is size * 4 + 12, so size 0 gives 12 and size 2 gives 20. The hit
                // blade's angle target grows by the full amount and the other two shrink by half
                // each, so the angle changes sum to zero; rotation likewise moves minus half on
                // this blade and plus half on the next.
                GYRO.challenge.fan.blades[bladeId].rotationTarget -= ammount / 2;
                GYRO.challenge.fan.blades[bladeId].angleTarget += ammount;

                GYRO.challenge.fan.blades[(bladeId + 1) % 3].rotationTarget += ammount / 2;
                GYRO.challenge.fan.blades[(bladeId + 1) % 3].angleTarget -= ammount / 2;

                GYRO.challenge.fan.blades[(bladeId + 2) % 3].angleTarget -= ammount / 2;

                // Running rotation and angle tweens on every blade are killed first so the new 0.3
                // s tweens head for the updated targets without competing.
                for (int i = 0; i < GYRO.challenge.fan.blades.length; i++) {
                    GYRO.tM.killTarget(GYRO.challenge.fan.blades[i], BladeAccessor.ROTATION);
                    GYRO.tM.killTarget(GYRO.challenge.fan.blades[i], BladeAccessor.ANGLE);
                    Tween.to(GYRO.challenge.fan.blades[i], BladeAccessor.ROTATION, 0.3f).target(GYRO.challenge.fan.blades[i].rotationTarget).ease(Sine.OUT).start(GYRO.tM);
                    Tween.to(GYRO.challenge.fan.blades[i], BladeAccessor.ANGLE, 0.3f).target(GYRO.challenge.fan.blades[i].angleTarget).ease(Sine.OUT).start(GYRO.tM);
                }
                // In this family every hit counts as collected with no colour check, and the
                // return skips the shared handling below.
                suckInAnimation();
                playHitSounds();

                GYRO.gState.ballsColl++;
                return;
            } else if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_SUBMACHINE_SAYS) {
                // Here the blade must match the current target colour Challenge.actC, not the
                // dot's own colour type.
                if (fi.blades[bladeId].ctype == Challenge.actC) {
                    suckInAnimation();
                    playHitSounds();
                    GYRO.gState.ballsColl++;
                } else {
                    // A miss costs 17 life, clears the gold star and sets cblend to 1.
                    GYRO.challenge.fan.addToLife(0, -17);
                    if (GYRO.gState.bData[GameState.B_VIBRATIONS])
                        GYRO.vibrate(100);
                    bangOutAnimation();
                    playMissSounds();
                    GYRO.gState.ballsMismatched++;
                    GYRO.challenge.goldStar = false;
                    cblend.d = 1f;
                }
                // The static counter is decremented on hits and misses alike, shared by all dots.
                changeColourDelay--;
                if (changeColourDelay < 0) {
                    // minD starts at 666 and ends as the smallest x minus fan radius among
                    // visible, not-dying dots in the pool.
                    float minD = 666f;
                    final int size = GYRO.challenge.dOverlord.pool.g.getActors().size();
                    for (int i = 0; i < size; i++) {
                        if (GYRO.challenge.dOverlord.pool.g.getActors().get(i).visible) {
                            if (!((Dot) GYRO.challenge.dOverlord.pool.g.getActors().get(i)).dieAnim) {
                                minD = Math.min(minD, GYRO.challenge.dOverlord.pool.g.getActors().get(i).x - GYRO.challenge.fan.radius);
                            }
                        }
                    }

                    // The target colour changes only when no live dot is within 150 of the fan
                    // radius; otherwise the counter stays negative and the check repeats on the
                    // next hit. The new value from 0 to 2 always differs from the previous one,
                    // and the delay is rerolled.
                    if (minD > 150) {
                        final int prev = Challenge.actC;
                        while (prev == Challenge.actC)
                            Challenge.actC = GYRO.rand.nextInt(3);
                        changeColourDelay = getChangeColourDelay();
                    }
                }
            } else if (trouble && (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_MARATHON)) {
                // A trouble dot in marathon is always collected and triggers the upgrade for the
                // current phase: phases 0, 2, 4, 6 and 8 have effects, while other values only
                // advance the counter.
                suckInAnimation();
                playHitSounds();
                GYRO.gState.ballsColl++;
                ((ChalDOverlord) GYRO.challenge.dOverlord).announceTrouble = false;
                switch (GYRO.challenge.marathonPhases) {
                case 0:
                    GYRO.challenge.fan.enableReverseSteering();
                    GYRO.challenge.pupDisp.startPowUP(0, 0);
                    break;
                case 2:
                    GYRO.challenge.fan.onlyLeft = true;
                    GYRO.challenge.pupDisp.startPowUP(1, 0);
                    break;
                case 4:
                    GYRO.tM.killTarget(GYRO.challenge.fan, FanAccessor.RADIUS);
                    // Grows the fan radius to 260 over 4 seconds, after killing any radius tween
                    // in progress.
                    Tween.to(GYRO.challenge.fan, FanAccessor.RADIUS, 4f).target(260f).start(GYRO.tM);
                    GYRO.challenge.pupDisp.startPowUP(2, 0);
                    break;
                case 6:
                    GYRO.challenge.fan.startFluctAnim();
                    GYRO.challenge.pupDisp.startPowUP(3, 0);
                    break;
                case 8:
                    GYRO.challenge.fan.startFluctAnim();
                    GYRO.tM.killTarget(GYRO.challenge.fan, FanAccessor.RADIUS);
                    Tween.to(GYRO.challenge.fan, FanAccessor.RADIUS, 4f).target(260f).start(GYRO.tM);
                    GYRO.challenge.pupDisp.startPowUP(3, 0);
                    break;
                }
                // Advanced on every trouble hit, so the next trouble dot triggers the following
                // phase.
                ++GYRO.challenge.marathonPhases;
            } else {
                // Default rule for the remaining families: collected only when the hit blade's
                // colour type equals the dot's.
                if (fi.blades[bladeId].ctype == ctype) {
                    suckInAnimation();
                    playHitSounds();
                    GYRO.gState.ballsColl++;
                } else {
                    GYRO.challenge.fan.addToLife(0, -17);
                    if (GYRO.gState.bData[GameState.B_VIBRATIONS])
                        GYRO.vibrate(100);
                    bangOutAnimation();
                    playMissSounds();
                    GYRO.gState.ballsMismatched++;
                    GYRO.challenge.goldStar = false;
                    cblend.d = 1f;
                }
            }
    }

    @Override
    public void draw(final SpriteBatch sbatch, final float parentAlpha) {
        super.draw(sbatch, parentAlpha);
        // The tail position is recomputed from the fan centre every frame, before any recolouring
        // below.
        tailCalcPos(GYRO.challenge.fan.getPosX(), GYRO.challenge.fan.getPosY());

        if ((Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_SUBMACHINE_SAYS) || (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_THREE_FIELD_ROTATION)) {
            // These families judge hits without the dot's colour type, so dot and tail are drawn
            // neutral grey, the tail at 0.4 alpha.
            sc.set(0.8f, 0.8f, 0.8f, 1f);
            dot.setColor(sc);
            sc.a = 0.4f;
            tail.color.set(sc);
        }

        if ((Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_SONAR) || (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_MASTERMIND)) {
            // The flash fires once per init when x first drops below 550 in sonar or 600 in
            // mastermind: cblend jumps to 1 and tweens back to 0, over 0.7 s with Cubic.IN for
            // sonar or 1 s for mastermind.
            if (!flashed && ((Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_SONAR) ? (x < 550) : (x < 600))) {
                flashed = true;
                cblend.d = 1f;
                if (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_SONAR)
                    Tween.to(cblend, 0, 0.7f).ease(Cubic.IN).target(0).start(GYRO.tM);
                else
                    Tween.to(cblend, 0, 1.0f).target(0).start(GYRO.tM);
            }
            // Blends the miss-zone colour with the scheme colour for this ctype by cblend.d, so
            // the result follows the flash tween and the jump to 1 on a miss.
            sc.set(ChalFan.MISS_ZONE);
            sc.interp(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][ctype][1], cblend.d);
            dot.setColor(sc);
            sc.a = 0.6f;
            tail.color.set(sc);
        }

        if ((Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER) || (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_COLOR_FLUCT)) {
            // The dot copies the live colour of the blade indexed by its colour type, and the tail
            // uses it at 0.6 alpha.
            dot.setColor(GYRO.challenge.fan.blades[ctype].lMeter.c);
            tail.color.set(dot.getColor());
            tail.color.a = 0.6f;
        }
        // Centres the sprite on the point computed from the fan position, using its scaled size.
        dot.setPosition(calcPosX(GYRO.challenge.fan.x) - dot.getWidth() * dot.getScaleX() * 0.5f, calcPosY(GYRO.challenge.fan.y) - dot.getHeight()
                * dot.getScaleY() * 0.5f);
        dot.draw(sbatch, alpha * parentAlpha);

        // By operator precedence this covers regenerator dots in any family, or trouble dots in
        // marathon; the plus is drawn at half the dot scale.
        if ((type == REGENERATOR) || (Challenge.LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_MARATHON) && (trouble)) {
            plus.setScale(scaleX * 0.5f, scaleY * 0.5f);
            plus.setPosition(calcPosX(GYRO.challenge.fan.x) - plus.getWidth() * plus.getScaleX() * 0.5f, calcPosY(GYRO.challenge.fan.y) - plus.getHeight()
                    * plus.getScaleY() * 0.5f);
            plus.draw(sbatch, alpha * parentAlpha);
        }

        if (points.active)
            points.draw(sbatch, points.alpha);

        // A positive iluded marks a position; once x falls below it the dot evaporates, playing a
        // sound only if it is not already dying. The -1 set by init, or 0, turns this off.
        if ((iluded > 0) && (x < iluded)) {
            if (!dieAnim)
                Art.sound.playSound(14);
            evaporate();
        }
    }
}
