/*
 * Runs the dart game mode screen: it builds the fan, dot pool, dot spawner, score ring, power-up
 * display and effects, and stacks them in one content group. Dots call boostMultip after a strong
 * matching hit and reduceMultip after a wrong blade, and these two methods keep collToNext,
 * collectedDots and the inherited multipVal in step. A call with type 1 marks the game as over,
 * after which tick slows the shared time scale and then runs the stop, flash, fade and game-over
 * chain. restartGame resets all this state.
 */
package pl.wellafen.gyro.game.dart;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Logger;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.TouchDisplayer;
import pl.wellafen.gyro.game.actors.explosion.Explosion;
import pl.wellafen.gyro.game.actors.fan.FanAccessor;
import pl.wellafen.gyro.game.dart.actors.DTopBar;
import pl.wellafen.gyro.game.dart.actors.dots.DDOverlord;
import pl.wellafen.gyro.game.dart.actors.dots.DDPool;
import pl.wellafen.gyro.game.dart.actors.fanRelated.DFan;
import pl.wellafen.gyro.game.dart.actors.fanRelated.DPupDisplay;
import pl.wellafen.gyro.game.dart.actors.fanRelated.DScoreRing;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.vac.V;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.sprites.SSprite;

public class Dart extends GScreen {
	Logger l = new Logger("DART", Logger.DEBUG);
	
	/**
	 * Both flags are set by call(1) and cleared on restart; slowingAfterDead is also cleared once
	 * the game-over chain starts.
	 */
	public boolean gameOvered = false;
	public boolean slowingAfterDead = false;

	/**
	 * Every DDot adds its tail here, so all tails draw in one layer beneath the dots.
	 */
	public Group tails = new Group("tatt_tail");
	
	// -- SCORING --
	public V
	collToNext = new V(),
	collectedDots = new V();
	
	public DTopBar bar;
	public TouchDisplayer tDisp;
	public DDOverlord dOverlord;
	public Explosion explosion;
	public SpriteActor whiteFlash;
	public DScoreRing scring;
	
	public Dart(GYRO g) {
		super(g, new DDPool(), new DFan());
		
		bgColor = new SColor(GYRO.SCREEN_COLORS[1]);
		super.setBackgroundColor(bgColor);

		bar = new DTopBar(this); // UI
		
		tDisp = new TouchDisplayer(fan);
		pupDisp = new DPupDisplay(this, fan);
		dOverlord = new DDOverlord(this);
		explosion = new Explosion(this, dPool);
		whiteFlash = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
		whiteFlash.fillScreen();
		
		// The ring is centred on the fan with a radius 12% larger than the fan's.
		this.scring = new DScoreRing(this.fan.x, this.fan.y, this.fan.getRadius() * 1.12f, 120, this.fan);
		
		// LAYOUT
		cntnt.addActor(explosion);
		cntnt.addActor(tails);
		cntnt.addActor(dOverlord);
		
		cntnt.addActor(scring);
		cntnt.addActor(dPool.g);
		cntnt.addActor(fan.g);
		cntnt.addActor(pupDisp.gr);
		
		cntnt.addActor(tDisp);
		cntnt.addActor(whiteFlash);
		cntnt.addActor(bar);
	}

	@Override
	protected void restartGame() {
		// A restart requested while paused is ignored.
		if (!this.paused) {
			super.call(2);
			// Each pipeline member, including the DDOverlord that registers itself, receives the
			// same restart type 2.
			for (int i = 0; i < restartPipeline.size; i++) {
				restartPipeline.get(i).call(2);
			}
			score.put(0);
			bar.setScoreFixed(0);
			fan.alpha = 1;
			collectedDots.put(0);
			collToNext.put(0);
			multipVal.put(1);
			pupDisp.call(6);
			pupDisp.multip.alpha = 1;
			
			whiteFlash.fillScreen();
			whiteFlash.visible = false;
			whiteFlash.fillScreen();
			gameOvered = false;
			slowingAfterDead = false;
			
			this.scring.call(2);
			this.pupDisp.x = this.fan.x;
			this.pupDisp.y = this.fan.y;
			this.scring.x = this.fan.x;
			this.scring.y = this.fan.y;
			
			this.pupDisp.call(14);
		}
	}
	
