/*
 * Lets the tween engine animate a scene2d Group's alpha: getValues reports color.a as one value
 * and setValues writes it back.
 */
package pl.wellafen.sub.vision;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GroupAccessor implements TweenAccessor<Group> {
	public static final int ALPHA = 0;

	@Override public int getValues(Group target, int tweenType, float[] returnValues) {
		int returnVal = 0; 
		switch (tweenType) {
		case ALPHA:
			returnValues[0] = target.color.a;
			returnVal = 1;
			break;
		default:
			break;
		}
		return returnVal;
	} 

	@Override public void setValues(Group target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case ALPHA:
			target.color.a = newValues[0];
			break;
		default:
			break;
		}
	}
}
