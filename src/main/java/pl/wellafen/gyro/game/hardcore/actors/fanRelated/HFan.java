/*
 * Builds a fan from six equal 60-wide blade definitions and pairs each even blade (colour types 0
 * to 2) with an odd blade (types 3 to 5). call(2) recolours the fan, sets a spin of -10 and puts
 * every blade's life and target at 50. After a 1.2 delay it clears restarting and shows the dot
 * overlord. setColorScheme takes even-blade colours from the scheme table and gives odd blades two
 * fixed screen colours. SkullActor draws three faint sprites that follow the fan's radius,
 * rotation and alpha.
 */
package pl.wellafen.gyro.game.hardcore.actors.fanRelated;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class HFan extends Fan {
    /**
     * Six entries whose first values step by 60 from 0 to 300 and whose second value is always 60;
     * they go to the Fan constructor with the matching 60.
     */
    protected static final float[][] bladesDef = {{0, 60}, {60, 60}, {120, 60}, {180, 60}, {240, 60}, {300, 60}};


    public SkullActor skull = new SkullActor();

    public HFan(MeshBatch mbatch, SColor bgCRef,
                float x, float y,
                float radius) {
        super(mbatch, bgCRef, x, y, radius, bladesDef, 60);
        // Walks the blades in pairs: pair i gives its even blade ctype i and its odd blade ctype i
        // + 3, so blade 4 gets type 2 and blade 5 gets type 5.
        for (int i = 0; i < blades.length / 2; i++) {
            blades[i * 2].ctype = i;
            blades[(i * 2) + 1].ctype = i + 3;
        }
    }

    @Override
    public void call(int type) {
        super.call(type);
        switch (type) {
            case 2:
                setColorScheme(GYRO.gState.colorScheme);
                angularV = -10;
                restarting = true;

                Timeline t = Timeline.createParallel();
                // Both the target and the current life are set, so each of the six blades starts
                // the new run at 50 at once.
                for (int i = 0; i < 6; i++) {
                    target[i] = 50;
                    setLifeValue(i, 50);
                }

                t.start(GYRO.tM);


                // restarting stays true for 1.2 of tween time, then the overlord becomes visible
                // again, so no dots show while the fan settles.
                Tween.call(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        restarting = false;
                        GYRO.hardcore.dOverlord.visible = true;
                    }
                }).delay(1.2f).start(GYRO.tM);


                break;
            default:
                break;
        }
    }

    @Override
    public void setColorScheme(int cid) {
        // Only even blades read their ctype, using index 0 of the scheme entry for the background
        // and index 1 for the life meter; odd blades always get screen colours 20 and 19 whatever
        // the scheme.
        for (int i = 0; i < blades.length / 2; i++) {
            blades[i * 2].bckg.c.set(Fan.COLOR_SCHEMES[cid][blades[i * 2].ctype][0]);
            blades[i * 2].lMeter.c.set(Fan.COLOR_SCHEMES[cid][blades[i * 2].ctype][1]);
            blades[(i * 2) + 1].setNoBG(false);
            blades[(i * 2) + 1].bckg.c.set(GYRO.SCREEN_COLORS[20]);
            blades[(i * 2) + 1].lMeter.c.set(GYRO.SCREEN_COLORS[19]);
        }
    }

    public class SkullActor extends SActor {
        private SSprite skulls;

        public SkullActor() {
            skulls = new SSprite(GYRO.art.atlas.createSprite("gme", 9));
            skulls.setOrigin(0, 0);
        }

        @Override
        public void draw(SpriteBatch sbatch, float parentAlpha) {
            for (int i = 0; i < 3; i++) {
                // Scale follows the fan size: a radius of 215 gives 0.85, and a radius of 107.5
                // gives 0.425.
                skulls.setScale(HFan.this.getRadius() / 215f * .85f);
                // The three sprites sit 120 apart, at 30, 150 and 270 plus the fan's current
                // rotation.
                skulls.setRotation((i * 120) + HFan.this.getRotation() + 30f);

                // The unit vector (0, 1) is turned by the same angle and placed 0.65 of the radius
                // from the actor's x, y; half the sprite size is then taken off so the sprite is
                // centred there.
                GYRO.tmp.set(0, 1);
                GYRO.tmp.rotate((i * 120) + HFan.this.getRotation() + 30f).nor();

                skulls.setOrigin(skulls.getWidth() / 2, skulls.getHeight() / 2);
                skulls.setPosition(
                        x + GYRO.tmp.x * HFan.this.getRadius() * 0.65f - skulls.getWidth() / 2,
                        y + GYRO.tmp.y * HFan.this.getRadius() * 0.65f - skulls.getHeight() / 2);
                // Drawn at 30% of the actor's alpha, scaled again by the fan group's alpha, so the
                // skulls fade with the fan.
                skulls.draw(sbatch, alpha * 0.3f * HFan.this.g.color.a);
            }
        }
    }

}
