/*
 * Maps each tween type to public fields of an SActor. getValues copies them into returnValues and
 * returns the count, and setValues writes the tweened values back into the same fields. A type
 * therefore tweens only the fields its getValues case reads.
 */
package pl.wellafen.sub.vision.stage.actors;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor for every SActor that has no accessor of its own.
 */
public class ActorAccessor implements TweenAccessor<SActor> {
	public static final int X = 0, Y = 1, SCALE = 3, ALPHA = 4, SIZE = 5, HEIGHT = 6;

	/**
	 * SCALE and SIZE expose two values, the other types one; unknown types report zero.
	 */
	@Override
	public int getValues(SActor target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case X:
			returnValues[0] = target.x;
			return 1;
		case Y:
			returnValues[0] = target.y;
			return 1;
		case SCALE:
			returnValues[0] = target.scaleX;
			returnValues[1] = target.scaleY;
			return 2;
		case ALPHA:
			returnValues[0] = target.alpha;
			return 1;
		case SIZE:
			returnValues[0] = target.width;
			returnValues[1] = target.height;
			return 2;
		// HEIGHT tweens height alone and leaves width as it is, unlike SIZE.
		case HEIGHT:
			returnValues[0] = target.height;
			return 1;
		default:
			return 0;
		}
	}

	@Override
	public void setValues(SActor target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case X:
			target.x = newValues[0];
			break;
		case Y:
			target.y = newValues[0];
			break;
		// In both two-value types, slot 0 is the horizontal value (scaleX or width) and slot 1 the
		// vertical one.
		case SCALE:
			target.scaleX = newValues[0];
			target.scaleY = newValues[1];
			break;
		case ALPHA:
			target.alpha = newValues[0];
			break;
		case SIZE:
			target.width = newValues[0];
			target.height = newValues[1];
			break;
		case HEIGHT:
			target.height = newValues[0];
			break;
		default:
			break;
		}
	}
}
