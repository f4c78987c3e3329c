/*
 * A three-blade Fan whose height follows the B_BAR_POS flag. The default constructor and the reset
 * call both place it at y 570 when the flag is set and 710 otherwise.
 */
package pl.wellafen.gyro.game.dart.actors.fanRelated;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.GameState;

public class DFan extends Fan {

    /**
     * Three entries whose first values step 0, 120, 240, each with a second value of 120.
     */
    protected static final float[][] bladesDef = { { 0, 120 }, { 120, 120 }, { 240, 120 } };

    
    public DFan( ) {
        super(350, GYRO.gState.bData[GameState.B_BAR_POS]?570:710, 220, bladesDef,60);

    }

    /**
     * Takes an explicit position and radius, and passes 0 as the final argument instead of the
     * default constructor's 60.
     */
    public DFan(float x, float y, float r) {
        super(x, y, r, bladesDef,0);
    }

    
    
    @Override
    public void call(int id) {
        super.call(id);
        switch (id) {
            case 2:      //reset
                if(GYRO.gState.bData[GameState.B_BAR_POS]){
                    y = 570;
                }else {
                    y = 710;
                }
                setColorScheme(GYRO.gState.colorScheme);
                // Runs after super.call. For each blade meter it kills any type-6 tween and zeroes
                // the border mix alpha.
                for (int i = 0; i < blades.length; i++){
                    
                    GYRO.tM.killTarget(blades[i].lMeter, 6);
                    blades[i].lMeter.borderMixColorA = 0;
                }    
                break;
        }
        
    }

}