	@Override
	public void tick() {
		super.tick();
		if (!paused) {
			// GYRO.tMSpeed drops by 2 per second of frame time, so starting from 1 it reaches zero
			// in about half a second.
			if (gameOvered && slowingAfterDead && GYRO.tMSpeed > 0) {
				GYRO.tMSpeed -= 2 * GYRO.delta;
				// The scale is restored to 1 before the chain starts: the fan's velocity eases to
				// 0 over 0.5, then 0.25 later the sound plays and the flash appears, and the fan
				// fades over 1 before killGame runs, input is unblocked and the game-over callback
				// fires.
				if (GYRO.tMSpeed < 0) {
					GYRO.tMSpeed = 1;
					
					dOverlord.killAll();
					Tween.to(fan, FanAccessor.A_VELOCITY, 0.5f).target(0).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							Tween.call(new TweenCallback() {
								@Override
								public void onEvent(int type, BaseTween<?> source) {
									Art.sound.playSound(6);
									whiteFlash.alpha = 1;
									whiteFlash.visible = true;
									
									Tween.to(fan, FanAccessor.MASTER_ALPHA, 1).target(0).setCallback(new TweenCallback() {
										@Override
										public void onEvent(int type, BaseTween<?> source) {
											killGame();
											whiteFlash.visible = false;
											GYRO.BLOCK_INPUT = false;
											callOnGameOver();
										}
									}).start(GYRO.tM);
									
									Tween.to(whiteFlash, 4, 0.9f).target(0).start(GYRO.tM);
									explosion.explode(fan.getPosX(), fan.getPosY(), fan.getRadius());
								}
								
							}).delay(0.25f).start(GYRO.tM);
						}
						
					}).start(GYRO.tM);
					
					// Clearing this flag keeps the chain from starting a second time.
					slowingAfterDead = false;
				}
			}
		}
	}
	
	@Override
	public void call(int type) {
		super.call(type);
		switch (type) {
		case 1:
			// A repeated call, or one made while the fan is restarting, leaves the flags
			// unchanged.
			if (!gameOvered && !fan.restarting) {
				slowingAfterDead = true;
				gameOvered = true;
			}
			break;
		}
	}
	
	@Override
	public void colorEnergyCritical(int id) {
		
	}

	@Override
	public void reduceMultip() {
		// The multiplier drops by one but never below 1.
		multipVal.add(-1);
		if (multipVal.get() < 1) multipVal.put(1);
		
		pupDisp.call(6);
		
		// collectedDots is rebuilt as the sum of 0 through multipVal; a multiplier of 3 gives
		// 0+1+2+3 = 6.
		collectedDots.put(0);
		collToNext.put(0);
		
		for (int i = 0; i <= multipVal.get(); i++) {
			collectedDots.add(i);
		}
		
		Tween.to(pupDisp.multip, 4, 0.5f).target(0).start(GYRO.tM);
		pupDisp.multipValue.text.c.a = 0.4f;
		GYRO.tM.killTarget(pupDisp.multipValue, 5);
		Tween.to(pupDisp.multipValue, 5, 0.5f).target(0.7f).ease(Sine.IN).start(GYRO.tM);
		
		GYRO.tM.killTarget(pupDisp.multip, 5);
		pupDisp.multip.alpha = 0.5f;
		Tween.to(pupDisp.multip, 5, 0.5f).target(0.75f).start(GYRO.tM);
		
		pupDisp.call(14);
	}
	
	@Override
	public void boostMultip() {
		// At the cap of 20 only the progress resets, and the multiplier does not grow.
		if (multipVal.get() >= 20) {
			collToNext.put(0);
			pupDisp.multip.time = 0;
		} else {
			collectedDots.add(1);
			collToNext.add(1);
			
			GYRO.tM.killTarget(pupDisp.multip, 4);
			Timeline t = Timeline.createSequence();
			// A step happens when progress equals the multiplier, so going from n to n+1 takes n
			// counted hits; from 3 with collToNext 2, the next hit gives 3 == 3, so the multiplier
			// becomes 4 and progress 0.
			if (collToNext.get() == multipVal.get()) {
				collToNext.put(0);
				multipVal.add(1);
				
				pupDisp.call(6);
				
				pupDisp.multipValue.text.c.a = 0.9f;
				GYRO.tM.killTarget(pupDisp.multipValue, 5);
				Tween.to(pupDisp.multipValue, 5, 0.3f).target(0.7f).ease(Linear.INOUT).start(GYRO.tM);
				
				// The step from 1 to 2 refreshes the display at once without the spin, leaving the
				// timeline empty.
				if (multipVal.get() != 2) {
					t.push(Tween.to(pupDisp.multip, 4, 0.2f).target(1));
					pupDisp.multip.rotation = 0;
					
					GYRO.tM.killTarget(pupDisp.multip, 7);
					Tween.call(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							pupDisp.call(14);
							Tween.to(pupDisp.multip, 4, 0.4f).target(0).start(GYRO.tM);
							Tween.to(pupDisp.multip, 7, 0.4f).target((float) Math.PI * 2).start(GYRO.tM);
							
							GYRO.tM.killTarget(pupDisp.multip, 5);
							pupDisp.multip.alpha = 1;
							Tween.to(pupDisp.multip, 5, 0.4f).target(0.75f).start(GYRO.tM);
						}
					}).delay(0.2f).start(GYRO.tM);
				} else {
					pupDisp.call(14);
				}
			} else t.push(Tween.to(pupDisp.multip, 4, 0.3f).target((float)collToNext.get() / multipVal.get()));
			t.start(GYRO.tM);
		}
	}
}
