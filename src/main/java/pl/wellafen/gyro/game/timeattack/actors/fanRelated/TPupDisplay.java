/*
 * Time-attack power-up display that turns off power-up handling, since disableAllPowerups and
 * startPowUP do nothing. On call(2), after the base handling, it clears the active power-up, hides
 * the multiplier value and shows the multiplier at 0.6 alpha.
 */
package pl.wellafen.gyro.game.timeattack.actors.fanRelated;

import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.PowUpDisplay;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;

public class TPupDisplay extends PowUpDisplay {

	public TPupDisplay(GScreen game, MeshBatch mb, Fan fan) {
		super(game, mb, fan, 60);
	}
	
	@Override
	public void disableAllPowerups() {
	}
	
	@Override
	public void startPowUP(int type, int value) {
	}
	
	@Override
	public void call(int id) {
		super.call(id);
		
		switch (id) {
		
		case 2:
			activePowUp = 0;
		
			multipValue.alpha = 0;
			multip.alpha = 0.6f;
		
			break;
		
		}
		
		
	}

}
