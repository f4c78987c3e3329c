/*
 * Runs one round of play on top of the shared tween manager GYRO.tM and the global speed factor
 * GYRO.tMSpeed. Pausing freezes every tween, and resuming thaws them and ramps the speed factor
 * back up from zero. While play runs, the score is sampled once per second of scaled time into a
 * ring buffer, which is later used to save a checkpoint. Each tick checks every fan blade's life.
 * A death first slows the game to a stop, then plays the flash-and-explosion sequence, records the
 * score and routes through promotion, unlock or death screens.
 */
package pl.wellafen.gyro.gscreen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.utils.Array;

import java.util.List;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.explosion.Explosion;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.FanAccessor;
import pl.wellafen.gyro.game.actors.fan.PowUpDisplay;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.gyro.promotion.Promotion;
import pl.wellafen.gyro.unlock.Unlock;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vac.V;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.ClockAccessor;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.stage.SScreen;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;

public abstract class GScreen extends SScreen{
	public boolean  slowingAfterDead;
	protected SpriteActor whiteFlash;
	protected Explosion explosion;
	protected int maxMultip;
	public boolean runningTut;
	public boolean expAnim;

	public GScreen(GYRO g){
		super(g);
		// Each row holds {score, sample index, highest multiplier}, with one row per second of
		// sampling.
		captureData = new int[CAPTURE_DELAY][3];
		cPos = 0;
		cFilled = 0;
		captureTickD  = 1f;
	}
	
	public GScreen(GYRO g, DPool p, Fan f){
		super(g);
		captureData = new int[CAPTURE_DELAY][3];
		cPos = 0;
		cFilled = 0;
		captureTickD  = 1f;
		this.dPool = p;
		this.fan = f;
		// Restart calls run in insertion order, fan before dPool; the game-over pipeline holds
		// only the fan.
		restartPipeline.add(f);
		gameOverPipeline.add(f);
		restartPipeline.add(dPool);
		deathScreen = GYRO.death;
	}
	@Override
	public void pause(){
		GYRO.nat.showNavKeys();
		paused = true;
		dOverlord.visible = false;
		
		// If a resume ramp is still running, its target is saved rather than the half-ramped
		// current value, so the next resume returns to the intended speed.
		if(tweenTMSpeed){
			prevtMSpeed = tweenTMSPeedTarget;
		}else{
			prevtMSpeed = GYRO.tMSpeed;
		}
		
		// Left at 1 while paused; resume() later drops it to 0 and tick() ramps it back to
		// prevtMSpeed.
		GYRO.tMSpeed = 1f;
		List<BaseTween<?>> list = GYRO.tM.getObjects();

		for(int i = 0; i < list.size(); i++){
			list.get(i).pause();
		}
		
		if(recording){
			recording = false;
			// Only whole seconds are added: 2500 ms adds 2, and the leftover 500 ms is lost.
			GYRO.gState.gameTime += (long) Math.floor((System.currentTimeMillis() - gameStart)/ 1000l);
		}
		
		// Once the round has ended or the death animation runs, pausing only freezes tweens and
		// stays on this screen.
		if(!gameOver && !expAnim && !slowingAfterDead){
			GYRO.pause.returnTo = this;
			// As after call(4)'s transition, the game's content leaves the stage, so its wheel
			// does not spin (and sound) under the pause screen.
			GYRO.stage.removeActor(cntnt);
			gyro.setScreen(GYRO.pause);
		}
	}
	@Override
	public void resume(){
		
		paused = false;
		// Dots stay hidden during the tutorial or the explosion.
		if(!runningTut && !expAnim){
			dOverlord.visible = true;
		}
		
		List<BaseTween<?>> list = GYRO.tM.getObjects();

		for(int i = 0; i < list.size(); i++){
			if(list.get(i).isPaused()){
				list.get(i).resume();
			}
		}	
		
		recording = true;
        gameStart = System.currentTimeMillis();
        // The ramp starts at 0 and rises 1.5 per second of delta, so a target of 1 is reached
        // after about 0.67 s.
        tweenTMSpeed = true;
        tweenTMSPeedTarget = prevtMSpeed;
        GYRO.tMSpeed = 0;
	}
	
