// Stand-in for libGDX 0.9 Matrix4: the 4x4 arithmetic the game and the engine stand-in use.
package com.badlogic.gdx.math;

/**
 * A 4x4 matrix in column-major order, as OpenGL keeps it: Mrc is row r, column c, stored at
 * val[c * 4 + r]. translate, rotate and scale multiply this matrix on the right, so they act
 * first on the points this matrix transforms.
 */
public class Matrix4 {
	public static final int M00 = 0;
	public static final int M01 = 4;
	public static final int M02 = 8;
	public static final int M03 = 12;
	public static final int M10 = 1;
	public static final int M11 = 5;
	public static final int M12 = 9;
	public static final int M13 = 13;
	public static final int M20 = 2;
	public static final int M21 = 6;
	public static final int M22 = 10;
	public static final int M23 = 14;
	public static final int M30 = 3;
	public static final int M31 = 7;
	public static final int M32 = 11;
	public static final int M33 = 15;

	public final float[] val = new float[16];

	/** Scratch space of mul and rotate (the engine runs on one thread). */
	private static final float[] TMP = new float[16];
	private static final float[] ROT = new float[16];

	/** An identity matrix. */
	public Matrix4() {
		idt();
	}

	public Matrix4(Matrix4 matrix) {
		set(matrix);
	}

	public Matrix4 set(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, val, 0, 16);
		return this;
	}

	public Matrix4 cpy() {
		return new Matrix4(this);
	}

	public Matrix4 idt() {
		for (int i = 0; i < 16; i++)
			val[i] = 0;
		val[M00] = val[M11] = val[M22] = val[M33] = 1;
		return this;
	}

	/** this = this * matrix. */
	public Matrix4 mul(Matrix4 matrix) {
		mul(val, matrix.val);
		return this;
	}

	/** a = a * b, both column-major. */
	private static void mul(float[] a, float[] b) {
		float[] r = TMP;
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++) {
				float sum = 0;
				for (int k = 0; k < 4; k++)
					sum += a[k * 4 + row] * b[col * 4 + k];
				r[col * 4 + row] = sum;
			}
		System.arraycopy(r, 0, a, 0, 16);
	}

	/** An orthographic projection of the box onto -1..1 on each axis. */
	public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
		idt();
		val[M00] = 2 / (right - left);
		val[M11] = 2 / (top - bottom);
		val[M22] = -2 / (far - near);
		val[M03] = -(right + left) / (right - left);
		val[M13] = -(top + bottom) / (top - bottom);
		val[M23] = -(far + near) / (far - near);
		return this;
	}

	/** setToOrtho of the rectangle, with near 0 and far 1. */
	public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
		return setToOrtho(x, x + width, y, y + height, 0, 1);
	}

	public Matrix4 translate(float x, float y, float z) {
		for (int row = 0; row < 4; row++)
			val[12 + row] += val[row] * x + val[4 + row] * y + val[8 + row] * z;
		return this;
	}

	/** Rotates counter-clockwise by degrees about the axis (seen from its tip). */
	public Matrix4 rotate(float axisX, float axisY, float axisZ, float degrees) {
		float len = (float) Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);
		if (degrees == 0 || len == 0) return this;
		float x = axisX / len, y = axisY / len, z = axisZ / len;
		float rad = degrees * MathUtils.degreesToRadians;
		float c = (float) Math.cos(rad), s = (float) Math.sin(rad), t = 1 - c;
		float[] r = ROT;
		r[M00] = c + x * x * t;
		r[M01] = x * y * t - z * s;
		r[M02] = x * z * t + y * s;
		r[M10] = y * x * t + z * s;
		r[M11] = c + y * y * t;
		r[M12] = y * z * t - x * s;
		r[M20] = z * x * t - y * s;
		r[M21] = z * y * t + x * s;
		r[M22] = c + z * z * t;
		r[M30] = r[M31] = r[M32] = r[M03] = r[M13] = r[M23] = 0;
		r[M33] = 1;
		mul(val, r);
		return this;
	}

	public Matrix4 scale(float scaleX, float scaleY, float scaleZ) {
		for (int row = 0; row < 4; row++) {
			val[row] *= scaleX;
			val[4 + row] *= scaleY;
			val[8 + row] *= scaleZ;
		}
		return this;
	}

	/** Writes the translation part (the last column) into position. */
	public Vector3 getTranslation(Vector3 position) {
		return position.set(val[M03], val[M13], val[M23]);
	}

	/**
	 * Inverts this matrix (Gauss-Jordan elimination with partial pivoting).
	 *
	 * @throws RuntimeException if the matrix cannot be inverted
	 */
	public Matrix4 inv() {
		// a[row][col], with the identity to its right
		float[][] a = new float[4][8];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++)
				a[row][col] = val[col * 4 + row];
			a[row][4 + row] = 1;
		}
		for (int col = 0; col < 4; col++) {
			int pivot = col;
			for (int row = col + 1; row < 4; row++)
				if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) pivot = row;
			if (a[pivot][col] == 0) throw new RuntimeException("non-invertible matrix");
			float[] swap = a[col];
			a[col] = a[pivot];
			a[pivot] = swap;
			float p = a[col][col];
			for (int k = 0; k < 8; k++)
				a[col][k] /= p;
			for (int row = 0; row < 4; row++) {
				if (row == col) continue;
				float f = a[row][col];
				if (f == 0) continue;
				for (int k = 0; k < 8; k++)
					a[row][k] -= f * a[col][k];
			}
		}
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				val[col * 4 + row] = a[row][4 + col];
		return this;
	}
}
