package pl.wellafen.buttons;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BPlay extends CircleButtonActor {

	public BPlay(GYRO gyro) {
		super(gyro, "men", 13);
		
		sprite.alpha = 0.5f;
		
		this.scaleY = 0.7f;
		this.scaleX = 0.7f;

	}
	
	public boolean touchDown (float x, float y, int pointer)
	{
		if(GYRO.BLOCK_INPUT)return false;
		
		Art.sound.stop(11);		
		Art.sound.playSound(13);
		
		
		// The second setScreen argument depends on bData[8]: 3 when it is set, otherwise 2.
		gyro.setScreen(GYRO.game, (GYRO.gState.bData[8])? 3 : 2);
		GYRO.nat.lEvent("Start Game", true);
		return true;
	}

}
