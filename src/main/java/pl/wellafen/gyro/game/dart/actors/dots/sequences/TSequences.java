/*
 * Common base for these dot sequences. start rotates the three color slots, resets the playback
 * state and fetches the subclass's actions through getActionArr. stop only clears running.
 */
package pl.wellafen.gyro.game.dart.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public abstract class TSequences extends DotSequence{

    public TSequences(DPool pool, DOverlord overlord) {
        super(pool, overlord);
    }

    @Override
    public void start() {
        // Each case is a rotation of 0,1,2, so each color index is used exactly once; case 1, for
        // example, puts color 2 in slot 0.
        switch (GYRO.rand.nextInt(3)) {
        case 0:
            color[0] = 0;
            color[1] = 1;
            color[2] = 2;
            break;
        case 1:
            color[0] = 2;
            color[1] = 0;
            color[2] = 1;
            break;
        case 2:
            color[0] = 1;
            color[1] = 2;
            color[2] = 0;
            break;
        }

        globalAngle = -666f;
        running = true;
        pos = 0;
        // Calling getActionArr here lets subclasses re-randomize their actions on every start.
        seq = getActionArr();
        time = 0f;
    }

    @Override
    public void stop() {
        running = false;
    }

}
