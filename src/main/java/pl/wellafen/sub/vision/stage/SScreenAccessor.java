/*
 * Lets the tween engine move a screen's content group. POS_X and POS_Y each map to one float,
 * cntnt.x or cntnt.y; any other tween type reads no values and writes nothing.
 */
package pl.wellafen.sub.vision.stage;

import aurelienribon.tweenengine.TweenAccessor;

public class SScreenAccessor implements TweenAccessor<SScreen> {	 
	public static final int POS_X = 0, POS_Y = 1;

	@Override 
	public int getValues(SScreen target, int tweenType, float[] returnValues) {
	    switch (tweenType) {

	        case POS_X: 
	        	returnValues[0] = target.cntnt.x; 
	        	// The return value is the number of values written into returnValues.
	        	return 1;
	        case POS_Y: 
	        	returnValues[0] = target.cntnt.y; 
	        	return 1;
	        default: 
	        	return 0;
	    }
	}

	@Override 
	public void setValues(SScreen target, int tweenType, float[] newValues) {
	    switch (tweenType) {
	        case POS_X: 
	        	target.cntnt.x = newValues[0]; 
	        	break;
	        case POS_Y: 
	        	target.cntnt.y = newValues[0]; 
	        	break;
	        default: 
	        	break;
	    }
	}
}
