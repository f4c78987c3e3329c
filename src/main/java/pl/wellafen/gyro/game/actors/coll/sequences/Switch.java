/*
 * Supplies a DotSequence with ten single-dot actions that alternate between two sides, stepping
 * outward by 10 each round: 110, 100 down to 70 on one, 250, 260 up to 290 on the other. No action
 * is global, so each dot gets its own offset. Every action uses colour slot 1, so all ten dots
 * share the one colour that start's rotation puts in that slot. getActionArr picks a row from
 * dOverlord.diff, with the starting side chosen at random.
 */
package pl.wellafen.gyro.game.actors.coll.sequences;

import pl.wellafen.gyro.GYRO;

public class Switch extends DotSequence
{
    /**
     * Static, so each constructor call replaces the table shared by all instances.
     */
    private static Action[][] actions;

    public Switch()
    {
        // Rows 0 and 1 use the three-argument Action, giving a random radius and exact angles.
        // Rows 2 to 5 fix radius 0 and add a per-dot offset of -10 plus a random share of 20. Rows
        // 4 and 5 cut the delay from 0.9 to 0.5.
        actions = new Action[][]
        {
        { new Action(0.9f, 110, 1), new Action(0.9f, 250, 1),
                new Action(0.9f, 100, 1), new Action(0.9f, 260, 1),
                new Action(0.9f, 90, 1), new Action(0.9f, 270, 1),
                new Action(0.9f, 80, 1), new Action(0.9f, 280, 1),
                new Action(0.9f, 70, 1), new Action(0.9f, 290, 1) },

        { new Action(0.9f, 250, 1), new Action(0.9f, 110, 1),
                new Action(0.9f, 260, 1), new Action(0.9f, 100, 1),
                new Action(0.9f, 270, 1), new Action(0.9f, 90, 1),
                new Action(0.9f, 280, 1), new Action(0.9f, 80, 1),
                new Action(0.9f, 290, 1), new Action(0.9f, 70, 1) },

        { new Action(0.9f, 110, 1, 0, -10, 20), new Action(0.9f, 250, 1, 0, -10, 20),
                new Action(0.9f, 100, 1, 0, -10, 20), new Action(0.9f, 260, 1, 0, -10, 20),
                new Action(0.9f, 90, 1, 0, -10, 20), new Action(0.9f, 270, 1, 0, -10, 20),
                new Action(0.9f, 80, 1, 0, -10, 20), new Action(0.9f, 280, 1, 0, -10, 20),
                new Action(0.9f, 70, 1, 0, -10, 20), new Action(0.9f, 290, 1, 0, -10, 20) },

        { new Action(0.9f, 250, 1, 0, -10, 20), new Action(0.9f, 110, 1, 0, -10, 20),
                new Action(0.9f, 260, 1, 0, -10, 20), new Action(0.9f, 100, 1, 0, -10, 20),
                new Action(0.9f, 270, 1, 0, -10, 20), new Action(0.9f, 90, 1, 0, -10, 20),
                new Action(0.9f, 280, 1, 0, -10, 20), new Action(0.9f, 80, 1, 0, -10, 20),
                new Action(0.9f, 290, 1, 0, -10, 20), new Action(0.9f, 70, 1, 0, -10, 20) },

        { new Action(0.5f, 110, 1, 0, -10, 20), new Action(0.5f, 250, 1, 0, -10, 20),
                new Action(0.5f, 100, 1, 0, -10, 20), new Action(0.5f, 260, 1, 0, -10, 20),
                new Action(0.5f, 90, 1, 0, -10, 20), new Action(0.5f, 270, 1, 0, -10, 20),
                new Action(0.5f, 80, 1, 0, -10, 20), new Action(0.5f, 280, 1, 0, -10, 20),
                new Action(0.5f, 70, 1, 0, -10, 20), new Action(0.5f, 290, 1, 0, -10, 20) },

        { new Action(0.5f, 250, 1, 0, -10, 20), new Action(0.5f, 110, 1, 0, -10, 20),
                new Action(0.5f, 260, 1, 0, -10, 20), new Action(0.5f, 100, 1, 0, -10, 20),
                new Action(0.5f, 270, 1, 0, -10, 20), new Action(0.5f, 90, 1, 0, -10, 20),
                new Action(0.5f, 280, 1, 0, -10, 20), new Action(0.5f, 80, 1, 0, -10, 20),
                new Action(0.5f, 290, 1, 0, -10, 20), new Action(0.5f, 70, 1, 0, -10, 20) } };
    }

    /**
     * diff above 0.6 gives rows 0 or 1, above 0.35 rows 2 or 3, otherwise the faster rows 4 or 5;
     * diff 0.2 picks row 4 or 5.
     */
    protected DotSequence.Action[] getActionArr()
    {
        return GYRO.game.dOverlord.diff > 0.6f ? actions[GYRO.rand.nextInt(2)]
                : (GYRO.game.dOverlord.diff > 0.35f ? actions[GYRO.rand.nextInt(2)+2] 
                        : actions[GYRO.rand.nextInt(2)+4]);
    }
}
