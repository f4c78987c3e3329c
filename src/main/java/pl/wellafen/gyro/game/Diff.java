/*
 * Holds one float, d, that DiffAccessor lets tweens animate.
 */
package pl.wellafen.gyro.game;

public class Diff {
	public float d;
}
