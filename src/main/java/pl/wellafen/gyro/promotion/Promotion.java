/*
 * A screen that celebrates a rank promotion. onShow raises and saves the rank, sets the badge to
 * the new rank and builds a tween that shrinks the badge from 1.6 to 1. The tween's callback
 * clears the global GYRO.BLOCK_INPUT flag. onShow also works out how many points remain until the
 * next rank. tick polls touches, and a press below stage y 350 (the ok button) calls call(4). That
 * call either chains another promotion, if the score already allows one, or leaves for the unlock
 * screen or the stored next screen. call(15) starts the badge tween.
 */
package pl.wellafen.gyro.promotion;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.badges.Badge;
import pl.wellafen.gyro.badges.Badges;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.gyro.unlock.Unlock;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.SScreen;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;

public class Promotion extends SScreen{	
	Tween tween;
	public SScreen next=null;
	private boolean clicked = false;
	Badge bdge;
	SpriteActor badgeBG;
	SpriteActor background;
	SpriteActor ok;
	TextActor promoted;
	TextActor rankName;
	TextActor leftPoints;
	
	public Promotion(GYRO gyro) {		
		super(gyro);		
		setBackgroundColor(GYRO.SCREEN_COLORS[0]);
		bdge = new Badge();
		badgeBG = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 20)));
		background = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
		ok = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 14)));	
		promoted = new TextActor(new SText(4,700));
		rankName = new TextActor(new SText(3,700));
		leftPoints = new TextActor(new SText(3,700));		
			bdge.x = 350;		
			// Centres the 0.7-scaled background on x 350, half the 700-wide layout.
			badgeBG.scaleY = badgeBG.scaleX = 0.7f;
			badgeBG.y = 650;
			badgeBG.x = 350-(badgeBG.width*badgeBG.scaleX)/2;
		 promoted.text.setText(GYRO.L.l[42]);
		
		 
			ok.scaleY = ok.scaleX = 0.7f;
			ok.x = 350-(ok.width*ok.scaleX)/2;
			ok.y = 175-(ok.height*ok.scaleY)/2;		
		 promoted.y = 1070;
		 promoted.width = 700;
		 promoted.text.alignment = BitmapFont.HAlignment.CENTER;
		 promoted.scaleX = 0.9f;
		 promoted.color.set(GYRO.SCREEN_COLORS[0]);
		 promoted.text.font = 0;
		 
		 rankName.y = 710;
		 rankName.x = 0;
		 rankName.width = 700;
		 rankName.scaleX = 0.47f;
		 rankName.text.alignment = BitmapFont.HAlignment.CENTER;
		 rankName.color.set(GYRO.SCREEN_COLORS[0]);
		 
		 leftPoints.x = 0;
		 leftPoints.y = 640;
		 leftPoints.color.set(Color.BLACK);
		 leftPoints.width = 700;
		 leftPoints.text.alignment = BitmapFont.HAlignment.CENTER;
		 leftPoints.scaleX = 0.4f;
		 
		 cntnt.addActor(background);
		 cntnt.addActor(bdge);
		 cntnt.addActor(badgeBG);
		 cntnt.addActor(ok);
		 cntnt.addActor(promoted);
		 cntnt.addActor(rankName);
		 cntnt.addActor(leftPoints);		 
	}

	@Override
	public void pause() {		
		
	}
	
	@Override
	public void resume() {
		
	}

	@Override
	public void call(int type) {
		switch (type) {
			case 4: 
				if (promotionEnabled()){
				// onShow resets ok.alpha to 0.7, so the value set by the press fade in tick is
				// kept across the re-show.
				float prevBA = ok.alpha;
				onShow();
				ok.alpha = prevBA;
				
				// onShow cleared clicked; setting it again stops the still-held touch from firing
				// a second time.
				clicked = true;
				tween.start(GYRO.tM);
				bdge.visible = true;
				GYRO.BLOCK_INPUT = true;
				}
				else{
					// When no further promotion is due, the stored next screen is passed on to
					// unlock, or shown directly, then cleared.
					if (Unlock.isThereAnythingToUnlock()){
						GYRO.unlock.next = next;						
						GYRO.unlock.clicked = true;
						gyro.setScreen(GYRO.unlock, GYRO.SLIDE_LEFT);
					}
					else
						gyro.setScreen(next, GYRO.SLIDE_LEFT);
					next = null;
				}
				break;
			case 15:
				tween.start(GYRO.tM);
				bdge.visible = true;
				GYRO.BLOCK_INPUT = true;								 
				break;
			default: 
				break;
		}
	}
	
	@Override
	protected void onShow() {		
		background.color.set(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][1]);
		// Every show counts as exactly one promotion and is saved straight away.
		GYRO.gState.rank++;
		GYRO.gState.saveRank();
		
		ok.alpha = 0.7f;
		
		clicked = false;		
		// Clamps to the last rank index, e.g. with 10 ranks a rank of 12 shows index 9.
		bdge.range = Math.min(GYRO.L.ranks.length-1, GYRO.gState.rank);
		bdge.scaleY = bdge.scaleX = 1.6f;
		bdge.x = 350;
		bdge.y = 860;
		
		tween = Tween.to(bdge, ActorAccessor.SCALE, 0.5f).
		ease(Back.OUT).target(1,1).setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				GYRO.BLOCK_INPUT = false;
			}
		});
		
		// Stays hidden until call starts the tween.
		bdge.visible = false;
		rankName.text.setText(GYRO.L.ranks[Math.min(GYRO.L.ranks.length-1, GYRO.gState.rank)]);
		int pts;		
		// Points still needed for the next promotion, since RANK_LEVEL[rank] is the threshold that
		// promotionEnabled checks; it is 0 at the top rank.
		if (GYRO.gState.rank<GYRO.L.ranks.length-1)
			pts = Badges.RANK_LEVEL[GYRO.gState.rank]-ModeSelect.ModeDef.getSumScore();		
		else 
			pts = 0;
		// Hidden near the top ranks or when the score already qualifies.
		if (GYRO.gState.rank<GYRO.L.ranks.length-2 && pts > 0){
			String text = GYRO.L.l[4];
			String ptsS = String.valueOf(pts);
			// Splits off only the last three digits, e.g. 12345 becomes "12 345" followed by l[4].
			if (Math.abs(pts)>=1000){
				text = ptsS.substring(0, ptsS.length()-3)+" "+ptsS.substring(ptsS.length()-3, ptsS.length())+text;						
			}
			else
				text = String.valueOf(pts)+text;
			leftPoints.text.setText(text);			
			leftPoints.visible = true;			
			
		}
		else{
			leftPoints.visible = false;
		}
		Art.sound.playSound(8);
		// Input stays blocked until the badge tween's callback clears it.
		GYRO.BLOCK_INPUT = true;
	}
	
	@Override
	protected void tick() {
		bdge.x = 350;
		bdge.y = 860;			
		background.fillScreen();
		background.y = 360;
		// clicked makes one held touch trigger once; it resets only after release while input is
		// unblocked.
		if (!GYRO.BLOCK_INPUT && Gdx.input.isTouched()) {
			if (!clicked){
				clicked = true;
				
				GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
				// Stage y below 350 is the ok button's area, which is centred on y 175; the button
				// dips by 0.3 alpha and tweens back.
				if (GYRO.tmp.y<350){
					ok.alpha-=0.3f;
					Tween.to(ok, ActorAccessor.ALPHA, 0.3f).target(ok.alpha+0.3f).start(GYRO.tM);
					call(4);
				}
			}			
		}
		else if (!GYRO.BLOCK_INPUT){
			clicked = false;													
		}
		
		// The heading shrinks only when wider than 580, while leftPoints is always refitted to
		// 580.
		if (promoted.text.calcBounds().width>580){
			promoted.setScaleToMatchWidth(580);
		}
		
		leftPoints.setScaleToMatchWidth(580);
	}	

	/**
	 * A promotion is due when the player is below the top rank and the summed mode score has
	 * reached the current rank's threshold.
	 */
	public static boolean promotionEnabled(){		
		return GYRO.gState.rank<GYRO.L.ranks.length-1 && 
				Badges.RANK_LEVEL[GYRO.gState.rank]<=ModeSelect.ModeDef.getSumScore();
	}
}
