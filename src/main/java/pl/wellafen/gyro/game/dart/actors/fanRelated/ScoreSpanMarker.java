/*
 * Angle in radians and signed value contribution, summed by DScoreRing as it sweeps the ring.
 */
package pl.wellafen.gyro.game.dart.actors.fanRelated;

public class ScoreSpanMarker {

	public float angle;
	public float value;

	public ScoreSpanMarker(float angle, float value) {
		this.angle = angle;
		this.value = value;
	}

}
