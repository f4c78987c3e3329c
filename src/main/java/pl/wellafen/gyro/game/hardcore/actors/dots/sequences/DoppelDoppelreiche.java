/*
 * Holds two seven-action patterns and hands one, chosen at random, to the DotSequence base class
 * each time it asks. Before returning, it rewrites the colors of the chosen pattern's first action
 * and last two actions. The same pattern can therefore come back colored differently. The patterns
 * live in a static field that every new instance rebuilds and that each call edits in place.
 */
package pl.wellafen.gyro.game.hardcore.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class DoppelDoppelreiche extends DotSequence {

    /**
     * Two groups of seven actions. After the opening action, the second argument alternates
     * between two values: 135 and 45 in one group, 315 and 225 in the other.
     */
    private static Action[][] actionGroups;

    public DoppelDoppelreiche(DPool pool, DOverlord overlord) {
        super(pool, overlord);
        actionGroups = new Action[][]{
                {
                        new Action(0.8f, 90, -1, -1, 0, 0, true, true),
                        new Action(0, 135, 0, -1, 0, 0, true, true),
                        new Action(0.7f, 45, 1, -1, 0, 0, true, false),
                        new Action(0, 135, 0, -1, 0, 0, true, true),
                        new Action(0.7f, 45, 1, -1, 0, 0, true, false),
                        new Action(0, 135, 1, -1, 0, 0, true, true),
                        new Action(0.7f, 45, 2, -1, 0, 0, true, false),
                },
                {
                        new Action(1f, 270, -1, -1, 0, 0, true, true),
                        new Action(0, 315, 0, -1, 0, 0, true, true),
                        new Action(0.9f, 225, 1, -1, 0, 0, true, false),
                        new Action(0, 315, 0, -1, 0, 0, true, true),
                        new Action(0.9f, 225, 1, -1, 0, 0, true, false),
                        new Action(0, 315, 1, -1, 0, 0, true, true),
                        new Action(0.9f, 225, 2, -1, 0, 0, true, false),
                },

        };
    }

    @Override
    protected Action[] getActionArr() {
        // Gives 0 or 1. Only the chosen group is recolored, so the other group keeps whatever
        // colors its last selection left on it.
        int selected = GYRO.rand.nextInt(actionGroups.length);
        // randomize the first dot and the colors of the last two dots
        actionGroups[selected][0].color = GYRO.rand.nextInt(3);
        // There is an even chance between the color pairs (1, 2) and (2, 0) for indexes 5 and 6 of
        // the seven entries.
        if (GYRO.rand.nextBoolean()) {
            actionGroups[selected][actionGroups[selected].length-2].color = 1;
            actionGroups[selected][actionGroups[selected].length-1].color = 2;
        } else {
            actionGroups[selected][actionGroups[selected].length-2].color = 2;
            actionGroups[selected][actionGroups[selected].length-1].color = 0;
        }
        return actionGroups[selected];
    }
}
