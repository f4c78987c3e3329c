// Stand-in for libGDX 0.9 Vector3: only what this game and the engine stand-in call.
package com.badlogic.gdx.math;

import static com.badlogic.gdx.math.Matrix4.*;

/**
 * A 3D vector; the methods change this vector and return it for chaining.
 */
public class Vector3 {
	public float x, y, z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		set(x, y, z);
	}

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vector3 set(Vector3 v) {
		return set(v.x, v.y, v.z);
	}

	/** Multiplies the matrix by this vector taken as a point (w = 1). */
	public Vector3 mul(Matrix4 matrix) {
		float[] m = matrix.val;
		return set(x * m[M00] + y * m[M01] + z * m[M02] + m[M03],
			x * m[M10] + y * m[M11] + z * m[M12] + m[M13],
			x * m[M20] + y * m[M21] + z * m[M22] + m[M23]);
	}

	/** Like mul, then divides by the resulting w (a projection). */
	public Vector3 prj(Matrix4 matrix) {
		float[] m = matrix.val;
		float w = 1f / (x * m[M30] + y * m[M31] + z * m[M32] + m[M33]);
		return set((x * m[M00] + y * m[M01] + z * m[M02] + m[M03]) * w,
			(x * m[M10] + y * m[M11] + z * m[M12] + m[M13]) * w,
			(x * m[M20] + y * m[M21] + z * m[M22] + m[M23]) * w);
	}
}
