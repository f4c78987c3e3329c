// Stand-in for libGDX 0.9 BitmapFont: draws and measures with the TrueType font the .fnt file holds.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidGL;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;

/**
 * The font file is a TrueType font (loaded with Typeface.createFromAsset). The line height, in
 * world units before scaling, is the height of the page region; text is drawn and measured with
 * the Paint text size that gives that line height. As in libGDX, y is the top of the capitals and
 * the baseline lies a cap height below it; bounds are the line's width and the cap height. The
 * text takes the font's colour, not the batch's, and goes through the batch's matrices.
 */
public class BitmapFont {
	public enum HAlignment {
		LEFT, CENTER, RIGHT
	}

	public static class TextBounds {
		public float width;
		public float height;

		public TextBounds() {
		}

		public void set(TextBounds bounds) {
			width = bounds.width;
			height = bounds.height;
		}
	}

	private final TextureRegion region;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
	/** Unscaled line and cap heights, in world units (= Paint units). */
	private final float lineHeight, capHeight;
	private float scaleX = 1, scaleY = 1;
	private final Color color = new Color(1, 1, 1, 1);
	private final TextBounds textBounds = new TextBounds();

	/** Glyphs that all take fixedWidth, drawn centred in it; fixedAdvances holds their own widths. */
	private String fixedGlyphs = "";
	private float[] fixedAdvances = new float[0];
	private float fixedWidth;

	/** The flip flag is kept by libGDX for y-down cameras; this game passes false and it is ignored. */
	public BitmapFont(FileHandle fontFile, TextureRegion region, boolean flip) {
		this.region = region;
		paint.setTypeface(Typeface.createFromAsset(((AndroidFiles)Gdx.files).getAssets(), fontFile.path()));
		paint.setTextSize(1000);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		Rect cap = new Rect();
		paint.getTextBounds("X", 0, 1, cap);
		lineHeight = region.getRegionHeight();
		float size = 1000 * lineHeight / (metrics.descent - metrics.ascent);
		capHeight = -cap.top * size / 1000;
		paint.setTextSize(size);
	}

	public TextureRegion getRegion() {
		return region;
	}

	/**
	 * The line height at scale 1: the game computes scales from it (135 / getLineHeight() * s)
	 * and multiplies it by its own scale where it places text.
	 */
	public float getLineHeight() {
		return lineHeight;
	}

	public float getCapHeight() {
		return capHeight * scaleY;
	}

	public void setScale(float scaleXY) {
		setScale(scaleXY, scaleXY);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setColor(Color color) {
		this.color.set(color);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public Color getColor() {
		return color;
	}

	/** Makes the given glyphs (digits, for counters) all as wide as the widest of them. */
	public void setFixedWidthGlyphs(CharSequence glyphs) {
		fixedGlyphs = glyphs.toString();
		fixedAdvances = new float[fixedGlyphs.length()];
		fixedWidth = 0;
		for (int i = 0; i < fixedAdvances.length; i++) {
			fixedAdvances[i] = paint.measureText(fixedGlyphs, i, i + 1);
			fixedWidth = Math.max(fixedWidth, fixedAdvances[i]);
		}
	}

	/** Bounds of one line (newlines are not treated specially); the returned object is reused. */
	public TextBounds getBounds(CharSequence str) {
		return getBounds(str, 0, str.length());
	}

	public TextBounds getBounds(CharSequence str, int start, int end) {
		textBounds.width = lineWidth(str, start, end) * scaleX;
		textBounds.height = capHeight * scaleY;
		return textBounds;
	}

	/** Draws one line with its top at y. */
	public TextBounds draw(SpriteBatch batch, CharSequence str, float x, float y) {
		return draw(batch, str, x, y, 0, str.length());
	}

	/** Draws the glyphs from start to end as one line with its top at y. */
	public TextBounds draw(SpriteBatch batch, CharSequence str, float x, float y, int start, int end) {
		textBounds.width = drawLine(str, start, end, x, y) * scaleX;
		textBounds.height = capHeight * scaleY;
		return textBounds;
	}

	/** Unscaled width of the glyphs from start to end. */
	private float lineWidth(CharSequence str, int start, int end) {
		float pen = 0;
		for (int i = start; i < end;) {
			if (fixedGlyphs.indexOf(str.charAt(i)) >= 0) {
				pen += fixedWidth;
				i++;
			} else {
				int run = runEnd(str, i, end);
				pen += paint.measureText(str, i, run);
				i = run;
			}
		}
		return pen;
	}

	/** Draws the glyphs from start to end with their top at y; returns their unscaled width. */
	private float drawLine(CharSequence str, int start, int end, float x, float y) {
		if (color.a <= 0) return lineWidth(str, start, end);
		AndroidGL gl = (AndroidGL)Gdx.gl;
		Canvas canvas = gl.getCanvas();
		canvas.save();
		canvas.concat(gl.getWorldToFrame());
		// Local units are unscaled font units, y down from the baseline.
		canvas.translate(x, y - capHeight * scaleY);
		canvas.scale(scaleX, -scaleY);
		paint.setColor(color.toArgb());
		float pen = 0;
		for (int i = start; i < end;) {
			int fixed = fixedGlyphs.indexOf(str.charAt(i));
			if (fixed >= 0) {
				canvas.drawText(str, i, i + 1, pen + (fixedWidth - fixedAdvances[fixed]) / 2, 0, paint);
				pen += fixedWidth;
				i++;
			} else {
				int run = runEnd(str, i, end);
				canvas.drawText(str, i, run, pen, 0, paint);
				pen += paint.measureText(str, i, run);
				i = run;
			}
		}
		canvas.restore();
		return pen;
	}

	/** End of the run of glyphs from start that are not fixed-width. */
	private int runEnd(CharSequence str, int start, int end) {
		int i = start + 1;
		while (i < end && fixedGlyphs.indexOf(str.charAt(i)) < 0)
			i++;
		return i;
	}
}
