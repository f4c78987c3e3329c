package pl.wellafen.buttons;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BProMode extends CircleButtonActor {

	public BProMode(GYRO gyro) {
		super(gyro, "men", 18);
		
		this.scaleY = 0.7f;
		this.scaleX = 0.7f;
		
		refresh();
				
	}
	
	public boolean touchDown (float x, float y, int pointer)
	{
		// Hidden buttons also refuse presses here, unlike the other toggles.
		if(GYRO.BLOCK_INPUT || !visible)return false;
		
		
		// bData[7] toggles only once bData[10] is set; otherwise the press is still consumed with
		// true.
		if(GYRO.gState.bData[GameState.B_UPRO_MODE])
		{
			GYRO.gState.bData[7] = (GYRO.gState.bData[7]) ? false : true;
		
			refresh();
		}
		
		return true;
	}
	
	
	public void refresh()
	{
		// Region 18 needs both flags, so a stored bData[7] still shows region 19 while bData[10]
		// is off.
		if(GYRO.gState.bData[7] && GYRO.gState.bData[GameState.B_UPRO_MODE])sprite.setRegion(GYRO.art.atlas.findRegion("men", 18));
		else sprite.setRegion(GYRO.art.atlas.findRegion("men", 19));
		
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
