package pl.wellafen.buttons;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BSound extends CircleButtonActor {

	public BSound(GYRO gyro) {
		super(gyro, "men", 4);
		
		refresh();
				
	}
	
	public boolean touchDown (float x, float y, int pointer)
	{
		if(GYRO.BLOCK_INPUT)return false;
		
		
		
		// bData[1] is flipped before refresh so the icon reads the new value.
		GYRO.gState.bData[GameState.B_SOUND] = (GYRO.gState.bData[GameState.B_SOUND]) ? false : true;
		
		refresh();
		
		return true;
	}
	
	
	private void refresh()
	{
		// Scale is reapplied on every refresh, not only at construction.
		this.scaleY = 0.7f;
		this.scaleX = 0.7f;
		
		
		// A set flag shows region 5 and a clear one region 4, the constructor's initial region.
		if(GYRO.gState.bData[GameState.B_SOUND])sprite.setRegion(GYRO.art.atlas.findRegion("men", 5));
		else sprite.setRegion(GYRO.art.atlas.findRegion("men", 4));
	}
	
	
	public Actor hit (float x, float y) {
		
		if (Math.abs(y) > height / 2) return null;
		else
		{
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
