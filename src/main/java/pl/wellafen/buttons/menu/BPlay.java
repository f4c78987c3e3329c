/*
 * Play button that slides from the menu to mode selection.
 */
package pl.wellafen.buttons.menu;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BPlay extends CircleButtonActor {
	
	/**
	 * Stored from the constructor; no method shown here reads it.
	 */
	int type;

	public BPlay(GYRO gyro, int type) {
		super(gyro, "men", 13);
		this.type = type;
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {		
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT){
			// Stops any running instance of sound 10 before playing it again.
			Art.sound.stop(10);
			Art.sound.playSound(10);
								
			gyro.setScreen(GYRO.mSelect, GYRO.SLIDE_LEFT);
				
			ret = true;
		}
		
		return ret;		
	}
}
