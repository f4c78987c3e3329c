/*
 * Spawns dart-mode dots each frame: single dots on a regular timer, a group after a random count
 * of singles, and one of four scripted sequences once the sequence timer is ready. A difficulty
 * value tweened from 1 to 0 after each restart shortens both the wait between dots and their
 * travel duration. All timers advance by frame time scaled by GYRO.tMSpeed, so the game-over
 * slowdown also slows spawning.
 */
package pl.wellafen.gyro.game.dart.actors.dots;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.dart.actors.dots.sequences.Chain;
import pl.wellafen.gyro.game.dart.actors.dots.sequences.Chain2;
import pl.wellafen.gyro.game.dart.actors.dots.sequences.Wall;
import pl.wellafen.gyro.game.dart.actors.dots.sequences.ZigZag;
import pl.wellafen.gyro.gscreen.GScreen;

public class DDOverlord extends DOverlord {

	/**
	 * Speed is a tween duration, so MIN_SPEED 3.5 gives the slowest travel and MAX_SPEED 1.5 the
	 * fastest.
	 */
	public static final float MIN_W8_BETWEEN_DOTS = 0.45f,
							  MAX_W8_BETWEEN_DOTS = 1.2f,
							  MIN_SPEED = 3.5f, MAX_SPEED = 1.5f;
	
	protected int nextGroup = 0;
	private GScreen game;
	
	public DDOverlord(GScreen g) {
		super(g.dPool);
		
		g.restartPipeline.add(this);
		game = g;
		
		sequences.clear();
		sequences.add(new Wall(pool, this));
		sequences.add(new Chain(pool, this));
		sequences.add(new Chain2(pool, this));
		sequences.add(new ZigZag(pool, this));
	}
	
	@Override
	public void call(int type) {
		super.call(type);
		switch (type) {
		case 2:
			seq.setMaxMinDelay(10, 5);
			diff.d = 1;
			
			Tween.to(diff, 0, 720).target(0).ease(Linear.INOUT).start(GYRO.tM);
			
			// Between 5 and 9 regular dots pass before the first group.
			nextGroup = GYRO.rand.nextInt(5) + 5;
			
			freeAll();
			break;
		}
	}
	
	@Override
	public void updateDiff(float v) {
		// At v = 1 the wait is 1.2 to 1.3 and travel takes 3.5; at v = 0 the wait is 0.45 to 0.55
		// and travel takes 1.5; the max keeps the wait from falling under 0.45.
		float newVal = Math.max(MIN_W8_BETWEEN_DOTS + v * (MAX_W8_BETWEEN_DOTS - MIN_W8_BETWEEN_DOTS), MIN_W8_BETWEEN_DOTS);
		regular.setMaxMinDelay(0.1f + newVal, newVal);
		speed = MAX_SPEED + v * (MIN_SPEED - MAX_SPEED);
	}
	
	@Override
	protected Dot generateGroupDot() {
		Dot d = super.generateGroupDot();
		
		groupW8 = GYRO.rand.nextFloat() * 0.15f + 0.15f;
		
		return d;
	}
	
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		if (!game.isPaused()) {
			updateDiff(diff.d);
			
			if (!obtainGroup) {
				seqRunning = false;
				for (int i = 0; i < sequences.size; i++) {
					// While any sequence runs, the regular timer keeps restarting, so no single
					// dot or new sequence starts until all sequences have finished.
					if (sequences.get(i).tick(GYRO.delta * GYRO.tMSpeed)) {
						seqRunning = true;
						regular.restart();
					}
				}
				
				if (!seqRunning) {
					if (!seqReady) {
						if (seq.tick(GYRO.delta * GYRO.tMSpeed)) {
							seqReady = true;
						}
					}

					if (regular.tick(GYRO.delta * GYRO.tMSpeed)) {
						// A ready sequence takes the place of the next regular dot rather than
						// adding to it.
						if (seqReady) {
							seqReady = false;
							sequences.get(GYRO.rand.nextInt(sequences.size)).start();
						} else {
							nextGroup--;
							if (nextGroup < 0) {
								nextGroup = GYRO.rand.nextInt(5) + 4;
								
								startGroup(GYRO.rand.nextInt(2) + 2, GYRO.rand.nextInt(3), DPool.getAngle());
							} else {
								Dot d = pool.obtain();
								Tween.to(d, 0, speed).ease(Linear.INOUT).target(0).start(GYRO.tM);
							}
						}
					}
				}
			} else {
				groupW8 -= GYRO.delta * GYRO.tMSpeed;
				if (groupW8 <= 0) {
					Dot d;
					int savedDotType = pool.nextDotType;
					// Types 3 and 4 are swapped for type 0 for this group dot only, and the saved
					// type is put back afterwards.
					if (pool.nextDotType == 4 || pool.nextDotType == 3) {
						pool.nextDotType = 0;
						d = generateGroupDot();
						pool.nextDotType = savedDotType;
					} else d = generateGroupDot();
					if (d != null) Tween.to(d, 0, speed).ease(Linear.INOUT).target(0).start(GYRO.tM);
				}
			}
		}
	}
}
