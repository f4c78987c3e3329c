/*
 * Lets the tween engine animate a ClockShape: each tween type reads or writes one float field of
 * the shape, which is its radius, filled fraction, alpha, white flash mix or rotation.
 */
package pl.wellafen.sub.vision.actors;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor for ClockShape; every type is one value.
 */
public class ClockAccessor implements TweenAccessor<ClockShape> {
	/**
	 * Types start at 3, and each names one field; ROTATION is in radians, with 0 pointing up.
	 */
	public static final int RADIUS = 3, TIME = 4, ALPHA = 5, BORDER_MIX = 6, ROTATION = 7;

	@Override
	public int getValues(ClockShape target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case RADIUS:
			returnValues[0] = target.radius;
			return 1;
		case TIME:
			returnValues[0] = target.time;
			return 1;
		case ALPHA:
			returnValues[0] = target.alpha;
			return 1;
		case BORDER_MIX:
			returnValues[0] = target.borderMixColorA;
			return 1;
		case ROTATION:
			returnValues[0] = target.rotation;
			return 1;
		// Unknown types report no values.
		default:
			return 0;
		}
	}

	@Override
	public void setValues(ClockShape target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case RADIUS:
			target.radius = newValues[0];
			break;
		// The next draw rebuilds the pie's vertices from the new fraction.
		case TIME:
			target.time = newValues[0];
			break;
		case ALPHA:
			target.alpha = newValues[0];
			break;
		case BORDER_MIX:
			target.borderMixColorA = newValues[0];
			break;
		case ROTATION:
			target.rotation = newValues[0];
			break;
		// Unknown types leave the shape untouched.
		default:
			break;
		}
	}
}
