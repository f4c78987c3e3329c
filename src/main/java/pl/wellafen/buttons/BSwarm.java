package pl.wellafen.buttons;

import java.util.HashMap;
import java.util.Map;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

public class BSwarm extends CircleButtonActor {

	public BSwarm(GYRO gyro) {
		super(gyro, "men", 1);
		
		sprite.alpha = 0.5f;
		
		this.scaleY = 0.7f;
		this.scaleX = 0.7f;

	}
	
	public boolean touchDown (float x, float y, int pointer)
	{
		if(GYRO.BLOCK_INPUT)return false;
		
		// While bData[4] is false every tap asks again; once accepted, taps open the dashboard
		// instead.
		if(!GYRO.gState.bData[GameState.B_USE_SWARM])
		{
			GYRO.nat.askQuestion(new Callback() {
				@Override
				public void call(int type) {
					// Only answer type 10 accepts; any other answer stores false, and both
					// outcomes are logged and saved.
					if(type == 10){ 
						GYRO.gState.bData[GameState.B_USE_SWARM] = true;
						GYRO.nat.swarmInit();
					}else GYRO.gState.bData[GameState.B_USE_SWARM] = false;
					
					Map<String, String> newMap = new HashMap<String, String>();
					newMap.put("Accepted", String.valueOf(GYRO.gState.bData[GameState.B_USE_SWARM]));
					
					GYRO.nat.lEvent("Swarm Prompt",newMap);
					
					GYRO.gState.saveBData();
					
				}
				
			},
			"Do You want to enable Swarm for online leaderboard and achievements?");
			
			
		}
		else
		{
			GYRO.nat.showSwarmDashboard();
		}
		return true;
	}

}
