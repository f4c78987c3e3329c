/*
 * A dart-mode dot that checks itself against the Dart screen's fan blades, scores through the
 * score ring's spans, and plays a hit or miss animation before freeing itself. A hit on the blade
 * matching its own type adds points scaled by the multiplier and the span value, and may boost the
 * multiplier. Any other blade reduces the multiplier and passes the dot's size-based value to that
 * blade's addToLife.
 */
package pl.wellafen.gyro.game.dart.actors.dots;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.FanInterface;
import pl.wellafen.gyro.game.classic.actors.dots.CDot;

public class DDot extends Dot {
	private float hitVal;
	
	public DDot() {
		// GYRO.dart and its fan must exist before any dot is built.
		super(GYRO.dart.fan);
		
		GYRO.dart.tails.addActor(tail);
	}
	
	@Override
	protected void isInterfering() {
		if (collidedRA(GYRO.dart.fan.radius, GYRO.dart.fan.x, GYRO.dart.fan.y)) {
			// collTest points from the fan centre to the dot, and only the first blade it touches
			// counts.
			collTest.set(calcPosX(GYRO.dart.fan.getPosX()) - GYRO.dart.fan.getPosX(), calcPosY(GYRO.dart.fan.getPosY()) - GYRO.dart.fan.getPosY());
			
			for (int i = 0; i < GYRO.dart.fan.blades.length; i++) {
				if (GYRO.dart.fan.blades[i].collided(collTest.angle(), GYRO.dart.fan.getRotation())) {
					float colla = collTest.angle() - 90;
					
					// Java's % keeps the sign of the dividend, so a negative result gets 360 added
					// below; a vector angle of 180 with fan rotation 30 gives 90, then 360 - 90 +
					// 30 = 300.
					colla = (360f - colla + GYRO.dart.fan.getRotation()) % 360f;
					
					if (colla < 0) {
						colla += 360f;
					}
					
					hitVal = 0;
					
					// hitVal sums the values of this blade's spans whose start and end angles
					// strictly bracket the hit angle; a dot already dying scores 0.
					if (!dieAnim) for (int j = 0; j < GYRO.dart.scring.spanM[i].size; j++) {
						if (colla > GYRO.nat.toDegrees(GYRO.dart.scring.spanM[i].get(j).start.angle) && colla < GYRO.nat.toDegrees(GYRO.dart.scring.spanM[i].get(j).end.angle)) {
							hitVal += GYRO.dart.scring.spanM[i].get(j).start.value;
							GYRO.dart.scring.spanM[i].get(j).call(17);
						}
					}
					
					onHit(i);
					return;
				}
			}
		}
	}

	@Override
	protected void onHit(int bladeId) {
		if (!dieAnim) {
			dieAnim = true;
			if (bladeId == ctype) {
				// The score change is cast to int, which truncates toward zero.
				GYRO.dart.score.add((int) (CDot.FATALITY[size] * -1 * GYRO.dart.multipVal.get() * hitVal));
				GYRO.dart.bar.tweenScoreTo((int) GYRO.dart.score.get());
				
				// Only a hit worth more than 0.5 advances the multiplier.
				if (hitVal > 0.5f) {
					GYRO.dart.boostMultip();
				}
				
				// Any tween still running on the dot is stopped before the exit tweens start; the
				// dot is freed once its tail has faded.
				GYRO.tM.killTarget(this);
				Tween.to(this, 0, 0.4f).ease(Linear.INOUT).target(x - radius * 2.5f).start(GYRO.tM);
				Tween.to(this, 3, 0.4f).target(0, 0).ease(Sine.OUT).start(GYRO.tM);
				Tween.to(tail, 4, 1.8f).target(0).delay(0.6f).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						freeThis();	
					}
				}).start(GYRO.tM);
				
				showPoints((int) (CDot.FATALITY[size] * -1 * GYRO.dart.multipVal.get() * hitVal), Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][ctype][1], GYRO.dart.fan);
				GYRO.dart.scring.scoreOnBlade(bladeId);
				playHitSounds();
			} else {
				GYRO.dart.reduceMultip();
				GYRO.dart.fan.addToLife(bladeId, CDot.FATALITY[size]);
				GYRO.tM.killTarget(this);
				Tween.to(this, 3, 0.4f).ease(Sine.OUT).target(scaleX * 1.8f, scaleY * 1.8f).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						freeThis();
					}
				}).start(GYRO.tM);
				Tween.to(this, 4, 0.4f).ease(Sine.OUT).target(0).start(GYRO.tM);
				Tween.to(tail, 4, 0.2f).target(0).start(GYRO.tM);
				
				playMissSounds();
			}
		}
	}
	
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		super.draw(sbatch, alpha * parentAlpha);
		tailCalcPos(GYRO.dart.fan.x, GYRO.dart.fan.y);
		// The sprite is centred on the dot's position relative to the fan, using its scaled size.
		dot.setPosition(calcPosX(GYRO.dart.fan.x) - dot.getWidth() * dot.getScaleX() * 0.5f, calcPosY(GYRO.dart.fan.y) - dot.getHeight() * dot.getScaleY() * 0.5f);
		dot.draw(sbatch, alpha * parentAlpha);
		
		if (points.active) {
			points.draw(sbatch, points.alpha);
		}
	}
	
	@Override
	protected void showPoints(int value, Color c, FanInterface fi) {
		// A negative value hides the label instead of showing it.
		if (value >= 0) {
			points.setNumber(value, 4);
			
			points.alpha = 0.6f;
			points.scale = 0.4f;
			points.c.set(c);
			points.alignment = BitmapFont.HAlignment.CENTER;
			points.wrapWidth = 30;
			// x is raised by 35 only while the label position is computed and then lowered again,
			// so the dot itself does not move.
			x += 35;
			points.x = calcPosX(y, x, fi.getPosX()) - 15f;
			points.y = calcPosY(y, x, fi.getPosY()) + 20f;
			x -= 35;
			
			points.active = true;
			
			Tween.to(points, 2, 0.5f).target(0).delay(0.4f).start(GYRO.tM);
		} else points.active = false;
	}
}
