/*
 * Reuses dots kept as actors in one Group: obtain takes the first invisible dot or creates and
 * adds a new one, then initialises it by nextDotType. That field is a one-shot request set by
 * obtainPuP, obtainSkull, obtainHealer or obtainDragonBall and reset to REGULAR after each dot.
 * The pool registers in the game's restart pipeline, where call hides every dot and clears this
 * state.
 */
package pl.wellafen.gyro.game.actors.coll;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.Game;
import pl.wellafen.sub.interfaces.Callback;

public class DotPool implements Callback {
	public Group dots = new Group("Dots");
	public Group tails = new Group("Tails");
	private Game game;
	public static final int REGULAR = 0;
	public static final int POWERUP = 1;
	public static final int VIRUS = 2;
	public static final int HEALER = 3;
	public static final int STAR = 4;
	/**
	 * Starts outside 1..4, so the first power-up after a restart excludes no value.
	 */
	private int lastPuP = -6;
	public int nextDotType = DotPool.REGULAR;

	public DotPool(Game g) {
		game = g;
		g.restartPipeline.add(this);
	}

	// Creates a new dot when no hidden one is available.
	protected Dot newObject() {
		Dot d = new Dot(game);
		dots.addActor(d);
		return d;
	}

	public Dot obtain() {
		// Radius and colour indices are each drawn from 0..2.
		int radius = GYRO.rand.nextInt(3);
		int color = GYRO.rand.nextInt(3);
		// random theta
		float ang = (((MathUtils.PI * 3) / 4f) - (MathUtils.PI / 2f)
				* GYRO.rand.nextFloat())
				+ (GYRO.rand.nextBoolean() ? 1 : 0) * MathUtils.PI;
		// With u in [0,1), ang runs from 3π/4 at u=0 down toward π/4 (u=0.5 gives π/2); a coin
		// flip adds π, moving it into the opposite range.
		return obtain(radius, color, ang);
	}

	public Dot obtain(int radius, int color, float theta) {
		// Returns null once the game is over, so every caller must check the result.
		if(!GYRO.game.gameOvered){
		// While a sequence runs, any pending special type is discarded and a regular dot is
		// produced.
		if (GYRO.game.dOverlord.seqRunning)
			nextDotType = DotPool.REGULAR;

		int dsize = dots.getActors().size();
		int i = 0;
		Dot dot;
		// Linear scan for the first hidden actor; if all are visible, i ends at dsize and the
		// group grows by one new dot.
		for (i = 0; i < dsize; i++) {
			if (!dots.getActors().get(i).visible) {
				break;
			}
		}
		if (i == dsize)
			dot = this.newObject();
		else
			dot = (Dot) dots.getActors().get(i);
		switch (nextDotType) {
		case DotPool.REGULAR:
		default:
			dot.init(radius, 0, color, theta);
			break;
		case DotPool.POWERUP:
			int nextPup;
			// Redraws until the value differs from the previous power-up and, when diff is above
			// 0.5, is not 2; at least one value in 1..4 always passes, so the loop ends.
			do {
				nextPup = GYRO.rand.nextInt(4) + 1;
				if (nextPup == lastPuP)
					continue;
				if (GYRO.game.dOverlord.diff > 0.5f && nextPup == 2)
					continue;
				break;
			} while (true);
			lastPuP = nextPup;
			dot.init(1, nextPup, color, theta);
			break;
		case DotPool.VIRUS:
			dot.init(1, 7, color, theta);
			break;
		case DotPool.STAR:
			dot.init(1, 6, 0, theta);
			break;
		case DotPool.HEALER:
			int nC = color;
			color = -1;
			// Colour weights are 50 minus each fan target, picked cumulatively: targets 10, 20, 30
			// give weights 40, 30, 20 (sum 90), and r=0.5 passes 40/90 but not 70/90, choosing
			// colour 1.
			float chance[] = { 50 - GYRO.game.fan.target[0],
					50 - GYRO.game.fan.target[1], 50 - GYRO.game.fan.target[2] };
			float a = chance[0] + chance[1] + chance[2];
			float acc = 0f;
			float r = GYRO.rand.nextFloat();
			for (int j = 0; j < 3; j++) {
				acc += chance[j];
				if (r <= acc / a) {
					color = j;
					break;
				}
			}
			// No bucket was reached (for example when the weights are zero or negative), so the
			// dot is initialised as in the REGULAR case with its original colour.
			if (color == -1) {
				dot.init(1, 0, nC, theta);
			} else
				dot.init(1, 5, color, theta);

			break;
		}
		// Clearing the request here makes each special type apply to exactly one dot.
		nextDotType = DotPool.REGULAR;
		return dot;
		} else return null;
	}
	
	public void obtainPuP(){
		nextDotType = DotPool.POWERUP;
	}
	
	public void obtainSkull(){
		nextDotType=DotPool.VIRUS;
	}
	
	public void obtainHealer(){
		nextDotType= DotPool.HEALER;
	}
	
	public void obtainDragonBall(){
		nextDotType=DotPool.STAR;
	}

	@Override
	public void call(int type) {
		switch (type) {
		case 2:
			int dsize = dots.getActors().size();
			for (int i = 0; i < dsize; i++) {
				dots.getActors().get(i).visible = false;
			}
			lastPuP  = -6;
			nextDotType=DotPool.REGULAR;
			break;

		default:
			break;
		}
	}
}
