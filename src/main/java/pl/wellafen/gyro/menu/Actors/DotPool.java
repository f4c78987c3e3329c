/*
 * Reuses Dot actors kept in one group. obtain reinitialises the first invisible dot and creates a
 * new one only when every dot is visible. free returns a dot by hiding it and killing its tweens.
 */
package pl.wellafen.gyro.menu.Actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.coll.Dot;

public class DotPool {
	
	public Group dots = new Group("Dots");

	protected Dot newObject() {
		Dot d = new Dot(null);
		dots.addActor(d);
		return d;
	}

	public Dot obtain() {
		return obtain(GYRO.rand.nextInt(3), GYRO.rand.nextInt(3),
				GYRO.rand.nextFloat() * (float)Math.PI*2f);
	}
	
	public Dot obtain(int radius, int color, float angle) {		
		
		int dsize = dots.getActors().size();
		
		int i = 0;
		// Linear scan, so the cost grows with the pool size.
		while (i < dsize && ((Actor) dots.getActors().get(i)).visible == true) {
			i++;
		}
		Dot d;
		if (i==dsize) {
			d = newObject();

		} else {
			d = (Dot) dots.getActors().get(i);
		}
		
		d.init(radius, 0, color, angle);
		// The shrink is applied after init, so it acts on the scale that init sets.
		d.scaleX *= 0.6f;
		d.scaleY *= 0.6f;
		return d;
	}

	public void free(Dot d) {
		if (d != null) {
			GYRO.tM.killTarget(d);
			d.visible = false;
		}
	}

}
