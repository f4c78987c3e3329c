/*
 * Restart button. On the pause screen it asks for confirmation in restart mode. From the death
 * screen it kills the finished game and slides back to that game's screen straight away.
 */
package pl.wellafen.buttons;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BRestartGame extends CircleButtonActor {

	public BRestartGame(GYRO gyro) {
		super(gyro, "men", 10);		
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;		
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT) {
			if (gyro.getScreen() == GYRO.pause) {								
				if (!GYRO.pause.yesNowVisible) {
					// Mode 0 makes BYes restart the game.
					GYRO.pause.mode = 0;
					GYRO.pause.showYesNow();
					ret = true;
				}
			} else {
				// Acts only while the death screen still holds a game to return to.
				if (GYRO.death!=null && GYRO.death.returnTo!=null){
					GYRO.death.returnTo.killGame();
					gyro.setScreen(GYRO.death.returnTo, GYRO.gState.bData[GameState.B_BAR_POS] ? GYRO.SLIDE_UP : GYRO.SLIDE_DOWN);
					// Cleared only after setScreen has used it, so a second press finds null and
					// does nothing.
					GYRO.death.returnTo = null;
					Art.sound.stop(7);
					Art.sound.playSound(12);
					ret = true;
				}
			}
		}		
		
		return ret;
	}

	@Override
	public Actor hit(float x, float y) {

		// Blocked while the confirmation prompt is showing.
		if (GYRO.pause.yesNowVisible) return null;
		
		if (hitTest.set(x, y).len() <= width / 2){
			if (!GYRO.BLOCK_INPUT && !GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA)) {	
				// Unlike the menu button, an invisible restart button rejects the point and plays
				// no sound.
				if (visible){
					Art.sound.playSound(10);
					sprite.alpha -= 0.3f;
					Tween.to(sprite, SpriteAccessor.ALPHA, 0.3f).target(sprite.alpha + 0.3f).start(GYRO.tM);
				} else return null;
			}					
		} else return null;
		
		return this;
	}
	
}
