/*
 * Power-up display variant that shows no power-ups, because startPowUP and disableAllPowerups are
 * empty. It only resets or fades the multiplier value, in call ids 2 and 6.
 */
package pl.wellafen.gyro.game.dart.actors.fanRelated;

import aurelienribon.tweenengine.Tween;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.PowUpDisplay;
import pl.wellafen.gyro.game.dart.Dart;
import pl.wellafen.gyro.gscreen.GScreen;

public class DPupDisplay extends PowUpDisplay {

    public DPupDisplay(GScreen game, Fan fan) {
        // Passes null as the second argument; only game and fan are kept from this constructor.
        super(game, null,fan,60);
    }

    @Override
    public void startPowUP(int type, int color) {
     
    }

    @Override
    public void disableAllPowerups() {
    }
    
    @Override
    public void call(int id) {
        super.call(id);
        switch (id) {
            case 2: 
                multipValue.alpha = 0;    //reset
                break;
            case 6: 
                // Requires game to be a Dart. A multiplier above 1 fades the value in over 0.3
                // only while activePowUp is 0 or less; otherwise the value is left unchanged.
                if(((Dart)game).multipVal.get()>1){
                    if(activePowUp<=0) {
                        // Killing earlier type-2 tweens first stops an older fade from competing
                        // with the new one.
                        GYRO.tM.killTarget(multipValue, 2);
                        Tween.to(multipValue, 2, 0.3f).target(1).start(GYRO.tM);
                    }
                }else{
                    GYRO.tM.killTarget(multipValue, 2);
                    Tween.to(multipValue, 2, 0.3f).target(0).start(GYRO.tM);
                }
                break;
        }
    }
    
    

}
