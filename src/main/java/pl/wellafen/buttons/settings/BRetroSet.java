/*
 * Settings toggle for the retro theme flag that works only once the B_URETRO flag is set. While
 * that flag is false, hit returns null and touchDown swallows the tap without any change, so the
 * locked state shows the off image and ignores input.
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
 * Old Retro theme button
 */
public class BRetroSet extends CircleButtonActor {

    public BRetroSet(GYRO gyro) {
        super(gyro, "men", 4);
        refresh();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        if (GYRO.BLOCK_INPUT) {
            return false;
        }

        // Consumes the tap without toggling when the theme is not unlocked.
        if (!GYRO.gState.bData[GameState.B_URETRO]) {
            return true;
        }

        GYRO.gState.bData[GameState.B_RETRO] = !GYRO.gState.bData[GameState.B_RETRO];
        refresh();

        // The click plays here after a real toggle, since hit plays none for this button.
        Art.sound.playSound(10);

        return true;
    }

    private void refresh() {

        scaleY = .7f;
        scaleX = .7f;

        // The on image needs both flags, so a stored retro value stays hidden while the theme is
        // locked.
        if (GYRO.gState.bData[GameState.B_RETRO] && GYRO.gState.bData[GameState.B_URETRO]) {
            sprite.setRegion(GYRO.art.atlas.findRegion("men", 5));
        } else {
            sprite.setRegion(GYRO.art.atlas.findRegion("men", 4));
        }
    }

    @Override
    public Actor hit(float x, float y) {

        if (Math.abs(y) > height / 2 || !GYRO.gState.bData[GameState.B_URETRO]) {
            return null;
        }

        if (!GYRO.BLOCK_INPUT && (!GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA))) {
            if (visible) {
                sprite.alpha -= 0.3f;
                Tween.to(sprite, SpriteAccessor.ALPHA, 0.3f).target(sprite.alpha + 0.3f).start(GYRO.tM);
            }
        }
        return this;
    }
}
