// Stand-in for libGDX 0.9 SpriteBatch: draws texture regions straight onto the Canvas frame.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGL;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

/**
 * Draws at once, so flush() has nothing to do. begin() loads the projection and transform matrices
 * into the GL object (as libGDX does on GL10), as do the setters while drawing; every draw is
 * placed through them, including the model matrix changes made between begin and end. Regions
 * drawn with the batch's draw methods take the batch colour; Sprite and BitmapFont bring their own.
 * With blending off, pixels replace the frame's and alpha is ignored. The tint is applied to a
 * copy of the region's pixels that the region keeps while the tint stays the same.
 */
public class SpriteBatch {
	private final Matrix4 projectionMatrix = new Matrix4();
	private final Matrix4 transformMatrix = new Matrix4();
	private final Color color = new Color(1, 1, 1, 1);
	private boolean drawing;
	private boolean blending = true;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final PorterDuffXfermode replace = new PorterDuffXfermode(PorterDuff.Mode.SRC);
	private final Matrix matrix = new Matrix();
	private boolean paintBlending = true;

	public SpriteBatch() {
		projectionMatrix.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		transformMatrix.idt();
	}

	public void begin() {
		drawing = true;
		setupMatrices();
	}

	public void end() {
		drawing = false;
	}

	/** Nothing is buffered, so there is nothing to flush. */
	public void flush() {
	}

	public void setProjectionMatrix(Matrix4 projection) {
		System.arraycopy(projection.val, 0, projectionMatrix.val, 0, 16);
		if (drawing) setupMatrices();
	}

	public Matrix4 getProjectionMatrix() {
		return projectionMatrix;
	}

	public void setTransformMatrix(Matrix4 transform) {
		System.arraycopy(transform.val, 0, transformMatrix.val, 0, 16);
		if (drawing) setupMatrices();
	}

	public Matrix4 getTransformMatrix() {
		return transformMatrix;
	}

	public void setColor(Color tint) {
		color.set(tint);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public Color getColor() {
		return color;
	}

	public void enableBlending() {
		blending = true;
	}

	public void disableBlending() {
		blending = false;
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
		draw(region, x, y, 0, 0, width, height, 1, 1, 0, color.r, color.g, color.b, color.a);
	}

	public void dispose() {
	}

	/**
	 * Draws the region's pixels on the rectangle x, y, width, height (world units, y up), scaled
	 * and rotated around the origin and multiplied by the tint r, g, b, a.
	 */
	void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
		float scaleX, float scaleY, float rotation, float r, float g, float b, float a) {
		if ((blending && a <= 0) || region.regionWidth == 0 || region.regionHeight == 0) return;
		AndroidGL gl = (AndroidGL)Gdx.gl;
		matrix.set(gl.getWorldToFrame());
		matrix.preTranslate(x + originX, y + originY);
		matrix.preRotate(rotation);
		matrix.preScale(scaleX, scaleY);
		matrix.preTranslate(-originX, -originY);
		// Region pixels (y down) onto the local rectangle (y up), mirrored when the region is flipped.
		float sx = width / region.regionWidth, sy = height / region.regionHeight;
		matrix.preTranslate(region.flipX ? width : 0, region.flipY ? 0 : height);
		matrix.preScale(region.flipX ? -sx : sx, region.flipY ? sy : -sy);
		setAlpha(a);
		gl.getCanvas().drawBitmap(region.getTinted(r, g, b, !blending), matrix, paint);
	}

	private void setupMatrices() {
		((AndroidGL)Gdx.gl).setMatrices(projectionMatrix.val, transformMatrix.val);
	}

	/** Sets the paint's alpha and blend mode; without blending the pixels replace the frame's. */
	private void setAlpha(float a) {
		int alpha = blending ? (int)(255 * Math.min(1, a)) : 255;
		if (alpha != paint.getAlpha()) paint.setAlpha(alpha);
		if (blending != paintBlending) {
			paint.setXfermode(blending ? null : replace);
			paintBlending = blending;
		}
	}
}
