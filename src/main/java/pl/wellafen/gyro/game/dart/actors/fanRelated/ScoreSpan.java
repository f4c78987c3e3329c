/*
 * Pairs a start and an end marker in a blade's marker list. The start carries +value and the end
 * -value, so summing the sorted markers gives the span's value only between its two angles.
 */
package pl.wellafen.gyro.game.dart.actors.fanRelated;

import com.badlogic.gdx.utils.Array;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.interfaces.Callback;

public class ScoreSpan implements Callback {
	
	public ScoreSpanMarker start;
	public ScoreSpanMarker end;
	
	private Array<ScoreSpanMarker> array;
	
	public ScoreSpan(Array<ScoreSpanMarker>[] array,int blade, float angle, float span, float value){
		this.array = array[blade];
		
		// The angle arguments are in degrees relative to the blade's 120-degree sector and are
		// stored as radians.
		this.start = new ScoreSpanMarker(GYRO.nat.toRadians((blade*120)+angle),value);
		this.end = new ScoreSpanMarker(GYRO.nat.toRadians((angle+span)+blade*120),-value);
		
		this.array.add(start);
		this.array.add(end);
	}

	@Override
	public void call(int type) {
	}

}
