/*
 * Runs the classic arcade mode of the game as a GScreen subclass. The constructor builds the
 * mode's actors and adds them to the content group. restartGame resets per-run state and,
 * depending on saved flags, starts one of two tweened tutorials. These tutorials hand control back
 * through tDisp callbacks. During play, the pickup handlers toggle power-ups on the fan, dots and
 * time scale, addPoints and the multiplier logic drive scoring and achievements, and tick
 * recolours the background from the difficulty value and the power-up blend weights.
 */
package pl.wellafen.gyro.game.classic;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.TouchDisplayer;
import pl.wellafen.gyro.game.actors.beatUpIndicator.Indicator;
import pl.wellafen.gyro.game.actors.circle.Circle;
import pl.wellafen.gyro.game.actors.explosion.Explosion;
import pl.wellafen.gyro.game.actors.fan.fanActorsAction.StartFanRendering;
import pl.wellafen.gyro.game.classic.actors.ClassicTopBar;
import pl.wellafen.gyro.game.classic.actors.dots.CDOverlord;
import pl.wellafen.gyro.game.classic.actors.dots.CDPool;
import pl.wellafen.gyro.game.classic.actors.dots.CDot;
import pl.wellafen.gyro.game.classic.actors.fanRelated.CFan;
import pl.wellafen.gyro.game.classic.actors.fanRelated.CPupDisplay;
import pl.wellafen.gyro.game.classic.actors.fanRelated.Drone;
import pl.wellafen.gyro.game.classic.actors.fanRelated.Shield;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vac.V;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;

/**
 * Several base-class fields (dPool, fan, dOverlord, pupDisp, explosion, whiteFlash, cntnt, score,
 * multipVal, collToNext) are assigned or read here, so the constructor has to fill them before any
 * game call. Most power-up effects go through casts to CFan and CDOverlord, which match the
 * objects passed to super and created in the constructor.
 */
public class Classic extends GScreen {
    Logger logger = new Logger("DEBUG", Logger.DEBUG);

    public static final float APPEAR_RADIUS = 800;

    /**
     * Always three drones. enableDrones spreads their start offsets by index, so resizing this
     * array changes that spacing.
     */
    public Drone[] drones = new Drone[3];

    public ClassicTopBar bar;

    public Shield shield;

    public Circle powupCircle;
    public Circle virusCircle;

    public TouchDisplayer tDisp;

    public Indicator indicator;

    /**
     * A single text actor that both tutorials reuse, rewriting its text, y and alpha at each step.
     */
    private TextActor tutorial;
    /**
     * Set true by restartGame and cleared by any reduceMultip that gets past the shield check.
     * notifyAboutNewMultipVal only fires the multiplier-5 achievement while it is still true.
     */
    private boolean goodStart;
    /**
     * Once-per-run guards for the milestone notifications in notifyAboutNewMultipVal, indexed 1 to
     * 9 by milestone. restartGame clears every slot.
     */
    private boolean[] showedNotif = new boolean[10];
    /**
     * Bombs collected since the last restart. enableBomb fires an achievement when it reaches
     * exactly 5.
     */
    public V collectedBombsInThisLevel = new V();
    public boolean virusCurrentlyRunning = false;
    /**
     * Blend weights used by tick to pull the background toward SCREEN_COLORS[4] and [5].
     * restartGame resets both to 0.
     */
    public float powupColor = 0f, virusColor = 0f;
    /**
     * Stars collected in a row. missedStar and call(2) reset it, and enableStar fires an
     * achievement when it reaches 7.
     */
    public V collectedStars = new V();
    private boolean dronesEnabled = false;
    /**
     * Makes the personal-best notification fire at most once per run. It is reset in restartGame.
     */
    private boolean newPersonalBestNotified = false;

    /**
     * When true, captureDiff repeats the previous snapshot instead of taking a new one. call(2)
     * clears it.
     */
    private boolean rebootUsed;
    /**
     * These two flags let disableMagni and disableReduction tween the radius back only when their
     * own effect is on.
     */
    private boolean magniEnabled = false;
    private boolean reductionEnabled = false;

    /**
     * Creates the fan with the first screen colour and makes bgColor share the fan's colour
     * reference (fan.bgCRef). Every later bgColor.set or interp therefore writes into that shared
     * object.
     */
    public Classic(GYRO gyro) {
        super(gyro, new CDPool(), new CFan(350, 570, 9, new SColor(GYRO.SCREEN_COLORS[1])));
        dOverlord = new CDOverlord(dPool);
        bgColor = fan.bgCRef;
        bar = new ClassicTopBar(this);
        shield = new Shield(this, fan.x, fan.y, 215f);
        pupDisp = new CPupDisplay(this, fan.mbatch);
        explosion = new Explosion(this, dPool);
        powupCircle = new Circle(this);
        virusCircle = new Circle(this);
        virusCircle.color.set(Color.BLACK);

        tDisp = new TouchDisplayer(fan);

        indicator = new Indicator(this, fan, 1, 700);

        whiteFlash = new SpriteActor(
                new SSprite(GYRO.art.atlas.createSprite("gme", 0))
        );

        for (int i = 0; i < drones.length; i++) {
            drones[i] = new Drone(this);
        }
        tutorial = new TextActor(new SText(3, 700f));
        tutorial.text.alignment = BitmapFont.HAlignment.CENTER;
        // Actors are added in a fixed sequence. StartFanRendering goes in before the fan's batch,
        // and prepareBatch runs before that batch is added. The power-up display group, drones,
        // white flash, top bar and touch displayer are added last.
        cntnt.addActor(dOverlord);
        cntnt.addActor(indicator);
        cntnt.addActor(powupCircle);
        cntnt.addActor(virusCircle);
        cntnt.addActor(explosion);
        cntnt.addActor(tutorial);
        cntnt.addActor(dPool.tails);
        cntnt.addActor(dPool.g);
        cntnt.addActor(fan.fanbg);
        cntnt.addActor(shield);
        cntnt.addActor(fan.g);
        cntnt.addActor(pupDisp);
        cntnt.addActor(new StartFanRendering());
        fan.mbatch.prepareBatch();
        cntnt.addActor(fan.mbatch);
        cntnt.addActor(pupDisp.gr);
        for (int i = 0; i < drones.length; i++) {
            cntnt.addActor(drones[i]);
        }
        cntnt.addActor(whiteFlash);
        cntnt.addActor(bar);
        cntnt.addActor(tDisp);

    }

