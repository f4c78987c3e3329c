/*
 * Runs a timed round in which a ring clock drains over 90 units of delta. When it empties, a
 * multiplier of 3 or more becomes overtime: the ring refills and drains at 1/multiplier per unit.
 * Otherwise call(1) starts the explosion death animation. The constructor wires the pool, fan,
 * overlord, bars, displays and ring, then stacks their actors into cntnt. restartGame resets
 * score, counters, ring and tick state and may show the tutorial. tick drives the background
 * blend, the clock, the ticking sound and the personal-best notice. The multiplier hooks count
 * missed dots and stop the multiplier growing at 20.
 */
package pl.wellafen.gyro.game.timeattack;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.HashMap;
import java.util.Map;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.TouchDisplayer;
import pl.wellafen.gyro.game.actors.explosion.Explosion;
import pl.wellafen.gyro.game.actors.fan.fanActorsAction.StartFanRendering;
import pl.wellafen.gyro.game.timeattack.actors.TTopBar;
import pl.wellafen.gyro.game.timeattack.actors.beatUpIndicator.Indicator;
import pl.wellafen.gyro.game.timeattack.actors.dots.TDOverlord;
import pl.wellafen.gyro.game.timeattack.actors.dots.TDPool;
import pl.wellafen.gyro.game.timeattack.actors.dots.TDot;
import pl.wellafen.gyro.game.timeattack.actors.fanRelated.TFan;
import pl.wellafen.gyro.game.timeattack.actors.fanRelated.TPupDisplay;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.Ring;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;

public class Timeattack extends GScreen {
    public final static float TA_TIME = 90f;
    SColor blend = new SColor();
    private float tickSpeed = 1;
    public Group tails;

    /**
     * Raised by reduceMultip and cleared by call(2); it is sent with the end-of-clock event and is
     * the condition for two achievements.
     */
    int dotsMissed = 0;

    /**
     * True while the ring refills at the start of overtime, so the clock does not drain during
     * that tween.
     */
    private boolean overTanim = false;
    /**
     * 0 in the normal round; once overtime starts it holds the multiplier at that moment and sets
     * how slowly the ring drains.
     */
    public float overtime;

    public TTopBar bar;
    public TouchDisplayer tDisp;
    public TextActor tutorial;
    public Ring ring;

    public Indicator indicator;

    /**
     * tickp alternates the two tick sounds; tickw8 counts down to the next tick at a rate set by
     * tickSpeed.
     */
    private boolean tickp = false;
    private float tickw8 = 1;

    /**
     * Makes the new-best notice fire once per run; call(2) clears it.
     */
    private boolean personalBestReached = false;

