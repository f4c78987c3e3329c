package pl.wellafen.buttons;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BVisitFB extends CircleButtonActor {

	public BVisitFB(GYRO gyro) {
		super(gyro, "men", 6);


	}
	
	@Override
	public boolean touchDown (float x, float y, int pointer)
	{
		// When input is blocked, false is returned and the fan page is not opened.
		if(GYRO.BLOCK_INPUT)return false;
		
		GYRO.nat.goToFanPage();
		return true;
	}
	
	@Override
	public Actor hit (float x, float y) {
		
		if (Math.abs(y) > height / 2) return null;
		else
		{
			// A running type-0 tween on the sprite suppresses both the click sound and the fade.
			boolean contains = GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA);	
			if(!GYRO.BLOCK_INPUT && !contains)
			{
				Art.sound.playSound(11);
				if (visible) {
					sprite.alpha -= 0.3f;
					Tween.to(sprite, SpriteAccessor.ALPHA, 0.3f)
							.target(sprite.alpha+0.3f).start(GYRO.tM);
				}
			}
			

			return this;	
		}
	}

	

}
