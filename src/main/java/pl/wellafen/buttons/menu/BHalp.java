/*
 * Help button that is enabled only when the selected mode is unlocked.
 */
package pl.wellafen.buttons.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.modeselect.actors.ModeTile;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BHalp extends CircleButtonActor {

	public BHalp(GYRO gyro) {
		super(gyro, "men", 1);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;
	}
	
	@Override
	public Actor hit(float x, float y){
		// For a mode other than 0, the mode-select tile at index aMode must be unlocked. For mode
		// 0 the challenges must be unlocked, and short-circuiting then skips the tile cast.
		if (((GYRO.gState.aMode != 0) && ((ModeTile) GYRO.mSelect.scroll.getActors().get(GYRO.gState.aMode)).isUnlocked())
			|| ((GYRO.gState.aMode == 0) && GYRO.gState.areChallengesUnlocked()))
			return super.hit(x, y);
		else 
			return null;		
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		
		boolean ret = false; 
		
		// The tile at index aMode must be a ModeTile, including for mode 0, or the cast throws.
		if (!GYRO.BLOCK_INPUT && ((ModeTile) GYRO.mSelect.scroll.getActors().get(GYRO.gState.aMode)).isUnlocked()) {
			gyro.setScreen(GYRO.halp, GYRO.SLIDE_LEFT);
			ret = true;
		}
		return ret;
	}

}
