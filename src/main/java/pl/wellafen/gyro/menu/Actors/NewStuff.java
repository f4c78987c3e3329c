/*
 * Draws a notice made of a localised message in a tinted box, a 50-unit square rotated 45° at the
 * box's bottom centre, and four rotated corner sprites. All layout is recomputed in draw from the
 * current text bounds and the actor's position, with x as the horizontal centre and y as the
 * bottom edge. Nothing is cached between frames, so changing the text or moving the actor takes
 * effect on the next draw. hit returns null, so it never takes touches.
 */
package pl.wellafen.gyro.menu.Actors;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class NewStuff extends SActor {

    private SpriteActor[] corners = new SpriteActor[4];
    private SpriteActor background = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
    private SpriteActor arrow;
    private TextActor info;

    public NewStuff() {
        this.background.color.set(GYRO.SCREEN_COLORS[16]);
        this.arrow = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
        this.arrow.color.set(GYRO.SCREEN_COLORS[16]);
        this.info = new TextActor(new SText(0, 700.0F));
        this.info.text.text = GYRO.L.l[61];

        for(int i = 0; i < this.corners.length; ++i) {
            this.corners[i] = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 39)));
            this.corners[i].color.set(GYRO.SCREEN_COLORS[0]);
        }

    }

    public void draw(SpriteBatch sbatch, float parentAlpha) {
        this.info.text.calcBounds();
        // The box is 50 larger than the text on each axis; for example, 300×40 text gives a 350×90
        // box.
        this.width = this.info.text.bounds.width + 50.0F;
        this.height = this.info.text.bounds.height + 50.0F;
        // Stretches the one sprite to fill the box, whose left edge is x minus half the width.
        this.background.scaleY = this.height / this.background.height;
        this.background.scaleX = this.width / this.background.width;
        this.background.y = this.y;
        this.background.x = this.x - this.width / 2.0F;
        this.arrow.scaleX = 50.0F / this.arrow.width;
        this.arrow.scaleY = 50.0F / this.arrow.height;
        this.arrow.x = this.x;
        this.arrow.y = this.y - 25.0F;
        this.arrow.rotation = 45.0F;
        // Each corner sits at one box corner, inset 25 along one axis. The rotations step by 90°,
        // so one sprite image serves all four corners.
        this.corners[0].x = this.x + 25.0F - this.width / 2.0F;
        this.corners[0].y = this.y;
        this.corners[0].rotation = 90.0F;
        this.corners[1].x = this.width / 2.0F + this.x;
        this.corners[1].y = this.y + 25.0F;
        this.corners[1].rotation = 180.0F;
        this.corners[2].x = this.width / 2.0F - 25.0F + this.x;
        this.corners[2].y = this.y + this.height;
        this.corners[2].rotation = 270.0F;
        this.corners[3].x = this.x - this.width / 2.0F;
        this.corners[3].y = this.y + this.height - 25.0F;
        this.corners[3].rotation = 0.0F;
        this.info.text.font = 1;
        this.info.text.alignment = BitmapFont.HAlignment.CENTER;
        this.info.x = this.x;
        // Centres the text vertically in the box and raises it 5; for a box 90 high with text 40
        // high, y + 90 - 25 + 5 gives y + 70.
        this.info.y = this.y + this.height - (this.height - this.info.text.bounds.height) / 2.0F + 5.0F;
        this.info.scaleY = 0.43F;
        this.info.scaleX = 0.43F;
        this.info.color.set(0.8745098F, 0.8784314F, 0.8117647F, 1.0F);
        // Draw order sets the layering: the square, then the box twice, then the corners, then the
        // text. The box is drawn first in a fixed light colour at parentAlpha and then in the
        // screen colour at the actor's alpha.
        this.arrow.draw(sbatch, this.alpha * parentAlpha);
        this.background.color.set(0.8745098F, 0.8784314F, 0.8117647F, 1.0F);
        this.background.draw(sbatch, parentAlpha);
        // The colour is restored after the light pass, because the same actor is reused on the
        // next frame.
        this.background.color.set(GYRO.SCREEN_COLORS[16]);
        this.background.draw(sbatch, this.alpha * parentAlpha);

        for(int i = 0; i < this.corners.length; ++i) {
            this.corners[i].draw(sbatch, parentAlpha);
        }

        this.info.draw(sbatch, parentAlpha);
    }

    public Actor hit(float x, float y) {
        return null;
    }
}
