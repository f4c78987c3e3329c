package pl.wellafen.buttons;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BSettings extends CircleButtonActor {

	public BSettings(GYRO gyro) {
		super(gyro, "men", 2);
		
		// Starts at half alpha and 0.7 scale, the same as the other plain menu buttons.
		sprite.alpha = 0.5f;
		
		this.scaleY = 0.7f;
		this.scaleX = 0.7f;

	}
	
	public boolean touchDown (float x, float y, int pointer)
	{
		if(GYRO.BLOCK_INPUT)return false;
		
		
		
		gyro.setScreen(GYRO.settings, GYRO.SLIDE_LEFT);
		return true;
	}

}
