package pl.wellafen.sub.vision;

import com.badlogic.gdx.graphics.Color;

/**
 * Colour that can blend toward another one and wander around a stored base colour.
 */
public class SColor extends Color {

	private final Color base = new Color();
	/** Time and per-instance phase of the wandering, so colours do not move in step. */
	private float iterTime;
	private final float phase = (float) (Math.random() * Math.PI * 2);

	public SColor() {
		super();
	}

	public SColor(Color c) {
		super(c);
	}

	public SColor(float r, float g, float b, float a) {
		super(r, g, b, a);
	}

	/**
	 * Stores the current colour as the base that iter wanders around.
	 */
	public void init() {
		base.set(this);
		iterTime = 0;
	}

	/**
	 * Moves each channel, alpha included, the fraction t of the way toward c. t = 0 keeps this
	 * colour and t = 1 gives c.
	 */
	public SColor interp(Color c, float t) {
		r += (c.r - r) * t;
		g += (c.g - g) * t;
		b += (c.b - b) * t;
		a += (c.a - a) * t;
		return this;
	}

	/**
	 * Advances the wandering by dt seconds. Red, green and blue swing around the base by up to d
	 * on their own periods, clamped to 0..1; alpha stays at the base's.
	 */
	public void iter(float dt, float d) {
		iterTime += dt;
		r = clamp(base.r + d * (float) Math.sin(iterTime * 1.9f + phase));
		g = clamp(base.g + d * (float) Math.sin(iterTime * 2.7f + phase * 2f));
		b = clamp(base.b + d * (float) Math.sin(iterTime * 3.4f + phase * 3f));
		a = base.a;
	}

	private static float clamp(float v) {
		return v < 0 ? 0 : (v > 1 ? 1 : v);
	}
}
