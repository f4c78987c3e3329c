/*
 * Adds two single-float tween channels, power-up colour and virus colour, for the classic screen,
 * and passes every other tween type to the parent accessor. Both methods cast the target to
 * Classic for these two types.
 */
package pl.wellafen.gyro.game.classic;

import pl.wellafen.sub.vision.stage.SScreen;
import pl.wellafen.sub.vision.stage.SScreenAccessor;

public class ClassicAccessor extends SScreenAccessor {
    public static final int
        POWUP_COLOR= 15,
        VIRUS_COLOR= 16;

    @Override
    public int getValues(SScreen target, int tweenType, float[] returnValues) {
        // Each added channel carries one value, so 1 is reported unless the parent handles the
        // type.
        int ans = 1;

        switch (tweenType) {
            case POWUP_COLOR:
                returnValues[0] = ((Classic) target).powupColor;
                break;
            case VIRUS_COLOR:
                returnValues[0] = ((Classic) target).virusColor;
                break;
            default:
                ans = super.getValues(target, tweenType, returnValues);
                break;
        }

        return ans;
    }

    @Override
    public void setValues(SScreen target, int tweenType, float[] newValues) {
        // The parent runs first for every type, including the two handled below, and then the
        // Classic field is written.
        super.setValues(target, tweenType, newValues);

        switch (tweenType) {
            case POWUP_COLOR:
                ((Classic) target).powupColor = newValues[0];
                break;
            case VIRUS_COLOR:
                ((Classic) target).virusColor = newValues[0];
                break;
            default:
                break;
        }
    }

}
