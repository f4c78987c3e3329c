/*
 * Schedules dot spawning from a difficulty value diff, falling from 1 toward 0 over a game. The
 * class registers in the tick, game-over and restart pipelines: call(3) ticks, call(1) stops
 * tweens and frees dots, and call(2) resets every delay and starts a tween timeline that lowers
 * diff. Each tick, updateDiff turns diff into dot speed and delay ranges. The regular delay then
 * spawns a single dot or a member of a same-colour group, or starts a random DotSequence. The
 * other delays only set DotPool's one-shot nextDotType. Each spawned dot gets a linear tween of
 * type 0 to 0 lasting speed seconds.
 */
package pl.wellafen.gyro.game.actors.coll;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Logger;

import java.util.List;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.Game;
import pl.wellafen.gyro.game.actors.coll.sequences.Chain;
import pl.wellafen.gyro.game.actors.coll.sequences.DotSequence;
import pl.wellafen.gyro.game.actors.coll.sequences.Dublets;
import pl.wellafen.gyro.game.actors.coll.sequences.RangeCatch;
import pl.wellafen.gyro.game.actors.coll.sequences.Switch;
import pl.wellafen.gyro.game.actors.coll.sequences.Triangle;
import pl.wellafen.gyro.game.actors.coll.sequences.Wall;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.rand.RangedRandDelay;

public class DotsOverlord implements Callback {

	/**
	 * speed is a tween duration, diff·3.1 + MAX_SPEED, so diff 1 gives 4.5 (MIN_SPEED) and diff 0
	 * gives 1.4; a shorter duration means a faster dot.
	 */
	public static final float MAX_SPEED = 1.4f;
	public static final float MIN_SPEED = 4.5f;
	public static final float MEDIUM_TIME_PLAY = 180f;
	public static final float EASY_TIME_PLAY = 90f;
	public static final float HARD_TIME_PLAY = 90f;
	public static final float MAX_W8_BETWEEN_DOTS = 1.55f;
	public static final float MIN_W8_BETWEEN_DOTS = 0.4f;

	public RangedRandDelay regular;
	public RangedRandDelay powup;
	public RangedRandDelay skul;
	public RangedRandDelay heal;
	public RangedRandDelay sequence;
	public RangedRandDelay dragonBalls;
	// 1 - easiest, 0 - hardest
	public float diff = 1f;
	private float speed;

	private boolean gameOver;
	public boolean active;

	Array<DotSequence> sequences = new Array<DotSequence>();
	/**
	 * Set when the sequence delay fires and consumed by the next regular spawn, which starts a
	 * sequence instead of a dot.
	 */
	private boolean readyToRunSe = false;
	public boolean seqRunning;
	private Game game;

	/**
	 * Counts regular spawns left before the next group.
	 */
	private int nextGroup = 0;
	public boolean obtainGroup;
	public int groupCount = 0;
	public int groupColor;
	public float groupAngle;
	public float groupW8;

	public DotsOverlord(Game game) {
		this.game = game;
		game.tickingPipeline.add(this);
		game.gameOverPipeline.add(this);
		game.restartPipeline.add(this);

		regular = new RangedRandDelay(1.55f, 1.55f);
		powup = new RangedRandDelay(35f, 5f);
		skul = new RangedRandDelay(45f, 10f);
		heal = new RangedRandDelay(20f, 2f);
		sequence = new RangedRandDelay(25f, 5f);
		dragonBalls = new RangedRandDelay(30, 1f);

		sequences.add(new Wall());
		sequences.add(new Switch());
		sequences.add(new Dublets());
		sequences.add(new RangeCatch());
		sequences.add(new Chain());
		sequences.add(new Triangle());
	}

