/*
 * Pools TDot instances and adds each newly built one to the group g. obtain() re-initialises a dot
 * with random values, shrinks its radius and tweens its x linearly from a fixed start to 0 over
 * three seconds. setDotColorBlend recolours every visible dot in g by mixing its scheme colour
 * with the screen background colour.
 */
package pl.wellafen.gyro.modeselect.actors.gmodes.tdots;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;

public class TDPool extends DPool{

	private static final float SCALE = 0.6f;

	public TDPool(Fan fan) {
		super();
		this.fan = fan;
	}
	
	
	private SColor tmpC = new SColor();
	
	@Override
	protected Dot newObject() {
		Dot d = new TDot(fan);
		g.addActor(d);
		return d;
	}
	
	Fan fan;
	
	@Override
	public Dot obtain() {
		TDot d = (TDot) getNextToInit();
		d.init(GYRO.rand.nextInt(3), 0, GYRO.rand.nextInt(3), getAngle());
		// SCALE is applied to whatever radius init left, so a radius of 10 becomes 6.
		d.radius*=SCALE;
		d.x = 332.29f;
		// Tweens still running on a reused dot are killed first, so they cannot compete with the
		// new X tween.
		GYRO.tM.killTarget(d);
		Tween.to(d, ActorAccessor.X, 3f).ease(Linear.INOUT).target(0).start(GYRO.tM);
		return d;
	}
	
	public void setDotColorBlend(float cBlend) {
		int dsize = g.getActors().size();
		for (int i = 0; i < dsize; i++) {
			Dot d = ((Dot) g.getActors().get(i));
			if (d.visible) {
				tmpC.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][d.ctype][1]);
				// The factor passed is 1-cBlend, so a cBlend of 0.25 passes 0.75.
				tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0]
						, 1-cBlend
						);
				d.dot.setColor(tmpC);
				d.tail.color.set(tmpC);
			}
		}
	}
	
}
