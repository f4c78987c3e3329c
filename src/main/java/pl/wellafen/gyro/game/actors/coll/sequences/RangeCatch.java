/*
 * Supplies a DotSequence with rows of three same-coloured pairs at base angles 60 and 120 or 240
 * and 300. Each pair starts with a zero-delay action that reloads the shared global offset, so
 * both dots shift together and keep their 60 gap, and the partner's delay is the wait before the
 * next pair on the opposite side. Pairs take colour slots 0, 1 and 2 in turn, and every dot draws
 * its own random radius. getActionArr picks a row from dOverlord.diff, with the starting side
 * chosen at random.
 */
package pl.wellafen.gyro.game.actors.coll.sequences;

import pl.wellafen.gyro.GYRO;

public class RangeCatch extends DotSequence
{

    /**
     * Static, so each constructor call replaces the table shared by all instances.
     */
    private static Action[][] actions;

    public RangeCatch()
    {
        // Rows 0 and 1 wait 2 between pairs, rows 2 and 3 wait 1.5, rows 4 and 5 wait 1; odd rows
        // open on the 240 and 300 side. Offsets are -20 plus a random share of 40, so each pair
        // moves by one value in [-20, 20).
        actions = new Action[][]
        {
                  {
                          new Action(0, 60, 0, -1, -20, 40, true, true),
                          new Action(2, 120, 0, -1, -20, 40, true, false),
                          new Action(0, 240, 1, -1, -20, 40, true, true),
                          new Action(2, 300, 1, -1, -20, 40, true, false),
                          new Action(0, 60, 2, -1, -20, 40, true, true),
                          new Action(2, 120, 2, -1, -20, 40, true, false)
                  },

                  {
                          new Action(0, 240, 0, -1, -20, 40, true, true),
                          new Action(2, 300, 0, -1, -20, 40, true, false),
                          new Action(0, 60, 1, -1, -20, 40, true, true),
                          new Action(2, 120, 1, -1, -20, 40, true, false),
                          new Action(0, 240, 2, -1, -20, 40, true, true),
                          new Action(2, 300, 2, -1, -20, 40, true, false)
                  },
                
                  {
                          new Action(0, 60, 0, -1, -20, 40, true, true),
                          new Action(1.5f, 120, 0, -1, -20, 40, true, false),
                          new Action(0, 240, 1, -1, -20, 40, true, true),
                          new Action(1.5f, 300, 1, -1, -20, 40, true, false),
                          new Action(0, 60, 2, -1, -20, 40, true, true),
                          new Action(1.5f, 120, 2, -1, -20, 40, true, false)
                  },

                  {
                          new Action(0, 240, 0, -1, -20, 40, true, true),
                          new Action(1.5f, 300, 0, -1, -20, 40, true, false),
                          new Action(0, 60, 1, -1, -20, 40, true, true),
                          new Action(1.5f, 120, 1, -1, -20, 40, true, false),
                          new Action(0, 240, 2, -1, -20, 40, true, true),
                          new Action(1.5f, 300, 2, -1, -20, 40, true, false)
                  },
                  
                  {
                          new Action(0, 60, 0, -1, -20, 40, true, true),
                          new Action(1, 120, 0, -1, -20, 40, true, false),
                          new Action(0, 240, 1, -1, -20, 40, true, true),
                          new Action(1, 300, 1, -1, -20, 40, true, false),
                          new Action(0, 60, 2, -1, -20, 40, true, true),
                          new Action(1, 120, 2, -1, -20, 40, true, false)
                  },

                  {
                          new Action(0, 240, 0, -1, -20, 40, true, true),
                          new Action(1, 300, 0, -1, -20, 40, true, false),
                          new Action(0, 60, 1, -1, -20, 40, true, true),
                          new Action(1, 120, 1, -1, -20, 40, true, false),
                          new Action(0, 240, 2, -1, -20, 40, true, true),
                          new Action(1, 300, 2, -1, -20, 40, true, false)
                  }
        };
    }

    /**
     * Higher difficulty gets the longest waits: diff 0.7 takes row 0 or 1, diff 0.5 row 2 or 3,
     * and 0.35 or below row 4 or 5. Exactly 0.6 falls to the middle tier.
     */
    protected DotSequence.Action[] getActionArr()
    {
        return GYRO.game.dOverlord.diff > 0.6f ? actions[GYRO.rand.nextInt(2)]
                : (GYRO.game.dOverlord.diff > 0.35f ? actions[GYRO.rand.nextInt(2)+2] 
                        : actions[GYRO.rand.nextInt(2)+4]);
    }
}
