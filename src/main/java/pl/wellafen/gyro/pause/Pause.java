/*
 * Pause screen holding resume, restart and mode-select buttons plus a yes/no pair, all inside
 * cntnt. Each onShow resets positions, alphas and visibility, raises the button row when a bottom
 * banner ad applies, and fades sound 21 to zero. showYesNow and hideYesNow swap the main row for
 * the yes/no confirmation using parallel 0.5 s tweens, and they block input until a closing
 * callback runs. mode picks which button slides to x 175 and stays dimmed beside the confirmation:
 * restart for 0, gotoMS otherwise. call reacts to events 4, 15 and 16.
 */
package pl.wellafen.gyro.pause;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import pl.wellafen.buttons.BGotoMSelect;
import pl.wellafen.buttons.BNo;
import pl.wellafen.buttons.BRestartGame;
import pl.wellafen.buttons.BResumeGame;
import pl.wellafen.buttons.BYes;
import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.gyro.pause.Actors.PauseData;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.stage.SScreen;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;

public class Pause extends SScreen {

	/**
	 * Screen that event 4 switches back to. It is cleared after use, so it must be set again
	 * before the next return.
	 */
	public GScreen returnTo = null;

	BResumeGame resume;
	BRestartGame restart;
	BGotoMSelect gotoMS;
	
	public int mode = 0;
	
	private PauseData pData;
	public Pause(GYRO gyro) {
		super(gyro);
		
		setBackgroundColor(GYRO.SCREEN_COLORS[0]);
		
		pData = new PauseData();
		pData.x = 0f;
		pData.y = 360f;
		
		 resume = new BResumeGame(gyro);
		// These constructor positions are mostly overwritten by onShow.
		resume.x = 350/2f;
		resume.y = 190;
		
		 restart = new BRestartGame(gyro);
		restart.y = 190;
		restart.x = 1050f;
		
		 gotoMS = new BGotoMSelect(gyro);
		gotoMS.y = 190;
		gotoMS.x = 350/2f;
		
		yes = new BYes(gyro);
		yes.y = 190;
		yes.x = 350f;
		no = new BNo(gyro);
		no.y = 190;
		no.x = 350/2f*3f;
		
		cntnt.addActor(pData);
		cntnt.addActor(resume);
		cntnt.addActor(restart);
		cntnt.addActor(gotoMS);
		
		cntnt.addActor(yes);
		cntnt.addActor(no);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// When the banner applies, ad 0 is shown again on resume unless it is already displayed.
		if (!GYRO.gState.isNoAdsUnlocked()&&GYRO.nat.displayBottomBanner()) {
			if (!GYRO.nat.isAdDisplayed(0))
			GYRO.nat.showAd(0);
		}
	}
	@Override
	protected void onShow() {
		GYRO.nat.lEvent("pause");
		
		if (!GYRO.gState.isNoAdsUnlocked()&&GYRO.nat.displayBottomBanner()) {
			// This centres the row in the space above the ad: with an ad height of 50, y = 310/2 +
			// 50 = 205.
			resume.y = (360f - GYRO.STAGE_AD_HEIGHT) / 2f + GYRO.STAGE_AD_HEIGHT;
		}else{
			resume.y = 200;
		}
		// Every button shares the row height chosen for resume.
		restart.y = resume.y;
		gotoMS.y = resume.y;
		
		yes.y = resume.y;
		no.y = resume.y;
		
		pData.sprites[0].setColor(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0]);
		
		
		resume.x = 350/2f;
		resume.alpha =1;
		resume.visible = true;
		
		restart.alpha = 1;
		restart.visible = true;
		restart.x = 350f;
		
		gotoMS.alpha = 1;
		gotoMS.visible = true;
		// The slots are 175 apart (350/2), at 175, 350 and 525.
		gotoMS.x = 525f;
		
		yes.visible = false;
		no.visible = false;
		
		yesNowVisible = false;
		
