/*
 * Lets the tween engine read and write a Blade's spread angle and rotation as single floats;
 * writes go through the Blade setters, so both clock shapes follow each step.
 */
package pl.wellafen.gyro.game.actors.fan;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Blade tween accessor.
 */
public class BladeAccessor implements TweenAccessor<Blade> {
	
	/**
	 * Angle tween.
	 */
	public static final int ANGLE = 7;
	
	/**
	 * Rotation tween.
	 */
	public static final int ROTATION = 8;

	@Override
	public int getValues(Blade blade, int tweenType,	float[] returnValues) {
		switch (tweenType) {					
			case ANGLE:
				returnValues[0] = blade.getAngle();
				break;				
			case ROTATION:
				returnValues[0] = blade.rotation;
				break;
			default:
				// Unknown tween types report zero values, and setValues ignores them.
				return 0;
		}
		return 1;
	}

	@Override
	public void setValues(Blade blade, int tweenType, float[] newValues) {
		switch (tweenType) {
			case ANGLE:
				blade.setAngle(newValues[0]);
				break;
			case ROTATION:
				blade.setRotation(newValues[0]);
				break;
		}

	}

}
