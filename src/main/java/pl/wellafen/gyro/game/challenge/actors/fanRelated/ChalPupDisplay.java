/*
 * Shows the power-up badge at the centre of the challenge fan. call(2) picks the badge frame for
 * the launched family and grows it in after 1 s, and startPowUP swaps the frame and grows it in
 * over 0.5 s. disableAllPowerups fades the badge out, then hides it. draw keeps badge and
 * background on the display's position, recolours them for some families and ties the badge alpha
 * to the fan's.
 */
package pl.wellafen.gyro.game.challenge.actors.fanRelated;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.PowUpDisplay;
import pl.wellafen.gyro.game.challenge.ChalDef.CHAL_TYPES;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;

public class ChalPupDisplay extends PowUpDisplay{


	public ChalPupDisplay(GScreen game, MeshBatch mbatch, Fan fan) {
		super(game, mbatch, fan, INIT_RADIUS);

	}

	
	public static final float INIT_RADIUS = 60;
	
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		// Group and background follow the display's position each frame; the logo sits at minus
		// half its size, centred on that origin.
		gr.x = x;
		gr.y = y;
		
		backg.x = x;
		backg.y = y;
		
		backg.draw(sbatch, parentAlpha);
		
		if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_SUBMACHINE_SAYS){
			pUpLogo.color.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][Challenge.actC][1]);
		}
		
		if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_FLOWER_POWER
				|| Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_COLOR_FLUCT){
			// The colour is set after backg has drawn, so it shows from the next frame.
			backg.c.set(GYRO.challenge.bgColor);
		}
		
		pUpLogo.x = 0-pUpLogo.sprite.getWidth()/2;
		pUpLogo.y = 0-pUpLogo.sprite.getHeight()/2;

		// Sprite alpha follows the fan's colour alpha, so the badge fades with the fan.
		pUpLogo.sprite.alpha = fan.g.color.a;
	}

	@Override
	public void startPowUP(int type, int color){

		// Types 0 to 3 select frames 10, 29, 26 and 28, the frames call(2) uses for reverse
		// steering, only left, gluttony and field fluct; other types keep the current frame.
		pUpLogo.alpha = 0;
		pUpLogo.scaleX = pUpLogo.scaleY = 0;
		switch(type){
			case 0:
				pUpLogo.sprite.loadSprite("gme", 10);
				break;
			case 1:
				pUpLogo.sprite.loadSprite("gme", 29);
				break;
			case 2:
				pUpLogo.sprite.loadSprite("gme", 26);
				break;
			case 3:
				pUpLogo.sprite.loadSprite("gme", 28);
				break;
		}
		// Only tween types 3 and 4 are killed before restarting from zero.
		GYRO.tM.killTarget(pUpLogo, 3);
		GYRO.tM.killTarget(pUpLogo, 4);
		Tween.to(pUpLogo, 3, 0.5f).target(0.7f, 0.7f).start(GYRO.tM);
		Tween.to(pUpLogo, 4, 0.5f).target(1).start(GYRO.tM);
		pUpLogo.visible = true;
	}
	
	@Override
	public void disableAllPowerups(){
		
		
		GYRO.tM.killTarget(pUpLogo,4);
		// When the 1 s fade completes the logo is hidden; a running type 3 tween is left alone.
		Tween.to(pUpLogo, 4, 1).target(0).setCallback(new TweenCallback(){
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				pUpLogo.visible = false;
			}}).start(GYRO.tM);
		
	}
	
	@Override
	public void call(int id) {
		
			switch(id){
			case 2:
					
					multipValue.visible = false;
					pUpLogo.alpha =0;
					pUpLogo.scaleX = pUpLogo.scaleY = 0;
					// All logo tweens are cleared so an earlier run cannot change the reset
					// values.
					GYRO.tM.killTarget(pUpLogo);
					
					
					
					if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_REVERSE_STEERING){
						pUpLogo.sprite.loadSprite("gme", 10);
						pUpLogo.visible = true;
					}
					else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_STEERING_LOCK){
						pUpLogo.sprite.loadSprite("gme", 7);
						pUpLogo.visible = true;
					}
					else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_FIELD_FLUCT){
						pUpLogo.sprite.loadSprite("gme", 28);
						pUpLogo.visible = true;
					}
					else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_GLUTTONY){
						pUpLogo.sprite.loadSprite("gme", 26);
						pUpLogo.visible = true;
					}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_ONLY_LEFT){
						pUpLogo.sprite.loadSprite("gme", 29);
						pUpLogo.visible = true;
					}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_SUBMACHINE_SAYS){
						pUpLogo.sprite.loadSprite("gme", 21);
						pUpLogo.visible = true;
					}
					else pUpLogo.visible = false;
					
					
					pUpLogo.rotation = 0;
					pUpLogo.originX = pUpLogo.sprite.getWidth()/2;
					pUpLogo.originY = pUpLogo.sprite.getHeight()/2;
					pUpLogo.color.set(1,1,1,1);
					
					// Submachine says grows to 1.1 instead of 0.7; both start after 1 s.
					if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_SUBMACHINE_SAYS){
						Tween.to(pUpLogo, 3, 1).target(1.1f, 1.1f).delay(1).start(GYRO.tM);
					}else{
						Tween.to(pUpLogo, 3, 1).target(0.7f, 0.7f).delay(1).start(GYRO.tM);
					}
					Tween.to(pUpLogo, 4, 1).target(1).delay(1).start(GYRO.tM);
					
				
			break;
		
		}
		
	}

}
