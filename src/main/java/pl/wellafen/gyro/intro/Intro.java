/*
 * Splash screen that fades a black cover off a centred sprite, then fades that sprite and a
 * screen-colour cover away to reveal the logo. onShow also starts ads, an optional Swarm preload
 * and async asset loading. tick hands over to the menu once the tween sequence has set readyToHide
 * and the public assetsLoaded flag is true; onShow clears both flags.
 */
package pl.wellafen.gyro.intro;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.Color;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.SScreen;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;

public class Intro extends SScreen{
	private boolean readyToHide;
	
	private SpriteActor vivid;
	private Logo logo;
	private SpriteActor filler;
	private SpriteActor blackIntro;
	public boolean assetsLoaded;
	
	public Intro(GYRO game){
		super(game);
		setBackgroundColor(GYRO.SCREEN_COLORS[0]);
		
		vivid = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("int", 2)));
		vivid.scaleY = 1.2f;
		vivid.scaleX = 1.2f;
		
		logo = new Logo();
		
		filler = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
		filler.color.set(GYRO.SCREEN_COLORS[0]);
		
		blackIntro = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
		blackIntro.color.set(Color.BLACK);
		
		// Later-added actors draw on top, so blackIntro covers everything, vivid covers filler,
		// and filler hides the logo.
		cntnt.addActor(logo);
		cntnt.addActor(filler);
		cntnt.addActor(vivid);
		cntnt.addActor(blackIntro);
		background.expiliteDisableBlending = false;
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	protected void markAssetsToLoad(){
	}

	@Override
	protected void markAssetsToUnload() {
	}

	@Override
	public void call(int type){
		// No call types are handled, so every type is ignored.
		switch(type){
		}
	}

	@Override
	protected void onShow() {
		assetsLoaded = false;
		readyToHide = false;
		
		GYRO.tM.killAll();
		
		logo.x = 350;
		logo.y = 640;
		logo.visible = false;
		// With a zero origin, scaling grows from the bottom-left corner, so the offsets below
		// centre the 1.2x sprite on (350, 640), which is also the logo's centre.
		vivid.originX = vivid.originY = 0;
		
		vivid.x = 350 - (vivid.sprite.getWidth()*vivid.scaleX)/2;
		vivid.y = 640 - (vivid.sprite.getHeight()*vivid.scaleY)/2;
		
		filler.alpha = 1;
		blackIntro.alpha = 1;
		vivid.alpha = 1;
		
	      GYRO.tM.killAll();
	        
	        /**
	         * A Timeline sequence. The objects will be animated one after another,
	         * for the given durations.
	         */
	        Timeline.createSequence()
	        	.push(Tween.to(blackIntro, ActorAccessor.ALPHA, .5f).target(0))
	        	.push(Tween.to(vivid, ActorAccessor.ALPHA, .5f).target(0).setCallback(new TweenCallback() {
					// Runs when the sprite's fade completes, so the logo appears while filler
					// still covers it; the next tween uncovers it.
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						logo.visible = true;
					}
				}).delay(1.3f))
	        	.push(Tween.to(filler, ActorAccessor.ALPHA, .5f).target(0))
	            .push(Tween.call(new TweenCallback() {
	                
					// Reached about 2.8 s after the sequence starts: 0.5 s black fade, 1.3 s hold,
					// 0.5 s sprite fade, then 0.5 s filler fade.
					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						readyToHide = true;
					}
	            }))
	            .start(GYRO.tM);

	        GYRO.runTE = true;
	        
	        if(!GYRO.gState.isNoAdsUnlocked()){
	        	GYRO.nat.startAds();
	        }
	        if(GYRO.gState.bData[GameState.B_USE_SWARM] && GYRO.nat.swarmIncluded()){
	        	GYRO.nat.swarmPreload();
	        }
	        
	        GYRO.art.startAsyncAssetLoading();
	}

	@Override
	protected void tick() {
		filler.fillScreen();
		blackIntro.fillScreen();
		// Clearing readyToHide first makes the closing tween start only once, even though tick
		// keeps running.
		if(readyToHide && assetsLoaded){
			readyToHide = false;
			// Waits 1.3 s and fades filler back over the logo in 0.5 s, then hides the logo and
			// switches to the menu.
			Tween.to(filler, ActorAccessor.ALPHA, .5f).target(1).delay(1.3f).setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					logo.visible = false;
					gyro.setScreen(GYRO.menu, GYRO.FADE);	
				}
			}).start(GYRO.tM);
		}
	}
}
