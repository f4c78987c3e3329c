/*
 * Settings button that switches to the colour scheme screen with a left slide. hit claims any
 * point within half the height vertically, and it plays a press sound and a short alpha dip before
 * touchDown handles the tap.
 */
package pl.wellafen.buttons.settings;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

/**
 * Button used to switch color scheme
 */
public class BColorSet extends CircleButtonActor {

    public BColorSet(GYRO gyro) {
        super(gyro, "men", 6);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        if (GYRO.BLOCK_INPUT) {
            return false;
        }

        GYRO.credits.back = GYRO.settings;
        gyro.setScreen(GYRO.colorset, GYRO.SLIDE_LEFT);
        return true;
    }

    @Override
    public Actor hit(float x, float y) {


        if (Math.abs(y) > height / 2) {
            return null;
        }



        // The ALPHA tween check stops a new dip from starting while the previous fade back is
        // running, so repeated hits cannot drive alpha down cumulatively.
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
