/*
 * Exposes a Fan to the tween engine: angular velocity, master alpha (the alpha of the fan's group
 * color) and radius as single floats, with every other tween type treated as a life index.
 */
package pl.wellafen.gyro.game.actors.fan;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Fan class tween accessor.
 */
public class FanAccessor implements TweenAccessor<Fan> {
	
	/**
	 * Fan angular velocity tween.
	 */
	public static final int A_VELOCITY = 10;
	
	/**
	 * Group alpha tween.
	 */
	public static final int MASTER_ALPHA = 11;
	
	/**
	 * Fan radius tween.
	 */
	public static final int RADIUS = 12;

	@Override
	public int getValues(Fan fan, int tweenType,	float[] returnValues) {
		switch (tweenType) {
			case A_VELOCITY:
				returnValues[0] = fan.getAngularV();
				break;
			case MASTER_ALPHA:
				returnValues[0] = fan.g.color.a;
				break;
			case RADIUS:
				returnValues[0] = fan.getRadius();
				break;
			default:
				// Any type other than 10, 11 or 12 indexes fan.life directly, so life tweens use
				// the blade index as their type and must stay within that array.
				returnValues[0] = fan.life[tweenType];				
		} return 1;
	}

	@Override
	public void setValues(Fan fan, int tweenType, float[] newValues) {
		switch (tweenType) {			
			case A_VELOCITY:
				fan.setAngularV(newValues[0]);
				break;			
			case MASTER_ALPHA:
				fan.g.color.a = newValues[0];
				break;
			case RADIUS:
				fan.setRadius(newValues[0]);
				break;
			default:
				// Mirrors getValues: the tween type is written straight into fan.life as an index.
				fan.life[tweenType] = newValues[0];
		}
	}

}
