package pl.wellafen.sub.rand;

import java.util.Random;

/**
 * Timer that fires after a random delay between a minimum and a maximum, then arms itself again
 * with a new random delay.
 */
public class RangedRandDelay {

	/** While false, tick neither counts nor fires. */
	public boolean active = true;

	private static final Random RAND = new Random();

	private float maxDelay, minDelay;
	private float delay, elapsed;
	private float extraW8;

	/**
	 * Note the order: maximum first, then minimum.
	 */
	public RangedRandDelay(float maxDelay, float minDelay) {
		setMaxMinDelay(maxDelay, minDelay);
		restart();
	}

	/**
	 * Returns true once the armed delay has passed, and arms the next one.
	 */
	public boolean tick(float dt) {
		if (!active)
			return false;
		elapsed += dt;
		if (elapsed >= delay) {
			restart();
			return true;
		}
		return false;
	}

	/**
	 * Starts counting again with a new random delay in [min, max], plus any extra wait set with
	 * setExtraW8, which is used up here.
	 */
	public void restart() {
		elapsed = 0;
		delay = minDelay + (maxDelay - minDelay) * RAND.nextFloat() + extraW8;
		extraW8 = 0;
	}

	/**
	 * Adds w seconds to the next armed delay only.
	 */
	public void setExtraW8(float w) {
		extraW8 = w;
	}

	/**
	 * New bounds apply from the next arming; the delay already running is kept.
	 */
	public void setMaxMinDelay(float maxDelay, float minDelay) {
		this.maxDelay = maxDelay;
		this.minDelay = minDelay;
	}

	public float getMaxDelay() {
		return maxDelay;
	}

	public float getMinDelay() {
		return minDelay;
	}
}
