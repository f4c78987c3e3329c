/*
 * Confirm button of the pause screen's prompt. Pause mode 0, set by the restart button, kills and
 * restarts the paused game. Mode 1, set by the leave buttons, kills the game and leaves, each with
 * its own analytics event.
 */
package pl.wellafen.buttons;

import java.util.HashMap;
import java.util.Map;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BYes extends CircleButtonActor {
	public BYes(GYRO gyro) {
		super(gyro, "men", 14);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;		
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT) {
			
			// Both checks read pause.mode, and neither branch changes it, so at most one branch
			// runs per touch.
			if (GYRO.pause.mode == 0) {
				// The game is killed before the screen switch, so it is shown again from a fresh
				// start.
				GYRO.pause.returnTo.killGame();
				Art.sound.playSound(12);
				gyro.setScreen(GYRO.pause.returnTo, GYRO.gState.bData[GameState.B_BAR_POS] ? GYRO.SLIDE_UP : GYRO.SLIDE_DOWN);
				Map<String, String> map = new HashMap<String, String>();
				map.put("mode", ModeSelect.MODES[GYRO.gState.aMode].name);
				GYRO.nat.lEvent("restart", map, true);
			}
			
			if (GYRO.pause.mode == 1){
				GYRO.pause.returnTo.killGame();
				
				// Mode 0 returns to the challenges screen and logs no event; every other mode logs
				// "abandon" and goes to the main menu.
				if (GYRO.gState.aMode == 0){					
					gyro.setScreen(GYRO.challenges, GYRO.SLIDE_LEFT);
				} else {
					Map<String, String> map = new HashMap<String, String>();
					map.put("mode", ModeSelect.MODES[GYRO.gState.aMode].name);
					GYRO.nat.lEvent("abandon", map, true);		
					gyro.setScreen(GYRO.menu, GYRO.SLIDE_LEFT);
				}
			}
			
			// The touch is claimed even when the mode is neither 0 nor 1.
			ret = true;
		}		
		
		return ret;
	}
}
