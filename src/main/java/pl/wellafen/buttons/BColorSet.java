package pl.wellafen.buttons;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BColorSet extends CircleButtonActor {

	public BColorSet(GYRO gyro) {
		super(gyro, "men", 4);
		
		refresh();
				
	}
	
	public boolean touchDown (float x, float y, int pointer)
	{
		if(GYRO.BLOCK_INPUT)return false;
		
		
		// Any value other than 0 resets to 0, so taps alternate between schemes 0 and 1.
		if(GYRO.gState.colorScheme == 0)GYRO.gState.colorScheme = 1;
		else GYRO.gState.colorScheme = 0;
		
		refresh();
		
		return true;
	}
	
	
	private void refresh()
	{
		this.scaleY = 0.7f;
		this.scaleX = 0.7f;
		
		
		// Scheme 0 shows region 4; every other value shows region 5.
		if(GYRO.gState.colorScheme == 0)sprite.setRegion(GYRO.art.atlas.findRegion("men", 4));
		else sprite.setRegion(GYRO.art.atlas.findRegion("men", 5));
	}
	
	
	public Actor hit (float x, float y) {
		
		if (Math.abs(y) > height / 2) return null;
		else
		{
			// Sound and flash are skipped while this sprite's type-0 tween runs, so repeated hit
			// tests don't stack fades.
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
