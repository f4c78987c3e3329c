/*
 * Supplies the DotSequence base class with one fixed row of six actions. Their second argument
 * alternates between 60 and 120, and the row is returned unchanged on every request.
 */
package pl.wellafen.gyro.game.hardcore.actors.dots.sequences;

import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class Doppelreiche extends DotSequence {

    /**
     * Static, so each new instance replaces the array that all instances return.
     */
    private static Action[] actions;

    public Doppelreiche(DPool pool, DOverlord overlord) {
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
        // Returns the same array object on every call, with no randomness and no recoloring.
        return actions;
    }
}
