// Stand-in for libGDX 0.9 Color: only what this game calls.
package com.badlogic.gdx.graphics;

/**
 * An RGBA colour with float components in 0..1.
 */
public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0, 1);
	public static final Color GREEN = new Color(0, 1, 0, 1);

	public float r, g, b, a;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		clamp();
	}

	public Color(Color color) {
		set(color);
	}

	public Color set(Color color) {
		r = color.r;
		g = color.g;
		b = color.b;
		a = color.a;
		clamp();
		return this;
	}

	public Color set(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return clamp();
	}

	/** Multiplies all four components, alpha too, and clamps them. */
	public Color mul(float value) {
		r *= value;
		g *= value;
		b *= value;
		a *= value;
		return clamp();
	}

	public Color clamp() {
		r = r < 0 ? 0 : r > 1 ? 1 : r;
		g = g < 0 ? 0 : g > 1 ? 1 : g;
		b = b < 0 ? 0 : b > 1 ? 1 : b;
		a = a < 0 ? 0 : a > 1 ? 1 : a;
		return this;
	}

	/** Packs the colour as ABGR, 8 bits a channel, alpha in the high byte. */
	public int toIntBits() {
		return ((int)(255 * a) << 24) | ((int)(255 * b) << 16) | ((int)(255 * g) << 8) | ((int)(255 * r));
	}

	/** The ABGR bits as a float, with the lowest alpha bit dropped so the float is never a NaN. */
	public float toFloatBits() {
		return Float.intBitsToFloat(toIntBits() & 0xfeffffff);
	}

	/** Packs the components as {@link #toFloatBits()} does, without clamping. */
	public static float toFloatBits(float r, float g, float b, float a) {
		int bits = ((int)(255 * a) << 24) | ((int)(255 * b) << 16) | ((int)(255 * g) << 8) | ((int)(255 * r));
		return Float.intBitsToFloat(bits & 0xfeffffff);
	}

	/** Reads a packed colour (see {@link #toFloatBits()}) as an Android ARGB int; alpha 254 reads as 255. */
	public static int floatBitsToArgb(float packed) {
		int bits = Float.floatToRawIntBits(packed);
		int alpha = (bits >>> 24) & 0xff;
		alpha |= alpha >>> 7;
		return (alpha << 24) | ((bits & 0xff) << 16) | (bits & 0xff00) | ((bits >>> 16) & 0xff);
	}

	/** This colour as an Android ARGB int. */
	public int toArgb() {
		return ((int)(255 * a) << 24) | ((int)(255 * r) << 16) | ((int)(255 * g) << 8) | ((int)(255 * b));
	}
}
