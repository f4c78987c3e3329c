/*
 * Two ten-action sweeps with equal 0.15 delays, the second being the first in reverse order. One
 * sweep is picked at random on each start.
 */
package pl.wellafen.gyro.game.dart.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;

public class Wall extends TSequences {

    private static Action[][] arr;

    public Wall(DPool pool, DOverlord overlord) {
        super(pool, overlord);
        // The first row steps 130 down to 50 by 20, then jumps to 320 and steps down to 240. As a
        // result, no action aims between 130 and 240 or between 320 and 50. These use the
        // six-argument Action constructor, unlike the other sequences.
        arr = new Action[][]{ 
            { 
                new Action(0.15f, 130, 1, 0, -5, 10), new Action(0.15f, 110, 1, 0, -5, 10), new Action(0.15f, 90, 1, 0, -5, 10), new Action(0.15f, 70, 1, 0, -5, 10), new Action(0.15f, 50, 1, 0, -5, 10), new Action(0.15f, 320, 1, 0, -5, 10), new Action(0.15f, 300, 1, 0, -5, 10), new Action(0.15f, 280, 1, 0, -5, 10), new Action(0.15f, 260, 1, 0, -5, 10), new Action(0.15f, 240, 1, 0, -5, 10),
            },
            { 
                new Action(0.15f, 240, 1, 0, -5, 10), new Action(0.15f, 260, 1, 0, -5, 10), new Action(0.15f, 280, 1, 0, -5, 10), new Action(0.15f, 300, 1, 0, -5, 10), new Action(0.15f, 320, 1, 0, -5, 10),new Action(0.15f, 50, 1, 0, -5, 10),new Action(0.15f, 70, 1, 0, -5, 10),new Action(0.15f, 90, 1, 0, -5, 10),new Action(0.15f, 110, 1, 0, -5, 10),new Action(0.15f, 130, 1, 0, -5, 10), 
            }
        };

    }

    @Override
    protected Action[] getActionArr() {
        // Using arr.length as the bound keeps the pick valid if rows are added.
        return arr[GYRO.rand.nextInt(arr.length)];
    }

}
