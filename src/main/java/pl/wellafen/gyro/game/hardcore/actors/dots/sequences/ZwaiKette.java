/*
 * Chooses at random between two five-action chains for the DotSequence base class, with 90 as the
 * second argument throughout one and 270 throughout the other. The third argument cycles 0, 1, 2,
 * 0, 1 rather than turning back. Only the first action has true as its last flag.
 */
package pl.wellafen.gyro.game.hardcore.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class ZwaiKette extends DotSequence {

    /**
     * Static, so constructing another instance replaces the groups that every instance returns.
     */
    private static Action[][] actionGroups;

    public ZwaiKette(DPool pool, DOverlord overlord) {
        super(pool, overlord);
        actionGroups = new Action[][]{
                {
                        new Action(0.55f, 90, 0, 1, -30, 60, true, true),
                        new Action(0.55f, 90, 1, 1, -30, 60, true, false),
                        new Action(0.55f, 90, 2, 1, -30, 60, true, false),
                        new Action(0.55f, 90, 0, 1, -30, 60, true, false),
                        new Action(0.55f, 90, 1, 1, -30, 60, true, false),
                },
                {
                        new Action(0.55f, 270, 0, 1, -30, 60, true, true),
                        new Action(0.55f, 270, 1, 1, -30, 60, true, false),
                        new Action(0.55f, 270, 2, 1, -30, 60, true, false),
                        new Action(0.55f, 270, 0, 1, -30, 60, true, false),
                        new Action(0.55f, 270, 1, 1, -30, 60, true, false),
                }};
    }

    @Override
    protected Action[] getActionArr() {
        // nextInt(2) picks group 0 or 1 evenly. No entries are changed before the shared array is
        // returned.
        return actionGroups[GYRO.rand.nextInt(actionGroups.length)];
    }
}
