package pl.wellafen.buttons;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BHiScore extends CircleButtonActor {

	public BHiScore(GYRO gyro) {
		super(gyro, "men", 0);
		
		sprite.alpha = 0.5f;
		
		this.scaleY = 0.7f;
		this.scaleX = 0.7f;

	}
	
	public boolean touchDown (float x, float y, int pointer)
	{
		// While input is blocked the press is refused with false and the screen does not change.
		if(GYRO.BLOCK_INPUT)return false;
		
		
		
		gyro.setScreen(GYRO.hiscore, GYRO.SLIDE_LEFT);
		return true;
	}

}
