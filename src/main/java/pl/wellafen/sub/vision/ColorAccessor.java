package pl.wellafen.sub.vision;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;

public class ColorAccessor implements TweenAccessor<Color> {
	public static final int RGB = 0;

	/**
	 * Writes r, g and b into returnValues and returns 3, the number of values written; any other
	 * tween type writes nothing and returns 0.
	 */
	@Override public int getValues(Color target, int tweenType, float[] returnValues) {
		int returnVal = 0;
		switch (tweenType) {
		case RGB:
			returnValues[0] = target.r;
			returnValues[1] = target.g;
			returnValues[2] = target.b;
			returnVal = 3;
			break;
		default:
			break;
		}
		return returnVal;
	}

	@Override public void setValues(Color target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case RGB:
			// Alpha is always set to 1, so this tween discards any transparency.
			target.set(newValues[0], newValues[1], newValues[2], 1f);
			break;
		default:
			break;
		}
	}
}