		// The sprite alpha is separate from the actor alpha that the tweens animate.
		resume.sprite.alpha = 0.6f;
		restart.sprite.alpha = 0.6f;
		gotoMS.sprite.alpha = 0.6f;
		yes.sprite.alpha = 0.6f;
		no.sprite.alpha = 0.6f;
		
		
		pData.call(2);
		Tween.to(Art.sound, 21, 0.3f).target(0).start(GYRO.tM);
	}

	@Override
	protected void tick() {

	}

	private BYes yes;
	private BNo no;
	public boolean yesNowVisible = false;
	
	public void showYesNow() {
		// Input stays blocked during the transition and is released only by the closing callback.
		GYRO.BLOCK_INPUT = true;
		
		yes.visible = true;
		no.visible = true;
		
		yesNowVisible = true;
		
		yes.alpha = 0;
		no.alpha=0;
		
		
		Timeline t = Timeline.createParallel();
		
		t.push(Tween.to(resume, ActorAccessor.ALPHA, 0.5f).target(0));
		if (mode==0) {
			t.push(Tween.to(restart, ActorAccessor.X, 0.5f).target(175f));
			t.push(Tween.to(restart, ActorAccessor.ALPHA, 0.5f).target(0.25f));
			t.push(Tween.to(gotoMS, ActorAccessor.ALPHA, 0.5f).target(0));
		}else{
			// These x values, 350 and 525, match the constructor values.
			yes.x = (350f/2f)*2;
			no.x = (350f/2f)*3;
			
			t.push(Tween.to(gotoMS, ActorAccessor.ALPHA, 0.5f).target(0.25f));
			t.push(Tween.to(gotoMS, ActorAccessor.X, 0.5f).target(175f));
			t.push(Tween.to(restart, ActorAccessor.ALPHA, 0.5f).target(0));
		}
		
		t.push(Tween.to(yes, ActorAccessor.ALPHA, 0.5f).target(1));
		t.push(Tween.to(no, ActorAccessor.ALPHA, 0.5f).target(1));
		
		// The sequence runs the callback only after the whole 0.5 s parallel group finishes.
		Timeline.createSequence().push(t).push(Tween.call(new TweenCallback() {
			
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				GYRO.BLOCK_INPUT = false;
				// Buttons that faded to zero are hidden, while the dimmed one stays visible.
				if (mode==0)
				gotoMS.visible = false;
				
				if (mode==1)
					restart.visible = false;
				resume.visible = false;
			}
		})).start(GYRO.tM);
	}
	
	public void hideYesNow() {
		GYRO.BLOCK_INPUT = true;
		Timeline t = Timeline.createParallel();

		// Buttons are made visible before their fade-in so they appear during the tween.
		gotoMS.visible = true;
		restart.visible = true;
		resume.visible = true;
		
		t.push(Tween.to(resume, ActorAccessor.ALPHA, 0.5f).target(1));
		if (mode==0) {
			// The button that slid is returned to its slot: 350 for restart, 525 for gotoMS.
			t.push(Tween.to(restart, ActorAccessor.X, 0.5f).target((350f/2f)*2));
		}else{
			t.push(Tween.to(gotoMS, ActorAccessor.X, 0.5f).target((350f/2f)*3));
		}
		t.push(Tween.to(restart, ActorAccessor.ALPHA, 0.5f).target(1));
		t.push(Tween.to(gotoMS, ActorAccessor.ALPHA, 0.5f).target(1));
		
		t.push(Tween.to(yes, ActorAccessor.ALPHA, 0.5f).target(0));
		t.push(Tween.to(no, ActorAccessor.ALPHA, 0.5f).target(0));
		
		Timeline.createSequence().push(t).push(Tween.call(new TweenCallback() {
			
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				GYRO.BLOCK_INPUT = false;
				
				yes.visible = false;
				no.visible = false;
				yesNowVisible = false;
			}
		})).start(GYRO.tM);
	}
	
	
	
	
	
	
	@Override
	public void call(int type) {
		switch (type) {
		case 4:
			// Event 4 is ignored while a transition holds BLOCK_INPUT.
			if (!GYRO.BLOCK_INPUT) {
				Art.sound.playSound(11);
				// The tween on sound 21 is killed before stopping it, so the fade from onShow
				// cannot keep changing its volume.
				GYRO.tM.killTarget(Art.sound, 21);
				Art.sound.stop(21);
				Art.sound.setVoumeforLoopingS(21, 0);
				// The slide direction follows the B_BAR_POS flag: true gives SLIDE_UP, false gives
				// SLIDE_DOWN.
				this.gyro.setScreen(returnTo, (GYRO.gState.bData[GameState.B_BAR_POS]) ? GYRO.SLIDE_UP : GYRO.SLIDE_DOWN);
				returnTo = null;
			}
			break;
		// Event 15 stops sound 21, pauses every looping sound and shows ad 0 under the same banner
		// rule used in resume.
		case 15:
			Art.sound.stop(21);
			Art.sound.pauseAllLooping();
			if (!GYRO.gState.isNoAdsUnlocked()&&GYRO.nat.displayBottomBanner()) {
				if (!GYRO.nat.isAdDisplayed(0))
				GYRO.nat.showAd(0);
			}
			break;
		// Event 16 resumes all looping sounds except 21.
		case 16:
			yesNowVisible = false;
			Art.sound.resumeAllLoopingExceptId(21);
			break;
		default:
			break;
		}
	}

}
