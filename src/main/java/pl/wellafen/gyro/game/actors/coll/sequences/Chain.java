/*
 * Supplies a DotSequence with six preset rows of six dot spawns and picks one row per run from
 * dOverlord.diff. Every action is global, so a row shares one random base offset, redrawn at the
 * first and fourth actions where reload is set; dots come in two groups of three around 90 or 270.
 * The table is built in the constructor, and getActionArr reads it when DotSequence.start runs, so
 * a Chain must exist before start.
 */
package pl.wellafen.gyro.game.actors.coll.sequences;

import pl.wellafen.gyro.GYRO;

public class Chain extends DotSequence{

    /**
     * Static, so each new Chain replaces the table seen by every instance.
     */
    private static Action[][] actions;

    public Chain() {

        // Rows 0 and 1 wait 1.0 between dots and alternate colour slots 0 and 1; rows 2 to 5 wait
        // 0.7 or 0.5 and cycle slots 0, 1, 2. Offsets are -30 plus a random share of 60, so a
        // shared offset lies in [-30, 30) in the table's units, and radius -1 draws a random
        // radius.
        actions = new Action[][]{
                { new Action(1.0f, 90, 0, -1, -30, 60, true, true),
                        new Action(1.0f, 90, 1, -1, -30, 60, true, false),
                        new Action(1.0f, 90, 0, -1, -30, 60, true, false),
                        new Action(1.0f, 90, 1, -1, -30, 60, true, true),
                        new Action(1.0f, 90, 0, -1, -30, 60, true, false),
                        new Action(1.0f, 90, 1, -1, -30, 60, true, false),
                        },
                        
                        
                { new Action(1.0f, 270, 0, -1, -30, 60, true, true),
                        new Action(1.0f, 270, 1, -1, -30, 60, true, false),
                        new Action(1.0f, 270, 0, -1, -30, 60, true, false),
                        new Action(1.0f, 270, 1, -1, -30, 60, true, true),
                        new Action(1.0f, 270, 0, -1, -30, 60, true, false),
                        new Action(1.0f, 270, 1, -1, -30, 60, true, false),
                        },

                          
                  
                  
                { new Action(0.7f, 90, 0, -1, -30, 60, true, true),
                new Action(0.7f, 90, 1, -1, -30, 60, true, false),
                new Action(0.7f, 90, 2, -1, -30, 60, true, false),
                new Action(0.7f, 90, 0, -1, -30, 60, true, true),
                new Action(0.7f, 90, 1, -1, -30, 60, true, false),
                new Action(0.7f, 90, 2, -1, -30, 60, true, false)
                },

                    
                        
                { new Action(0.7f, 270, 0, -1, -30, 60, true, true),
                        new Action(0.7f, 270, 1, -1, -30, 60, true, false),
                        new Action(0.7f, 270, 2, -1, -30, 60, true, false),
                        new Action(0.7f, 270, 0, -1, -30, 60, true, true),
                        new Action(0.7f, 270, 1, -1, -30, 60, true, false),
                        new Action(0.7f, 270, 2, -1, -30, 60, true, false)
                        },
                        
                        
                { new Action(0.5f, 90, 0, -1, -30, 60, true, true),
                        new Action(0.5f, 90, 1, -1, -30, 60, true, false),
                        new Action(0.5f, 90, 2, -1, -30, 60, true, false),
                        new Action(0.5f, 90, 0, -1, -30, 60, true, true),
                        new Action(0.5f, 90, 1, -1, -30, 60, true, false),
                        new Action(0.5f, 90, 2, -1, -30, 60, true, false)
                        },
                        
                { new Action(0.5f, 270, 0, -1, -30, 60, true, true),
                        new Action(0.5f, 270, 1, -1, -30, 60, true, false),
                        new Action(0.5f, 270, 2, -1, -30, 60, true, false),
                        new Action(0.5f, 270, 0, -1, -30, 60, true, true),
                        new Action(0.5f, 270, 1, -1, -30, 60, true, false),
                        new Action(0.5f, 270, 2, -1, -30, 60, true, false)
                        },
        };
    }

    /**
     * Higher difficulty gets the slower rows: diff 0.8 takes row 0 or 1, diff 0.5 row 2 or 3, and
     * 0.35 or below row 4 or 5; exactly 0.7 falls to the middle tier.
     */
    protected Action[] getActionArr(){
        return GYRO.game.dOverlord.diff > 0.7f ? actions[GYRO.rand.nextInt(2)]
                : (GYRO.game.dOverlord.diff > 0.35f ? actions[GYRO.rand.nextInt(2)+2] 
                        :  actions[GYRO.rand.nextInt(2)+4]);
    };

}