    /**
     * First-run tutorial. It fades in clTut[0], then loops a finger hint along an arc around the
     * fan and installs tDisp.call. When that callback runs, the remaining steps play, and the last
     * one makes the dots visible, calls call(2) and sets bData[6]. restartGame only runs this
     * tutorial while bData[6] is false.
     */
    private void runTutorial() {
        runningTut = true;
        tutorial.text.fadeInA = -1f;
        tutorial.text.setText(GYRO.L.clTut[0]);
        tutorial.x = 350;
        // The y offset depends on bData[8]. For example, with bData[8] false the text sits at 1050
        // + 140 = 1190, and with it true it sits at 1050.
        tutorial.y = 1050 + (GYRO.gState.bData[8] ? 0 : 140);
        tutorial.scaleX = 0.4f;
        tutorial.text.alpha = 1f;
        // Clears both touch callbacks so that a callback left over from an earlier tutorial cannot
        // advance this one before the new callback is installed.
        tDisp.call = null;
        tDisp.call2 = null;
        // Timestamp at tutorial start. The touch callback later uses it to size its pause.
        final long delay = System.currentTimeMillis();
        // Waits 1 s, runs tween type 6 on the text to 1 over 2.5 s, and then runs the callback
        // that starts the finger hint and arms tDisp.call.
        Timeline.createSequence()
                .push(Tween.to(tutorial.text, 6, 2.5f)
                        .target(1f).delay(1f))
                .push(Tween.call(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // The finger starts invisible and white at half alpha. This parallel
                        // timeline repeats forever with a 0.3 s gap, until something kills it.
                        tDisp.finger.alpha = 0;
                        tDisp.finger.setColor(1, 1, 1, .5f);
                        // Parallel children start together. The finger is faded to 0.1, jumped to
                        // the 240° point, moved through 255°, 270° and 285° to 300° over 3 s on a
                        // Catmull-Rom curve, and faded out after 2.5 s.
                        Timeline.createParallel()
                                .push(Tween.to(tDisp.finger, 0, 0.5f)
                                        .target(0.1f))
                                .push(Tween.call(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        // Each point lies on a circle of 1.8 × fan.radius around
                                        // the fan centre. Half the finger width is subtracted from
                                        // x so that the sprite is centred on the point.
                                        tDisp.finger.setPosition(
                                                CDot.calcPosX(GYRO.nat.toRadians(240f), fan.radius * 1.8f, fan.x) - tDisp.finger.getWidth() / 2f,
                                                CDot.calcPosY(GYRO.nat.toRadians(240f), fan.radius * 1.8f, fan.y));
                                    }
                                }))
                                .push(Tween.to(tDisp.finger, 6, 3f)
                                        .path(TweenPaths.catmullRom)
                                        .waypoint(CDot.calcPosX(GYRO.nat.toRadians(255f), fan.radius * 1.8f, fan.x) - tDisp.finger.getWidth() / 2f, CDot.calcPosY(GYRO.nat.toRadians(255f), fan.radius * 1.8f, fan.y))
                                        .waypoint(CDot.calcPosX(GYRO.nat.toRadians(270f), fan.radius * 1.8f, fan.x) - tDisp.finger.getWidth() / 2f, CDot.calcPosY(GYRO.nat.toRadians(270f), fan.radius * 1.8f, fan.y))
                                        .waypoint(CDot.calcPosX(GYRO.nat.toRadians(285f), fan.radius * 1.8f, fan.x) - tDisp.finger.getWidth() / 2f, CDot.calcPosY(GYRO.nat.toRadians(285f), fan.radius * 1.8f, fan.y))
                                        .target(CDot.calcPosX(GYRO.nat.toRadians(300f), fan.radius * 1.8f, fan.x) - tDisp.finger.getWidth() / 2f, CDot.calcPosY(GYRO.nat.toRadians(300f), fan.radius * 1.8f, fan.y))
                                )
                                .push(Tween.to(tDisp.finger, 0, 0.5f).target(0).delay(2.5f))
                                .repeat(-1, 0.3f).start(GYRO.tM);


                        // Runs when TouchDisplayer invokes call. t is the lead-in, and u holds the
                        // later text steps that end the tutorial.
                        tDisp.call = new Callback() {
                            @Override
                            public void call(int id) {
                                // t pauses briefly and then fades out clTut[0].
                                Timeline t = Timeline.createSequence();
                                // u shows clTut[1] and then clTut[2], each faded in and out. Its
                                // final callback releases the dots and marks the tutorial done.
                                // When bData[8] is false it also sets bData[11], so the bottom-bar
                                // tutorial will not run later.
                                Timeline u = Timeline.createSequence();
                                u.push(Tween.call(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        tutorial.y = 1020 + (GYRO.gState.bData[8] ? 0 : 140);
                                        tutorial.text.fadeInA = -1f;
                                        tutorial.text.alpha = 1f;
                                        tutorial.text.setText(GYRO.L.clTut[1]);
                                    }
                                }))
                                        .push(Tween.to(tutorial.text, 6, 1.5f).target(1f))
                                        .push(Tween.to(tutorial.text, 2, 1f).delay(2f).target(0f)
                                                .setCallback(new TweenCallback() {
                                                    @Override
                                                    public void onEvent(int type, BaseTween<?> source) {
                                                        tutorial.y = 990 + (GYRO.gState.bData[8] ? 0 : 140);
                                                        tutorial.text.fadeInA = -1f;
                                                        tutorial.text.alpha = 1f;
                                                        tutorial.text.setText(GYRO.L.clTut[2]);
                                                    }
                                                }))
                                        .push(Tween.to(tutorial.text, 6, 1.5f).target(1f))
                                        .push(Tween.to(tutorial.text, 2, 1f).delay(1f).target(0f))
                                        .push(Tween.call(new TweenCallback() {
                                            @Override
                                            public void onEvent(int type, BaseTween<?> source) {
                                                runningTut = false;
                                                dOverlord.visible = true;
                                                dOverlord.call(2);
                                                GYRO.gState.bData[6] = true;
                                                if (!GYRO.gState.bData[8]) {
                                                    GYRO.gState.bData[11] = true;
                                                }
                                            }
                                        }));

                                // The pause is elapsed whole seconds, using long division, capped
                                // at 2. A touch 1.7 s after start gives 1 s, and one after 5 s
                                // gives 2 s.
                                t.push(Tween.mark().delay(Math.min(
                                        2, (System.currentTimeMillis() - delay) / 1000
                                )))
                                        .push(Tween.to(tutorial.text, 2, 1f).target(0f));

                                // With bData[8] false, an extra step shows clTut[3], pulses the
                                // top bar and loops a second finger hint. u is deferred until
                                // tDisp.call2 fires. Otherwise u is appended to t directly.
                                if (!GYRO.gState.bData[8]) {
                                    t.push(Tween.call(new TweenCallback() {
                                        @Override
                                        public void onEvent(int type, BaseTween<?> source) {
                                            tutorial.y = 1020 + (GYRO.gState.bData[8] ? 0 : 140);
                                            tutorial.text.setText(GYRO.L.clTut[3]);
                                            tutorial.text.fadeInA = -1f;
                                            tutorial.text.alpha = 1f;

                                        }
                                    }))
                                            .push(Tween.to(tutorial.text, 6, 2.5f).target(1f))
                                            .push(Tween.call(new TweenCallback() {
                                                @Override
                                                public void onEvent(int type, BaseTween<?> source) {
                                                    // The bar background is tweened between 0.3 and 1
                                                    // with Sine easing and yoyo-repeats indefinitely.
                                                    Timeline.createSequence()
                                                            .push(Tween.to(GYRO.classic.bar.background, 0, 0.45f)
                                                                    .target(0.3f).ease(Sine.INOUT))
                                                            .push(Tween.to(GYRO.classic.bar.background, 0, 0.45f)
                                                                    .target(1f).ease(Sine.INOUT))
                                                            .repeatYoyo(-1, 0f).start(GYRO.tM);

                                                    tDisp.finger.setColor(0, 0, 0, .5f);
                                                    // The finger is black at half alpha and is set to
                                                    // (100, 5) then tweened to (500, 5) over 3 s, which
                                                    // repeats without a gap.
                                                    Timeline.createParallel()
                                                            .push(Tween.set(tDisp.finger, 6).target(100, 5f))
                                                            .push(Tween.to(tDisp.finger, 6, 3f)
                                                                    .target(500, 5f))
                                                            .push(Tween.to(tDisp.finger, 0, 0.5f).target(0.3f))
                                                            .push(Tween.to(tDisp.finger, 0, 0.5f).target(0).delay(2.5f))
                                                            .repeat(-1, 0f)
                                                            .start(GYRO.tM);

                                                    // The second touch fades the text over 0.5 s and
                                                    // only then starts u. u is the captured local built
                                                    // above, so it runs once this path reaches here.
                                                    tDisp.call2 = new Callback() {
                                                        @Override
                                                        public void call(int id) {
                                                            Tween.to(tutorial.text, 2, 0.5f).target(0f).setCallback(new TweenCallback() {
                                                                @Override
                                                                public void onEvent(int type, BaseTween<?> source) {
                                                                    u.start(GYRO.tM);
                                                                }
                                                            }).start(GYRO.tM);
                                                        }
                                                    };

                                                }
                                            }));
                                } else {
                                    // Nesting u inside t makes its steps play straight after the
                                    // lead-in fade.
                                    t.push(u);
                                }
                                t.start(GYRO.tM);
                            }
                        };
                    }
                }))
                .start(GYRO.tM);
    }

    /**
     * Shorter tutorial run by restartGame when bData[6] is set but bData[11] and bData[8] are both
     * false. It shows clTut[4], pulses the bar and loops a finger hint, and on tDisp.call2 it
     * shows clTut[5], releases the dots, calls call(2) and sets bData[11].
     */
    private void runTheOnlyBottomBarTutorial() {
        runningTut = true;
        tutorial.text.fadeInA = -1f;
        tutorial.text.setText(GYRO.L.clTut[4]);
        tutorial.x = 350;
        tutorial.y = 1040 + (GYRO.gState.bData[8] ? 0 : 140);
        tutorial.scaleX = 0.4f;
        tutorial.text.alpha = 1f;
        tDisp.call = null;
        tDisp.call2 = null;
        // Same opening as runTutorial: a 1 s delay, then a 2.5 s fade-in. After that the pulse and
        // hint start and call2 is armed.
        Timeline t = Timeline.createSequence();
        t.push(Tween.to(tutorial.text, 6, 2.5f).target(1f).delay(1f))
                .push(Tween.call(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // This pulse dips only to 0.7, whereas the first tutorial's dips to 0.3.
                        Timeline.createSequence()
                                .push(Tween.to(GYRO.classic.bar.background, 0, 0.45f)
                                        .target(0.7f).ease(Sine.INOUT))
                                .push(Tween.to(GYRO.classic.bar.background, 0, 0.45f)
                                        .target(1f).ease(Sine.INOUT))
                                .repeatYoyo(-1, 0f).start(GYRO.tM);
                        tDisp.finger.setColor(0, 0, 0, .5f);
                        Timeline.createParallel()
                                .push(Tween.set(tDisp.finger, 6).target(100, 5f))
                                .push(Tween.to(tDisp.finger, 6, 3f)
                                        .target(500, 5f))
                                .push(Tween.to(tDisp.finger, 0, 0.5f).target(0.1f))
                                .push(Tween.to(tDisp.finger, 0, 0.5f).target(0).delay(2.5f))
                                .repeat(-1, 0f)
                                .start(GYRO.tM);


                        // Fades the current text over 1 s after a 1 s delay, then swaps in
                        // clTut[5] and plays the final sequence.
                        tDisp.call2 = new Callback() {
                            @Override
                            public void call(int id) {
                                Tween.to(tutorial.text, 2, 1f)
                                        .target(0f).delay(1f).setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        tutorial.y = 990 + (GYRO.gState.bData[8] ? 0 : 140);
                                        tutorial.text.fadeInA = -1f;
                                        tutorial.text.alpha = 1f;
                                        tutorial.text.setText(GYRO.L.clTut[5]);
                                        Timeline.createSequence()
                                                .push(Tween.to(tutorial.text, 6, 1.5f).target(1f))
                                                .push(Tween.to(tutorial.text, 2, 1f).delay(1f).target(0f))
                                                .push(Tween.call(new TweenCallback() {
                                                    @Override
                                                    public void onEvent(int type, BaseTween<?> source) {
                                                        // Ending the tutorial hands play back: runningTut is
                                                        // cleared, the dots are shown and restarted through
                                                        // call(2), and bData[11] is saved so this tutorial
                                                        // is skipped on later restarts.
                                                        runningTut = false;
                                                        dOverlord.visible = true;
                                                        dOverlord.call(2);
                                                        GYRO.gState.bData[11] = true;
                                                    }
                                                }))
                                                .start(GYRO.tM);
                                    }
                                }).start(GYRO.tM);
                            }
                        };
                    }
                }))
                .start(GYRO.tM);
    }

    /**
     * When not paused, performs a full reset for a new run and picks the tutorial or normal start
     * from bData[6], bData[11] and bData[8]. When paused, it only logs a resume event.
     */
    @Override
    protected void restartGame() {
        if (!paused) {
            Map<String, String> map = new HashMap<String, String>();
            // Removing and re-adding both groups places the previous screen's content after this
            // screen's in the stage.
            GYRO.stage.removeActor(cntnt);
            GYRO.stage.removeActor(GYRO.prevScreen.cntnt);
            GYRO.stage.addActor(cntnt);
            GYRO.stage.addActor(GYRO.prevScreen.cntnt);
            // The score goes back to 0 and the multiplier to 1. call(2) then runs the base reset
            // plus the case-2 reset below.
            score.put(0);
            multipVal.put(1);
            pupDisp.multipValue.alpha = 0f;
            call(2);
            bar.scoreFadeIn();
            shield.x = fan.getPosX();
            shield.y = fan.getPosY();
            // Kills every tween in the manager that is paused, for example ones halted during an
            // earlier run, so they cannot resume into the new run.
            List<BaseTween<?>> list = GYRO.tM.getObjects();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isPaused()) {
                    list.get(i).kill();
                }
            }
            pupDisp.call(14);
            pupDisp.x = fan.getPosX();
            pupDisp.y = fan.getPosY();
            collectedDots.put(1);
            collToNext.put(0);
            dronesEnabled = false;
            newPersonalBestNotified = false;
            paused = false;
            goodStart = true;
            // Returns all dots, clears any bar notification and resets the shared clockwise
            // counter, the bomb count and the milestone guards.
            dOverlord.freeAll();
            bar.killNotification();
            CDot.clockWiseCounter = 0;
            collectedBombsInThisLevel.put(0);
            indicator.x = fan.getPosX();
            indicator.y = fan.getPosY();
            indicator.call(2);
            for (int i = 0; i < showedNotif.length; i++) {
                showedNotif[i] = false;
            }
            virusColor = 0;
            powupColor = 0;
            // Stops tweens that target the screen itself before the background is reset to
            // SCREEN_COLORS[1].
            GYRO.tM.killTarget(this);
            bgColor.set(GYRO.SCREEN_COLORS[1]);
            // First run: the tutorial text is shown, the dots are hidden, difficulty tween type 0
            // is stopped and the full tutorial is started.
            if (!GYRO.gState.bData[6]) {
                tutorial.alpha = 1f;
                dOverlord.visible = false;
                GYRO.tM.killTarget(dOverlord.diff, 0);
                runTutorial();
            } else {
                // A run that has finished the first tutorial but has bData[11] and bData[8] both
                // false gets the bottom-bar tutorial.
                if (!GYRO.gState.bData[11] && !GYRO.gState.bData[8]) {
                    tutorial.alpha = 1f;
                    dOverlord.visible = false;
                    GYRO.tM.killTarget(dOverlord.diff, 0);
                    runTheOnlyBottomBarTutorial();
                } else {
                    tutorial.alpha = 0f;
                    // With difficulty d below 0.4 the dots stay hidden for 0.5 s and then
                    // reappear. At 0.4 or above they show at once.
                    if (dOverlord.diff.d < .4f) {
                        dOverlord.visible = false;
                        Tween.call(new TweenCallback() {
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                dOverlord.visible = true;
                            }
                        }).delay(0.5f).start(GYRO.tM);
                    } else {
                        dOverlord.visible = true;
                    }
                }
            }
            // The map passed here is always empty.
            GYRO.nat.lEvent("arcade", map, true);
        } else {
            GYRO.nat.lEvent("arcade resumed", true);
        }
    }

    @Override
    public void killGame() {
        super.killGame();
        pupDisp.disableAllPowerups();
    }

    /**
     * cPos walks a ring of 90 slots. For example, with cPos at 89 the next slot is 0, and it
     * receives row 89's three values.
     */
    @Override
    protected void captureDiff() {
        // while a reboot is in use, repeat the previous difficulty snapshot
        if(rebootUsed){
            int prevC = cPos;
            cPos++;
            cPos %= 90;
            captureData[cPos][0] = captureData[prevC][0];
            captureData[cPos][1] = captureData[prevC][1];
            captureData[cPos][2] = captureData[prevC][2];
        } else {
            super.captureDiff();
        }
    }

    /**
     * Adds a value to the score for a point type and returns it. aMode 1 pays 10, 20 or 30 times
     * the multiplier, and any other mode pays 2, 4 or 6 times. For example, aMode 1, type 2 and
     * multiplier 3 gives 90. A type outside 0 to 2 adds 0.
     */
    public long addPoints(int type) {
        long delta = 0;
        if (GYRO.gState.aMode == 1) {
            switch (type) {
                case 0:
                    delta = 10 * multipVal.get();
                    break;
                case 1:
                    delta = 20 * multipVal.get();
                    break;
                case 2:
                    delta = 30 * multipVal.get();
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    delta = 2 * multipVal.get();
                    break;
                case 1:
                    delta = 4 * multipVal.get();
                    break;
                case 2:
                    delta = 6 * multipVal.get();
                    break;
            }
        }
        score.add(delta);
        // The bar's tween takes an int, so scores above Integer.MAX_VALUE would wrap when cast
        // here.
        bar.tweenScoreTo((int) score.get());
        // Fires once per run, when the score first passes a stored best that is itself positive.
        // This means a player with no saved best gets no notification.
        if(score.get() > 0 && score.get() > GYRO.gState.scrs[1][0] && GYRO.gState.scrs[1][0] > 0 && !newPersonalBestNotified){
            newPersonalBestNotified = true;
            notifyAboutNewPersonalBest();
        }
        return delta;
    }

    /**
     * At 99 or more the multiplier is not raised. Instead the progress counter and the multiplier
     * timer are cleared.
     */
    @Override
    public void boostMultip() {
        if (multipVal.get() >= 99) {
            collToNext.put(0);
            pupDisp.multip.time = 0.00f;
        } else {
            super.boostMultip();
        }
    }

    /**
     * While the shield is on, reductions are ignored entirely. Otherwise a reduction also ends
     * goodStart.
     */
    @Override
    public void reduceMultip() {
        if (!shield.shieldEnabled) {
            goodStart = false;
            super.reduceMultip();
        }
    }

    private void notifyAboutNewPersonalBest(){
        Art.sound.playSound(18, .7f);
        bar.setNotification(7);
    }

    /**
     * Only acts when the shield is off, so repeat pickups do not re-notify or restart the loop.
     * Type 4 tweens on the shield are killed first so they do not fight enableShield.
     */
    public void enableShield() {
        if (!shield.shieldEnabled) {
            bar.setNotification(0);
            GYRO.tM.killTarget(shield, 4);
            shield.enableShield();
            playPowerupMusic(16);
        }
    }

    public void disableShield() {
        if (shield.shieldEnabled) {
            GYRO.tM.killTarget(shield, 4);
            shield.disableShield();
            stopPowerupMusic(16);
        }
    }

    /**
     * While the base class is tweening the time scale (tweenTMSpeed), only the target is changed,
     * to 0.4, and the tween carries it there. Otherwise the speed is set at once.
     */
    public void enableSlowMo() {
        bar.setNotification(2);
        if (tweenTMSpeed) {
            tweenTMSPeedTarget = 0.4f;
        } else {
            GYRO.tMSpeed = 0.4f;
        }
        playPowerupMusic(15);
    }

    /**
     * In the direct branch the target is also set to 1, so a later speed tween starts from normal
     * speed.
     */
    public void disableSlowMo() {
        if (tweenTMSpeed) {
            tweenTMSPeedTarget = 1f;
        } else {
            GYRO.tMSpeed = 1f;
            tweenTMSPeedTarget = 1f;
        }
        stopPowerupMusic(15);
    }

    public void enableReverseSteering() {
        ((CFan) fan).enableReverseSteering();
        bar.setNotification(5);
        playPowerupMusic(17);
    }

    public void disableReverseSteering() {
        ((CFan) fan).disableReverseSteering();
        stopPowerupMusic(17);
    }

    /**
     * Mirrors enableSlowMo with 1.4 in place of 0.4.
     */
    public void enableSpeedUp() {
        bar.setNotification(1);
        if (tweenTMSpeed) {
            tweenTMSPeedTarget = 1.4f;
        } else {
            GYRO.tMSpeed = 1.4f;
        }
        playPowerupMusic(17);
    }

    public void disableSpeedUp() {
        if (tweenTMSpeed) {
            tweenTMSPeedTarget = 1f;
        } else {
            GYRO.tMSpeed = 1f;
        }
        stopPowerupMusic(17);
    }

    /**
     * Also stops every running dot sequence on the overlord.
     */
    public void enableBallRush() {
        bar.setNotification(3);
        ((CDOverlord) dOverlord).ballRush = true;
        dOverlord.stopAllSequences();
        playPowerupMusic(17);
    }

    public void disableBallRush() {
        ((CDOverlord) dOverlord).ballRush = false;
        stopPowerupMusic(17);
    }

    public void enableSteeringLock() {
        bar.setNotification(4);
        ((CFan) fan).lock = true;
        playPowerupMusic(17);
    }

    public void disableSteeringLock() {
        ((CFan) fan).lock = false;
        stopPowerupMusic(17);
    }

    /**
     * Guarded so that a second pickup does not re-enable drones already running.
     */
    public void enableDrones() {
        if (!dronesEnabled) {
            dronesEnabled = true;
            bar.setNotification(6);
            for (int i = 0; i < drones.length; i++) {
                // Offsets are 0, about 2.094 and about 4.188, roughly 2π/3 apart, one per drone.
                drones[i].enable(2.0941856f * i);
            }
            playPowerupMusic(15);
        }
    }

    public void disableDrones() {
        if (dronesEnabled) {
            dronesEnabled = false;
            for (int i = 0; i < drones.length; i++) {
                drones[i].disable();
            }
            stopPowerupMusic(15);
        }
    }

    /**
     * Tweens the fan radius (tween type 12) to 1.2 × originalRadius over 1 s. disableMagni tweens
     * it back only if this flag is set.
     */
    public void enableMagni() {
        magniEnabled = true;
        bar.setNotification(41);
        Tween.to(fan, 12, 1f).target(((CFan) fan).originalRadius*1.2f).start(GYRO.tM);
        playPowerupMusic(17);
    }

    public void disableMagni() {
        // The guard makes a disable without a matching enable a no-op, so it does not resize the
        // fan or stop the sound.
        if (magniEnabled) {
            magniEnabled = false;
            Tween.to(fan, 12, 1f).target(((CFan) fan).originalRadius).start(GYRO.tM);
            stopPowerupMusic(17);
        }
    }

    public void enableRedution() {
        reductionEnabled = true;
        bar.setNotification(42);
        Tween.to(fan, 12, 1f).target(((CFan) fan).originalRadius*0.9f).start(GYRO.tM);
        playPowerupMusic(15);
    }

    public void disableReduction() {
        if (reductionEnabled) {
            reductionEnabled = false;
            Tween.to(fan, 12, 1f).target(((CFan) fan).originalRadius).start(GYRO.tM);
            stopPowerupMusic(15);
        }
    }

    public void enableFluct(){
        bar.setNotification(40);
        ((CFan)fan).startFluctAnim();
        playPowerupMusic(17);
    }

    public void disableFluct(){
        ((CFan)fan).stopGentlyFluctAnim();
        stopPowerupMusic(17);
    }

    /**
     * Triggers an explosion at the fan, counts the bomb and fires an achievement on exactly the
     * fifth bomb since the last restart. It also gives the fan a small shrink-and-return bounce.
     */
    public void enableBomb() {
        explosion.explode(fan.getPosX(), fan.getPosY(), fan.getRadius());
        Art.sound.playSound(3);
        collectedBombsInThisLevel.add(1);
        if(collectedBombsInThisLevel.get() == 5){
            GYRO.nat.uAchievement(3);
        }
        // The bounce only runs when no type-12 radius tween is active and the radius is within 1
        // of original, so it never overrides a Magni or Reduction resize. With originalRadius 100
        // it jumps to 85 and eases back over 0.4 s.
        if(!GYRO.tM.containsTarget(fan, 12) && Math.abs(fan.getRadius() - fan.originalRadius) < 1f){
            fan.setRadius(((CFan)fan).originalRadius - 15f);
            Tween.to(fan, 12, 0.4f).target(((CFan)fan).originalRadius).ease(Sine.INOUT).start(GYRO.tM);
        }
        ((CFan)fan).onExplodeAnim();
    }

    public void enableMedkit(int side, float percent){
        ((CFan)fan).addToLife(side, percent);
    }

    /**
     * Below 99 it raises the multiplier by 1, runs milestone checks, counts consecutive stars and
     * animates the multiplier display. At 99 or more it only clears progress, like boostMultip.
     */
    public void enableStar() {
        if (multipVal.get() >= 99) {
            collToNext.put(0);
            pupDisp.multip.time = 0.00f;
        } else {
            multipVal.add(1);
            notifyAboutNewMultipVal();
            pupDisp.call(14);
            collectedStars.add(1);
            if(collectedStars.get() == 7){
                GYRO.nat.uAchievement(6);
            }
            GYRO.tM.killTarget(pupDisp.multip, 4);
            // Sets the progress display to collToNext / multipVal. For example, 2 collected toward
            // a multiplier of 4 gives 0.5.
            Tween.to(pupDisp.multip, 4, 0.5f)
                    .target(collToNext.get() / (float) multipVal.get())
                    .start(GYRO.tM);
            // The value label only flashes from 0.9 down to 0.7 when no power-up is active. The
            // scale pop from 1 to 0.45 below runs either way.
            if (pupDisp.activePowUp <= 0) {
                pupDisp.multipValue.alpha = 0.9f;
                GYRO.tM.killTarget(pupDisp.multipValue, 4);
                Tween.to(pupDisp.multipValue, 4, 0.3f)
                        .target(0.7f).ease(Linear.INOUT).start(GYRO.tM);
            }
            pupDisp.multipValue.scaleX = 1f;
            GYRO.tM.killTarget(pupDisp.multipValue, 3);
            Tween.to(pupDisp.multipValue, 3, 0.4f)
                    .target(0.45f).ease(Cubic.OUT).start(GYRO.tM);
            pupDisp.call(6);
        }
    }

    /**
     * Any missed star breaks the run of seven needed for that achievement.
     */
    public void missedStar(){
        collectedStars.put(0);
    }

    /**
     * Acts on multiples of 5 up to 99. Odd multiples from 15 to 55 show one random notification
     * from a block of three; for example, 15 picks 16, 17 or 18 via nextInt(3) + 16. showedNotif
     * keeps each milestone's notification to once per run, while the achievement calls fire on
     * every hit.
     */
    @Override
    protected void notifyAboutNewMultipVal() {
        switch ((int) multipVal.get()) {
            case 5:
                if (goodStart) {
                    GYRO.nat.uAchievement(16);
                }
                break;
            case 10:
                GYRO.nat.uAchievement(8);
                break;
            case 15:
                if(!showedNotif[1]) {
                    showedNotif[1] = true;
                    bar.setNotification(GYRO.rand.nextInt(3) + 16);
                }
                break;
            case 20:
                GYRO.nat.uAchievement(9);
                break;
            case 25:
                if(!showedNotif[2]) {
                    showedNotif[2] = true;
                    bar.setNotification(GYRO.rand.nextInt(3) + 21);
                }
                break;
            case 30:
                GYRO.nat.uAchievement(10);
                break;
            case 35:
                if(!showedNotif[3]) {
                    showedNotif[3] = true;
                    bar.setNotification(GYRO.rand.nextInt(3) + 24);
                }
                break;
            case 40:
                GYRO.nat.uAchievement(11);
                break;
            case 45:
                if(!showedNotif[4]) {
                    showedNotif[4] = true;
                    bar.setNotification(GYRO.rand.nextInt(3) + 27);
                }
                break;
            case 50:
                GYRO.nat.uAchievement(12);
                break;
            case 55:
                if(!showedNotif[5]) {
                    showedNotif[5] = true;
                    bar.setNotification(GYRO.rand.nextInt(3) + 30);
                }
                break;
            case 60:
                GYRO.nat.uAchievement(18);
                break;
            case 65:
                if(!showedNotif[6]) {
                    showedNotif[6] = true;
                    bar.setNotification(33);
                }
                break;
            case 75:
                if(!showedNotif[7]) {
                    showedNotif[7] = true;
                    bar.setNotification(36);
                }
                GYRO.nat.uAchievement(13);
                break;
            case 85:
                if(!showedNotif[8]) {
                    showedNotif[8] = true;
                    bar.setNotification(37);
                }
                break;
            case 99:
                if(!showedNotif[9]) {
                    showedNotif[9] = true;
                    bar.setNotification(38);
                }
                GYRO.nat.uAchievement(14);
                break;

        }
    }

    /**
     * Stops the sound first so the loop does not stack on itself. id 17 loops at 0.2 when bData[2]
     * is set and at 0.15 otherwise, and only id 17 leaves virusCurrentlyRunning true.
     */
    private void playPowerupMusic(int id) {
        Art.sound.stop(id);
        if (id == 17 && GYRO.gState.bData[2]) {
            Art.sound.loopSound(id, 0.2f);
        } else {
            Art.sound.loopSound(id, 0.15f);
        }
        virusCurrentlyRunning = false;
        if (id == 17) {
            virusCurrentlyRunning = true;
        }
    }

    /**
     * Clears virusCurrentlyRunning whatever id is stopped, so stopping sound 15 or 16 also clears
     * the flag while a 17 loop is still playing.
     */
    private void stopPowerupMusic(int id) {
        Art.sound.stop(id);
        virusCurrentlyRunning = false;
    }

    /**
     * Runs the base handling first. id 1 starts the death animation, and id 2 clears this mode's
     * per-run flags and hides the touch displayer.
     */
    @Override
    public void call(int id) {
        super.call(id);
        switch (id) {
            case 1:
                startExplosionDeathAnim();
                break;
            case 2:
                collectedStars.put(0);
                rebootUsed = false;
                virusCurrentlyRunning = false;
                magniEnabled = false;
                reductionEnabled = false;
                tDisp.alpha = 0;
                break;
        }
    }

    /**
     * Suppressed while the fan is restarting. Otherwise it notifies and starts the critical
     * animation on blade id.
     */
    @Override
    public void colorEnergyCritical(int id) {
        if(!fan.restarting){
            GYRO.classic.bar.setNotification(8);
            fan.blades[id].startEnergyCriticalAnimation();
        }
    }

    /**
     * Only the first call (expAnim false) turns off the shield and slow-mo before the base
     * animation.
     */
    @Override
    protected void startExplosionDeathAnim() {
        if (!expAnim) {
            shield.disableShield();
            disableSlowMo();
        }
        super.startExplosionDeathAnim();
    }

    /**
     * Classic mode reports no alternative ending.
     */
    @Override
    protected boolean performAlternativeEnding() {
        return false;
    }

    /**
     * Skipped entirely while paused. The background starts from SCREEN_COLORS[1] each tick and,
     * once difficulty d drops to 0.9 or below, moves through colours 7, 8, 9 and 10 band by band.
     * The power-up and virus weights are applied on top.
     */
    @Override
    protected void tick() {
        if(!paused){
            super.tick();
            bgColor.set(GYRO.SCREEN_COLORS[1]);
            if(dOverlord.diff.d <= 0.9f){
                if(inRange(0.9f, 0.7f)){
                    // Within each band the weight rises from 0 at the band's top to 1 at its
                    // bottom. For example, d = 0.8 gives 1 − 0.1 / 0.2 = 0.5 toward colour 7.
                    bgColor.interp(GYRO.SCREEN_COLORS[7], 1f - (dOverlord.diff.d - 0.7f) / 0.2f);
                } else if(inRange(0.7f, 0.45f)){
                    bgColor.set(GYRO.SCREEN_COLORS[7]);
                    bgColor.interp(GYRO.SCREEN_COLORS[8], 1f - (dOverlord.diff.d - 0.45f) / 0.25f);
                } else if(inRange(0.45f, 0.2f)){
                    bgColor.set(GYRO.SCREEN_COLORS[8]);
                    bgColor.interp(GYRO.SCREEN_COLORS[9], 1f - (dOverlord.diff.d - 0.2f) / 0.25f);
                } else {
                    bgColor.set(GYRO.SCREEN_COLORS[9]);
                    // The lowest band covers d ≤ 0.2. For example, d = 0.1 gives weight 0.5 toward
                    // colour 10, and d = 0 gives 1.
                    bgColor.interp(GYRO.SCREEN_COLORS[10], 1f - (dOverlord.diff.d) / 0.2f);
                }
            }
            // Applied after the difficulty blend and in this order, so the virus weight is blended
            // over the power-up tint.
            bgColor.interp(GYRO.SCREEN_COLORS[4], powupColor);
            bgColor.interp(GYRO.SCREEN_COLORS[5], virusColor);
            setBackgroundColor(bgColor);
            // Fast rotation, with angular velocity above 2, resets the shared clockwise counter
            // used by CDot.
            if(fan.getAngularV() > 2f){
                CDot.clockWiseCounter = 0;
            }
            // Restores normal speed once the power-up timer has run down to 0.01 or less, unless a
            // speed tween or the post-death slowdown is in control.
            if(!tweenTMSpeed &&
                    pupDisp.pupTime.time <= 0.01d && !slowingAfterDead){
                GYRO.tMSpeed = 1f;
            }
            // desktop debug shortcut: hold key 39 and click to start a power-up
            if(Gdx.app.getType() == Application.ApplicationType.Desktop &&
                    Gdx.input.isKeyPressed(39) && Gdx.input.justTouched()){
                pupDisp.startPowUP(3, 0);
            }
        }
    }

    /**
     * Half-open band (min, max] on the current difficulty. The lower bound is excluded, so each d
     * falls in exactly one branch of tick.
     */
    private boolean inRange(float max, float min){
        return dOverlord.diff.d <= max && dOverlord.diff.d > min;
    }
}
