/*
 * Draws a fixed-size market tile for the challenger pack and reacts to its commands. The
 * constructor builds seven text actors, a ring sprite and a strip sprite once. draw re-places them
 * relative to the tile's current x and y on every frame, so the contents follow the tile when it
 * moves. call(2) refreshes the price label, ring colour and remove-ads line from the unlock state
 * in GYRO.gState. call(7), which MarketTile issues on a tap, starts a purchase while the pack is
 * still locked.
 */
package pl.wellafen.gyro.market.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;

public class ChallengerPack extends MarketTile{
	/**
	 * Indexes into texts; each value picks the slot a label occupies, and draw walks the slots in
	 * this order.
	 */
	static final int 
	T_THE						 = 0,
	T_CHALLENGER				 = 1,
	T_PACK 						 = 2,
	T_UNLOCK_CHALLENGES 		 = 3,
	T_UNLOCK_HARDCORE			 = 4,
	T_PRICE 					 = 5,
	T_REMOVE_ADS				 = 6;
	
	TextActor texts[] = new TextActor [7];
	
	SSprite ring;
	SSprite bgClip;
	
	public ChallengerPack(int id){
		super(id);
		height = 280;
		width = 540;
		// Centres the tile on x = 350: with width 540 this gives a left edge of 80.
		x = 350 - width*.5f;
				
		for (int a = 0; a < texts.length;a++){
			texts[a] = new TextActor(new SText(1,700f));
			texts[a].color.set(GYRO.SCREEN_COLORS[1]);	
		}
		
		ring = new SSprite(GYRO.art.atlas.createSprite("gme", 22));
		bgClip = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
		

		
		texts[T_THE].text.text = "THE";
		texts[T_THE].text.font = 2;
		texts[T_THE].scaleX = .43f;
	
		texts[T_CHALLENGER].text.text = "CHALLENGER";
		texts[T_CHALLENGER].text.font = 2;
		texts[T_CHALLENGER].scaleX = .6f;

		texts[T_PACK].text.text = "PACK";
		texts[T_PACK].scaleX = .45f;
		texts[T_PACK].text.font = 2;
		
		texts[T_UNLOCK_CHALLENGES].text.text = GYRO.L.l[51];
		texts[T_UNLOCK_CHALLENGES].text.font = 3;	
		texts[T_UNLOCK_CHALLENGES].scaleX = .33f;
		
		texts[T_UNLOCK_HARDCORE].text.text = GYRO.L.l[50];
		texts[T_UNLOCK_HARDCORE].text.font = 3;		
		texts[T_UNLOCK_HARDCORE].scaleX = .33f;
		
		texts[T_REMOVE_ADS].text.text = GYRO.L.l[27];
		texts[T_REMOVE_ADS].text.font = 3;		
		texts[T_REMOVE_ADS].scaleX = .33f;
		
		ring.setOrigin(0, 0);
		ring.setScale(.7f);
		
		bgClip.setOrigin(0,0);
		// Stretches the strip to the tile's width and a height of 30 units; with origin 0,0 the
		// scale grows it from its lower-left corner.
		bgClip.setScale(width/bgClip.getWidth(),30/bgClip.getHeight());
		bgClip.setColor(GYRO.SCREEN_COLORS[16]);
	}

	
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		// Set each frame before super.draw, which draws bg stretched over the whole tile.
		bg.setColor(.77254902f,.8784314f,.19215686f,1);
		super.draw(sbatch, parentAlpha);
				
		texts[T_THE].x = x + 95;
		texts[T_THE].y = y + 260;
		texts[T_CHALLENGER].scaleY = .75f;
		texts[T_CHALLENGER].scaleX = .75f;
		texts[T_CHALLENGER].x = x + 40;
		texts[T_CHALLENGER].y = y + 220;
		texts[T_CHALLENGER].color.set(GYRO.SCREEN_COLORS[16]);
		
		texts[T_PACK].x = x + 380-12;
		texts[T_PACK].y = y + 210-1;
		texts[T_PACK].scaleY = .61f;
		texts[T_PACK].scaleX = .61f;
		
		texts[T_UNLOCK_CHALLENGES].x = x + 20;
		texts[T_UNLOCK_CHALLENGES].y = y + 135-40;
		texts[T_UNLOCK_HARDCORE].x = x + 20;
		texts[T_UNLOCK_HARDCORE].y = y + 135-80;	
		texts[T_REMOVE_ADS].x = x + 20;
		texts[T_REMOVE_ADS].y = y + 135;
		
