/*
 * Colours a ring mesh in angular bands. calcColor walks the vertex array pair by pair. For each
 * pair it picks a translucent white from colours by where the running fraction p falls among the
 * parts boundaries, shifted by the rotation. Where the colour changes, it moves the vertices onto
 * that boundary's angle.
 */
package pl.wellafen.gyro.game.challenge.actors;

import com.badlogic.gdx.graphics.Color;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.actors.Ring;

public class ChalRing extends Ring {
	
	/**
	 * Upper edges of the bands as fractions of a turn, one per entry in colours.
	 */
	public static final float[] parts = {.01f,.33f,.66f,2f};
	private static final Color[] colours = {
		new Color(1,1,1,.15f),
		new Color(1,1,1,.15f),
		new Color(1,1,1,.10f),
		new Color(1,1,1,.05f)
	};
	
	public ChalRing(int precission, float outterRadius, float innerRadius) {
		super(precission, outterRadius, innerRadius);
	}

	@Override
	protected void calcColor() {
		// p grows by time/(precission+1) per vertex pair; with precission 99 and time 1 it steps
		// 0.01, so at rotation 0 pairs past p 0.33 take the third colour.
		float p = 0, add = 1f/(this.precission + 1) * time;
		int partId = 0;
		// Each pair is an outer then inner vertex of five floats, with x at offset 0, y at 1 and
		// packed colour at 2; partId only rises, so bands follow in order.
		for(int i = 0; i < vert; i+=2) {
			while(p > parts[partId] - (float) (rotation/(Math.PI*2))) partId++;
			tmp.set(colours[partId]);
			tmp.a *= alpha;
			fcolor = tmp.toFloatBits();
			
			arr[arr_pos + i * 5 + 2] = arr[arr_pos + (i + 1) * 5 + 2] = fcolor;
			// snap the vertices at a colour change onto the exact part boundary
			if(i >= 2 && arr[arr_pos + (i - 2) * 5 + 2] != arr[arr_pos + i* 5 + 2]) {
				// Angle of the boundary just crossed, with x taken from sin and y from cos.
				float k = (float) (Math.PI * 2) * parts[partId - 1];
				if(i >= vert - 2) {
					// On the final pair, step back one pair so the pair before it gets the last
					// pair's colour and the snapped positions, then restore i.
					i-=2;
					arr[arr_pos + i * 5 + 2] = arr[arr_pos + (i + 1) * 5 + 2] = arr[arr_pos + (i + 1 +2) * 5 + 2] ;
					
					arr[arr_pos + (i - 2) * 5] = arr[arr_pos + i * 5] = x + GYRO.nat.sin(k) * outterRadius;
					arr[arr_pos + (i - 2) * 5 + 1] = arr[arr_pos + i * 5 + 1] = y + GYRO.nat.cos(k) * outterRadius;
					arr[arr_pos + (i + 1 - 2) * 5] = arr[arr_pos + (i + 1) * 5] = x + GYRO.nat.sin(k) * innerRadius;
					arr[arr_pos + (i + 1 - 2) * 5 + 1] = arr[arr_pos + (i + 1) * 5 + 1] = y + GYRO.nat.cos(k) * innerRadius;
					i+=2;
				} else {
					arr[arr_pos + (i - 2) * 5] = arr[arr_pos + i * 5] = x + GYRO.nat.sin(k) * outterRadius;
					arr[arr_pos + (i - 2) * 5 + 1] = arr[arr_pos + i * 5 + 1] = y + GYRO.nat.cos(k) * outterRadius;
					arr[arr_pos + (i + 1 - 2) * 5] = arr[arr_pos + (i + 1) * 5] = x + GYRO.nat.sin(k) * innerRadius;
					arr[arr_pos + (i + 1 - 2) * 5 + 1] = arr[arr_pos + (i + 1) * 5 + 1] = y + GYRO.nat.cos(k) * innerRadius;
				}
			}
			
			p += add;
		}
	}

}
