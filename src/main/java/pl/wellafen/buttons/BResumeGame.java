/*
 * Resume button on the pause screen. It slides back to the paused game's screen and clears the
 * pause screen's return target.
 */
package pl.wellafen.buttons;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BResumeGame extends CircleButtonActor {

	public BResumeGame(GYRO gyro) {
		super(gyro, "men", 12);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;				
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT) {
			// returnTo is read here before being set to null on the next line, so this order must
			// stay.
			gyro.setScreen(GYRO.pause.returnTo, GYRO.gState.bData[GameState.B_BAR_POS] ? GYRO.SLIDE_UP : GYRO.SLIDE_DOWN);
			GYRO.pause.returnTo = null;
			ret = true;
		}		
		
		return ret;
	}	
}
