/*
 * Spawns dots for the time-attack mode, run once per frame from draw rather than from an update
 * method. Each frame, the count of collected dots sets a difficulty from 0 to 1. That difficulty
 * sets the delay of the regular timer and the tween duration kept in speed. Each time the regular
 * timer fires, it starts a pending scripted sequence, a group of dots or a single pooled dot, with
 * seqRunning, seqReady and nextGroup choosing which. call(2) stops the sequences, frees all dots
 * and puts every timer and flag back to its starting state.
 */
package pl.wellafen.gyro.game.timeattack.actors.dots;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.timeattack.actors.dots.sequences.Block;
import pl.wellafen.gyro.game.timeattack.actors.dots.sequences.Chain;
import pl.wellafen.gyro.game.timeattack.actors.dots.sequences.Chain2;
import pl.wellafen.gyro.game.timeattack.actors.dots.sequences.RangeCatch;
import pl.wellafen.gyro.game.timeattack.actors.dots.sequences.Wall;
import pl.wellafen.gyro.game.timeattack.actors.dots.sequences.ZigZag;
import pl.wellafen.sub.rand.RangedRandDelay;

public class TDOverlord extends DOverlord {

	public RangedRandDelay			regular		= new RangedRandDelay(0f, 	0f);
	public RangedRandDelay			seq			= new RangedRandDelay(15f, 5f);
	protected int				nextGroup		= 0;
	private boolean			seqRunning	= false;
	private boolean			seqReady		= false;

	/**
	 * The speed values are tween durations in seconds, so MAX_SPEED is the smaller number: a
	 * shorter tween moves the dot faster.
	 */
	public static final float	MAX_SPEED				= 1.36f;
	public static final float	MIN_SPEED				= 3.30f;
	
	public static final float	MIN_W8_BETWEEN_DOTS	= 0.36f;
	public static final float	MAX_W8_BETWEEN_DOTS	= 1.1f;

	public TDOverlord(DPool pool) {
		super(pool);

		sequences.clear();
		sequences.add(new Wall(pool, this));
		sequences.add(new Chain(pool, this));
		sequences.add(new Chain2(pool, this));
		sequences.add(new ZigZag(pool, this));
		sequences.add(new RangeCatch(pool, this));
		sequences.add(new Block(pool, this));

		visible = false;
	}
	@Override
	public void call(int caller) {
		switch (caller) {
			case 2:
				regular.restart();
				// The arguments 10f and 5f replace the 15f and 5f given at construction, so the
				// delay after a reset differs from the first run.
				seq.setMaxMinDelay(10f, 5f);
				seq.restart();
				diff.d	= 0f;
				nextGroup	= GYRO.rand.nextInt(5) + 5;
				seqRunning	= false;
				seqReady		= false;
				obtainGroup	= false;
				for (int i = 0; i < sequences.size; ++i) {
					sequences.get(i).stop();
				}

				// With a difficulty of 0, updateDiff sets the regular delay to 1.1–1.2 and speed
				// to 3.30.
				updateDiff(diff.d);
				freeAll();
				visible = false;
				break;
		}
	}
	@Override
	public void updateDiff(float old) {
		// Maps old from the range 0..1 onto 1..0 on a log scale. For old=0 the numerator is 0, so
		// val=1. For old=1 the numerator is log10(50)-log10(10), so val=0. For old=0.5 it is
		// (log10(30)-1)/0.699≈0.68, so val≈0.32.
		float val = (float) (1f - (Math.log10(10f + 40f*old) - Math.log10(10f))/(Math.log10(50f) - Math.log10(10f)));
		// Linear from 1.1 at val=1 down to 0.36 at val=0. Math.max stops it going below 0.36 if
		// val turns negative.
		float newVal = Math.max((MAX_W8_BETWEEN_DOTS - MIN_W8_BETWEEN_DOTS)*val + MIN_W8_BETWEEN_DOTS, MIN_W8_BETWEEN_DOTS);
		
		regular.setMaxMinDelay(newVal+0.1f, newVal);
		// Runs from 3.30 at val=1 down to 1.36 at val=0, so harder play gives shorter tweens.
		speed	= (MIN_SPEED - MAX_SPEED)*val + MAX_SPEED;
	}
	@Override
	protected Dot generateGroupDot() {
		Dot d = super.generateGroupDot();
		// Each group dot resets the wait before the next one to a random 0.15–0.30 seconds.
		groupW8 = GYRO.rand.nextFloat() * 0.15f + 0.15f;
		return d;
	}
	@Override
	public void draw(SpriteBatch sbatch, float alpha) {

		// Difficulty reaches its ceiling at 145 collected dots. Clamping here keeps diff.d no
		// higher than 1.
		diff.d	= Math.min(GYRO.timeattack.collectedDots.get(),145f) / 145f;

		updateDiff(diff.d);
		// While a group is being emitted, only the groupW8 countdown below runs, and no sequence
		// or regular timer advances.
		if (!obtainGroup) {
			seqRunning	= false;
			for (int i = 0; i < sequences.size; ++i) {
				// A true result marks a sequence as running. Restarting regular on that result
				// stops a single dot from spawning as soon as the sequence ends.
				if (sequences.get(i).tick(GYRO.delta*GYRO.tMSpeed)) {
					seqRunning = true;
					regular.restart();
				}
			}
			if (!seqRunning) {
				// The sequence timer advances only while no sequence runs. Once it fires, seqReady
				// stays set until the next regular tick uses it.
				if (!seqReady && seq.tick(GYRO.delta*GYRO.tMSpeed)) {
					seqReady = true;
				}
				if (regular.tick(GYRO.delta*GYRO.tMSpeed)) {
					if (seqReady) {
						seqReady = false;
						// A pending sequence takes the place of that tick's single dot.
						sequences.get(GYRO.rand.nextInt(sequences.size)).start();
					} else if (--nextGroup < 0) {
						nextGroup	= GYRO.rand.nextInt(5) + 4;
						// After a group, the countdown restarts at 4–8. The group gets 2 or 3 as
						// its first argument and 0–2 as its second.
						startGroup(GYRO.rand.nextInt(2) + 2, GYRO.rand.nextInt(3), DPool.getAngle());
					} else {
						// Single dot: a freshly initialised pooled dot is tweened to 0 over speed
						// seconds with linear easing.
						Tween.to(pool.obtain(), 0, speed).ease(Linear.INOUT).target(0f).start(GYRO.tM);
					}
				}
			}
		} else {
			groupW8 -= GYRO.delta*GYRO.tMSpeed;
			if (groupW8 <= 0f) {
				Tween.to(generateGroupDot(), 0, speed).ease(Linear.INOUT).target(0f).start(GYRO.tM);
			}
		}
	}
}
