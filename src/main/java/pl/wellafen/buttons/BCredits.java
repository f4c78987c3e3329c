package pl.wellafen.buttons;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BCredits extends CircleButtonActor {

	public BCredits(GYRO gyro) {
		super(gyro, "men", 6);


	}
	
	@Override
	public boolean touchDown (float x, float y, int pointer)
	{
		if(GYRO.BLOCK_INPUT)return false;
		
		
		
		// Credits returns to settings, so back must be set before the screen switch.
		GYRO.credits.back = GYRO.settings;
		gyro.setScreen(GYRO.credits, GYRO.SLIDE_LEFT);
		return true;
	}
	
	@Override
	public Actor hit (float x, float y) {
		
		if (Math.abs(y) > height / 2) return null;
		else
		{
			boolean contains = GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA);	
			if(!GYRO.BLOCK_INPUT && !contains)
			{
				Art.sound.playSound(11);
				if (visible) {
					// Alpha dips by 0.3 and tweens back over 0.3 s, e.g. 1.0 to 0.7 and back to
					// 1.0.
					sprite.alpha -= 0.3f;
					Tween.to(sprite, SpriteAccessor.ALPHA, 0.3f)
							.target(sprite.alpha+0.3f).start(GYRO.tM);
				}
			}
			

			return this;	
		}
	}

	

	

}
