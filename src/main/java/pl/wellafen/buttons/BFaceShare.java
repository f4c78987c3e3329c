/*
 * Share button on an end-of-game screen. When input is not blocked and the button is active, a
 * touch logs a "faceshare" event and calls onExit on the game state. It then unlocks achievement 7
 * and posts the player's nick, the score of GYRO.death.returnTo and the mode's display name
 * through GYRO.nat.
 */
package pl.wellafen.buttons;

import java.util.HashMap;
import java.util.Map;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BFaceShare extends CircleButtonActor {
	
	
	/**
	 * Display names indexed by GYRO.gState.aMode, so aMode must lie in 0..3 here or the lookup
	 * throws.
	 */
	private static final String[] MODE_NAMES = {
		"Challenges",
		"Arcade",
		"Time Attack",
		"Hardcore"
	};

	/**
	 * When false, touchDown refuses the touch and nothing is logged or posted.
	 */
	public boolean active = true;
	public BFaceShare(GYRO gyro) {
		super(gyro, "men", 9);	
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;		
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
				
		
		boolean ret = true;
		
		
		if (!GYRO.BLOCK_INPUT && active) {
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("mode", ModeSelect.MODES[GYRO.gState.aMode].name);
			GYRO.nat.lEvent("faceshare", map, true);

			GYRO.gState.onExit();			
			GYRO.nat.uAchievement(7);
			GYRO.nat.postOnWall(GYRO.gState.nick, GYRO.death.returnTo.score.get(), MODE_NAMES[GYRO.gState.aMode]);
		} else ret = false;
		return ret;
	}

}
