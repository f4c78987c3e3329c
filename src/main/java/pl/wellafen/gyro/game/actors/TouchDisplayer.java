/*
 * Draws a half-transparent finger marker under the current touch and tweens it in on press and out
 * over 0.6 s on release. The marker is tinted black when the fan reports that the touch started on
 * the bar, and white otherwise. Each draw also fires the one-shot callbacks call2 and call with 10
 * on the first touch that qualifies, then nulls them.
 */
package pl.wellafen.gyro.game.actors;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class TouchDisplayer extends SActor {

	public Callback call, call2;
	public Fan fan;
	public SSprite finger;
	private boolean touched;
	
	public TouchDisplayer(Fan fan) {
		this.fan = fan;
		finger = new SSprite(GYRO.art.atlas.createSprite("gme", 13));
		finger.setOrigin(0, 0);
		finger.alpha = 0;
		finger.setScale(130 / finger.getWidth(), 130 / finger.getHeight());
		touched = false;
	}
	
	@Override public void draw(SpriteBatch sbatch, float parentAlpha) {
		if (Gdx.input.isTouched()) {
			if (call2 != null) {
				// While call2 is pending, a touch that did not start on the bar is ignored and the
				// finger is not drawn this frame. When call2 fires, it also tweens the bar
				// background (type 0) to 1 over 0.5 s.
				if (!fan.touchStartOnBar)
					return;
				GYRO.tM.killTarget(GYRO.classic.bar.background, 0);
				GYRO.tM.killTarget(finger, 6);
				Tween.to(GYRO.classic.bar.background, 0, 0.5f).target(1)
				.start(GYRO.tM);
				call2.call(10);
				call2 = null;
			}
			if (call != null) {
				// Likewise, call waits for a touch that started off the bar.
				if (fan.touchStartOnBar)
					return;
				GYRO.tM.killTarget(finger, 6);
				call.call(10);
				call = null;
			}
			if (fan.touchStartOnBar)
				finger.setColor(0, 0, 0, 0.5f);
			else
				finger.setColor(1, 1, 1, 0.5f);
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
			finger.setPosition(GYRO.tmp.x - finger.getWidth() * finger.getScaleX() / 2, GYRO.tmp.y - finger.getHeight() * finger.getScaleY() / 2);
			// touched tracks press and release edges, so each tween starts once per press and once
			// per release rather than on every frame.
			if (!touched) {
				GYRO.tM.killTarget(finger, 0);
				Tween.to(finger, 0, 0).ease(Sine.INOUT).target(0.1f)
				.start(GYRO.tM);
				touched = true;
			}
		} else if (touched) {
			GYRO.tM.killTarget(finger, 0);
			Tween.to(finger, 0, 0.6f).ease(Sine.INOUT).target(0)
			.start(GYRO.tM);
			touched = false;
		}
		finger.draw(sbatch, finger.alpha * parentAlpha);
	}
	
	@Override public Actor hit(float x, float y) { return null; }

}
