/*
 * Button that advances from the current challenge to the next one. It reacts only when a next
 * challenge exists and its progress entry in gState.challenges is not negative.
 */
package pl.wellafen.buttons;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.challenges.Challenges;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BNextChall extends CircleButtonActor {
	
	/**
	 * Reused scratch vector for the radius test. Being static, it is shared by every instance and
	 * hides any inherited field of the same name.
	 */
	private static final Vector2 hitTest = new Vector2();

	/**
	 * When false, touchDown does nothing, although hit can still report a hit.
	 */
	public boolean active = true;
	
	public BNextChall(GYRO gyro) {
		super(gyro, "men", 46);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;		
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT && active) {
			// Indexes by LAUNCH_MODE.id + 1, whereas hit locates the current challenge by
			// searching the array; the two agree when each challenge's id equals its array
			// position.
			Challenge.LAUNCH_MODE = Challenges.CHALLENGE[Challenge.LAUNCH_MODE.id + 1];
			// The slide direction follows the B_BAR_POS setting: SLIDE_UP when it is set,
			// SLIDE_DOWN otherwise.
			GYRO.me.setScreen(GYRO.challenge, GYRO.gState.bData[GameState.B_BAR_POS] ? GYRO.SLIDE_UP : GYRO.SLIDE_DOWN);
			Art.sound.playSound(12);
			ret = true;
		}
		
		return ret;
		
	}
	
	@Override
	public Actor hit(float x, float y) {
		
		// Finds the array position of LAUNCH_MODE by identity. If it is absent, i ends at the
		// array length and the check below fails.
		int i = 0;
		while (i < Challenges.CHALLENGE.length && Challenges.CHALLENGE[i]!=Challenge.LAUNCH_MODE) i++;		
		
		// With 5 challenges and the current one at position 4, i + 1 = 5 is not below 5, so the
		// button ignores the point. The radius test is evaluated only after both earlier
		// conditions pass.
		if (i + 1 < Challenges.CHALLENGE.length && 
			GYRO.gState.challenges[Challenges.CHALLENGE[i + 1].id] >= 0 &&
			hitTest.set(x, y).len() <= width / 2){
			
			if (!GYRO.BLOCK_INPUT && !GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA)) {
				Art.sound.playSound(10);
				if (visible){
					sprite.alpha -= 0.3f;
					Tween.to(sprite, SpriteAccessor.ALPHA, 0.3f).target(sprite.alpha + 0.3f).start(GYRO.tM);
				}
			}
		} else return null;
		
		return this;
	}

}
