/*
 * Exposes Diff.d to the tween engine as tween type DIFF, one float read and written in place.
 */
package pl.wellafen.gyro.game;

import aurelienribon.tweenengine.TweenAccessor;

public class DiffAccessor implements TweenAccessor<Diff> {

    public static final int   DIFF           = 0;


	@Override
	public int getValues(Diff target, int tweenType, float[] returnValues) {
		// Count of values filled in; it stays 0 for any other tween type.
		int res = 0;
		switch (tweenType) {
		case DIFF:
			returnValues[0] = target.d;  res = 1; break;
		}
		return res;
	}

	@Override
	public void setValues(Diff target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case DIFF:                  target.d = newValues[0]; break;
		}
	}

}
