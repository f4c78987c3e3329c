package pl.wellafen.gyro.game.actors.dots.sequences;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;

/**
 * Dot sequence.
 */
public abstract class DotSequence {

	/**
	 * Represents dots colors.
	 */
	public int[]		color	= {0, 1, 2};

	/**
	 * Dot generation action. Per action values.
	 */
	public static class Action {

		/**
		 * Time in seconds from this dot to previous one.
		 */
		public float	delay;

		/**
		 * Dot generation angle. [value 0 - 360].
		 */
		public float	angle;

		/**
		 * Dot size, different than initial radius will cause different
		 * radius generation [-1 random radius, 0+ value % 3].
		 */
		public int		radius;

		/**
		 * Dot color [-1 random color, below -1 fixed color (-value - 2),
		 * 0+ sequence color at value % 3].
		 */
		public int		color;

		/**
		 * Minmum generation position aberration.
		 */
		public float	min_v;

		/**
		 * Maximum generation position aberration.
		 */
		public float	max_v;

		/**
		 * Position aberration is global synced.
		 */
		public boolean	global	= false;

		/**
		 * Position aberration relaod its value for currently
		 * generating dots. Only single run. Works with global =
		 * true.
		 */
		public boolean	reload	= false;

		public Action(float delay, float angle, int color, int radius, float min_v, float max_v, boolean global,
				boolean reload) {
			this.delay = delay;
			// Angles and the aberration range are stored in radians; delay stays in seconds.
			this.angle = GYRO.nat.toRadians(angle);
			this.radius = radius;
			this.color = color;
			this.min_v = GYRO.nat.toRadians(min_v);
			this.max_v = GYRO.nat.toRadians(max_v);
			this.global = global;
			this.reload = reload;
		}

		public Action(float delay, float angle, int color, int radius, float min_v, float max_v) {
			this(delay, angle, color, radius, min_v, max_v, false, false);
		}

		public Action(float delay, float angle, int color) {
			this(delay, angle, color, -1, 0, 0, false, false);
		}

		public Action(float delay, float angle, int color, int radius) {
			this(delay, angle, color, radius, 0, 0, false, false);
		}
	}

	/**
	 * Actual actions runnig.
	 */
	protected Action[]	seq;

	/**
	 * Pointing at next dot to release.
	 */
	protected int		pos;

	/**
	 * Remaining time to release next dot.
	 */
	protected float		time;

	/**
	 * Sequence spawns dot at constant angle position. All dots in row have very same angle.
	 */
	protected float		globalAngle		= -666;

	/**
	 * Returns Dot Sequence Action arrray. Called at new sequence
	 * startup.
	 * 
	 * @return Action arrray.
	 */
	protected abstract Action[] getActionArr();

	/**
	 * If sequence is currently running.
	 */
	public boolean				running			= false;

	/**
	 * Actual pool to obtain new dot.
	 */
	public DPool				pool;

	/**
	 * Actual screen overloard.
	 */
	public DOverlord			overlord;

	/**
	 * Constructor.
	 * 
	 * @param pool - pool to obtain dots from.
	 * @param overlord - screen overlord.
	 */
	public DotSequence(DPool pool, DOverlord overlord) {
		this.pool = pool;
		this.overlord = overlord;
	}

	/**
	 * Starts a new sequence.
	 */
	public void start() {
		// Picks one of three rotations of the palette, so every sequence color index 0..2 maps to
		// a different color and all three colors are still used.
		switch (GYRO.rand.nextInt(3)) {
		case 0:
			color[0] = 0;
			color[1] = 1;
			color[2] = 2;
			break;
		case 1:
			color[0] = 2;
			color[1] = 0;
			color[2] = 1;
			break;
		case 2:
			color[0] = 1;
			color[1] = 2;
			color[2] = 0;
			break;
		}
		// -666 is the "no global angle yet" marker, so the first global action of this run rolls a
		// fresh angle.
		globalAngle = -666;
		running = true;
		overlord.seqRunning = true;
		pos = 0;
		// getActionArr must return at least one action, because tick reads seq[0] without checking
		// the length.
		seq = getActionArr();
		time = 0; // first dot is generated immediately
	}

	/**
	 * Stops the sequence.
	 */
	public void stop() {
		running = false;
		overlord.seqRunning = false;
	}

	/**
	 * Updates dot sequence time, launches new dots when
	 * required.
	 * 
	 * @param delta - time step, in seconds.
	 * @return true if sequence is currently launched, false if
	 *         static status.
	 */
	public boolean tick(float delta) {
		if (running) {
			time -= delta;

			// Releases every dot that is due within one tick and carries any leftover time
			// forward. Example: time -0.5 with delays of 0.2 gives three dots, and time ends at
			// +0.1.
			do {
				if (time <= 0) {
					time += seq[pos].delay;
					generateDot(seq[pos++]);
				}
			} while (time < 0 && pos < seq.length);

			// The last action has been released, so the sequence ends itself.
			if (pos >= seq.length) {
				stop();
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Generates next dot, with given Action.
	 * 
	 * @param action - dot action
	 */
	protected void generateDot(Action action) {

		// A global action rolls its offset once per run, or again when reload is set. Later global
		// actions reuse it, so a row shares one angle.
		if (action.global && (globalAngle == -666 || action.reload)) {
			// The range is min_v to min_v + max_v, not min_v to max_v. Example: 10 and 20 degrees
			// give 10..30 degrees.
			globalAngle = action.min_v + (GYRO.rand.nextFloat() * action.max_v);
		}

		Dot dot = pool.obtain();
		// When the pool has no free dot, the action is skipped but pos has still advanced.
		if (dot != null) {
			// A color below -1 is a fixed index, so -3 gives 1. A color of 0 or more is looked up
			// through the shuffled palette.
			dot.init(
					action.radius == -1 ? GYRO.rand.nextInt(3)
							: action.radius % 3,
					0,
					action.color == -1 ? GYRO.rand.nextInt(3) : action.color < -1 ? -action.color - 2
							: color[action.color % 3],
					action.global ? action.angle + globalAngle
							: action.angle + action.min_v + (GYRO.rand.nextFloat() * action.max_v));
			// Tweens the dot's type 0 value linearly to 0 over overlord.getSpeed() seconds.
			Timeline
					.createParallel()
					.push(Tween.to(dot, 0, overlord.getSpeed()).ease(Linear.INOUT).target(0f))
					.start(GYRO.tM);
		}
	}
}
