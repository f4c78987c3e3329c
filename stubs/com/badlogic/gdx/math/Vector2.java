// Stand-in for libGDX 0.9 Vector2: only what this game calls.
package com.badlogic.gdx.math;

/**
 * A 2D vector; the methods change this vector and return it for chaining.
 */
public class Vector2 {
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 v) {
		return set(v.x, v.y);
	}

	public Vector2 add(Vector2 v) {
		x += v.x;
		y += v.y;
		return this;
	}

	public float len() {
		return (float) Math.sqrt(x * x + y * y);
	}

	/** Scales to length 1; a zero vector stays zero. */
	public Vector2 nor() {
		float len = len();
		if (len != 0) {
			x /= len;
			y /= len;
		}
		return this;
	}

	/** Rotates counter-clockwise by the given degrees. */
	public Vector2 rotate(float degrees) {
		float rad = degrees * MathUtils.degreesToRadians;
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float newX = x * cos - y * sin;
		float newY = x * sin + y * cos;
		x = newX;
		y = newY;
		return this;
	}

	/** The angle to the x axis in degrees, counter-clockwise, from 0 to 360. */
	public float angle() {
		float angle = (float) Math.atan2(y, x) * MathUtils.radiansToDegrees;
		if (angle < 0) angle += 360;
		return angle;
	}
}