	public boolean isPaused(){
		return paused;
	}
	
	protected void tick(){
		if(!paused){
			// Sampling stops only when expAnim and slowingAfterDead are both set, or when the dots
			// are hidden.
			if((!expAnim || !slowingAfterDead) && dOverlord.visible){
				// Scaled by tMSpeed, so a sample is taken once per second of game time, not wall
				// time.
				captureTickD -= GYRO.delta * GYRO.tMSpeed;
				if(captureTickD < 0){
					//every sec
					captureTickD = 1f;
					captureDiff();
				}
			}
			explosionAnim();
			for(int i =0; i < fan.life.length; i++){
				// While the fan restarts, the life thresholds are skipped but the displayed value
				// still updates.
				if(!fan.restarting){
					// Life at or below 1 hides the dots through call(1); above 1 and up to about
					// 15 shows the low-life animation.
					if(fan.life[i] <= 1.0f){
						call(1);
					}else if(fan.life[i] <= 15.000001f){
						fan.blades[i].startLowLifeAnim(this);
					}else{
						fan.blades[i].stopLowLifeAnim();
					}
				}			
				fan.blades[i].setLifeValue(fan.life[i]);
			}
			// Steps toward the target from either side; when a step overshoots, the value is
			// clamped to the target and the ramp ends.
			if(tweenTMSpeed){
				if(tweenTMSPeedTarget > GYRO.tMSpeed){
					GYRO.tMSpeed += GYRO.delta * 1.5f;
					if(tweenTMSPeedTarget < GYRO.tMSpeed){
						GYRO.tMSpeed = tweenTMSPeedTarget;
						tweenTMSpeed = false;
					}
				}else{
					GYRO.tMSpeed -= GYRO.delta * 1.5f;
					if(tweenTMSPeedTarget > GYRO.tMSpeed){
						GYRO.tMSpeed = tweenTMSPeedTarget;
						tweenTMSpeed = false;
					}
				}
			}
		}
	}
	
	public abstract void colorEnergyCritical(int energy);
	
	public void callOnGameOver(){
		if(!gameOver){
			gameOver = true;
			GYRO.death.returnTo = this;
			
			int[] data = getCapturedData();
			// Saves only when the sample's score beats the stored one, adding the stored seconds
			// count to the new one. A zero row from getCapturedData cannot beat a non-negative
			// stored score.
			if(data[0] > GYRO.gState.checkpoints[GYRO.gState.aMode][0]){
				data[1] += GYRO.gState.checkpoints[GYRO.gState.aMode][1];
				
				for(int i = 0; i < data.length; i++){
					GYRO.gState.checkpoints[GYRO.gState.aMode][i] = data[i];
				}
				
				GYRO.gState.saveChecpoint(GYRO.gState.aMode);
			}
			
			// Promotion takes priority, then unlocks; each of them is given the death screen as
			// its next screen.
			if(Promotion.promotionEnabled()){
				GYRO.promo.next = deathScreen;
				gyro.setScreen(GYRO.promo, GYRO.gState.bData[GameState.B_BAR_POS] ? GYRO.SLIDE_DOWN : GYRO.SLIDE_UP);
			}else if(Unlock.isThereAnythingToUnlock()){
				GYRO.unlock.next = deathScreen;
				gyro.setScreen(GYRO.unlock, GYRO.gState.bData[GameState.B_BAR_POS] ? GYRO.SLIDE_DOWN : GYRO.SLIDE_UP);
			}else{
				gyro.setScreen(deathScreen, GYRO.gState.bData[GameState.B_BAR_POS] ? GYRO.SLIDE_DOWN : GYRO.SLIDE_UP);
			}
			
			
		}
	}
	protected void startExplosionDeathAnim(){
		// One-shot guard; input stays blocked until the final callback in fanEndExplosion clears
		// it.
		if(!expAnim){
			GYRO.BLOCK_INPUT = true;
			expAnim = true;
			slowingAfterDead = true;
			fan.disableTouch = true;
		}
	}
	private void explosionAnim(){

		// Speed drops 2 per second, so from 1 it passes zero after about 0.5 s. It is then reset
		// to 1, and the ending runs once because slowingAfterDead is cleared.
		if(expAnim && slowingAfterDead && GYRO.tMSpeed > 0){
			GYRO.tMSpeed -= 2f * GYRO.delta;
			if(GYRO.tMSpeed < 0){
				GYRO.tMSpeed = 1f;
				if(!performAlternativeEnding()){
					fanEndExplosion();
				}
				slowingAfterDead = false;
			}
		}
	}
	
