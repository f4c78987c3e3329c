/*
 * Lets the tween engine drive an SSprite's alpha, scale or position. getValues copies the current
 * values into returnValues and returns how many it wrote, and setValues writes the tweened values
 * back through the same type constants.
 */
package pl.wellafen.sub.vision.sprites;

import aurelienribon.tweenengine.TweenAccessor;

public class SpriteAccessor implements TweenAccessor<SSprite> {
	public static final int ALPHA = 0, SCALE = 5, POSITION = 6;

	/**
	 * ALPHA is the sprite's own alpha field, not its colour; unknown types report zero.
	 */
	@Override
	public int getValues(SSprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case ALPHA:
			returnValues[0] = target.alpha;
			return 1;
		// SCALE and POSITION carry two values: x in slot 0 and y in slot 1.
		case SCALE:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case POSITION:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		default:
			return 0;
		}
	}

	@Override
	public void setValues(SSprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case ALPHA:
			target.alpha = newValues[0];
			break;
		case SCALE:
			target.setScale(newValues[0], newValues[1]);
			break;
		case POSITION:
			target.setPosition(newValues[0], newValues[1]);
			break;
		default:
			break;
		}
	}
}