	@Override
	public void call(int type) {
		switch (type) {
		case 2:
			GYRO.tM.killTarget(this,0);

			regular.restart();
			heal.restart();
			skul.restart();
			powup.restart();
			sequence.restart();
			dragonBalls.restart();

			// First group comes after 5 to 19 regular spawns.
			nextGroup = GYRO.rand.nextInt(15) + 5;
			obtainGroup = false;

			gameOver = false;
			readyToRunSe = false;
			for (int i = 0; i < sequences.size; i++) {
				sequences.get(i).stop();
			}
			seqRunning = false;

			// Old diff tweens were killed above, so each restart builds a fresh timeline.
			timeline = Timeline.createSequence();
			
			// Without that flag, diff starts at 1 and eases to 0.9 over 20 s (90/4.5), to 0.7 over
			// 40 s, then to 0.45 over 240 s; otherwise it starts at 0.45. Both paths then fall to
			// 0.15 over 540 s and to 0 over 420 s.
			if(!GYRO.gState.bData[7]){
				updateDiff(1f);
				timeline.push(
						Tween.to(this, DOverlordAccessor.GAME_DIFF, EASY_TIME_PLAY / 4.5f)
						.target(0.9f).ease(
								Linear.INOUT))
						.push(
								Tween.to(this, DOverlordAccessor.GAME_DIFF, EASY_TIME_PLAY / 2.25f)
										.target(0.7f).ease(
												Linear.INOUT))
						.push(
								Tween.to(this, DOverlordAccessor.GAME_DIFF, 240f)
										.target(0.45f)
										.ease(Linear.INOUT));
			}else{
				updateDiff(0.45f);
			}
					timeline.push(
							Tween.to(this, DOverlordAccessor.GAME_DIFF, MEDIUM_TIME_PLAY * 3f)
									.target(0.15f)
									.ease(Linear.INOUT))
					.push(
							Tween.to(this, DOverlordAccessor.GAME_DIFF, 420f)
									.target(0.0f)
									.ease(Linear.INOUT));

			timeline.start(GYRO.tM);

			break;
		case 1:
			gameOver = true;
			// Stops the diff timeline, so diff freezes at its current value.
			GYRO.tM.killTarget(this);
			freeAll();
			break;
		case 3:
			tick();
			break;

		default:
			break;
		}
	}

	Timeline timeline;
	private Logger logger = new Logger("DotsO", Logger.DEBUG);

