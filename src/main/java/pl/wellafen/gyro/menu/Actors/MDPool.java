/*
 * Supplies dots for the menu animation. Each new dot is added to g. obtain reinitialises the next
 * dot with random arguments, the last being an angle in [0, 2π), and cuts its radius to 60%. free
 * stops the dot's tweens and hides it.
 */
package pl.wellafen.gyro.menu.Actors;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;

public class MDPool extends DPool {
    protected Dot newObject() {
        Dot d = new MDot();
        g.addActor(d);
        return d;
    }

    
    public Dot obtain() {
        MDot d = (MDot)this.getNextToInit();
        d.init(GYRO.rand.nextInt(3), 0, GYRO.rand.nextInt(3), 6.2831855F * GYRO.rand.nextFloat());
        d.radius *= 0.6F;
        return d;
    }

    
    public void free(Dot d) {
        if(d != null) {
            GYRO.tM.killTarget(d);
            d.visible = false;
        }

    }
}
