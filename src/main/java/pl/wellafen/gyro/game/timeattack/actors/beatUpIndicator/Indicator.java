/*
 * Draws a ring around the fan that marks the next score to beat and the name that owns it. call(2)
 * rebuilds the shared ascending list from local and world scores. Each draw finds the first score
 * above the screen's current score and swaps the label behind a shrink or grow tween when that
 * index changes. The ring's extra size then tweens down as the gap closes, and the ring shows only
 * while the gap is under pointsBeforeDisplay.
 */
package pl.wellafen.gyro.game.timeattack.actors.beatUpIndicator;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.Comparator;
import java.util.Iterator;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.gyro.hiscore.Actors.Leaderboard;
import pl.wellafen.sub.SScore;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class Indicator extends SActor implements Callback{
	
	/**
	 * Extra size at or below which the ring reaches its full alpha of 0.4.
	 */
	private static final int ALPHA_RISING_FROM = 200;
	/**
	 * Extra size the ring has when the target is exactly pointsBeforeDisplay ahead.
	 */
	private static final int MAX_RADIUS = 700;
	
	/**
	 * Static, so every Indicator shares it; after call(2) it is ascending, with no zero or equal
	 * scores, each more than pointsBeforeDisplay above the one before.
	 */
	public static Array<SScore> scores = new Array<SScore>(true, 25);
	
	GScreen screen;
	Fan fan;
	int screenMode;
	private int pointsBeforeDisplay;
	
	private SSprite bg, fg;
	private int targetMode;
	private SText nick;
	private SSprite star, world;

	private int actPos;
	
	public Indicator(GScreen sc, Fan f, int screenMode, int pointsBef) {
		
		screen = sc;
		fan = f;
		
		this.screenMode = screenMode;
		this.pointsBeforeDisplay = pointsBef;
		
		bg = new SSprite(GYRO.art.atlas.createSprite("gme", 12));
	    fg = new SSprite(GYRO.art.atlas.createSprite("gme", 12));
	    
	    bg.setOrigin(0, 0);
	    fg.setOrigin(0, 0);
	    
	    this.targetMode = screenMode;
	    
	    nick = new SText(4, 700);
	    nick.alignment = BitmapFont.HAlignment.CENTER;
	    nick.x = 0;
	    nick.scale = 0.45f;
	    nick.c.set(Color.WHITE);
	    
	    this.color.set(Color.WHITE);
	    
	    star = new SSprite(GYRO.art.atlas.createSprite("gme", 14));
	    world = new SSprite(GYRO.art.atlas.createSprite("gme", 16));
	    
	    star.setScale(.6f);
	    world.setScale(.6f);
	}
	
	/**
	 * Last size tweened toward, so draw starts a new tween only when the gap changes; -1 forces a
	 * new one.
	 */
	private float heightTarget = -1;
	/**
	 * Index targeted on the previous draw; call(2) sets -1 so the next draw counts as a change.
	 */
	private int prevPos;
	
	private boolean active = true;
	private boolean special, top3;
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		
		// Puts the name above the ring: half the ring height, plus one scaled line of text, plus
		// 20.
		nick.y = y + bg.getHeight() * bg.getScaleY() / 2f + Art.fonts[4].getLineHeight() * nick.scale + 20f;
		nick.c.set(1, 1, 1, 1);
		
		// Stops at the first score greater than the current one, or at scores.size when nothing is
		// left to beat.
		for(actPos = 0; actPos < scores.size && scores.get(actPos).score <= screen.score.get(); ++actPos);
		
		if(!GYRO.tM.containsTarget(this, 6) && prevPos != actPos){
			// Moving up: shrink away first, then the callback sets height to 700 and the new
			// owner's name, so the label changes while hidden.
			if(prevPos < actPos){
				Tween.to(this, 6, 0.5f).ease(Linear.INOUT).target(-150).setCallback(
						new TweenCallback() {
							 
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								height = 700;
								heightTarget = -1;
								
								if(actPos < scores.size){
							    	if(scores.get(actPos).special) {
							    		
							    		nick.setText(scores.get(actPos).rank + ": " + scores.get(actPos).nick);
							    		special = true;
							    		if(scores.get(actPos).rank <= 3) {
							    			top3 = true;
							    			// Ranks 1 to 3 pick colours 13 to 15 for the star.
							    			star.setColor(GYRO.SCREEN_COLORS[13 + scores.get(actPos).rank - 1]);
							    		}
							    	}
							    	else {
							    		nick.setText(scores.get(actPos).nick);
										special = false;
							    		
							    	}
								}
								
								nick.alpha = 1;
							}
							
						}
					).start(GYRO.tM);
			}else{
				if(actPos < scores.size){
			    	if(scores.get(actPos).special) {
			    		
			    		nick.setText(scores.get(actPos).rank + ": " + scores.get(actPos).nick);
			    		special = true;
			    		if(scores.get(actPos).rank <= 3) {
			    			top3 = true;
			    			star.setColor(GYRO.SCREEN_COLORS[13 + scores.get(actPos).rank - 1]);
			    		}
			    	}
			    	else {
			    		nick.setText(scores.get(actPos).nick);
						special = false;
			    		
			    	}
				}
				
				
				active = true;
				// Otherwise the ring starts hidden at -150 and grows to 0 with the name already
				// set.
				height = -150;
				heightTarget = -1;
				Tween.to(this, 6, 0.5f).ease(Linear.INOUT).target(0).start(GYRO.tM);
			}
			prevPos = actPos;
			top3 = false;
		}
		
		// A new size tween starts only while no type-6 tween is running on this actor.
		if(!GYRO.tM.containsTarget(this, 6)){
			
				if(actPos >= 0 && actPos < scores.size){
					if(scores.get(actPos).score < screen.score.get() + pointsBeforeDisplay){
						// E.g. pointsBeforeDisplay 1000, target 5000, score 4500: 500 / 1000 × 700
						// = 350.
						if(heightTarget != (float)(scores.get(actPos).score - screen.score.get()) / pointsBeforeDisplay * MAX_RADIUS){
							heightTarget = (float)(scores.get(actPos).score - screen.score.get()) / pointsBeforeDisplay * MAX_RADIUS;
							Tween.to(this, 6, 1f).ease(Linear.INOUT).target(Math.max(0, heightTarget)).start(GYRO.tM);
							active = true;
						}
					}else{
						active = false;
					}
				}else{
					active = false;
				}
		
		}
		
		star.setScale(.55f);
		world.setScale(.55f);
		
		if(active){
			// Ring diameter is the fan's diameter plus the extra size, so the ring closes onto the
			// fan as the gap shrinks.
			width = fan.getRadius() * 2 + height;
			
			// Alpha stays 0.4 up to an extra size of 200 and falls linearly to 0 at 700; e.g. 450
			// gives (1 − 250/500) × 0.4 = 0.2.
			alpha = (1f - (Math.max(ALPHA_RISING_FROM, height) - ALPHA_RISING_FROM) / (float)(MAX_RADIUS - ALPHA_RISING_FROM)) * 0.4f;
			
			// bg is 6 px wider than fg, which is drawn opaque in the background colour on top, so
			// only a 3 px rim of bg shows.
			bg.setScale((width + 6) / bg.getWidth(), (width + 6) / bg.getHeight());
			bg.setPosition(x - bg.getWidth() * bg.getScaleX() * 0.5f, y - bg.getHeight() * bg.getScaleY() * 0.5f);
			
			fg.setColor(screen.bgColor);
			fg.getColor().a = 1f;
			
			fg.setScale(width / fg.getWidth(), width / fg.getHeight());
			fg.setPosition(x - fg.getWidth() * fg.getScaleX() * 0.5f, y - fg.getHeight() * fg.getScaleY() * 0.5f);
			
			bg.draw(sbatch, alpha * bg.alpha * 0.8f);
			fg.draw(sbatch, 1f);
			
			if(special) {
				if(top3) {
					// Shifts the centred name right to make room for the icons, then restores x so
					// the shift does not build up over frames.
					nick.x += world.getWidth() * world.getScaleX() + 8;
					
					BitmapFont.TextBounds b = nick.draw(sbatch, alpha * nick.alpha * 0.8f);
					
					nick.x -= world.getWidth() * world.getScaleX() + 8;
					
					star.setOrigin(0, 0);
					// Both icons sit left of where the centred text starts, (700 − text width) /
					// 2, with the star further left.
					star.setPosition((700f - b.width) / 2f - world.getWidth() * world.getScaleX() / 2f - 5f - star.getWidth() * star.getScaleX() / 2f - 2f, nick.y - star.getHeight() * star.getScaleX());
					
					world.setOrigin(0, 0);
					world.setPosition((700f - b.width) / 2f, nick.y - world.getHeight() * world.getScaleX());
					
					star.draw(sbatch, alpha * nick.alpha * 0.6f);
					world.draw(sbatch, alpha * nick.alpha * 0.6f);
				}
				else {
					nick.x += world.getWidth() * world.getScaleX() / 2 + 10;
					
					BitmapFont.TextBounds b = nick.draw(sbatch, alpha * nick.alpha * 0.8f);
					
					nick.x -= world.getWidth() * world.getScaleX() / 2 + 10;
					
					world.setOrigin(0, 0);
					world.setPosition((700f - b.width) / 2f - world.getWidth() * world.getScaleX() / 2f - 5f, nick.y - star.getHeight() * world.getScaleX());
					world.draw(sbatch, alpha * nick.alpha * 0.6f);
				}
			}
			else {
				nick.draw(sbatch, alpha * nick.alpha * 0.8f);
			}
		}
	}

	@Override
	public Actor hit(float x, float y) {
		// Returning null lets touches pass through.
		return null;
	}
	
	public static void pushScore(SScore score){
		if(score.score != 0) scores.add(score);
	}
	
	@Override
	public void call(int id) {
		// Only id 2 is handled; it rebuilds the list and resets the ring.
		switch(id){
		
		case 2 :
			scores.clear();
			
			for(int i = 0; i < GYRO.gState.scrs[targetMode].length; ++i){
				pushScore(
					new SScore(
						GYRO.gState.nicks[targetMode][i],
						GYRO.gState.scrs[targetMode][i],
						0
					)
				);
			}
			
			// Sorting by name, then by score from high to low, puts each name's best score first
			// so the pass below keeps only that one.
			scores.sort(new Comparator<SScore>(){
				@Override
				public int compare(SScore o1, SScore o2) {
					int r = o1.nick.compareToIgnoreCase(o2.nick);
					if(r == 0) r = (int)(o2.score - o1.score);
					return r;
				}	
			});
			
			String sdupl = "";
			Iterator<SScore> it = scores.iterator();
			while(it.hasNext()){
				SScore s = it.next();
				if(s.nick.equalsIgnoreCase(sdupl)){
					it.remove();
				}else{
					sdupl = s.nick;
				}
			}
			
			//include world scores
			for(int i = 0; i < Leaderboard.worldScores[screenMode].length; ++i){
				if(Leaderboard.worldScores[screenMode][i] != null){
					// Flagged special so draw shows the rank and icons.
					Leaderboard.worldScores[screenMode][i].special = true;
					pushScore(Leaderboard.worldScores[screenMode][i]);
				}
			}
			
			active = false;
			bg.alpha = 1f;
			bg.setColor(1, 1, 1, 1);
			nick.alpha = 0.7f;
			
			//order by score from lowest
			scores.sort(new Comparator<SScore>(){
				@Override
				public int compare(SScore o1, SScore o2) {
					return (int)(o1.score - o2.score);
				}
			});
			
			// Equal scores collapse to the first one met.
			long dupls = -1;
			it = scores.iterator();
			while(it.hasNext()){
				SScore score = it.next();
				if(score.score == dupls){
					it.remove();;
				}else{
					dupls = score.score;
				}
			}
			
			// Walking down from the top, this drops the lower of any two scores no more than
			// pointsBeforeDisplay apart. E.g. with 1000, the list 100, 600, 1800 becomes 600,
			// 1800: 1800 − 600 > 1000, but 600 − 100 ≤ 1000.
			for(int i = scores.size - 1; i >= 1; --i){
				if(scores.get(i).score - scores.get(i - 1).score <= pointsBeforeDisplay){
					scores.removeIndex(i - 1);
				}
			}
			
			heightTarget = -1;
			height = MAX_RADIUS;
			special = false;
			
			prevPos = -1;
			
			break;
		}	
		
	}
	
	
}
