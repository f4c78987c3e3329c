/*
 * Settings button that asks the native layer to open the fan page on tap, unless input is blocked.
 * hit accepts points within half the height vertically and adds a click and an alpha dip.
 */
package pl.wellafen.buttons.settings;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

/**
 * Opens fan page, FB stuff
 */
public class BVisitFB extends CircleButtonActor {

    public BVisitFB(GYRO gyro) {
        super(gyro, "men", 6);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        if (GYRO.BLOCK_INPUT) {
            return false;
        }

        GYRO.nat.goToFanPage();

        return true;
    }

    @Override
    public Actor hit(float x, float y) {


        if (Math.abs(y) > height / 2) {
            return null;
        }



        // The tween check avoids stacking a second dip on a sprite whose fade back has not
        // finished.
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
