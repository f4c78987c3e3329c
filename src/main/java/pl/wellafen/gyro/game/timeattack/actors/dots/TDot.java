/*
 * A time-attack dot that reacts when a fan blade hits it. If the blade type matches, it adds
 * score, grows the combo and checks for achievements. If not, it subtracts score (never below 0),
 * resets the combo, flashes the blade and shows a sad face. The dot then frees itself when that
 * face has faded. The static counters are shared by every dot.
 */
package pl.wellafen.gyro.game.timeattack.actors.dots;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.GameState;

public class TDot extends Dot {
	private static final String[]	SAD_FACES					= { ": (", "; (", "X (",
																						";_;", ",_.",
																						": [",
																						"#_#", "*-*",
																						"T_T"						};
	public static int							lcombo						= 0;
	public static int							clockWiseCounter			= 0;
	private static int						russianRouletteCounter	= 0;
	private static long						russianRouletteTime		= 0;

	public TDot() {
		super(GYRO.timeattack.fan);
		GYRO.timeattack.tails.addActor(tail);
	}

	@Override
	protected void onHit(int btype) {
		if (!dieAnim) {
			if (btype == ctype) {
				// Value = (size*25+100) times the multiplier. For example, size 2 with multiplier
				// 3 gives 150*3 = 450.
				GYRO.timeattack.score.add((size * 25 + 100)
						* GYRO.timeattack.multipVal.get());
				GYRO.timeattack.bar.tweenScoreTo((int) GYRO.timeattack.score
						.get());
				GYRO.gState.ballsColl++;

				lcombo++;
				GYRO.gState.longest_combo = Math.max(lcombo, GYRO.gState.longest_combo);

				suckInAnimation();
				showPoints((size * 25 + 100)
						* (int) GYRO.timeattack.multipVal.get(),
						Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][ctype][1],
						GYRO.timeattack.fan);
				GYRO.timeattack.boostMultip();
				playHitSounds();

				// TOUCHED WHEN ROTATION IS FAST EASTER EGGS :D
				if (Math.abs(GYRO.timeattack.fan.getAngularV()) > 450f / 20f
						&& !Gdx.input.isTouched()) {
					// Only a hit within 1000 ms of the previous hit counts. The counter resets
					// when the fan turns at 22.5 or less, or when the screen is touched.
					if (System.currentTimeMillis() - russianRouletteTime < 1000) {
						russianRouletteCounter++;
					}
					// The check is ==, so achievement 1 fires as the counter reaches 3. Later hits
					// go past 3 without firing again until a reset.
					if (russianRouletteCounter == 3) {
						GYRO.nat.uAchievement(1);
					}
				} else {
					russianRouletteCounter = 0;
				}
				// The time is recorded on every matching hit, so the next hit measures its gap
				// from this one.
				russianRouletteTime = System.currentTimeMillis();

				// ACHIEVEMENT
				if (ctype == 1) {
					// Counts matching hits of type 1. Nothing here resets it, so achievement 2
					// fires once the total reaches exactly 28.
					clockWiseCounter++;
					if (clockWiseCounter == 28) {
						GYRO.nat.uAchievement(2);
					}
				}
			} else {
				GYRO.gState.ballsMismatched++;
				lcombo = 0;

				GYRO.timeattack.score.add(-(size * 25 + 100)
						* GYRO.timeattack.multipVal.get());
				// Clamps the score at 0 after the subtraction.
				GYRO.timeattack.score
						.put(Math.max(0, GYRO.timeattack.score.get()));
				GYRO.timeattack.bar.tweenScoreTo((int) GYRO.timeattack.score.get());
				GYRO.timeattack.reduceMultip();
				if (GYRO.gState.bData[GameState.B_VIBRATIONS]) {
					GYRO.vibrate(100);
				}

				GYRO.timeattack.fan.blades[btype].lMeter.borderMixColorA = 0.4f;
				// Kills any running tween of type 6 on this meter before starting a new one, so
				// two tweens don't drive the same value.
				GYRO.tM.killTarget(GYRO.timeattack.fan.blades[btype].lMeter, 6);
				Tween.to(GYRO.timeattack.fan.blades[btype].lMeter, 6, 0.9f)
						.ease(Sine.OUT).target(0).start(GYRO.tM);

				points.setText(SAD_FACES[GYRO.rand.nextInt(SAD_FACES.length)]);
				points.alpha = 1f;
				points.scale = 0.4f;
				points.c.set(1f, 1f, 1f, 0.5f);
				points.alignment = BitmapFont.HAlignment.CENTER;
				points.wrapWidth = 30f;
				// x is shifted by 18 only for the label position and restored below, so the dot
				// itself does not move.
				x += 18f;
				
				points.x = calcPosX(y, x, GYRO.timeattack.fan.getPosX())-18f;
				points.y = calcPosY(y, x, GYRO.timeattack.fan.getPosY())+22f;
				
				x -= 18f;
				
				points.active = true;
				// The dot is freed only when the sad face has faded out, which keeps the label
				// alive until then.
				Tween.to(points, 2, 1f).target(0f).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						freeThis();
					}
				}).start(GYRO.tM);
				bangOutAnimation();
				playMissSounds();
			}
		}
	}

	@Override
	public void draw(SpriteBatch sbatch, float alpha) {
		super.draw(sbatch, this.alpha * alpha);

		tailCalcPos(GYRO.timeattack.fan.x, GYRO.timeattack.fan.y);
		// Subtracting half the scaled size centres the sprite on the computed point.
		dot.setPosition(
				calcPosX(GYRO.timeattack.fan.x) - dot.getWidth()
						* dot.getScaleX() * 0.5f,
				calcPosY(GYRO.timeattack.fan.y) - dot.getHeight()
						* dot.getScaleY() * 0.5f);
		dot.draw(sbatch, this.alpha * alpha);
		if (points.active) {
			points.draw(sbatch, points.alpha);
		}
	}
}
