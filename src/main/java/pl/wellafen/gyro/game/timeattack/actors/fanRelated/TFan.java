/*
 * Time-attack fan built on the base Fan with three blade entries that start at 0, 120 and 240,
 * each spanning 120. draw adds a chromeSpeedTest pass after the base drawing. call(2) resets a
 * round: it repositions the fan, resets blade meters and life values, and starts a parallel
 * timeline that animates the blade borders and the ring. It then either plays the tutorial text
 * once or waits briefly, and both paths finish by clearing restarting.
 */
package pl.wellafen.gyro.game.timeattack.actors.fanRelated;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;

public class TFan extends Fan {
	
	protected static final float[][] bladesDef = new float[][] {
		{ 0, 120 },
		{ 120, 120 },
		{ 240, 120 }
	};

	public TFan(MeshBatch mb, SColor blackRef) {
		// The y position comes from the bar-position flag, and call(2) repeats the same 570/710
		// choice, so the two must change together.
		super(mb, blackRef, 350, (GYRO.gState.bData[GameState.B_BAR_POS])? 570 : 710, 215, bladesDef, 60);
		
	}
	
	public TFan(MeshBatch mb, SColor blackRef, float x, float y, float radius) {
		super(mb, blackRef, x, y, radius, bladesDef, 0);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		chromeSpeedTest();		
	}
	
	@Override
	public void call(int id) {
		super.call(id);

		switch (id) {
		
		case 2: {
			
			if (GYRO.gState.bData[GameState.B_BAR_POS]) {
				y = 570;
			} else {
				y = 710;
			}
			
			setColorScheme(GYRO.gState.colorScheme);
			
			for (int i = 0; i < blades.length; i++) {
				// Killing tween type 6 on each meter first stops a running tween from overwriting
				// the reset border value.
				GYRO.tM.killTarget(blades[i].lMeter, 6);
				blades[i].lMeter.borderMixColorA = 0;
				blades[i].setNoBG(true);
			}
		
			angularV = -10f;
			// restarting stays true until one of the timeline callbacks below clears it.
			restarting = true;
			
			
			Timeline t = Timeline.createParallel();
			
			// This loop indexes blades with a bound taken from life, so blades must hold at least
			// as many entries as life.
			for (int i = 0; i < life.length; i++) {
				setLifeValue(i, 50);
				
				GYRO.tM.killTarget(this, i);
				
				blades[i].lMeter.borderMixColorA = 0.4f;
				GYRO.tM.killTarget(blades[i].lMeter, 6);

				// Each blade border jumps to 0.4 and fades to 0 over 0.9s, staggered by i*0.4+0.8:
				// blade 0 starts at 0.8s, blade 1 at 1.2s and blade 2 at 1.6s.
				t.push(Timeline.createSequence()
						.push(Tween.set(blades[i].lMeter, 6).target(0.4f))
						.push(Tween.to(blades[i].lMeter, 6, 0.9f).ease(Sine.OUT).target(0))
						.delay(i * .4f + .8f));

				
			}

			GYRO.timeattack.ring.time = 0;
			GYRO.tM.killTarget(GYRO.timeattack.ring, 0);
			GYRO.tM.killTarget(GYRO.timeattack.ring, 1);
			// The ring time runs from 0 to 1 over 1.6s, and sound 13 plays when that tween
			// completes.
			t.push(Tween.to(GYRO.timeattack.ring, 0, 1.6f).target(1).setCallback(new TweenCallback() {

				@Override
				public void onEvent(int type, BaseTween<?> source) {
					
					Art.sound.playSound(13);
					
				}
				
			}));
			GYRO.timeattack.ring.rotation = (float) Math.PI * 2;
			t.push(Tween.to(GYRO.timeattack.ring, 2, 1.6f).target(0));
			
			GYRO.timeattack.ring.color.a = 0.15f;
			
			// At 1.6s the ring alpha jumps to 0.3, then a separate tween started on GYRO.tM fades
			// it back to 0.15 over 0.6s.
			t.push(Tween.call(new TweenCallback() {

				@Override
				public void onEvent(int type, BaseTween<?> source) {
					
					GYRO.timeattack.ring.color.a = 0.3f;
					Tween.to(GYRO.timeattack.ring, 1, 0.6f).target(0.15f).ease(Sine.OUT).start(GYRO.tM);
	
				}
				
			}).delay(1.6f));
			
			GYRO.tM.killTarget(GYRO.timeattack.tutorial.text);
			
			// On the first run the text fades in after 1s over 2.5s, waits 2s, then fades out over
			// 1s, 6.5s in total. Its completion shows the dots and stores the flag, so the
			// tutorial plays only once.
			if (!GYRO.gState.bData[GameState.B_TA_DISPLAYED_TUTORIAL]) {
				t.push(Timeline.createSequence()
						.push(Tween.to(GYRO.timeattack.tutorial.text, 6, 2.5f).target(1).delay(1f))
						.push(Tween.to(GYRO.timeattack.tutorial.text, 2, 1f).delay(2).target(0)
								.setCallback(new TweenCallback() {
									
									@Override
									public void onEvent(int type, BaseTween<?> source) {
										
										GYRO.timeattack.dOverlord.visible = true;
										GYRO.timeattack.runningTut = false;
										restarting = false;
										
										GYRO.gState.bData[GameState.B_TA_DISPLAYED_TUTORIAL] = true;
										GYRO.gState.saveBData();
										
									}
								})));
			} else {
				// Later runs clear restarting at 2.2s, while the dots become visible at 0.7s
				// through a tween outside the timeline.
				t.push(Tween.call(new TweenCallback() {
					
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						restarting = false;
					}
					
				}).delay(2.2f));
				
				Tween.call(new TweenCallback() {
					
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						GYRO.timeattack.dOverlord.visible = true;
					}
					
				}).delay(.7f).start(GYRO.tM);
			}
			t.start(GYRO.tM);
		 
		break; }
		
		}
		
	}
	
}
