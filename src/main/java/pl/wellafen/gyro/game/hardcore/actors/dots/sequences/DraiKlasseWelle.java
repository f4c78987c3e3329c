/*
 * Offers four five-action patterns and returns one at random whenever the DotSequence base class
 * asks for actions. The groups come in mirrored pairs: the second argument steps by 20 from 50 to
 * 130, from 130 to 50, from 230 to 310, or from 310 to 230. In every group the third argument runs
 * 0, 0, 1, 2, 2. Only the first action has 0, 0 in its fifth and sixth places and true as its last
 * flag; the rest have -15, 30 and false.
 */
package pl.wellafen.gyro.game.hardcore.actors.dots.sequences;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.sequences.DotSequence;

public class DraiKlasseWelle extends DotSequence {

    /**
     * Static and rebuilt by each constructor call, so a sequence built later replaces the groups
     * that earlier instances see. Nothing changes it after that.
     */
    private static Action[][] actionGroups;

    public DraiKlasseWelle(DPool pool, DOverlord overlord) {
        super(pool, overlord);
        actionGroups = new Action[][]{
                {
                        new Action(0.5f, 50, 0, -1, 0, 0, true, true),
                        new Action(0.5f, 70, 0, -1, -15, 30, true, false),
                        new Action(0.5f, 90, 1, -1, -15, 30, true, false),
                        new Action(0.5f, 110, 2, -1, -15, 30, true, false),
                        new Action(0.5f, 130, 2, -1, -15, 30, true, false),
                },
                {
                        new Action(0.5f, 130, 0, -1, 0, 0, true, true),
                        new Action(0.5f, 110, 0, -1, -15, 30, true, false),
                        new Action(0.5f, 90, 1, -1, -15, 30, true, false),
                        new Action(0.5f, 70, 2, -1, -15, 30, true, false),
                        new Action(0.5f, 50, 2, -1, -15, 30, true, false),
                },
                {
                        new Action(0.5f, 230, 0, -1, 0, 0, true, true),
                        new Action(0.5f, 250, 0, -1, -15, 30, true, false),
                        new Action(0.5f, 270, 1, -1, -15, 30, true, false),
                        new Action(0.5f, 290, 2, -1, -15, 30, true, false),
                        new Action(0.5f, 310, 2, -1, -15, 30, true, false),
                },
                {
                        new Action(0.5f, 310, 0, -1, 0, 0, true, true),
                        new Action(0.5f, 290, 0, -1, -15, 30, true, false),
                        new Action(0.5f, 270, 1, -1, -15, 30, true, false),
                        new Action(0.5f, 250, 2, -1, -15, 30, true, false),
                        new Action(0.5f, 230, 2, -1, -15, 30, true, false),
                },


        };
    }

    @Override
    protected Action[] getActionArr() {
        // nextInt(4) gives 0 to 3, so each group is equally likely. The returned array is the
        // shared one, not a copy.
        return actionGroups[GYRO.rand.nextInt(actionGroups.length)];
    }
}
