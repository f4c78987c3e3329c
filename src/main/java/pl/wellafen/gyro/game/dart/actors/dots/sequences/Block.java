/*
 * Builds a five-action dot sequence that is re-aimed on each start. getActionArr shuffles the five
 * base angles and points them all up (+90) or all down (+270) at random. It also gives each action
 * a random delay, then returns the same mutated array.
 */
package pl.wellafen.gyro.game.dart.actors.dots.sequences;

import com.badlogic.gdx.utils.Array;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;

public class Block extends TSequences {

    private static Action[] arr;
    
    Array<Integer> angles = new Array<Integer>(new Integer[]{-53,-32,-11,10,31});
    
    public Block(DPool pool, DOverlord overlord) {
        super(pool, overlord);

        arr = new Action[]{
            new Action(0, 35,  0, -1, -5, 10, true, true), new Action(0,79,0,-1,-5,10,true,false), new Action(0,57,0,-1,-5,10,true,false), new Action(0,123,0,-1,-5,10,true,false), new Action(0,101,0,-1,-5,10,true,false),
            
        };

    }

    @Override
    protected Action[] getActionArr() {
        angles.shuffle();
        boolean up = GYRO.rand.nextBoolean();
        for(int i = 0;i<arr.length;i++){
            // nextInt(4)/20f gives a delay of 0, 0.05, 0.1 or 0.15.
            arr[i].delay = GYRO.rand.nextInt(4)/20f;
            // For example, -53 with up becomes 37 degrees before the radian conversion.
            arr[i].angle = GYRO.nat.toRadians(angles.get(i)+(up?90:270));
        }
        return arr;
    }

}
