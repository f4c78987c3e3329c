/*
 * Shop screen holding four pack tiles and a title inside a vertical scroller. call(2), run by
 * onShow, works out which tiles show from unlock state, stacks them down the page, sets scroll
 * limits and may return straight to the back screen. call(4) slides back, 15 marks the shop
 * visited, and 16 resets the tiles and scroll. tick keeps the scroller, the title and an unfolding
 * time-attack tile in view.
 */
package pl.wellafen.gyro.market;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.market.actors.ChallengerPack;
import pl.wellafen.gyro.market.actors.GyronautPack;
import pl.wellafen.gyro.market.actors.MarketTile;
import pl.wellafen.gyro.market.actors.TimeAttackFF;
import pl.wellafen.gyro.market.actors.UltimatePack;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.ScrollingEntity;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.stage.SScreen;

public class Market extends SScreen{
	public SScreen back;
	
	public float fallbackToScroll;
	
	public final int ULTIMATE_PACK_ID = 0;
	public final int CHALLENGER_PACK_ID = 1;
	public final int GYRONAUT_PACK_ID = 2;
	public final int TIMEATTACK_FF_ID = 3;
	
	public MarketTile[] tiles;
	public ScrollingEntity scroller;
	TextActor title;
	
	public TimeAttackFF taff;

	public Market(GYRO game) {
		super(game);
		setBackgroundColor(GYRO.SCREEN_COLORS[16]);
		
		tiles = new MarketTile[4];
		
		scroller = new ScrollingEntity(new Rectangle(0, 0, 700, 1280), new Vector2(0, 0), new Vector2(0, 0));
		scroller.fullScreen = true;
		
		title = new TextActor(new SText(0, 700));
		title.text.wrapWidth = 700;
		title.text.alignment = BitmapFont.HAlignment.LEFT;
		title.text.setText(GYRO.L.l[26]);
		
		cntnt.addActor(scroller);
		// Each tile's index is its ID, so tiles[3] is the TimeAttackFF also held in taff.
		for(int i = 0; i < tiles.length; i++){
			switch(i){
			case ULTIMATE_PACK_ID:
				tiles[i] = new UltimatePack(i); break;
			
			case CHALLENGER_PACK_ID:
				tiles[i] = new ChallengerPack(i); break;
				
			case GYRONAUT_PACK_ID:
				tiles[i] = new GyronautPack(i); break;
			
			case TIMEATTACK_FF_ID:
				tiles[i] = taff = new TimeAttackFF(i); break;
			
			default: tiles[i] = null;
			}
			scroller.addActor(tiles[i]);
		}
		scroller.addActor(title);
		// Placed 95 below the top of the 1280-high content, offset by the current scroll.
		title.y = 1280-95+scroller.scrolled.y;
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void call(int type) {
		switch(type){
		case 2: 
			{
			// Every tile is reset and shown first, so the hiding rules below are applied afresh on
			// each call.
			for(int i = 0; i < tiles.length; i++){
				tiles[i].call(2);
				tiles[i].visible = true;
			}
			
			// The last tile shows only when GYRO.nat.displayTapjoyOffers() returns true and
			// neither the ultimate pack nor both single packs are owned.
			if(!GYRO.nat.displayTapjoyOffers() || GYRO.gState.isUltimatePackUnlocked() || (GYRO.gState.isChallengerPackUnlocked() && GYRO.gState.isGyronautPackUnlocked())){
				tiles[3].visible = false;
			}
			// Owning either single pack hides the ultimate pack tile.
			if(GYRO.gState.isChallengerPackUnlocked() || GYRO.gState.isGyronautPackUnlocked()){
				tiles[0].visible = false;
			}
			// single packs are hidden when the ultimate pack is owned or nothing has been bought yet
			if(GYRO.gState.isUltimatePackUnlocked() || !GYRO.gState.isUltimatePackUnlocked() && !GYRO.gState.isChallengerPackUnlocked() && !GYRO.gState.isGyronautPackUnlocked()){
				tiles[1].visible = tiles[2].visible = false;
			}

			// Visible tiles stack downward from 270 below the top, with 15 between them: three
			// 400-high tiles land at 610, 195 and -220, leaving sum at 1245.
			float sum = 0;
			for(int i = 0; i < tiles.length; i++){
				if(!tiles[i].visible){
					continue;
				}
				tiles[i].y = 1280-270-sum - tiles[i].height;
				if(i == TIMEATTACK_FF_ID){
					taff.inity = tiles[i].y;
				}
				sum+=tiles[i].height+15;
			}
			
			// Scroll is reset only while the time-attack tile is folded; the limit adds 340 of
			// room, so sum 1245 gives 1245 - 1280 + 340 = 305.
			if(taff.folded){
				scroller.scrolled.y = 0;
				scroller.maxScroll.y = 0;
				scroller.y = scroller.scrolled.y;
				scroller.maxScroll.y = Math.max(0, sum-1280+340);
				fallbackToScroll = scroller.maxScroll.y;
			}
			// Goes straight back to the previous screen when the feature it was locked behind is
			// already unlocked, such as time attack reached from mode select in mode 2.
			if(back != null){
				if((GYRO.gState.isTAUnlocked() && GYRO.gState.aMode == 2 && back.equals(GYRO.mSelect))
						||
				   (GYRO.gState.isHardcoreUnlocked() && GYRO.gState.aMode == 3 && back.equals(GYRO.mSelect))
				   		||
				   (GYRO.gState.areChallengesUnlocked() && GYRO.gState.aMode == 0 && back.equals(GYRO.challenges)
				   		||
				   (GYRO.gState.isColorSetsUnlocked() && back.equals(GYRO.colorset)))){
					call(4);
				}
			}
			}
			break;
		
		case 4:
			// Ignored while global input is blocked.
			if(!GYRO.BLOCK_INPUT){
				Art.sound.playSound(11);
				gyro.setScreen(back, GYRO.SLIDE_RIGHT);
			}
			break;
			
		case 15:
			GYRO.gState.bData[GameState.B_NEW_SHOP_VISITED] = true;
			break;
			
		case 16:
			for(int i =  0; i < tiles.length; i++){
				tiles[i].call(16);
			}
			scroller.scrolled.y = 0;
			scroller.maxScroll.y = 0;
		}
	}

	@Override
	protected void onShow() {
			GYRO.nat.lEvent("market", true);
			
			call(2);
	}

	public void checkOutPointsAndUnlocking(){
	}

	@Override
	protected void tick() {
		scroller.y = scroller.scrolled.y;
		title.text.font = 4;
		title.x = 75f;
		title.setScaleToMatchWidth(550f);
		title.color.set(GYRO.SCREEN_COLORS[0]);
		// While the tile unfolds, scroll and limit both grow by however far its y falls below 20:
		// taff.y of -50 with scroller.y of 10 adds 60.
		if(taff.unfoldAnim){
			scroller.scrolled.y+= -Math.min(0, taff.y+scroller.y - 20);
			scroller.maxScroll.y+= -Math.min(0, taff.y+scroller.y - 20);
		}
		scroller.maxScroll.y = Math.min(scroller.maxScroll.y, 1194);
	}
	
}
