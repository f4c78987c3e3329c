package pl.wellafen.buttons;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BVibrations extends CircleButtonActor {

	public BVibrations(GYRO gyro) {
		super(gyro, "men", 4);
		
		refresh();
				
	}
	
	public boolean touchDown (float x, float y, int pointer)
	{
		if(GYRO.BLOCK_INPUT)return false;
		
		
		
		// bData[0] is flipped first so refresh draws the icon for the new state.
		GYRO.gState.bData[GameState.B_VIBRATIONS] = (GYRO.gState.bData[GameState.B_VIBRATIONS]) ? false : true;
		
		refresh();
		
		return true;
	}
	
	
	private void refresh()
	{
		this.scaleY = 0.7f;
		this.scaleX = 0.7f;
		
		
		// Set shows region 5 and clear shows region 4, replacing the region given to the
		// constructor.
		if(GYRO.gState.bData[GameState.B_VIBRATIONS])sprite.setRegion(GYRO.art.atlas.findRegion("men", 5));
		else sprite.setRegion(GYRO.art.atlas.findRegion("men", 4));
	}
	
	
	public Actor hit (float x, float y) {
		
		// Only the vertical half-height bound is tested; x never causes a miss.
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
