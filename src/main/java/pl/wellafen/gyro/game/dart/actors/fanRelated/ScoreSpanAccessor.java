/*
 * Lets the tween engine animate a ScoreSpan's position, width and value, all held in its two
 * markers. Position and width are updated independently: moving keeps the current width, and a
 * width change moves only the end. This makes parallel ANGLE and SPAN tweens give the same result
 * in either order.
 */
package pl.wellafen.gyro.game.dart.actors.fanRelated;

import aurelienribon.tweenengine.TweenAccessor;

public class ScoreSpanAccessor implements TweenAccessor<ScoreSpan> {


	public static final int ANGLE = 0;
	public static final int SPAN = 1;
	public static final int VALUE = 2;

	public int getValues(ScoreSpan target, int tweenType, float[] returnValues) {

		int ret = 1;

		switch (tweenType) {
		case ANGLE:
			returnValues[0] = target.start.angle;
			break;

		case SPAN:
			returnValues[0] = target.end.angle-target.start.angle;
			break;

		case VALUE:
			returnValues[0] = target.start.value;
			break;
		default:
			// Returning 0 reports no animated values for an unknown tween type.
			ret = 0;
			break;
		}

		return ret;
	}

	public void setValues(ScoreSpan target, int tweenType, float[] newValues) {
		float span = 0;
		switch (tweenType) {
		case ANGLE:
			span = target.end.angle-target.start.angle;
			target.start.angle = newValues[0];
			target.end.angle = newValues[0]+span;
			break;

		case SPAN:
			target.end.angle = target.start.angle+newValues[0];
			break;

		case VALUE:
			target.start.value = newValues[0];
			// The end marker is kept as the exact negative of the start so that the span's
			// contribution cancels after it ends.
			target.end.value = -newValues[0];
			break;
		}
	}
}