	private void tick() {

		if (active && !gameOver) {
			// Branches from 20 upward change only the delays, so active keeps the value set by an
			// earlier tick.
			if (Game.multipVal.get() < 5)
				dragonBalls.active = false;
			else if (Game.multipVal.get() < 10) {
				dragonBalls.active = true;
				dragonBalls.setMaxMinDelay(35, 10);
			} else if (Game.multipVal.get() < 20) {
				dragonBalls.active = true;
				dragonBalls.setMaxMinDelay(30, 10);
			} else if (Game.multipVal.get() < 30) {
				dragonBalls.setMaxMinDelay(25, 5);
			} else if (Game.multipVal.get() < 40) {
				dragonBalls.setMaxMinDelay(20, 5);
			} else if (Game.multipVal.get() < 50) {
				dragonBalls.setMaxMinDelay(15, 3);
			} else
				dragonBalls.setMaxMinDelay(10, 2);

			if (seqRunning) {
				int size = sequences.size;
				for (int i = 0; i < size; i++) {
					// A sequence returning true restarts the regular delay, pushing back the next
					// regular spawn.
					if (sequences.get(i).tick(GYRO.delta * GYRO.tMSpeed))
						regular.restart();
				}
				// During a ball rush every running sequence is stopped.
				if (game.ballRush) {
					for (int i = 0; i < size; i++) {
						sequences.get(i).stop();
					}
				}
				
			}

			else {

				if (obtainGroup) {
					groupW8 -= GYRO.delta * GYRO.tMSpeed;
					if (groupW8 <= 0f) {
						// Gap between group dots: at diff 1 it lies in 0.25..0.45 s, at diff 0 in
						// 0.10..0.30 s.
						groupW8 = 0.25f + GYRO.rand.nextFloat() * 0.2f
								+ -0.15f * (1 - diff);
						Dot d;
						// A pending STAR or HEALER is set aside for the group dot and restored
						// after it, because obtain would otherwise spend it and reset nextDotType.
						if(game.dPool.nextDotType==DotPool.STAR){
							game.dPool.nextDotType=DotPool.REGULAR;
							d = game.dPool
									.obtain(
											GYRO.rand.nextInt(2),
											groupColor,
											this.groupAngle
													- GYRO.nat.toRadians(9f)
													+ GYRO.nat.toRadians(18f)
													* GYRO.rand.nextFloat());
							game.dPool.nextDotType=DotPool.STAR;
						}else if(game.dPool.nextDotType==DotPool.HEALER){
							game.dPool.nextDotType=DotPool.REGULAR;
							d = game.dPool
									.obtain(
											GYRO.rand.nextInt(2),
											groupColor,
											this.groupAngle
													- GYRO.nat.toRadians(9f)
													+ GYRO.nat.toRadians(18f)
													* GYRO.rand.nextFloat());
							game.dPool.nextDotType=DotPool.HEALER;
						}else{
							// Each group dot lands within ±9° of groupAngle.
							d = game.dPool.obtain(GYRO.rand.nextInt(2), groupColor,
								this.groupAngle - GYRO.nat.toRadians(9f)
										+ GYRO.nat.toRadians(18f)
										* GYRO.rand.nextFloat());

						}
						if (d != null)
							Tween.to(d, 0, speed).ease(
									Linear.INOUT).target(0f)
									.start(GYRO.tM);
						groupCount--;
						if (groupCount < 0) {
							obtainGroup = false;
						}
					}
				} 
				else if (regular.tick(GYRO.delta * GYRO.tMSpeed)) {
					// The pending sequence replaces this spawn, and the early return also skips
					// the delay ticks and updateDiff for this frame.
					if (readyToRunSe) {
						readyToRunSe = false;
						sequences
								.get(GYRO.rand.nextInt(sequences.size))
								.start();
						return;
					}
					nextGroup--;
					if (nextGroup < 0) {
						// count down nextGroup to 0, then send a group of
						// groupCount + 1 dots from one angle
						nextGroup = GYRO.rand.nextInt(7) + 2;
						obtainGroup = true;
						groupCount = GYRO.rand.nextInt(2) + 1;
						groupColor = GYRO.rand.nextInt(3);
						// between 45 and 135 deg, optionally flipped by PI
						float f = ((MathUtils.PI * 3) / 4f) - (MathUtils.PI / 2f)
								* GYRO.rand.nextFloat();
						groupAngle = f
								+ (GYRO.rand.nextBoolean() ? 1 : 0)
								* MathUtils.PI;
					} else {
						Dot d = game.dPool.obtain();
						if (d == null)
							return;
						Tween.to(d, 0,
								speed).ease(
								Linear.INOUT).target(0f)
								.start(GYRO.tM);
					}
				}
				// These delays advance by GYRO.delta alone, unlike the regular and group timers,
				// which are scaled by tMSpeed.
				if (!readyToRunSe)
					if (sequence.tick(GYRO.delta))
						readyToRunSe = true;

				// If several fire in one tick, the later call overwrites nextDotType, so the
				// dragon ball request wins, then skull, then power-up.
				if (heal.tick(GYRO.delta))
					game.dPool.obtainHealer();

				if (powup.tick(GYRO.delta))
					game.dPool.obtainPuP();

				if (skul.tick(GYRO.delta))
					game.dPool.obtainSkull();

				if (dragonBalls.tick(GYRO.delta))
					game.dPool.obtainDragonBall();
			}

			// Reapplies the derived values every tick, so changes to ballRush or fasterDotsEnabled
			// take effect.
			updateDiff(diff);
		}
	}

