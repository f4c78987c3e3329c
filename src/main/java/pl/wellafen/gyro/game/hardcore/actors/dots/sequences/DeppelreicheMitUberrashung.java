/*
 * Supplies the DotSequence base class with a fixed row of six actions. On each request it sets
 * every color back to 0 and then gives one of the middle entries a color of 1 or 2.
 */
package pl.wellafen.gyro.game.hardcore.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class DeppelreicheMitUberrashung extends DotSequence {

    /**
     * Static, so all instances share it and each new instance replaces it. getActionArr changes
     * these same objects in place.
     */
    private static Action[] actions;

    public DeppelreicheMitUberrashung(DPool pool, DOverlord overlord) {
        super(pool, overlord);
        actions = new Action[]{
                new Action(0.5f, 60, 0, -1, -15, 30, true, true),
                new Action(0.5f, 120, 0, -1, -15, 30, true, false),
                new Action(0.5f, 60, 0, -1, -15, 30, true, false),
                new Action(0.5f, 120, 0, -1, -15, 30, true, false),
                new Action(0.5f, 60, 0, -1, -15, 30, true, false),
                new Action(0.5f, 120, 0, -1, -15, 30, true, false),};
    }

    @Override
    protected Action[] getActionArr() {
        // The reset is needed because the objects are reused, so the entry recolored on the last
        // call would otherwise keep its color. With six entries, nextInt(3) + 2 below gives index
        // 2, 3 or 4, so entries 0, 1 and 5 stay 0. The array needs at least four entries or the
        // bound is not positive.
        for (int i = 0; i < actions.length; i++) {
            actions[i].color = 0;
        }
        // one dot in the middle of the row gets a random other color
        actions[GYRO.rand.nextInt(actions.length-3) + 2].color = GYRO.rand.nextInt(2) + 1;
        // Returns the shared array itself, so the caller sees the colors just set and the next
        // call overwrites them.
        return actions;
    }
}
