// Stand-in for libGDX's Android GL object: a plain Canvas renderer; only the GL calls this game makes.
package com.badlogic.gdx.backends.android;

import java.util.ArrayList;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;

/**
 * Draws into a frame Bitmap of the view's size. It keeps the projection and model-view matrices
 * that SpriteBatch loads at begin (as libGDX does on GL10) and that glPushMatrix, glTranslatef and
 * glRotatef change; sprites, text and meshes are placed through them. glClear fills the frame,
 * the scissor test clips the canvas; other GL state is ignored.
 */
public class AndroidGL implements GL10, GL11, GL20 {
	private Bitmap frame;
	private Canvas canvas;
	private int clearColor = 0xff000000;

	private boolean scissorTest;
	private int scissorX, scissorY, scissorWidth, scissorHeight;
	/** Canvas save count to restore when the scissor clip goes, or -1 when no clip is set. */
	private int scissorSave = -1;

	private final float[] projection = new float[16];
	private final float[] modelView = new float[16];
	private final ArrayList<float[]> stack = new ArrayList<float[]>();
	private final float[] tmp = new float[16];
	private final float[] combined = new float[16];
	private final Matrix worldToFrame = new Matrix();
	private final float[] affine = new float[9];
	private boolean dirty = true;

	public AndroidGL() {
		idt(projection);
		idt(modelView);
	}

	/** Makes a new ARGB_8888 frame of this size and a Canvas on it. */
	public void resize(int width, int height) {
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(frame);
		scissorSave = -1;
		applyScissor();
		dirty = true;
	}

	public Bitmap getFrame() {
		return frame;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	/** Loads both matrices (column-major, 16 floats each), as SpriteBatch does at begin. */
	public void setMatrices(float[] projection, float[] modelView) {
		System.arraycopy(projection, 0, this.projection, 0, 16);
		System.arraycopy(modelView, 0, this.modelView, 0, 16);
		dirty = true;
	}

	/**
	 * Maps world x, y through projection * model-view to frame pixels, y down:
	 * px = (ndcX + 1) / 2 * width, py = (1 - ndcY) / 2 * height. The returned Matrix is reused.
	 */
	public Matrix getWorldToFrame() {
		if (dirty) {
			mul(combined, projection, modelView);
			float hw = frame.getWidth() / 2f, hh = frame.getHeight() / 2f;
			affine[0] = hw * combined[0];
			affine[1] = hw * combined[4];
			affine[2] = hw * (combined[12] + 1);
			affine[3] = -hh * combined[1];
			affine[4] = -hh * combined[5];
			affine[5] = hh * (1 - combined[13]);
			affine[6] = 0;
			affine[7] = 0;
			affine[8] = 1;
			worldToFrame.setValues(affine);
			dirty = false;
		}
		return worldToFrame;
	}

	@Override
	public void glClearColor(float red, float green, float blue, float alpha) {
		clearColor = (to255(alpha) << 24) | (to255(red) << 16) | (to255(green) << 8) | to255(blue);
	}

	@Override
	public void glClear(int mask) {
		// Like GL, clearing keeps to the scissor box when the test is on.
		if ((mask & GL_COLOR_BUFFER_BIT) != 0) canvas.drawColor(clearColor, PorterDuff.Mode.SRC);
	}

	@Override
	public void glEnable(int cap) {
		if (cap == GL_SCISSOR_TEST) {
			scissorTest = true;
			applyScissor();
		}
	}

	@Override
	public void glDisable(int cap) {
		if (cap == GL_SCISSOR_TEST) {
			scissorTest = false;
			applyScissor();
		}
	}

	/** The box is in GL window coordinates: pixels from the bottom-left corner. */
	@Override
	public void glScissor(int x, int y, int width, int height) {
		scissorX = x;
		scissorY = y;
		scissorWidth = width;
		scissorHeight = height;
		applyScissor();
	}

	@Override
	public void glPushMatrix() {
		stack.add(modelView.clone());
	}

	@Override
	public void glPopMatrix() {
		System.arraycopy(stack.remove(stack.size() - 1), 0, modelView, 0, 16);
		dirty = true;
	}

	@Override
	public void glTranslatef(float x, float y, float z) {
		for (int row = 0; row < 4; row++)
			modelView[12 + row] += modelView[row] * x + modelView[4 + row] * y + modelView[8 + row] * z;
		dirty = true;
	}

	@Override
	public void glRotatef(float angle, float x, float y, float z) {
		float len = (float)Math.sqrt(x * x + y * y + z * z);
		if (len == 0) return;
		x /= len;
		y /= len;
		z /= len;
		double rad = Math.toRadians(angle);
		float c = (float)Math.cos(rad), s = (float)Math.sin(rad), t = 1 - c;
		float[] r = new float[16];
		r[0] = t * x * x + c;
		r[1] = t * x * y + s * z;
		r[2] = t * x * z - s * y;
		r[4] = t * x * y - s * z;
		r[5] = t * y * y + c;
		r[6] = t * y * z + s * x;
		r[8] = t * x * z + s * y;
		r[9] = t * y * z - s * x;
		r[10] = t * z * z + c;
		r[15] = 1;
		System.arraycopy(modelView, 0, tmp, 0, 16);
		mul(modelView, tmp, r);
		dirty = true;
	}

	private void applyScissor() {
		if (canvas == null) return;
		if (scissorSave >= 0) canvas.restoreToCount(scissorSave);
		scissorSave = -1;
		if (scissorTest) {
			scissorSave = canvas.save();
			int height = frame.getHeight();
			canvas.clipRect(Math.min(scissorX, scissorX + scissorWidth), height - Math.max(scissorY, scissorY + scissorHeight),
				Math.max(scissorX, scissorX + scissorWidth), height - Math.min(scissorY, scissorY + scissorHeight));
		}
	}

	private static int to255(float v) {
		return (int)(255 * Math.max(0, Math.min(1, v)));
	}

	private static void idt(float[] m) {
		for (int i = 0; i < 16; i++)
			m[i] = i % 5 == 0 ? 1 : 0;
	}

	/** out = a * b, column-major; out must be neither a nor b. */
	private static void mul(float[] out, float[] a, float[] b) {
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++)
				out[col * 4 + row] = a[row] * b[col * 4] + a[4 + row] * b[col * 4 + 1] + a[8 + row] * b[col * 4 + 2]
					+ a[12 + row] * b[col * 4 + 3];
	}
}
