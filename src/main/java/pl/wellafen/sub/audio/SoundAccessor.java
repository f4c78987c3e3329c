package pl.wellafen.sub.audio;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * The tween type is the sound id; its one value is that id's loop volume.
 */
public class SoundAccessor implements TweenAccessor<SSound> {

	@Override
	public int getValues(SSound target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getVolume(tweenType);
		return 1;
	}

	@Override
	public void setValues(SSound target, int tweenType, float[] newValues) {
		target.setVolume(tweenType, newValues[0]);
	}
}