		// Reset on every frame, so the price always renders in font 4 whatever font call(2)
		// assigned.
		texts[T_PRICE].text.font = 4;

		
		// Puts the ring's right edge 30 units inside the tile's right edge, using its scaled
		// width, and starts it 25 units below the tile's bottom.
		ring.setPosition(x+width-ring.getWidth()*ring.getScaleX()-30, y-25);
		
		if (GYRO.gState.isChallengerPackUnlocked()) {
			texts[T_PRICE].x = x + 420;
			texts[T_PRICE].y = y + 95;
		} else {
			texts[T_PRICE].x = x + 420;
			texts[T_PRICE].y = y + 105;
		}
		
		texts[T_PRICE].text.alignment = BitmapFont.HAlignment.CENTER;
		// Places the 30-unit strip directly under the tile, spanning y - 30 to y; drawn last, it
		// covers the part of the ring that hangs below the tile.
		bgClip.setPosition(x, y -bgClip.getHeight()*bgClip.getScaleY());
		
		ring.draw(sbatch, parentAlpha);
		for (int a = 0; a < texts.length;a++){
			if (a == T_PRICE){
				// Flushes so the sprites batched so far are drawn before the matrix changes and
				// are not rotated with the price.
				sbatch.flush();
				// Without a GL11 context the price label is not drawn at all.
				if (Gdx.graphics.getGL11() != null) {	
					Gdx.graphics.getGL11().glPushMatrix();	
					texts[a].text.calcBounds();
					// Translate, rotate by 10 degrees about z, translate back: the price turns
					// around a pivot half its bounds to the right of and below its anchor, so it
					// tilts in place.
					Gdx.graphics.getGL11().glTranslatef(texts[a].x+texts[a].text.bounds.width/2,texts[a].y-texts[a].text.bounds.height/2,0.0f);
	                Gdx.graphics.getGL11().glRotatef(10f, 0, 0,1);
	                Gdx.graphics.getGL11().glTranslatef(-texts[a].x-texts[a].text.bounds.width/2,-texts[a].y+texts[a].text.bounds.height/2,0.0f);
					texts[a].draw(sbatch, parentAlpha);
					// Flushed again before the pop so the price is rendered while the rotated
					// matrix is still active.
					sbatch.flush();
					Gdx.graphics.getGL11().glPopMatrix();	
				}
			} else {
				texts[a].draw(sbatch, parentAlpha);
			}
		}
		bgClip.draw(sbatch, parentAlpha);
	}
	

	
	@Override
	public void call(int type){
		super.call(type);
		switch (type){
				case 2: {
					// Unlocked: the label shows string 30 in font 0 with a green ring. Locked:
					// string 31 at a larger scale in red, with the ring in screen colour 0.
					if (GYRO.gState.isChallengerPackUnlocked()){
						texts[T_PRICE].text.text = GYRO.L.l[30];	
						texts[T_PRICE].scaleX = .43f;
						texts[T_PRICE].text.font = 0;	
						texts[T_PRICE].color.set(GYRO.SCREEN_COLORS[0]);
						
						ring.setColor(111/255f,179/255f,30/255f,1);
					} else {
						texts[T_PRICE].text.text = GYRO.L.l[31];
						texts[T_PRICE].scaleX = .6f;
						texts[T_PRICE].color.set(186f/255f,60f/255f,61f/255f,1);
						ring.setColor(GYRO.SCREEN_COLORS[0]);
					}
					
					// Both halves require the Gyronaut pack, so the remove-ads line hides whenever
					// that pack is unlocked, whatever this pack's state.
					if ((GYRO.gState.isGyronautPackUnlocked() && !GYRO.gState.isChallengerPackUnlocked()) || (GYRO.gState.isGyronautPackUnlocked() && GYRO.gState.isChallengerPackUnlocked())){
						texts[T_REMOVE_ADS].visible = false;
					} else {
						texts[T_REMOVE_ADS].visible = true;
					}
					
					break;
				}
				
				case 7: {
					// A purchase is only requested while locked; a tap on an owned pack does
					// nothing beyond super.call.
					if (!GYRO.gState.isChallengerPackUnlocked ()){
						Art.sound.playSound(10);	
						GYRO.nat.purchaseItem(1);
						GYRO.shop.call(16);	
						GYRO.shop.call(2);	
					}
					break;
				}
		}
	}
}
