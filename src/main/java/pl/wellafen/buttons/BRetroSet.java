package pl.wellafen.buttons;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BRetroSet extends CircleButtonActor {

	public BRetroSet(GYRO gyro) {
		super(gyro, "men", 4);
		
		refresh();
				
	}
	
	public boolean touchDown (float x, float y, int pointer)
	{
		if(GYRO.BLOCK_INPUT)return false;
		
		// bData[2] toggles only when bData[9] is set; otherwise the tap is consumed without
		// change.
		if(GYRO.gState.bData[GameState.B_URETRO])
		{
			GYRO.gState.bData[GameState.B_RETRO] = (GYRO.gState.bData[GameState.B_RETRO]) ? false : true;
		
			refresh();
		}
		
		return true;
	}
	
	
	private void refresh()
	{
		this.scaleY = 0.7f;
		this.scaleX = 0.7f;
		
		
		// Region 5 needs both flags, so a stored bData[2] still shows region 4 while bData[9] is
		// off.
		if(GYRO.gState.bData[GameState.B_RETRO] && GYRO.gState.bData[GameState.B_URETRO])sprite.setRegion(GYRO.art.atlas.findRegion("men", 5));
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
