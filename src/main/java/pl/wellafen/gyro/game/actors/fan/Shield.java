/*
 * Draws a shield sprite around the fan, shown only while active and sized from the fan's radius.
 * enableShield snaps the scale to 90% of full size, then springs it to full over 0.4 s with
 * Back.OUT. disableShield tweens back to 90% and clears active when that tween ends.
 * notifyAboutBadHit gives a short pulse from 98% to full. The constructor registers the shield in
 * the restart pipeline, whose type-2 call hides it and kills its tweens.
 */
package pl.wellafen.gyro.game.actors.fan;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.Game;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class Shield extends SActor implements Callback {

	Game game;

	private SSprite sh;
	boolean active;

	public Shield(Game game) {
		this.game = game;

		sh = new SSprite(GYRO.art.atlas.createSprite("gme", 12));
		sh.setPosition(0f, 0f);
		sh.setOrigin(0f, 0f);

		active = false;

		game.restartPipeline.add(this);
	}

	@Override
	protected void onDraw(SpriteBatch sbatch, float parentAlpha) {
		sh.setScale(scaleX, scaleY);
		// Offsets by half the scaled size so the actor's position is the shield's centre.
		sh.setPosition(-(sh.getWidth() * scaleX) / 2, -(sh.getHeight() * scaleY)
				/ 2);

		if (active)
			sh.draw(sbatch, Fan.ALPHA * parentAlpha * alpha);
	}

	@Override
	public Actor hit(float x, float y) {
		// Returning null keeps the shield from catching touch input.
		return null;
	}

	@Override
	public void call(int type) {
		switch (type) {
		case 2:
			active = false;
			GYRO.tM.killTarget(this);
		break;
		}
	}

	@Override
	protected void onTick() {
	}

	public void enableShield() {
		active = true;
		alpha = 1f;
		GYRO.tM.killTarget(this, 3);

		// Full scale makes the sprite 1.05 times the fan's diameter; with radius 50 and width 100
		// that is 1.05, so the start here is 0.945.
		scaleX = (game.fan.getRadius() * 2f * 1.05f) / sh.getWidth() * 0.9f;
		scaleY = (game.fan.getRadius() * 2f * 1.05f) / sh.getHeight() *0.9f;
		Tween.to(this, 3, 0.4f).target(
				(game.fan.getRadius() * 2f * 1.05f) / sh.getWidth(),
				(game.fan.getRadius() * 2f * 1.05f) / sh.getHeight())
				.ease(Back.OUT).start(GYRO.tM);
	}

	public void disableShield() {
		if (active){
			GYRO.tM.killTarget(this, 3);
			Tween.to(this, 3, 0.4f).target(
					 (game.fan.getRadius() * 2f * 1.05f) / sh.getWidth() * 0.9f, 
					 (game.fan.getRadius() * 2f * 1.05f) / sh.getHeight() *0.9f
					 ).setCallback(new TweenCallback() {

							@Override
							public void onEvent(int eventType, BaseTween<?> source) {
								// active is cleared only after the shrink finishes, so the sprite
								// stays drawn while it shrinks.
								active = false;
							}
						}).start(GYRO.tM);
		}
	}

	public void notifyAboutBadHit() {
		// Skips the pulse while an enable or disable tween of type 3 is running, so that tween is
		// not overwritten.
		if (!GYRO.tM.containsTarget(this, 3)) {

			scaleX = (game.fan.getRadius() * 2f * 1.05f) / sh.getWidth()*0.98f;
			scaleY = (game.fan.getRadius() * 2f * 1.05f) / sh.getHeight() * 0.98f;
			Tween.to(this, 3, 0.3f)
					.target(
							(game.fan.getRadius() * 2f * 1.05f)
									/ sh.getWidth(),
							(game.fan.getRadius() * 2f * 1.05f)
									/ sh.getHeight()).start(GYRO.tM);
		}
	}

}