	/**
	 * Subclasses return true to replace the default explosion ending.
	 */
	protected boolean performAlternativeEnding(){
		return false;
	}
	
	public void fanEndExplosion(){
		if(deathScreen == GYRO.death){
			//now get on leaderboard
			if(GYRO.gState.aMode == 3){
				GYRO.death.scoreInLPos = GYRO.gState.addNewScore(GYRO.gState.nick, GYRO.hardcore.score.get());
			}else{
				GYRO.death.scoreInLPos = GYRO.gState.addNewScore(GYRO.gState.aMode, GYRO.gState.nick, (int) score.get());
			}			
		}else if(deathScreen == GYRO.deathc){
			int scrs[] = GYRO.gState.scrs[GYRO.gState.aMode];
			// Adds stars for the gain over the stored challenge value, never negative. For
			// example, a score of 12 over a stored 10 at star value 5 adds 10.
			scrs[0] = (int) (scrs[0] + (long) Math.max(0, (GYRO.challenge.score.get() - GYRO.gState.challenges[Challenge.LAUNCH_MODE.id]) * GYRO.gState.getStarValueForChallenge(Challenge.LAUNCH_MODE)));
		}

		GYRO.me.showFullScreenAd();
		
		//ok, we don't want to see dots anymore
		dOverlord.killAll();

		// The fan's velocity drops to 0 over 0.5 s, then after 0.25 s come the sound, a full white
		// flash and the explosion. The fan then fades over 1 s while the flash fades over 0.9 s;
		// after the fade the game is killed, input is unblocked and the game-over routing runs.
		Tween.to(fan, FanAccessor.A_VELOCITY, .5f).target(0).setCallback(new TweenCallback() {

			public void onEvent(int type, BaseTween<?> source) {
				Tween.call(new TweenCallback(){

					public void onEvent(int type, BaseTween<?> source) {

				
				Art.sound.playSound(6);
				
				whiteFlash.alpha = 1f;
				whiteFlash.visible = true;
				
				Tween.to(fan, FanAccessor.MASTER_ALPHA, 1f).target(0).setCallback(new TweenCallback(){

					public void onEvent(int type, BaseTween<?> source) {
						killGame();
						whiteFlash.visible = false;
						GYRO.BLOCK_INPUT = false;
						callOnGameOver();
						
					}
					
				}).start(GYRO.tM);
				Tween.to(whiteFlash, ActorAccessor.ALPHA, .9f).target(.0f).start(GYRO.tM);
				explosion.explode(fan.getPosX(), fan.getPosY(), fan.getRadius());
					}
				}).delay(.25f).start(GYRO.tM);
			}
			
		}).start(GYRO.tM);
	}
	
	public void call(int id){
		switch(id){
			case(15):
				if(paused){
					resume();
					// resume() has already cleared paused.
					paused = false;
				}
			break;
			case(1):
				dOverlord.visible = false;
			break;
			case(2):
				// Restart goes through the pipeline first, then the dot overlord, then the native
				// start notice.
				for(int i = 0; i < restartPipeline.size; i++){
					restartPipeline.get(i).call(2);
				}
				dOverlord.call(2);
				GYRO.nat.onGameStart();
			break;
			case(4):
				// Same steps as pause(), but always switches to the pause screen with a slide, and
				// does nothing while input is blocked.
				if(!GYRO.BLOCK_INPUT){
					GYRO.nat.showNavKeys();
					Art.sound.playSound(11);
					// pause
					paused = true;
					dOverlord.visible = false;
					
					if(tweenTMSpeed){
						prevtMSpeed = tweenTMSPeedTarget;
					}else{
						prevtMSpeed = GYRO.tMSpeed;
					}
					
					GYRO.tMSpeed = 1f;
					List<BaseTween<?>> list = GYRO.tM.getObjects();

					for(int i = 0; i < list.size(); i++){
						list.get(i).pause();
					}
					GYRO.pause.returnTo = this;
					gyro.setScreen(GYRO.pause, GYRO.gState.bData[GameState.B_BAR_POS] ? GYRO.SLIDE_DOWN : GYRO.SLIDE_UP);
					
					if(recording){
						recording = false;
						GYRO.gState.gameTime += (long) Math.floor((System.currentTimeMillis() - gameStart)/ 1000l);
					}
					// Leaves the switch from inside the if; the outer break covers the blocked
					// case.
					break;
				}
			break;
			case(12): 
				GYRO.nat.showNavKeys();
			break;
		}
	}

