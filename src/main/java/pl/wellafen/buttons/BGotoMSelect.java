/*
 * Button that leaves for the main menu. On the pause screen it first raises a yes/no prompt in
 * abandon mode, which BYes then carries out. Its hit test also gives the press feedback: a sound
 * and a brief fade.
 */
package pl.wellafen.buttons;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BGotoMSelect extends CircleButtonActor {
	
	public BGotoMSelect(GYRO gyro) {
		super(gyro, "men", 11);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;		
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT) {
			if (gyro.getScreen() == GYRO.pause) {								
				if (!GYRO.pause.yesNowVisible) {
					// Mode 1 makes BYes abandon the game rather than restart it.
					GYRO.pause.mode = 1;
					GYRO.pause.showYesNow();
				} else return ret;
			} else {
				Art.sound.stopAll();
				Art.sound.playSound(10);
				gyro.setScreen(GYRO.menu, GYRO.SLIDE_LEFT);
			}
			ret = true;
		}		
		return ret;
	}
	
	@Override
	public Actor hit(float x, float y) {

		if (GYRO.pause.yesNowVisible) return null;
		
		if (hitTest.set(x, y).len() <= width / 2){
			// Skipping while an alpha tween is running keeps repeated hits from stacking; without
			// the check the alpha would keep dropping, 0.6 to 0.3 to 0.0.
			if (!GYRO.BLOCK_INPUT && !GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA)) {
				Art.sound.playSound(10);
				if (visible){
					// Dips the alpha by 0.3, for example from 0.6 to 0.3, then tweens it back to
					// the value it had before the dip over 0.3 seconds.
					sprite.alpha -= 0.3f;
					Tween.to(sprite, SpriteAccessor.ALPHA, 0.3f).target(sprite.alpha + 0.3f).start(GYRO.tM);
				}
			}
		} else return null;
		
		return this;
	}
	

}
