/*
 * Settings button that slides to the settings screen when input is not blocked.
 */
package pl.wellafen.buttons.menu;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BSettings extends CircleButtonActor{
	
	
	public BSettings(GYRO gyro) {
		super(gyro, "men", 2);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		boolean test = false;
		
		if (!GYRO.BLOCK_INPUT){			
			gyro.setScreen(GYRO.settings, GYRO.SLIDE_LEFT);
			test = true;
		}
		
		return test;
	}
}
