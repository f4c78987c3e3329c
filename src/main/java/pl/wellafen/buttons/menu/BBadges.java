/*
 * Button that opens the badges screen and tells it which screen to return to.
 */
package pl.wellafen.buttons.menu;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.stage.SScreen;

public class BBadges extends CircleButtonActor{	
	
	/**
	 * Screen handed to the badges screen on each press. It is public, so its owner can change it
	 * after construction.
	 */
	public SScreen returnTo;

	public BBadges(GYRO gyro, SScreen returnTo) {
		super(gyro, "men", 36);
		sprite.alpha = 0.6f;
		this.returnTo = returnTo; 
		
		scaleY= scaleX = 0.7f;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT){
			// Set before switching screens, so the badges screen already knows its way back.
			GYRO.badges.returnTo = returnTo;
			
			gyro.setScreen(GYRO.badges, GYRO.SLIDE_LEFT);
			ret = true;
		}
		
		return ret;
	}

}