	public void updateDiff(float v) {
		diff = v;

		// Minimum regular delay: diff 1 gives 1.55 s and diff 0 gives 0.4 s. In a ball rush diff
		// is first lowered by 0.3 and clamped at 0, so diff 0.5 gives 0.2·1.15 + 0.4 = 0.63 s.
		float newVal = Math.max(diff * 1.15f
				+ MIN_W8_BETWEEN_DOTS, MIN_W8_BETWEEN_DOTS);
		if(game.ballRush){
			newVal=Math.max(Math.max(0, diff-0.3f) * 1.15f
					+ MIN_W8_BETWEEN_DOTS, MIN_W8_BETWEEN_DOTS);
		}
		regular.setMaxMinDelay(newVal + Math.max(diff * 0.3f, 0.1f), newVal);
		// When faster dots are enabled, speed keeps the value last set, for example through
		// setSpeed.
		if(!GYRO.game.fasterDotsEnabled)
		speed = (diff) * 3.1f + MAX_SPEED;

		// Bands are half-open [min, max), so diff of exactly 1 matches none and the previous
		// settings stay.
		if (inRange(1, 0.9f)) {
			skul.active = false;
			heal.setMaxMinDelay(10, 1);
			powup.setMaxMinDelay(30, 15);

		} else if (inRange(0.9f, 0.7f)) {
			skul.active = true;
			skul.setMaxMinDelay(45, 10);
			heal.setMaxMinDelay(15, 5);
			powup.setMaxMinDelay(25, 5);

		} else if (inRange(0.7f, 0.45f)) {
			skul.active = true;
			skul.setMaxMinDelay(30, 5);
			heal.setMaxMinDelay(25, 5);
			powup.setMaxMinDelay(30, 5);

		} else if (inRange(0.45f, 0.25f)) {
			skul.active = true;
			skul.setMaxMinDelay(20, 3);
			heal.setMaxMinDelay(30, 5);
			powup.setMaxMinDelay(35, 15);

		} else if (inRange(0.25f, 0.15f)) {
			skul.active = true;
			skul.setMaxMinDelay(15, 3);
			heal.setMaxMinDelay(30, 15);
			powup.setMaxMinDelay(35, 10);

		} else if (inRange(0.15f, 0.10f)) {
			skul.active = true;
			skul.setMaxMinDelay(15, 3);
			heal.setMaxMinDelay(40, 15);
			powup.setMaxMinDelay(35, 10);

		} else if (inRange(0.10f, 0.05f)) {
			skul.active = true;
			skul.setMaxMinDelay(10, 3);
			heal.setMaxMinDelay(60, 15);
			powup.setMaxMinDelay(45, 15);

		} else if (inRange(0.05f, 0.0f)) {
			skul.active = true;
			skul.setMaxMinDelay(10, 3);
			heal.setMaxMinDelay(120, 30);
			powup.setMaxMinDelay(45, 15);

		}

		if (inRange(1, 0.94f))
			sequence.active = false;

		else if (inRange(0.94f, 0.6f)) {
			sequence.active = true;
			sequence.setMaxMinDelay(15, 2);

		} else if (inRange(0.6f, 0.4f)) {
			sequence.active = true;
			sequence.setMaxMinDelay(20, 5);

		} else if (inRange(0.4f, 0.2f)) {
			sequence.active = true;
			sequence.setMaxMinDelay(15, 5);

		} else if (inRange(0.2f, 0f)) {
			sequence.active = true;
			sequence.setMaxMinDelay(20, 5);

		}
	}

	boolean inRange(float max, float min) {
		return diff < max && diff >= min;
	}

	// Frees all visible dots
	List<Actor> list;

	/**
	 * Calls freeThis on every visible dot.
	 */
	public void freeAll() {

		list = game.dPool.dots.getActors();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (((Dot) list.get(i)).visible) {
				((Dot) list.get(i)).freeThis();
			}
		}
	

	}

	/**
	 * Restarts each visible dot's tween with a duration scaled by its x over 800: a dot at x=400
	 * gets half of speed.
	 */
	public void setSpeed(float speed) {
		this.speed = speed;
		list = game.dPool.dots.getActors();
		for (int i = 0; i < list.size(); i++) {

			if (((Dot) list.get(i)).visible) {
				GYRO.tM.killTarget(((Dot) list.get(i)), 0);
				Tween.to(((Dot) list.get(i)), 0,
						speed * (((Dot) list.get(i)).x / 800)).ease(
						Linear.INOUT).target(0f).start(
						GYRO.tM);
			}
		}

	}

	/**
	 * Kills the movement tweens of visible dots without hiding them, so they stop where they are.
	 */
	public void killAll() {
		list = game.dPool.dots.getActors();
		for (int i = 0; i < list.size(); i++) {

			if (((Dot) list.get(i)).visible) {
				GYRO.tM.killTarget(((Dot) list.get(i)), 0);
				
			}
		}
	}

	public float getSpeed() {
		return speed;
	}

}
