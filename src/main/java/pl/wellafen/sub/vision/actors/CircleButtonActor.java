/*
 * Base for round buttons drawn from a region of the shared atlas. The sprite is drawn centered on
 * the actor's x and y. hit accepts points within half the width of that center, plays sound 10 and
 * briefly dims the sprite by 0.3 before tweening it back.
 */
package pl.wellafen.sub.vision.actors;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;
import pl.wellafen.sub.vision.stage.actors.SActor;

public abstract class CircleButtonActor extends SActor {
	protected GYRO gyro;

	public SSprite sprite;

	public static final float B_ALPHA = 0.6f;

	/** Tests event i.e. mouse-click distance to center of a button **/
	protected static final Vector2 hitTest = new Vector2();

	public CircleButtonActor (GYRO gyro, String region, int idx) {
		this.gyro = gyro;

		touchable = true;

		sprite = new SSprite();
		setSprite(region, idx);
	}

	public void setSprite (String region, int idx) {
		// Width and height come from the sprite size times its own scale, taken when the region is
		// set.
		sprite.loadRegion(GYRO.art.atlas.findRegion(region, idx));
		width = sprite.getWidth() * sprite.getScaleX();
		height = sprite.getHeight() * sprite.getScaleY();
		sprite.setOrigin(0, 0);
	}

	@Override public void draw (SpriteBatch sbatch, float pAlpha) {
		// Subtracting half the scaled size makes x and y the button's center.
		sprite.setPosition(x - width * scaleX / 2, y - height * scaleY / 2);
		sprite.setScale(scaleX, scaleY);
		sprite.draw(sbatch, sprite.alpha * pAlpha * alpha);
	}

	@Override public Actor hit (float hx, float hy) {
		Actor ret = this;
		// Distance from the local origin (the center) is checked against the radius; a width of 64
		// accepts points up to 32 units away.
		if (hitTest.set(hx, hy).len() <= width / 2) {
			// Skipping while an alpha tween runs keeps repeated hits from stacking the dimming.
			if (!GYRO.BLOCK_INPUT && !GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA)) {
				Art.sound.playSound(10);
				if (this.visible) {
					sprite.alpha -= .3f;
					Tween.to(sprite, SpriteAccessor.ALPHA, .3f).target(sprite.alpha + .3f).start(GYRO.tM);
				}
			}
		} else {
			ret = null;
		}
		return ret;
	}
}
