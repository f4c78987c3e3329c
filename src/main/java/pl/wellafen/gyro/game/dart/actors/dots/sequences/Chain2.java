/*
 * Same shape as Chain: two five-action rows at angle 90 or 270, one picked at random per start.
 * The third constructor value runs 0,1,2,0,1 instead of stepping back through 1.
 */
package pl.wellafen.gyro.game.dart.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;

public class Chain2 extends TSequences {

    /**
     * This is static and rebuilt by each constructor call, so every instance reads the latest
     * table.
     */
    private static Action[][] arr;

    public Chain2(DPool pool, DOverlord overlord) {
        super(pool, overlord);

        arr = new Action[][] {
            { 
                new Action(0.6f, 90,0,1,-30,60,true,true), new Action(0.6f, 90,1,1,-30,60,true,false), new Action(0.6f, 90,2,1,-30,60,true,false), new Action(0.6f, 90,0,1,-30,60,true,false), new Action(0.6f, 90,1,1,-30,60,true,false),
            },
            { 
                new Action(0.6f, 270,0,1,-30,60,true,true), new Action(0.6f, 270,1,1,-30,60,true,false), new Action(0.6f, 270,2,1,-30,60,true,false), new Action(0.6f, 270,0,1,-30,60,true,false), new Action(0.6f, 270,1,1,-30,60,true,false),
            }
        };

    }

    @Override
    protected Action[] getActionArr() {
        // The literal 2 must match the number of rows in arr, or added rows are never chosen.
        return arr[GYRO.rand.nextInt(2)];
    }


}
