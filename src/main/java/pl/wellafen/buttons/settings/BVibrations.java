/*
 * Settings toggle for the stored vibration flag. touchDown flips the flag and vibrates once as a
 * preview, but only when the flag becomes on. refresh then swaps the image between atlas region 5
 * for on and region 4 for off.
 */
package pl.wellafen.buttons.settings;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

/**
 * Button responsible for vibrations switch
 */
public class BVibrations extends CircleButtonActor {

    public BVibrations(GYRO gyro) {
        super(gyro, "men", 4);
        refresh();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        if (GYRO.BLOCK_INPUT) {
            return false;
        }

        GYRO.gState.bData[GameState.B_VIBRATIONS] = !GYRO.gState.bData[GameState.B_VIBRATIONS];
        // Checked after the flip, so turning vibration off gives no pulse, while turning it on
        // gives a single vibrate(100).
        if (GYRO.gState.bData[GameState.B_VIBRATIONS]) {
            GYRO.vibrate(100);
        }
        refresh();

        return true;
    }

    private void refresh() {

        scaleY = .7f;
        scaleX = .7f;

        if (GYRO.gState.bData[GameState.B_VIBRATIONS]) {
            sprite.setRegion(GYRO.art.atlas.findRegion("men", 5));
        } else {
            sprite.setRegion(GYRO.art.atlas.findRegion("men", 4));
        }
    }

    @Override
    public Actor hit(float x, float y) {

        if (Math.abs(y) > height / 2) {
            return null;
        }



        // Press feedback is a click plus an alpha drop of 0.3 that tweens back over 0.3 seconds;
        // it is skipped when input is blocked or the fade is already running.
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
