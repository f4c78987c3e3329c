/*
 * Settings button that opens the credits screen with a left slide. It first points the credits
 * screen's back target at settings, so that leaving credits returns there.
 */
package pl.wellafen.buttons.settings;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

/**
 * Launches credits screen
 */
public class BCredits extends CircleButtonActor {

    public BCredits(GYRO gyro) {
        super(gyro, "men", 6);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        if (GYRO.BLOCK_INPUT) {
            return false;
        }


        GYRO.credits.back = GYRO.settings;
        gyro.setScreen(GYRO.credits, GYRO.SLIDE_LEFT);
        return true;
    }

    @Override
    public Actor hit(float x, float y) {

        // Only vertical distance is tested: a point whose absolute y exceeds half the height is
        // rejected, and x is never checked.
        if (Math.abs(y) > height / 2) {
            return null;
        }



        // A sound plus a 0.3 alpha dip that tweens back over 0.3 seconds gives press feedback.
        if (!GYRO.BLOCK_INPUT && (!GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA))) {
            Art.sound.playSound(10);
            if (visible) {
                sprite.alpha -= 0.3f;
                Tween.to(sprite, SpriteAccessor.ALPHA, 0.3f).target(sprite.alpha + 0.3f).start(GYRO.tM);
            }
        }
        return this;
    }
}
