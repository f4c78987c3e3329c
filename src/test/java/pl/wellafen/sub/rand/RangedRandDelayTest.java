package pl.wellafen.sub.rand;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The spawn timer of the overlords: a random wait between its minimum and maximum. */
public class RangedRandDelayTest {
	static final float DT = 0.01f;

	/** Ticks until the timer fires; returns the time waited. */
	static float waitFor(RangedRandDelay r) {
		int n = 1;
		while (!r.tick(DT))
			n++;
		return n * DT;
	}

	static void assertWaitsBetween(RangedRandDelay r, float min, float max) {
		float shortest = Float.MAX_VALUE, longest = 0;
		for (int i = 0; i < 200; i++) {
			float t = waitFor(r);
			shortest = Math.min(shortest, t);
			longest = Math.max(longest, t);
		}
		assertTrue(shortest + " < " + min, shortest >= min - DT);
		assertTrue(longest + " > " + max, longest <= max + 2 * DT);
		// the waits spread over the range
		assertTrue(shortest < min + (max - min) / 5 && longest > max - (max - min) / 5);
	}

	@Test
	public void firesAfterAWaitBetweenItsBoundsGivenMaximumFirst() {
		RangedRandDelay r = new RangedRandDelay(1f, 0.5f);
		assertWaitsBetween(r, 0.5f, 1f);
		// New bounds, as the overlords set them when the difficulty changes, apply from the next wait.
		r.setMaxMinDelay(3f, 2f);
		assertTrue(waitFor(r) <= 1f + DT);
		assertWaitsBetween(r, 2f, 3f);
		// A one-off extra wait (hardcore's first sequence) lengthens only the next wait.
		r.setExtraW8(3);
		r.restart();
		float t = waitFor(r);
		assertTrue(t >= 5f - DT && t <= 6f + DT);
		assertWaitsBetween(r, 2f, 3f);
		// Switched off, it never fires.
		r.active = false;
		for (int i = 0; i < 1000; i++)
			assertFalse(r.tick(DT));
	}
}
