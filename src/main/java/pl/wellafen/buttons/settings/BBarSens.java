/*
 * Settings button that cycles the stored sensitivity level on each tap and shows it as a small
 * number above the button. touchDown updates the level, refresh rewrites the label, and hit gives
 * press feedback.
 */
package pl.wellafen.buttons.settings;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

/**
 * Bar Sensitivity button
 */
public class BBarSens extends CircleButtonActor {

    /**
     * Label for the displayed level; its colour is set in the constructor and its position and
     * scale in draw.
     */
    private SText indic = new SText(Art.F_TINY, 6);

    public BBarSens(GYRO gyro) {
        super(gyro, "men", 4);
        indic.c.set(33f / 255, 33f / 255, 41f / 255, 1);
        refresh();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        if (GYRO.BLOCK_INPUT) {
            return false;
        }

        GYRO.gState.sensitivity++;
        // Keeps the level between 0 and 3: from 3 the increment gives 4, which wraps to 0.
        GYRO.gState.sensitivity %= 4;
        refresh();

        return true;
    }

    private void refresh() {

        scaleY = .7f;
        scaleX = .7f;

        // Shown one higher than stored, so levels 0 to 3 read as 1 to 4.
        indic.setNumber(GYRO.gState.sensitivity + 1, 1);

    }

    @Override
    public void draw(SpriteBatch sbatch, float parentAlpha) {
        super.draw(sbatch, parentAlpha);

        indic.x = x;
        indic.y = y + 27;
        indic.alignment = BitmapFont.HAlignment.CENTER;
        indic.scale = .6f;
        indic.draw(sbatch, parentAlpha);
    }

    @Override
    public Actor hit(float x, float y) {


        // Only y is tested; returning this even while input is blocked still claims the hit.
        if (Math.abs(y) > height / 2) {
            return null;
        }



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
