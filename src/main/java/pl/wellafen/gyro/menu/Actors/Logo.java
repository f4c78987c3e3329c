/*
 * Draws one line of centred text as a stage actor, copying the actor's position, width and
 * horizontal scale into the text on every frame; hit returns null, so it never takes touches.
 */
package pl.wellafen.gyro.menu.Actors;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class Logo extends SActor {

    private SText text = new SText(0, width);

    public Logo() {
        text.setText("GYR     ");
        text.alignment = BitmapFont.HAlignment.CENTER;
        text.c.set(GYRO.SCREEN_COLORS[1]);
    }

    public void draw(SpriteBatch sbatch, float parentAlpha) {
        // The text was built with the width at construction time, so the wrap width is refreshed
        // here to follow later resizes.
        text.wrapWidth = width;
        text.x = x;
        text.y = y;
        text.scale = scaleX;
        text.draw(sbatch);
    }

    public Actor hit(float x, float y) {
        return null;
    }
}
