/*
 * Picks the text and colour of the classic-mode top bar notification from an index into the
 * localized notification table.
 */
package pl.wellafen.gyro.game.classic.actors;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.TopBar;
import pl.wellafen.gyro.gscreen.GScreen;

public class ClassicTopBar extends TopBar {
    // notifications
    public final static int
            N_SHIELD = 0,
            N_SPEED_UP = 1,
            N_SLOW_MOTION = 2,
            N_BALL_RUSH = 3,
            N_INVERSE_STEERING = 5,
            N_STEERING_LOCK = 4,
            N_DEFENDER_DRONES = 6,

            N_PERSONAL_BEST = 7,
            N_ENERGY_LOW = 8,
            N_KEEP_GOING_1 = 9,
            N_KEEP_GOING_2 = 10,
            N_KEEP_GOING_3 = 11,

            N_X15_5 = 16,

            N_X25_3 = 21,

            N_X35_3 = 24,

            N_X45_3 = 27,

            N_X55_3 = 30,

            N_X65_3 = 33,

            N_X75_1 = 36,

            N_X85_1 = 37,

            N_X99_1 = 38,

            N_PRO_MODE_A = 39,
            N_FIELD_FLUCT = 40,
            N_FAN_MAGNI = 41,
            N_FAN_REDUC = 42;


    public ClassicTopBar(GScreen game) {
        super(game);
    }

    @Override
    protected void setNotificationText(int i) {
        // The colour is reset to the first screen colour on each call, so the special colour set
        // below for one notification does not carry over to the next.
        notification.c.set(GYRO.SCREEN_COLORS[0]);
        notification.setText(GYRO.L.clNotif[i]);

        // Only the low-energy notification gets this fixed colour, and it is set after the text so
        // it overrides the reset above.
        if (i == N_ENERGY_LOW)
            notification.c.set(.7294118f, .23529412f, .23921569f, 1f);
    }
}
