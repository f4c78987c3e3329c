// Stand-in for libGDX 0.9 MathUtils: constants, trigonometry, random numbers and clamping.
package com.badlogic.gdx.math;

import java.util.Random;

/**
 * Float helpers. sin and cos are exact (libGDX used lookup tables).
 */
public class MathUtils {
	public static final float PI = 3.1415927f;
	public static final float radiansToDegrees = 180f / PI;
	public static final float degreesToRadians = PI / 180f;

	public static Random random = new Random();

	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float) Math.cos(radians);
	}

	/** A number from 0 to range, both included. */
	public static int random(int range) {
		return random.nextInt(range + 1);
	}

	/** A number from start to end, both included. */
	public static int random(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	/** A number from 0 (included) to 1 (excluded). */
	public static float random() {
		return random.nextFloat();
	}

	/** A number from 0 (included) to range (excluded). */
	public static float random(float range) {
		return random.nextFloat() * range;
	}

	/** A number from start (included) to end (excluded). */
	public static float random(float start, float end) {
		return start + random.nextFloat() * (end - start);
	}

	public static int clamp(int value, int min, int max) {
		if (value < min) return min;
		if (value > max) return max;
		return value;
	}

	public static float clamp(float value, float min, float max) {
		if (value < min) return min;
		if (value > max) return max;
		return value;
	}
}