	/**
	 * Speed to restore when resuming.
	 */
	protected float prevtMSpeed = 1f;
	/**
	 * Value that the tick() ramp moves GYRO.tMSpeed toward while tweenTMSpeed is set.
	 */
	protected float tweenTMSPeedTarget = 0f;
	private long gameStart = 0l;
	private boolean recording = false;
	protected boolean tweenTMSpeed = false;
	protected boolean paused = false;
	private boolean gameOver = false;
	/**
	 * collToNext counts the dots collected toward the next multiplier step.
	 */
	public V collectedDots = new V(), collToNext = new V();
	public PowUpDisplay pupDisp = null;
	public V score = new V(), multipVal = new V();

	public Array<Callback> restartPipeline = new Array<Callback>();
	public Array<Callback> gameOverPipeline = new Array<Callback>();
	
	// temporary data holding
	protected static final int CAPTURE_DELAY = 90;
	protected int[][] captureData;
	protected int cPos;
	protected int cFilled;
	private float captureTickD;
	
	public DOverlord dOverlord;
	public DPool dPool;
	public Fan fan;
	protected SScreen deathScreen;
	
	@Override
	final public void onShow() {
		GYRO.nat.hideNavKeys();
		GYRO.nat.hideAd(0);
		GYRO.me.prevScreenOnTop();
		GYRO.stage.unfocusAll();
		// Coming back from pause, paused is still true, so round state is kept, though restartGame
		// still runs.
		if(!paused){
			runningTut = false;
			recording = true;
	        gameStart = System.currentTimeMillis();
	        tweenTMSpeed = false;
	        gameOver = false;
	        expAnim = false;
	        slowingAfterDead = false;
	        if(whiteFlash != null){
	        	whiteFlash.visible = false;
	        	whiteFlash.fillScreen();
	        }
		}
		restartGame();
		if(!paused){
			startCapturingDiff();
		}
	}
	
	public void killGame(){
		prevtMSpeed = 1f;
		
		if(recording){
			recording = false;
			GYRO.gState.gameTime += (long) Math.floor((System.currentTimeMillis() - gameStart)/ 1000l);
		}

		//check for game time achs
		if((GYRO.gState.gameTime / 60f / 60f) >= 3){
			GYRO.nat.uAchievement(15);
		}
		
		if((GYRO.gState.gameTime / 60f / 60f) >= 10){
			GYRO.nat.uAchievement(17);
		}
		
		if((GYRO.gState.gameTime / 60f / 60f) >= 24){
			GYRO.nat.uAchievement(19);
		}
		
		if((GYRO.gState.gameTime / 60f / 60f) >= 168){
			GYRO.nat.uAchievement(21);
		}
		
		paused = false;
		
		for(int i = 0; i < gameOverPipeline.size; i++){
			gameOverPipeline.get(i).call(1);
		}
		
		Art.sound.stopAllLooping();
	}
	
	protected abstract void restartGame();
	
	private void startCapturingDiff(){
		cPos = 0;
		cFilled = 0;
		captureTickD = 1f;
		maxMultip = (int) multipVal.get();
	}
	
	private int[] getCapturedData(){
		// Once full, slot (cPos + 1) holds the oldest sample; for example, with cPos 5, slot 6 was
		// written 89 samples earlier. It needs 90 samples and a score of at least 200, and returns
		// zeros otherwise.
		return cFilled >= CAPTURE_DELAY && captureData[(cPos + 1) % CAPTURE_DELAY][0] >= 200 ?  captureData[(cPos + 1) % CAPTURE_DELAY] : new int[3];
	}
	
