// Stand-in for libGDX 0.9 TextureRegion: only what this game calls.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.badlogic.gdx.graphics.Texture;

/**
 * A rectangle of a texture in pixels (x, y from the image's top-left corner), possibly flipped.
 */
public class TextureRegion {
	Texture texture;
	int regionX, regionY, regionWidth, regionHeight;
	boolean flipX, flipY;
	/** The region's own pixels, cut out on first draw so filtering never reads its neighbours. */
	private Bitmap pixels;
	/** The pixels multiplied by a tint, kept for the next draw with the same tint (key: see getTinted). */
	private Bitmap tinted;
	private Bitmap tintedFrom;
	private int tintedKey;

	public TextureRegion() {
	}

	/** The whole texture. */
	public TextureRegion(Texture texture) {
		setRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		setRegion(texture, x, y, width, height);
	}

	public void setRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		regionX = x;
		regionY = y;
		regionWidth = width;
		regionHeight = height;
		flipX = false;
		flipY = false;
		pixels = null;
	}

	public void setRegion(TextureRegion region) {
		texture = region.texture;
		regionX = region.regionX;
		regionY = region.regionY;
		regionWidth = region.regionWidth;
		regionHeight = region.regionHeight;
		flipX = region.flipX;
		flipY = region.flipY;
		// Shared, so sprites of one atlas region keep one copy of its pixels.
		pixels = regionWidth > 0 && regionHeight > 0 ? region.getPixels() : null;
	}

	public Texture getTexture() {
		return texture;
	}

	/** Texture coordinates (0..1) of the region's left, top, right and bottom edges; swapped when flipped. */
	public float getU() {
		return (flipX ? regionX + regionWidth : regionX) / (float)texture.getWidth();
	}

	public float getV() {
		return (flipY ? regionY + regionHeight : regionY) / (float)texture.getHeight();
	}

	public float getU2() {
		return (flipX ? regionX : regionX + regionWidth) / (float)texture.getWidth();
	}

	public float getV2() {
		return (flipY ? regionY : regionY + regionHeight) / (float)texture.getHeight();
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}

	/** The pixels of the region (the texture's own bitmap when the region is all of it). */
	Bitmap getPixels() {
		if (pixels == null) {
			Bitmap all = texture.getBitmap();
			pixels = regionX == 0 && regionY == 0 && regionWidth == all.getWidth() && regionHeight == all.getHeight() ? all
				: Bitmap.createBitmap(all, regionX, regionY, regionWidth, regionHeight);
		}
		return pixels;
	}

	/**
	 * The pixels with colour multiplied by r, g, b (8 bits each, as GL vertex colours), and with
	 * alpha 1 when opaque; tinting the small texture once is far cheaper than a colour filter on
	 * every drawn pixel.
	 */
	Bitmap getTinted(float r, float g, float b, boolean opaque) {
		Bitmap source = getPixels();
		int key = ((int)(255 * r) << 16) | ((int)(255 * g) << 8) | (int)(255 * b) | (opaque ? 1 << 24 : 0);
		if (key == 0xffffff) return source;
		if (tinted == null || tintedFrom != source || tintedKey != key) {
			if (tinted == null || tinted.getWidth() != source.getWidth() || tinted.getHeight() != source.getHeight())
				tinted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(tinted);
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			Paint paint = new Paint();
			paint.setColorFilter(new ColorMatrixColorFilter(new float[] {(key >> 16 & 0xff) / 255f, 0, 0, 0, 0, 0,
				(key >> 8 & 0xff) / 255f, 0, 0, 0, 0, 0, (key & 0xff) / 255f, 0, 0, 0, 0, 0, opaque ? 0 : 1, opaque ? 255 : 0}));
			canvas.drawBitmap(source, 0, 0, paint);
			tintedFrom = source;
			tintedKey = key;
		}
		return tinted;
	}

	public void flip(boolean x, boolean y) {
		if (x) flipX = !flipX;
		if (y) flipY = !flipY;
	}
}
