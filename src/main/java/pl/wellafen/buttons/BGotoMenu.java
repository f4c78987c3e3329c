package pl.wellafen.buttons;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BGotoMenu extends CircleButtonActor {

	public BGotoMenu(GYRO gyro) {
		super(gyro, "men", 11);
		
		sprite.alpha = 0.5f;
		
		this.scaleY = 0.7f;
		this.scaleX = 0.7f;

	}
	
	public boolean touchDown (float x, float y, int pointer)
	{
		if(GYRO.BLOCK_INPUT)return false;
		
		// On pause the first tap only opens the confirm prompt in mode 1; a tap while it is
		// showing logs the exit and returns false.
		if(gyro.getScreen() == GYRO.pause)
		{
			if(GYRO.pause.yesNowVisible)
			{
				GYRO.nat.lEvent("Exit to menu", true);
				return false;
			}
			
			GYRO.pause.mode = 1;
			GYRO.pause.showYesNow();
		}
		else
		{
			GYRO.game.killGame();
			Art.sound.stopAll();
			gyro.setScreen(GYRO.menu, 0);
		}

		
		return true;
	}

}
