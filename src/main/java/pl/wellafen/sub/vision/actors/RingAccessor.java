/*
 * Lets the tween engine animate a Ring by reading and writing one float for each tween type: time,
 * color alpha, rotation, outer radius or inner radius.
 */
package pl.wellafen.sub.vision.actors;

import aurelienribon.tweenengine.TweenAccessor;

public class RingAccessor implements TweenAccessor<Ring> {

	public final static int TIME = 0;
	public final static int COLOR_A = 1;
	public final static int ROTATION = 2;
	public final static int OUTER_RADIUS = 3;
	public final static int INNER_RADIUS = 4;
	
	@Override
	public int getValues(Ring r, int tt,
			 float[] t) {
		boolean has = true;
		int dim = 1;
		// Every supported type has a single value, so 1 is returned; an unknown type writes
		// nothing to t and returns 0.
		switch (tt) {
			case TIME:
				t[0] = r.time;
				break;
			case COLOR_A:
				t[0] = r.color.a;
				break;
			case ROTATION:
				t[0] = r.rotation;
				break;
			case OUTER_RADIUS:
				t[0] = r.outterRadius;
				break;
			case INNER_RADIUS:
				t[0] = r.innerRadius;
				break;
			default:
				has = false;
		}
		return has ? dim : 0;
	}

	@Override
	public void setValues(Ring r, int tt,
			 float[] t) {
		// An unknown type is ignored and the ring is left unchanged.
		switch (tt) {
		case TIME:
			r.time = t[0];
			break;
		case COLOR_A:
			r.color.a = t[0];
			break;
		case ROTATION:
			r.rotation = t[0];
			break;
		case OUTER_RADIUS:
			r.outterRadius = t[0];
			break;
		case INNER_RADIUS:
			r.innerRadius = t[0];
			break;
		}
	}

}
