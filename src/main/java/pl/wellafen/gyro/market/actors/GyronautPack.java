/*
 * Draws the market tile for the Gyronaut pack in the same layout and flow as the challenger tile,
 * with its own title words, three feature lines and a background colour taken from
 * Fan.COLOR_SCHEMES. Positions are recomputed from x and y on every draw. call(2) syncs the price
 * label, ring colour and remove-ads line with GYRO.gState. call(7), sent by MarketTile on a tap,
 * requests purchase of item 0 while the pack is locked.
 */
package pl.wellafen.gyro.market.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;

public class GyronautPack extends MarketTile{
	static final int 
	T_THE						 = 0,
	T_GYRONAUT					 = 1,
	T_PACK 						 = 2,
	T_REMOVE_ADS 		 		 = 3,
	T_UNLOCK_TA          		 = 4,
	T_UNLOCK_CS					 = 5,
	T_PRICE 					 = 6;
	
	TextActor texts[] = new TextActor [7];
	
	SSprite ring;
	SSprite bgClip;
	
	public GyronautPack(int id){
		super(id);
		height = 280;
		width = 540;
		// With width 540 this places the left edge at 80, centring the tile on x = 350.
		x = 350 - width*.5f;
				
		for (int a = 0; a < texts.length;a++){
			texts[a] = new TextActor(new SText(1,700f));
			texts[a].color.set(GYRO.SCREEN_COLORS[1]);	
		}
		
		ring = new SSprite(GYRO.art.atlas.createSprite("gme", 22));
		bgClip = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
		

		
		texts[T_THE].text.text = "the";
		texts[T_THE].text.font = 1;
		texts[T_THE].scaleX = .43f;
	
		texts[T_GYRONAUT].text.text = "Gyronaut";
		// T_GYRONAUT and T_PACK keep the font their SText was built with; only T_THE switches to
		// font 1.
		texts[T_GYRONAUT].scaleX = .6f;

		texts[T_PACK].text.text = "pack";
		texts[T_PACK].scaleX = .45f;
		
		texts[T_REMOVE_ADS].text.text = GYRO.L.l[27];
		texts[T_REMOVE_ADS].text.font = 3;		
		texts[T_REMOVE_ADS].scaleX = .33f;		
		texts[T_UNLOCK_TA].text.text = GYRO.L.l[28];
		texts[T_UNLOCK_TA].text.font = 3;		
		texts[T_UNLOCK_TA].scaleX = .33f;		
		texts[T_UNLOCK_CS].text.text = GYRO.L.l[29];
		texts[T_UNLOCK_CS].text.font = 3;
		texts[T_UNLOCK_CS].scaleX = .33f;
		ring.setOrigin(0, 0);
		ring.setScale(.7f);
		
		bgClip.setOrigin(0,0);
		bgClip.setScale(width/bgClip.getWidth(),30/bgClip.getHeight());
		bgClip.setColor(GYRO.SCREEN_COLORS[16]);
	}

	
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		// Reapplied every frame ahead of super.draw, which stretches bg over the tile.
		bg.setColor(Fan.COLOR_SCHEMES[1][1][1]);
		super.draw(sbatch, parentAlpha);

		
		texts[T_THE].x = x + 135;
		texts[T_THE].y = y + 260;
		texts[T_GYRONAUT].x = x + 80;
		texts[T_GYRONAUT].y = y + 255-20;
		
		texts[T_PACK].x = x + 360-45;
		texts[T_PACK].y = y + 210-25;
		
		texts[T_REMOVE_ADS].x = x + 20;
		texts[T_REMOVE_ADS].y = y + 135;
		texts[T_UNLOCK_TA].x = x + 20;
		texts[T_UNLOCK_TA].y = y + 135-40;	
		
		texts[T_UNLOCK_CS].x = x + 20;
		texts[T_UNLOCK_CS].y = y + 135-80;
		
		// Set on each draw, so font 4 overrides the font 0 that call(2) gives the unlocked price.
		texts[T_PRICE].text.font = 4;
		ring.setPosition(x+width-ring.getWidth()*ring.getScaleX()-30, y-25);
		
		// The owned label sits 10 units lower than the price label.
		if (GYRO.gState.isGyronautPackUnlocked()) {
			texts[T_PRICE].x = x + 420;
			texts[T_PRICE].y = y + 95;
		} else {
			texts[T_PRICE].x = x + 420;
			texts[T_PRICE].y = y + 105;
		}
		texts[T_PRICE].text.alignment = BitmapFont.HAlignment.CENTER;
		// The strip spans the 30 units under the tile and, drawn last, masks the ring's lower
		// overhang.
		bgClip.setPosition(x, y -bgClip.getHeight()*bgClip.getScaleY());
		
		ring.draw(sbatch, parentAlpha);
		for (int a = 0; a < texts.length;a++){
			if (a == T_PRICE){
				// Flush first so earlier sprites are drawn unrotated.
				sbatch.flush();
				if (Gdx.graphics.getGL11() != null) {	
					Gdx.graphics.getGL11().glPushMatrix();	
					texts[a].text.calcBounds();
					// Rotates the price 10 degrees about a pivot offset by half its bounds from
					// its anchor; the two translations cancel, so only the tilt remains.
					Gdx.graphics.getGL11().glTranslatef(texts[a].x+texts[a].text.bounds.width/2,texts[a].y-texts[a].text.bounds.height/2,0.0f);
                    Gdx.graphics.getGL11().glRotatef(10f, 0, 0,1);
                    Gdx.graphics.getGL11().glTranslatef(-texts[a].x-texts[a].text.bounds.width/2,-texts[a].y+texts[a].text.bounds.height/2,0.0f);
					texts[a].draw(sbatch, parentAlpha);
					sbatch.flush();
					// Popped after the second flush so the rotated matrix applies only to the
					// price.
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
					if (GYRO.gState.isGyronautPackUnlocked()){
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
					// Remove-ads hides only when the challenger pack is owned and this one is not;
					// once this pack is bought the line shows again.
					if ((GYRO.gState.isChallengerPackUnlocked() && !GYRO.gState.isGyronautPackUnlocked())){
						texts[T_REMOVE_ADS].visible = false;
					} else {
						texts[T_REMOVE_ADS].visible = true;
					}
					
					break;
				}
				
				case 7: {
					// No purchase request is made for an owned pack.
					if (!GYRO.gState.isGyronautPackUnlocked ()){
						Art.sound.playSound(10);	
						GYRO.nat.purchaseItem(0);
						GYRO.shop.call(16);	
						GYRO.shop.call(2);	
					}
					break;
				}
		}
	}
}
