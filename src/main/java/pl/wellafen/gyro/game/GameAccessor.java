/*
 * Extends the screen tween accessor with two single-float tween types that read and write a Game's
 * powupColor and virusColor fields; every other tween type is passed to the parent accessor.
 */
package pl.wellafen.gyro.game;

import pl.wellafen.sub.vision.stage.SScreen;
import pl.wellafen.sub.vision.stage.SScreenAccessor;

public class GameAccessor extends SScreenAccessor {
	public static final int POWUP_COLOR = 15;
	public static final int VIRUS_COLOR = 16;

	@Override
	public int getValues(SScreen target, int tweenType, float[] returnValues) {
		// Starts at one value so both own types report a single float; the default branch replaces
		// it with the parent's count.
		int v = 1;
		switch (tweenType) {
		case POWUP_COLOR:
			returnValues[0] = ((Game) target).powupColor;
			break;
		case VIRUS_COLOR:
			returnValues[0] = ((Game) target).virusColor;
			break;

		default:
			v = super.getValues(target, tweenType, returnValues);
			break;
		}
		return v;
	}

	@Override
	public void setValues(SScreen target, int tweenType, float[] newValues) {
		// The parent handler runs for every tween type, including the two own types, before the
		// Game fields are written below.
		super.setValues(target, tweenType, newValues);
		switch (tweenType) {
		case POWUP_COLOR:
			((Game) target).powupColor = newValues[0];
			break;
		case VIRUS_COLOR:
			((Game) target).virusColor = newValues[0];
			break;

		default:
			break;
		}
	}

}
