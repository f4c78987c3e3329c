/*
 * Shop button that opens the shop and sets the main menu as the shop's back target.
 */
package pl.wellafen.buttons.menu;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BShop extends CircleButtonActor {
	
	public BShop(GYRO gyro) {
		super(gyro, "men", 37);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {		
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT){
			
			// Set before switching screens, so the shop returns to the menu.
			GYRO.shop.back = GYRO.menu;
			gyro.setScreen(GYRO.shop, GYRO.SLIDE_LEFT);						
			ret = true;
		}
		
		return ret;
		
	}

}
