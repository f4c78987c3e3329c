/*
 * Owns the group of dot actors and a separate group for tails, and recycles dots by visibility: a
 * hidden dot counts as free. Subclasses decide how obtain and newObject build or pick dots.
 */
package pl.wellafen.gyro.game.actors.dots;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.interfaces.Callback;

public abstract class DPool implements Callback {
	public Group g;
	public Group tails;
	public int nextDotType;

	public DPool() {
		g = new Group("Dots");
		tails = new Group("Tails");
		nextDotType = 0;
	}

	public abstract Dot obtain();

	protected abstract Dot newObject();
	
	/**
	 * Returns the first hidden dot in the group for reuse; only when none is hidden does it ask
	 * newObject.
	 */
	protected Dot getNextToInit() {
		int dsize = g.getActors().size();
		for (int i=0; i<dsize; i++) {
			if (!g.getActors().get(i).visible) {
				return (Dot)g.getActors().get(i);
			}
		}
		return newObject();
	}
	
	public static float getAngle() {
		// Gives an angle in (π/4, 3π/4] and adds π half the time, so dots arrive within 45° of
		// straight up or straight down.
		float angle = (float) Math.PI*3/4 - (float) Math.PI/2*GYRO.rand.nextFloat();
		if (GYRO.rand.nextBoolean()) angle += (float) Math.PI;	
		return angle;
	}
	
	public void free(Dot d) {
		if (d != null) {
			GYRO.tM.killTarget(d);
			d.visible = false;
		}
	}

	@Override
	public void call(int x) {
		switch(x) {
		// The restart case stops tweens on every dot, hides each one, and resets nextDotType to 0.
		case 2:
			int dsize = g.getActors().size();
			Dot dd;
			for (int i=0; i<dsize; i++) {
				dd = (Dot)g.getActors().get(i);
				GYRO.tM.killTarget(dd);
				g.getActors().get(i).visible = false;
			}
			nextDotType = 0;
			break;
		}
	}

	public void fadeOutAll() {
		int size = g.getActors().size();
		for (int i=0; i < size; i++) {
			Dot d = ((Dot) g.getActors().get(i));
			if (d.visible) {
				d.fadeOut();
			}
		}
	}

}
