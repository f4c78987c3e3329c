/*
 * Six actions alternating between two angles 8 degrees apart, with the third value alternating 1
 * and 2. The second row mirrors the first by 180 degrees, and one row is picked at random per
 * start.
 */
package pl.wellafen.gyro.game.dart.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;

public class ZigZag extends TSequences {

    private static Action[][] arr;

    public ZigZag(DPool pool, DOverlord overlord) {
        super(pool, overlord);

        // Row one swings 94, 86, 94 and so on; row two adds 180 to each angle, giving 274, 266.
        arr = new Action[][] {
            { 
                new Action(0.5f, 94,1,-1,-30,60,true,true), new Action(0.5f, 86,2,-1,-30,60,true,false), new Action(0.5f, 94,1,-1,-30,60,true,false), new Action(0.5f, 86,2,-1,-30,60,true,false), new Action(0.5f, 94,1,-1,-30,60,true,false),new Action(0.5f, 86,2,-1,-30,60,true,false),
            },{ 
                new Action(0.5f, 274,1,-1,-30,60,true,true), new Action(0.5f, 266,2,-1,-30,60,true,false), new Action(0.5f, 274,1,-1,-30,60,true,false), new Action(0.5f, 266,2,-1,-30,60,true,false), new Action(0.5f, 274,1,-1,-30,60,true,false),new Action(0.5f, 266,2,-1,-30,60,true,false),
            }
        };

    }

    @Override
    protected Action[] getActionArr() {
        // Bounding by arr.length keeps the index in range whatever the row count.
        return arr[GYRO.rand.nextInt(arr.length)];
    }

}
