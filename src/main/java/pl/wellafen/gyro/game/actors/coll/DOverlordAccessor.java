/*
 * Lets the tween engine animate a DotsOverlord's difficulty as one float: reads return diff, while
 * writes go through updateDiff so the spawn delays and dot speed derived from it are recomputed at
 * once.
 */
package pl.wellafen.gyro.game.actors.coll;

import aurelienribon.tweenengine.TweenAccessor;

public class DOverlordAccessor implements TweenAccessor<DotsOverlord> {
	public static final int GAME_DIFF = 0;

	@Override
	public int getValues(DotsOverlord target, int tweenType,
			float[] returnValues) {
		// Unknown tween types report zero values and are ignored on write.
		int v = 0;
		switch (tweenType) {
		case GAME_DIFF:
			returnValues[0] = target.diff;
			v = 1;
			break;

		default:
			break;
		}
		return v;
	}

	@Override
	public void setValues(DotsOverlord target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case GAME_DIFF:
			target.updateDiff(newValues[0]);
			break;

		default:
			break;
		}
	}

}
