/*
 * Base for dot spawners that share a DPool and a difficulty value, diff.d. Subclasses set speed
 * and the two random delays from updateDiff. Group spawning works as a small state machine:
 * startGroup sets the count, colour and angle, then each generateGroupDot call takes one dot from
 * the pool until the count runs out. call(2) resets group, sequence and delay state along with the
 * pool's nextDotType.
 */
package pl.wellafen.gyro.game.actors.dots;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.List;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.Diff;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.rand.RangedRandDelay;
import pl.wellafen.sub.vision.stage.actors.SActor;

public abstract class DOverlord extends SActor implements Callback {

	public Diff diff;	
	protected float groupW8;
	protected int groupCount;
	protected int groupColor;
	protected float groupAngle;
	protected boolean obtainGroup;
	protected Array<DotSequence> sequences;
	protected float speed;
	public RangedRandDelay regular;
	public RangedRandDelay seq;
		
	public DOverlord(DPool pool) {
		this.pool = pool;
		sequences = new Array<DotSequence>();
		diff = new Diff();
		regular = new RangedRandDelay(0, 0);
		seq = new RangedRandDelay(0,0);
		visible = false;
	}
	
	public abstract void updateDiff(float percent);
	

	public float getSpeed() {
		return speed;
	}
	
	public boolean seqReady;
	
	public DPool pool;

	public boolean seqRunning;
	
	/**
	 * Casts every actor in the pool's group to Dot and frees it, whether or not it is visible.
	 */
	public void freeAll() {
		List<Actor> list = pool.g.getActors();
		int size = list.size();
		for (int i=0; i<size; i++) {
			((Dot) list.get(i)).freeThis();
		}	
	}

	/**
	 * Only visible dots have their type-0 tweens killed; the dots stay on screen.
	 */
	public void killAll() {
		List<Actor> list = pool.g.getActors();
		for (int i=0; i<list.size(); i++) {
			if (((Dot) list.get(i)).visible) {
				GYRO.tM.killTarget(((Dot) list.get(i)), 0);
			}
		}
	}
		
	public void stopAllSequences() {
		for (int i=0; i<sequences.size; i++) {
			sequences.get(i).stop();
		}	
		seqRunning = false;
	}
	
	@Override
	public void call(int x) {
		switch(x) {
		case 2:
			obtainGroup = false;
			stopAllSequences();
			seqRunning = false;
			seqReady = false;
			regular.restart();
			seq.restart();
			pool.nextDotType = 0;
			break;
		}
	}
	
	/**
	 * The upper bound comes first: inRange(0.5f, 0.2f) is true for d in [0.2, 0.5).
	 */
	protected boolean inRange(float x, float y) {
		return diff.d < x && diff.d >= y;
	}
	
	protected Dot generateGroupDot() {
		// At d = 0 the next wait lies in 0.10–0.30, and at d = 1 it lies in 0.25–0.45.
		groupW8 = 0.25f + 0.2f * GYRO.rand.nextFloat() - 0.15f * (1f - diff.d);
		Dot d = pool.obtain();
		if (d != null) {
			// The size is 0 or 1 at random, and the angle is jittered by up to ±9° around
			// groupAngle.
			d.init(GYRO.rand.nextInt(2), 0, groupColor, groupAngle - GYRO.nat.toRadians(9) + GYRO.nat.toRadians(18)*GYRO.rand.nextFloat());
		}
		// The decrement comes before the test, so startGroup(2, …) leaves obtainGroup true for two
		// calls and clears it on the third.
		if (--groupCount < 0) {
			obtainGroup = false;
		}
		return d;
	}
	
	protected void startGroup(int count, int colorType, float angle) {
		groupW8 = 0;
		obtainGroup = true;
		groupCount = count;
		groupColor = colorType;
		groupAngle = angle;
	}

}
