/*
 * High-score button that is enabled only for unlocked modes other than mode 0.
 */
package pl.wellafen.buttons.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.modeselect.actors.ModeTile;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BHiScore extends CircleButtonActor {

	public BHiScore(GYRO gyro) {
		super(gyro, "men", 0);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		boolean ret = false; 
		
		// Short-circuit order matters: the tile lookup and cast run only when input is not
		// blocked.
		if (!GYRO.BLOCK_INPUT && ((ModeTile) GYRO.mSelect.scroll.getActors().get(GYRO.gState.aMode)).isUnlocked() && GYRO.gState.aMode != 0) {
			gyro.setScreen(GYRO.hiscore, GYRO.SLIDE_LEFT);
			ret = true;
		}
		
		return ret;
	}
	
	@Override
	public Actor hit(float x, float y){
		// Rejecting hits here keeps the button inert for mode 0 and for locked modes, matching the
		// checks in touchDown.
		if ((GYRO.gState.aMode != 0) && ((ModeTile) GYRO.mSelect.scroll.getActors().get(GYRO.gState.aMode)).isUnlocked())
			return super.hit(x, y);
		else 
			return null;		
	}

}
