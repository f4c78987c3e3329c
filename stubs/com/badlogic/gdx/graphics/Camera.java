// Stand-in for libGDX 0.9 Camera: only what this game and the old scene2d Stage use.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * A camera with position, direction and up vector; update() fills view, projection, combined
 * (projection * view) and its inverse.
 */
public abstract class Camera {
	public final Vector3 position = new Vector3();
	public final Vector3 direction = new Vector3();
	public final Vector3 up = new Vector3();

	public final Matrix4 projection = new Matrix4();
	public final Matrix4 view = new Matrix4();
	public final Matrix4 combined = new Matrix4();
	public final Matrix4 invProjectionView = new Matrix4();

	public float near = 1;
	public float far = 100;
	public float viewportWidth = 0;
	public float viewportHeight = 0;

	public Camera() {
		direction.set(0, 0, -1);
		up.set(0, 1, 0);
	}

	public abstract void update();

	/**
	 * World to window coordinates of the whole screen (Gdx.graphics size): pixels from the
	 * bottom-left corner, as glScissor takes them; z goes to 0..1.
	 */
	public void project(Vector3 vec) {
		prj(vec, combined.val);
		vec.set(Gdx.graphics.getWidth() * (vec.x + 1) / 2, Gdx.graphics.getHeight() * (vec.y + 1) / 2, (vec.z + 1) / 2);
	}

	/**
	 * Screen pixels (y down from the top, as touches come) of the whole screen to world
	 * coordinates; z 0 is the near plane.
	 */
	public void unproject(Vector3 vec) {
		float x = vec.x, y = Gdx.graphics.getHeight() - vec.y - 1;
		vec.set(2 * x / Gdx.graphics.getWidth() - 1, 2 * y / Gdx.graphics.getHeight() - 1, 2 * vec.z - 1);
		prj(vec, invProjectionView.val);
	}

	/** Sets view to look along direction from position, with up turned square to direction. */
	protected void setViewLookAt() {
		float dx = direction.x, dy = direction.y, dz = direction.z;
		float len = (float)Math.sqrt(dx * dx + dy * dy + dz * dz);
		dx /= len;
		dy /= len;
		dz /= len;
		// side = direction x up, then the true up = side x direction.
		float sx = dy * up.z - dz * up.y, sy = dz * up.x - dx * up.z, sz = dx * up.y - dy * up.x;
		len = (float)Math.sqrt(sx * sx + sy * sy + sz * sz);
		sx /= len;
		sy /= len;
		sz /= len;
		float ux = sy * dz - sz * dy, uy = sz * dx - sx * dz, uz = sx * dy - sy * dx;
		float[] v = view.val;
		v[0] = sx;
		v[4] = sy;
		v[8] = sz;
		v[1] = ux;
		v[5] = uy;
		v[9] = uz;
		v[2] = -dx;
		v[6] = -dy;
		v[10] = -dz;
		v[3] = v[7] = v[11] = 0;
		v[12] = -(sx * position.x + sy * position.y + sz * position.z);
		v[13] = -(ux * position.x + uy * position.y + uz * position.z);
		v[14] = dx * position.x + dy * position.y + dz * position.z;
		v[15] = 1;
	}

	/** Sets combined = projection * view and invProjectionView to its inverse. */
	protected void updateCombined() {
		float[] a = projection.val, b = view.val, out = combined.val;
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++)
				out[col * 4 + row] = a[row] * b[col * 4] + a[4 + row] * b[col * 4 + 1] + a[8 + row] * b[col * 4 + 2]
					+ a[12 + row] * b[col * 4 + 3];
		invert(out, invProjectionView.val);
	}

	/** Multiplies vec by m (column-major) and divides by w. */
	private static void prj(Vector3 vec, float[] m) {
		float x = vec.x, y = vec.y, z = vec.z;
		float w = m[3] * x + m[7] * y + m[11] * z + m[15];
		vec.set((m[0] * x + m[4] * y + m[8] * z + m[12]) / w, (m[1] * x + m[5] * y + m[9] * z + m[13]) / w,
			(m[2] * x + m[6] * y + m[10] * z + m[14]) / w);
	}

	/** out = inverse of m (4x4, Gauss-Jordan with partial pivoting); m is left as it was. */
	private static void invert(float[] m, float[] out) {
		double[][] a = new double[4][8];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++)
				a[row][col] = m[col * 4 + row];
			a[row][4 + row] = 1;
		}
		for (int col = 0; col < 4; col++) {
			int pivot = col;
			for (int row = col + 1; row < 4; row++)
				if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) pivot = row;
			double[] swap = a[col];
			a[col] = a[pivot];
			a[pivot] = swap;
			double p = a[col][col];
			if (p == 0) return;
			for (int k = 0; k < 8; k++)
				a[col][k] /= p;
			for (int row = 0; row < 4; row++) {
				if (row == col) continue;
				double f = a[row][col];
				for (int k = 0; k < 8; k++)
					a[row][k] -= f * a[col][k];
			}
		}
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				out[col * 4 + row] = (float)a[row][4 + col];
	}
}
