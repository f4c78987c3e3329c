/*
 * Shield drawn around the fan as a scaled sprite centred on the given point, with its scale driven
 * by tween type 3 on the actor. Enabling snaps to 0.9 of full scale and tweens up with a Back.OUT
 * ease, disabling tweens back to 0.9 and hides it when done, and a bad hit gives a small pulse
 * from 0.98. The constructor registers it in the game's restartPipeline, and call(2) hides it and
 * kills its tweens.
 */
package pl.wellafen.gyro.game.classic.actors.fanRelated;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.classic.Classic;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class Shield extends SActor implements Callback {
	private Classic game;
	public boolean shieldEnabled = false;
	private float radius;
	private SSprite sh;

	public Shield(Classic game, float x, float y, float radius) {
		this.radius = radius;
		sh = new SSprite(GYRO.art.atlas.createSprite("gme", 12));
		this.x = x;
		this.y = y;
		sh.setPosition(x, y);
		sh.setOrigin(0, 0);
		this.game = game;
		game.restartPipeline.add(this);
		visible = false;
	}

	public void enableShield() {
		shieldEnabled = true;
		visible = true;
		alpha = 1;
		GYRO.tM.killTarget(this, 3);
		// Full scale is the diameter plus 5% over the sprite size; for example, radius 100 and
		// width 200 give 1.05, so this starts at 0.945.
		scaleX = radius*2*1.05f / sh.getWidth() * 0.9f;
		scaleY = radius*2*1.05f / sh.getHeight() * 0.9f;
		Tween.to(this, 3, 0.4f)
				.target(radius*2*1.05f/ sh.getWidth()
						, radius*2*1.05f/ sh.getHeight())
				.ease(Back.OUT).start(GYRO.tM);
	}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		if (visible) {
			sh.setScale(scaleX, scaleY);
			sh.setPosition(x - sh.getWidth() * scaleX / 2, y - sh.getHeight() * scaleY / 2);
			// Drawn alpha multiplies in the fan's alpha, so the shield fades together with the
			// fan.
			sh.draw(sbatch, game.fan.alpha * parentAlpha * alpha);
		}
	}

	public void disableShield() {
		shieldEnabled = false;
		GYRO.tM.killTarget(this, 3);
		Tween.to(this, 3, 0.4f)
				.target(radius*2*1.05f / sh.getWidth() * 0.9f
						, radius*2*1.05f / sh.getHeight() * 0.9f)
				.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int i, BaseTween<?> baseTween) {
						visible = false;
					}
				}).start(GYRO.tM);
	}

	public void notifyAboutBadHit() {
		// The pulse is skipped while any type-3 tween, such as enable or disable, is running, so
		// it never cuts one short.
		if (!GYRO.tM.containsTarget(this, 3)){
			scaleX = radius*2*1.05f / sh.getWidth() * 0.98f;
			scaleY = radius*2*1.05f / sh.getHeight() * 0.98f;
			Tween.to(this, 3, 0.3f).target(radius*2*1.05f/ sh.getWidth()
					, radius*2*1.05f/ sh.getHeight())
					.start(GYRO.tM);
		}
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	@SuppressWarnings("FloatingPointEquality")
	@Override
	public void call(int type) {
		switch (type){
			case 2: // new game
				visible = false;
				shieldEnabled = false;
				GYRO.tM.killTarget(this);
				break;
			default:
				break;
		}
	}
}