    public Timeattack(GYRO gyro) {
        super(gyro,
                new TDPool(),
                new TFan(
                        new MeshBatch(10),
                        new SColor(GYRO.SCREEN_COLORS[1])));

        tails = new Group("tatt_tail");

        dOverlord = new TDOverlord(dPool);
        // bgColor is the fan's own SColor object, so writing the blend into bgColor in tick also
        // recolours the fan's reference.
        bgColor = fan.bgCRef;
        super.setBackgroundColor(bgColor);

        bar = new TTopBar(this);
        tDisp = new TouchDisplayer(fan);
        pupDisp = new TPupDisplay(this, fan.mbatch, fan);


        tutorial = new TextActor(new SText(3, 700));
        tutorial.text.alignment = BitmapFont.HAlignment.CENTER;

        ring = new Ring(50, fan.radius * 1.45f, fan.radius * 1.2f);
        ring.color.set(1, 1, 1, 0.15f);

        explosion = new Explosion(this, dPool);

        whiteFlash = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));


        indicator = new Indicator(this, fan, 2, 4000);

        // Actors are drawn in the order they are added, so the indicator and explosion are at the
        // bottom, then the fan layers, then the flash, with the top bar and touch display on top.
        cntnt.addActor(indicator);
        cntnt.addActor(explosion);
        cntnt.addActor(tutorial);
        cntnt.addActor(ring);
        cntnt.addActor(tails);
        cntnt.addActor(dOverlord);
        cntnt.addActor(dPool.g);


        cntnt.addActor(fan.fanbg);
        cntnt.addActor(fan.g);
        cntnt.addActor(new StartFanRendering());
        // The batch is prepared before it joins the stage, and StartFanRendering is added just
        // ahead of it.
        fan.mbatch.prepareBatch();
        cntnt.addActor(fan.mbatch);
        cntnt.addActor(pupDisp);
        cntnt.addActor(pupDisp.gr);

        cntnt.addActor(whiteFlash);

        cntnt.addActor(bar);
        cntnt.addActor(tDisp);
    }


    @Override
    protected void restartGame() {
        if (paused == false) {
            // call(2) runs first so the base screen, fan and this class reset colours, missed dots
            // and the best flag before the values below are cleared.
            call(2);


            dOverlord.visible = false;

            /* reset score and other values */
            score.put(0);
            collectedDots.put(0);
            collToNext.put(0);
            multipVal.put(1);


            /* score top bar cleanup */
            bar.setScoreFixed(0);


            /* fan cleanup */
            fan.alpha = 1;
            indicator.x = fan.getPosX();
            indicator.y = fan.getPosY();

            indicator.call(2);


            /* powUp display cleanup */
            pupDisp.x = fan.x;
            pupDisp.y = fan.y;
            pupDisp.call(14);


            /* clock cleanup */
            ring.x = fan.x;
            ring.y = fan.y;
            ring.alpha = 1;
            // Stops the looping pulse started near the end of the last round before the ring
            // colour is reset, so the pulse cannot override the fresh alpha.
            GYRO.tM.killTarget(ring, 1);
            ring.color.set(1, 1, 1, 0.15f);
            overtime = 0;
            tickp = false;
            // Zero makes the first tick sound play on the first unpaused tick.
            tickw8 = 0;
            tickSpeed = 1;

            TDot.clockWiseCounter = 0;

            /* show tutorial */
            if (GYRO.gState.bData[GameState.B_TA_DISPLAYED_TUTORIAL] == false) {
                runningTut = true;
                dOverlord.visible = false;
                tutorial.text.fadeInA = -1;
                tutorial.text.setText(GYRO.L.taTut[0]);
                tutorial.x = 350;
                // The tutorial text goes at y 1140, or at 1000 when the bar-position flag is set.
                tutorial.y = 970 + (GYRO.gState.bData[GameState.B_BAR_POS] ? 0 : 140) + 30;
                tutorial.scaleX = 0.4f;
                tutorial.text.alpha = 1;
            }

            GYRO.nat.lEvent("time attack", true);
        } else
            GYRO.nat.lEvent("ta resumed", true);
    }

    @Override
    public void tick() {
        if (paused == false) {
            super.tick();

            blend.set(GYRO.SCREEN_COLORS[1]);
            // Blends screen colour 1 toward colour 10 by the overlord's difficulty, so harder play
            // shifts the background.
            blend.interp(GYRO.SCREEN_COLORS[10], dOverlord.diff.d);

            if (!fan.restarting && expAnim == false) {
                if (overtime > 0) {
                    if (overTanim == false)
                        ring.time -= (1 / overtime) * GYRO.delta;

                    // The pulsing ring alpha drives the blend back toward colour 1: an alpha of
                    // 0.6 gives factor 0, and 0.2 gives factor 1.
                    blend.interp(GYRO.SCREEN_COLORS[1], 1f - ((ring.color.a - 0.2f) * 2.5f));

                    if (ring.time <= 0) {
                        ring.time = 0;
                        ring.alpha = 0;
                        call(1);
                    }
                } else {
                    // In the normal round a full ring of 1 lasts 90 units of delta.
                    ring.time -= (1f / 90f) * GYRO.delta;

                    // Once less than 1/9 of the clock is left (10 of the 90 units), the ring
                    // starts pulsing forever. The containsTarget check keeps a new tween from
                    // being added every tick.
                    if (GYRO.tM.containsTarget(ring, 1) == false && ring.time < (1f / 9f))
                        Tween.to(ring, 1, 0.5f).targetRelative(0.2f).
                                repeatYoyo(-1, 0).start(GYRO.tM);

                    if (ring.time <= 0) {
                        if (dotsMissed == 0)
                            GYRO.nat.uAchievement(22);

                        Map<String, String> map = new HashMap<String, String>();
                        map.put("missed dots", String.valueOf(dotsMissed));
                        map.put("multiplier", String.valueOf(multipVal.get()));
                        GYRO.nat.lEvent("ta 90s", map, true);

                        // A multiplier of at least 3 turns into that many units of overtime. The
                        // ring spins from 2π back to 0 and refills to 1 over one unit, and its
                        // callback lets the drain resume.
                        if (multipVal.get() >= 3) {
                            bar.setNotification(TTopBar.N_OVERTIME);
                            overtime = multipVal.get();
                            overTanim = true;

                            GYRO.timeattack.ring.rotation = (float) Math.PI * 2f;

                            Tween.to(GYRO.timeattack.ring, 2, 1).target(0).start(GYRO.tM);

                            Tween.to(ring, 0, 1).
                                    setCallback(new TweenCallback() {
                                        @Override
                                        public void onEvent(int type, BaseTween<?> source) {
                                            overTanim = false;
                                        }
                                    }).target(1).start(GYRO.tM);


                        } else
                            call(1);
                    }
                }
            }

            bgColor.set(blend);

            background.color.set(blend);

            /* calculate whether tick sound should be played */
            if (!fan.restarting && expAnim == false) {
                // t is the remaining ring time capped at 1, or 0 in overtime. The cosine of (1 -
                // t) times π/4 is rescaled so t = 1 gives a speed of 1 and t = 0 gives 3, so ticks
                // speed up as time runs out.
                tickSpeed = GYRO.nat.cos(((1f - Math.min((overtime > 0 ? 0 : ring.time), 1f) / 1f) * 0.7853982f));

                tickSpeed = 1 + (2f * (1f - (tickSpeed - GYRO.nat.cos(0.7853982f)) / (1f - GYRO.nat.cos(0.7853982f))));

                tickw8 -= GYRO.delta * tickSpeed;

                // A tick plays sounds 19 and 20 in turn and resets the countdown to 1, so at speed
                // 3 a tick comes every third of a unit.
                if (tickw8 < 0) {
                    if (tickp)
                        Art.sound.playSound(19, 0.04f);
                    else
                        Art.sound.playSound(20, 0.04f);

                    tickp = !tickp;
                    tickw8 = 1;
                }
            }


            /* beat top score */
            if (score.get() > GYRO.gState.scrs[2][0] &&
                    personalBestReached == false &&
                    GYRO.gState.scrs[2][0] > 0) {
                /* play sound */
                personalBestReached = true;
                Art.sound.playSound(18, 0.7f);
                bar.setNotification(TTopBar.N_NEW_PERS);
            }


            // Spinning the fan faster than 5 resets the shared clockwise dot counter.
            if (fan.getAngularV() > 5) {
                TDot.clockWiseCounter = 0;
            }
        }
    }

    @Override
    public void call(int type) {
        super.call(type);
        switch (type) {
            case 2:
                background.color.set(GYRO.SCREEN_COLORS[1]);
                bgColor.set(background.color);

                dotsMissed = 0;

                dOverlord.visible = false;
                personalBestReached = false;

                tDisp.alpha = 0;

                break;
            // The last case, with no break: it stops the ring pulse and starts the death
            // animation, whether reached from the clock running out or from elsewhere.
            case 1:
                GYRO.tM.killTarget(ring, 1);

                startExplosionDeathAnim();
        }

    }

    @Override
    public void boostMultip() {
        // At 20 or more the multiplier stops growing: progress toward the next step and the meter
        // timer are reset instead.
        if (multipVal.get()>=20) {
            collToNext.put(0);
            pupDisp.multip.time=0;
        } else
            super.boostMultip();
    }

    @Override
    public void reduceMultip() {
        // Each reduction counts as one missed dot before the base class lowers the multiplier.
        dotsMissed++;
        super.reduceMultip();
    }

    @Override
    protected void notifyAboutNewMultipVal() {
        // Only reaching exactly 5 with no missed dots so far unlocks achievement 16.
        if (multipVal.get() == 5 && dotsMissed == 0) {
            GYRO.nat.uAchievement(16);
        }
    }

    @Override
    public void colorEnergyCritical(int id) {
    }
}
