/*
 * Button that leaves for the challenges screen, asking for confirmation first when pressed on the
 * pause screen.
 */
package pl.wellafen.buttons;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BGotoChalM extends CircleButtonActor {

	public BGotoChalM(GYRO gyro) {
		super(gyro, "men", 11);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;
	}	

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT) {
			if (gyro.getScreen() == GYRO.pause) {								
				if (!GYRO.pause.yesNowVisible) {
					// Mode 1 tells BYes to abandon the game instead of restarting it.
					GYRO.pause.mode = 1;
					GYRO.pause.showYesNow();
				} else return ret;
			} else {
				Art.sound.stopAll();
				gyro.setScreen(GYRO.challenges, GYRO.SLIDE_LEFT);
				// Called only after setScreen, so it acts on the screen transition just started.
				gyro.prevScreenOnTop();
			}
			ret = true;
							
		}
		return ret;
	}

}
