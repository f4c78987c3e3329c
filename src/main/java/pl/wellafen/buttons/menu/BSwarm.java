/*
 * Swarm button. The first press asks through GYRO.nat whether to enable the feature and stores the
 * answer. Once enabled, each press opens the dashboard instead.
 */
package pl.wellafen.buttons.menu;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.HashMap;
import java.util.Map;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.Languages;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class BSwarm extends CircleButtonActor {
	
	public BSwarm(GYRO gyro) {
		// Keeps the alpha and scale set by super, unlike its sibling buttons.
		super(gyro, "men", 6);		
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		
		boolean ret = false;
		
		if (!GYRO.BLOCK_INPUT){
			
			// The prompt is shown every time the flag is false, including after a refusal, since a
			// refusal stores false.
			if (!GYRO.gState.bData[GameState.B_USE_SWARM]){
				GYRO.nat.askQuestion(new Callback() {
					@Override
					public void call(int answer) {
						// Only an answer of 10 enables the feature and calls swarmInit; any other
						// value stores false.
						if (answer == 10){
							GYRO.gState.bData[GameState.B_USE_SWARM] = true;
							GYRO.nat.swarmInit();
						} else {
							GYRO.gState.bData[GameState.B_USE_SWARM] = false;
						}						
						
						Map<String, String> newMap = new HashMap<String, String>();
						newMap.put("Accepted", String.valueOf(GYRO.gState.bData[GameState.B_USE_SWARM]));
						// Logs the outcome as the string "true" or "false".
						GYRO.nat.lEvent("Swarm Prompt", newMap);
						
						// Persists the flag after the answer, so the choice survives a restart.
						GYRO.gState.saveBData();
					}
				}, GYRO.L.l[Languages.L_SWARM_PROMPT]);
				
			} else GYRO.nat.showSwarmDashboard();
			
			
			// The touch is claimed right away and does not wait for the answer.
			ret = true;
		}
		
		return ret;
	}

	@Override
	public Actor hit(float x, float y) {
		
		// Only the vertical half-height is tested, unscaled; x is ignored.
		if (Math.abs(y) <= (height/2)){
			if (!GYRO.BLOCK_INPUT && !GYRO.tM.containsTarget(sprite, SpriteAccessor.ALPHA)){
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
