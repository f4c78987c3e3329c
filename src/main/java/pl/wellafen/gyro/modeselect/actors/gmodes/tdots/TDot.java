/*
 * Dot variant that runs one of two exit animations when a blade hits it, then frees itself. It
 * also draws its own tail and sprite at positions taken from calcPosX and calcPosY. Which
 * animation runs depends on whether the blade's colour type matches the dot's.
 */
package pl.wellafen.gyro.modeselect.actors.gmodes.tdots;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;

public class TDot extends Dot{
	
	
	public TDot(Fan fan) {
		super(fan);
	}


	@Override
	protected void onHit(int bladeId) {
		// dieAnim stops a second hit from restarting the exit animation while one is already
		// playing.
		if (!dieAnim) {
			dieAnim = true;
			// On a matching colour type, x moves back by 2.5 radii while the scale shrinks to
			// zero. The tail fades over 1.8 s after a 0.6 s delay, and the dot is freed at 2.4 s,
			// when the tail fade ends.
			if (fi.blades[bladeId].ctype == ctype) {
					
				// Killing tweens first removes the running X tween started by the pool, which
				// would otherwise keep moving x.
				GYRO.tM.killTarget(this);
				jumpTail = true;
					
					Tween.to(this, ActorAccessor.X, 0.4f).ease(Linear.INOUT)
							.target(this.x-radius*2.5f).start(GYRO.tM);
					Tween.to(this, ActorAccessor.SCALE, 0.4f).ease(Sine.OUT).target(0, 0)
							.start(GYRO.tM);
					Tween.to(tail, ActorAccessor.ALPHA, 1.8f)
							.target(0).delay(0.6f).start(GYRO.tM);
					
					Tween.call(new TweenCallback() {
						
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							freeThis();
						}
					}).delay(0.6f+1.8f).start(GYRO.tM);
					
			} else {
				//bounce
				
				GYRO.tM.killTarget(this);
					
					// On a mismatched colour type, the dot grows to 1.8x scale and fades to alpha
					// 0 in 0.4 s. Freeing is delayed to 0.9 s, which is 0.5 s after the fade ends.
					Tween.to(this, ActorAccessor.SCALE, 0.4f).ease(Sine.OUT)
							.target(scaleX*1.8f, scaleY*1.8f).start(GYRO.tM);
					Tween.to(this, ActorAccessor.ALPHA, 0.4f).ease(Sine.OUT).target(0f)
							.start(GYRO.tM);
					
					Tween.to(tail, ActorAccessor.ALPHA, 0.2f)
							.target(0).start(GYRO.tM);
					
					Tween.call(new TweenCallback() {
						
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							freeThis();
						}
					}).delay(0.4f+0.5f).start(GYRO.tM);
		}}
	}


	@Override
	protected void tailInit(Color c, float alpha) {
		super.tailInit(c, alpha);
		// Tail width is set to 0.6 of the dot diameter: a radius of 10 on a 40-pixel sprite gives
		// 20/40*0.6 = 0.3.
		tail.scaleX = radius*2f/tail.sprite.getWidth()*0.6f;
	}
	
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		super.draw(sbatch,parentAlpha);
		tailCalcPos(0, 0);
		// Scaled width and height are used so the sprite stays centred on the computed point while
		// the SCALE tweens run.
		dot.setPosition(calcPosX(y, x, 0)-(dot.getWidth()*dot.getScaleX())/2f, calcPosY(y, x, 0)-(dot.getHeight()*dot.getScaleY())/2f);
		// Positions are updated every frame, but drawing is skipped when the dot is invisible or
		// the parent alpha is zero.
		if (visible&&parentAlpha!=0) {
			tail.draw(sbatch, parentAlpha);
			dot.draw(sbatch, alpha*parentAlpha);
		}
	}
	
}
