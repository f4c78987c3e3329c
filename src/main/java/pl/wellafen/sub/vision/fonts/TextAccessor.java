package pl.wellafen.sub.vision.fonts;

import aurelienribon.tweenengine.TweenAccessor;

public class TextAccessor implements TweenAccessor<SText> {
	public static final int ALPHA = 2, NUMBER = 4, FADE_IN = 6;

	/**
	 * NUMBER counts the shown number (set with setNumber/setNumberF first) to the target, keeping
	 * its length; unknown types report zero.
	 */
	@Override
	public int getValues(SText target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case ALPHA:
			returnValues[0] = target.alpha;
			return 1;
		case NUMBER:
			returnValues[0] = target.settedNumber;
			return 1;
		case FADE_IN:
			returnValues[0] = target.fadeInA;
			return 1;
		default:
			return 0;
		}
	}

	@Override
	public void setValues(SText target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case ALPHA:
			target.alpha = newValues[0];
			break;
		case NUMBER:
			target.setNumber((int) newValues[0], target.ctext.length);
			break;
		case FADE_IN:
			target.fadeInA = newValues[0];
			break;
		default:
			break;
		}
	}
}
