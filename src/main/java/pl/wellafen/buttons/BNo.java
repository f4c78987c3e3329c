/*
 * Button on the pause screen's yes/no prompt that dismisses the prompt and leaves the pause mode
 * as it was.
 */
package pl.wellafen.buttons;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BNo extends CircleButtonActor {
	public BNo(GYRO gyro) {
		super(gyro, "men", 15);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;		
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT) {
			GYRO.pause.hideYesNow();
			ret = true;
		}		
		
		return ret;
	}
}
