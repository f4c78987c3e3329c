/*
 * Settings toggle for the stored sound flag. touchDown flips the flag with a click before and
 * after, and refresh shows region 5 when the flag is on and 4 when it is off. hit gives only the
 * visual alpha dip, without sound.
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
 * Button that switch sound on or off
 */
public class BSound extends CircleButtonActor {

    public BSound(GYRO gyro) {
        super(gyro, "men", 4);
        refresh();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        if (GYRO.BLOCK_INPUT) {
            return false;
        }

        Art.sound.playSound(10);
        GYRO.gState.bData[GameState.B_SOUND] = !GYRO.gState.bData[GameState.B_SOUND];
        Art.sound.playSound(10);
        refresh();

        return true;
    }

    private void refresh() {

        scaleY = .7f;
        scaleX = .7f;

        // refresh reads the flag directly, so the call from the constructor shows the stored
        // state.
        if (GYRO.gState.bData[GameState.B_SOUND]) {
            sprite.setRegion(GYRO.art.atlas.findRegion("men", 5));
        } else {
            sprite.setRegion(GYRO.art.atlas.findRegion("men", 4));
        }
    }

    @Override
    public Actor hit(float x, float y) {

        // Rejects points whose y lies more than half the height from zero; x is not checked.
        if (Math.abs(y) > height / 2) {
            return null;
        }


        // hit plays no sound for this button; the clicks come from touchDown.
        if (!GYRO.BLOCK_INPUT && (!GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA))) {
            if (visible) {
                sprite.alpha -= 0.3f;
                Tween.to(sprite, SpriteAccessor.ALPHA, 0.3f).target(sprite.alpha + 0.3f).start(GYRO.tM);
            }
        }
        return this;
    }

}
