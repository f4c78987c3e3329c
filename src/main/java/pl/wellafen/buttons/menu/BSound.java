/*
 * Sound toggle. It flips the B_SOUND flag in gState.bData and swaps between atlas frames 64 and 65
 * to show the current state.
 */
package pl.wellafen.buttons.menu;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BSound extends CircleButtonActor{
	
	
	public BSound(GYRO gyro) {
		super(gyro, "men", 64);
		sprite.alpha = 0.6f;
		scaleY= scaleX = 0.7f;
		// Makes the initial frame match the stored flag rather than the frame passed to super.
		updateVisuals();		
	}
	
	private void updateVisuals(){
		// Frame 65 is shown when sound is on and frame 64 when it is off.
		if (GYRO.gState.bData[GameState.B_SOUND]){ 			
			sprite.loadSprite("men", 65);
		} else  {
			sprite.loadSprite("men", 64);
		}
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {		
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT){
			// The click is requested once before the flip and once after it, so it is asked for
			// under both the old setting and the new one.
			Art.sound.playSound(10);
			GYRO.gState.bData[GameState.B_SOUND] = !GYRO.gState.bData[GameState.B_SOUND];
			Art.sound.playSound(10);
			updateVisuals();
			ret = true;
		}
		
		return ret;		
	}
	
	@Override
	public Actor hit(float x, float y) {
		
		// Only the vertical distance is tested; x is ignored. With height 100 and scale 0.7, the
		// condition is |y| <= 35.
		if (Math.abs(y) <= ((height/ 2) * scaleX)){
			if (!GYRO.BLOCK_INPUT && !GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA)){
				// Unlike the other buttons, this hit test gives visual feedback only and plays no
				// sound.
				if (visible){
					sprite.alpha -= 0.3f;
					Tween.to(sprite, SpriteAccessor.ALPHA, 0.3f).target(sprite.alpha + 0.3f).start(GYRO.tM);
				}
			}
		} else return null;
		
		return this;
	}
		
}