	protected void captureDiff(){
		// The index advances before the write, so the first sample lands in slot 1.
		cPos++;
		cPos %= CAPTURE_DELAY;
		captureData[cPos][0] = (int) score.get();
		captureData[cPos][1] = cFilled++;
		captureData[cPos][2] = maxMultip;
		// Keeps the highest multiplier seen since capturing started.
		if(multipVal.get() > maxMultip){
			captureData[cPos][2] = maxMultip = (int) multipVal.get();
		}
	}

	public void boostMultip(){
		collectedDots.add(1l);
		collToNext.add(1l);
		// Stops any running clock fill so the new one doesn't compete with it.
		GYRO.tM.killTarget(pupDisp.multip, ClockAccessor.TIME);
		Timeline seq = Timeline.createSequence();
		// A level-up comes when the dots collected equal the current multiplier; otherwise the
		// clock fills to the fraction, for example 2 of 3 gives 0.667.
		if(collToNext.get() == multipVal.get()){
			collToNext.put(0l);
			multipVal.add(1l);
			// The first step, to 2, skips the clock flourish.
			if(multipVal.get()!=2l){
				pupDisp.multipValue.alpha = .9f;
				GYRO.tM.killTarget(pupDisp.multipValue, ActorAccessor.ALPHA);
				Tween.to(pupDisp.multipValue, ActorAccessor.ALPHA, .3f).target(.6f).ease(Linear.INOUT).start(GYRO.tM);
				seq.push(Tween.to(pupDisp.multip, ClockAccessor.TIME, .2f).target(1.0f));
				pupDisp.multip.rotation = 0f;
				GYRO.tM.killTarget(pupDisp.multip, ClockAccessor.ROTATION);
				seq.push(Tween.call(new TweenCallback(){
					public void onEvent(int type, BaseTween<?> source) {
						Tween.to(pupDisp.multip, ClockAccessor.TIME, .4f).target(.0f).start(GYRO.tM);
						// A full turn in radians.
						Tween.to(pupDisp.multip, ClockAccessor.ROTATION, .4f).target(6.2831855f).start(GYRO.tM);
						GYRO.tM.killTarget(pupDisp.multip, ClockAccessor.ALPHA);
						pupDisp.multip.alpha = .9f;
						Tween.to(pupDisp.multip, ClockAccessor.ALPHA, .4f).target(.6f).start(GYRO.tM);
						pupDisp.call(14);
					}
				}));
			}else{
				pupDisp.call(14);
			}

			notifyAboutNewMultipVal();
			pupDisp.call(6);
		}else{
			seq.push(Tween.to(pupDisp.multip, ClockAccessor.TIME, .3f).target((float) collToNext.get() / (float) multipVal.get()));
		}
		seq.start(GYRO.tM);
	}
	
	protected void notifyAboutNewMultipVal(){
		
	}
	
	public void reduceMultip(){
		multipVal.add(-1l);
		// Floored at 1; collectedDots is rebuilt as 0+1+…+multipVal, so a multiplier of 3 gives 6.
		if(multipVal.get() < 1l) multipVal.put(1l);
		
		collectedDots.put(0l);
		collToNext.put(0l);
		
		
		for(int i = 0; i <= multipVal.get(); i++){
			collectedDots.add(i);
		}
		
		Tween.to(pupDisp.multip, ClockAccessor.TIME, .5f).target(.0f).start(GYRO.tM);
		
		// The value label is animated only when a multiplier above 1 is shown.
		if(multipVal.get() > 1l){
			pupDisp.multipValue.alpha = .4f;
			GYRO.tM.killTarget(pupDisp.multipValue, ActorAccessor.ALPHA);
			Tween.to(pupDisp.multipValue, ActorAccessor.ALPHA, .5f).target(.7f).ease(Sine.IN).start(GYRO.tM);
		}
		GYRO.tM.killTarget(pupDisp.multip, ClockAccessor.ALPHA);
		pupDisp.multip.alpha = .4f;
		Tween.to(pupDisp.multip, ClockAccessor.ALPHA, .5f).target(.6f).start(GYRO.tM);
		pupDisp.call(6);
		pupDisp.call(14);
	}
}
