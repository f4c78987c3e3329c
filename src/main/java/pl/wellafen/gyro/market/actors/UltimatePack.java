/*
 * Builds and draws the market tile for the ultimate pack: a tinted background with rounded
 * corners, a ring sprite, nine text labels and a strip below the tile. The constructor creates and
 * styles the labels and sprites. draw recomputes every position from the tile's current x and y
 * each frame, so moving the tile needs no other update. call reacts to events: type 2 restyles the
 * price label and ring by unlock state, and type 7 starts the purchase and then sends type 2 back
 * through the shop so the tile is restyled.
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

public class UltimatePack extends MarketTile {

	/**
	 * Indices into texts, one per label slot from 0 to 8, which is why the array holds nine
	 * entries.
	 */
	static final int T_THE = 0;
	static final int T_GYRONAUT = 1;
	static final int T_PACK = 2;
	static final int T_UNLOCKS_TA = 3;
	static final int T_UNLOCKS_HARDCORE = 4;
	static final int T_PRICE = 5;
	static final int T_UNLOCKS_CHALLENGES = 6;
	static final int T_UNLOCKS_COLORSETS = 7;
	static final int T_REMOVE_ADS = 8;

	TextActor[] texts = new TextActor[9];
	SSprite ring;
	SSprite bgClip;
	SSprite diffBGcol,slope,bgClipLeft,bgCLipTop;

	public UltimatePack(int id) {

		super(id);

		// The tile is 540 wide and centred on 350, so x = 350 - 270 = 80.
		height = 450;
		width = 540;
		x = 350 - width / 2;

		
		// Every label starts with the same base text style and colour; the steps below override
		// font, scale and string per slot.
		for (int i = 0; i < texts.length; i++) {
			// Slot 5, the price, gets no text here; call(2) fills it in, so draw expects call(2)
			// to have run first.
			texts[i] = new TextActor(new SText(1, 700));
			texts[i].color.set(GYRO.SCREEN_COLORS[1]);
		}

		ring = new SSprite(GYRO.art.atlas.createSprite("gme", 22));
		bgClip = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
		diffBGcol = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
		slope  = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
		bgClipLeft = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
		bgCLipTop = new SSprite(GYRO.art.atlas.createSprite("gme", 0));

		
		texts[0].text.text = "the";
		texts[0].text.font = 1;
		texts[0].scaleX = .43f;

		
		texts[1].text.text = "ULTIMATE";
		texts[1].scaleX = 0.6f;
		texts[1].text.font = 2;

		texts[2].text.text = "pack";
		texts[2].scaleX = .45f;

		texts[3].text.text = GYRO.L.l[28];
		texts[3].text.font = 3;
		texts[3].scaleX = 0.33f;

		texts[4].text.text = GYRO.L.l[50];
		texts[4].text.font = 3;
		texts[4].scaleX = 0.33f;

		texts[6].text.text = GYRO.L.l[53];
		texts[6].text.font = 3;
		texts[6].scaleX = 0.33f;

		texts[7].text.text = GYRO.L.l[29];
		texts[7].text.font = 3;
		texts[7].scaleX = 0.33f;

		texts[8].text.text = GYRO.L.l[53];
		texts[8].text.font = 3;
		texts[8].scaleX = 0.33f;

		ring.setOrigin(0, 0);
		ring.setScale(0.7f);

		// With origin (0,0), scaling stretches the sprite from its lower-left corner to the tile
		// width and 30 units of height.
		bgClip.setOrigin(0, 0);
		bgClip.setScale(width / bgClip.getWidth(), 30 / bgClip.getHeight());
		bgClip.setColor(GYRO.SCREEN_COLORS[16]);

	}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		
		
		bg.setColor(63f / 255f, 204f / 255f, 163f / 255f, 1);
		roundCorner[0].setPosition(x, y);
		roundCorner[0].setRotation(90);

		// Each corner sprite sits in one corner of the tile and is rotated to face that corner,
		// placed from the corner sprite's own size.
		roundCorner[1].setPosition(
				x + width - roundCorner[2].getWidth(),
				y + height - roundCorner[3].getHeight());
		roundCorner[1].setRotation(270);

		roundCorner[2].setPosition(
				x + width - roundCorner[2].getWidth(),
				y);
		roundCorner[2].setRotation(180);

		roundCorner[3].setPosition(x, y + height - roundCorner[3].getHeight());
		roundCorner[3].setRotation(0);

		bg.setPosition(x, y);
		bg.setScale(width / bg.getWidth(), height / bg.getHeight());

		texts[0].x = x + 155;
		texts[0].y = y + 270 - 10 + 170;

		texts[1].text.alignment=BitmapFont.HAlignment.CENTER;
		texts[1].scaleX = 1.1f;
		texts[1].x = x +  width / 2;
		texts[1].y = y + 220 - 10 + 170;

		texts[2].scaleX = 0.5f;
		texts[2].x = x + 340;
		texts[2].y = y + 160 - 10 + 157;

		// The feature lines sit 40 units apart: with add = -8, slot 3 is at y+217, slot 4 at
		// y+177, slot 6 at y+137, slot 7 at y+97 and slot 8 at y+57.
		float add = -8;
		
		texts[3].x = x + 20;
		texts[3].y = y + 135 - 40 + 130 + add;

		texts[4].x = x + 20;
		texts[4].y = y + 135 - 40 - 40 + 130  + add;
		texts[4].text.text = GYRO.L.l[50];

	
		
		
		texts[6].x = x + 20;
		texts[6].y = y + 145 + add;
		// Slots 6 and 8 get their strings here every frame, replacing the strings set in the
		// constructor.
		texts[6].text.text = GYRO.L.l[51];

		texts[7].x = x + 20;
		texts[7].y = y + 105 + add;

		texts[8].x = x + 20;
		texts[8].y = y + 65 + add;
		texts[8].text.text = GYRO.L.l[52];

		texts[5].text.font = 4;

		// ring position
		ring.setPosition(x + width - ring.getWidth() * ring.getScaleX() - 30, y - 25);
		
		
		bg.draw(sbatch, parentAlpha);
		
		// BG elements
		
		diffBGcol.setPosition(x + 297, y);
		diffBGcol.setSize(243, 280);
		
		diffBGcol.setColor(0.77254901960784313725490196078431f, 0.87843137254901960784313725490196f, 0.19215686274509803921568627450980f, 1);
		
		slope.setPosition(x + 297 - 80, y - 10);
		slope.setSize(243, 295);
		slope.setColor(0.77254901960784313725490196078431f, 0.87843137254901960784313725490196f, 0.19215686274509803921568627450980f, 1);
		slope.setRotation(-15);
		
		bgClipLeft.setPosition(x - 50, y + height / 2 - 35);
		bgClipLeft.setSize(60, 250);
		bgClipLeft.setColor(GYRO.SCREEN_COLORS[16]);
		
		bgCLipTop.setPosition(x, y + height);
		bgCLipTop.setSize(300, 50);
		bgCLipTop.setColor(GYRO.SCREEN_COLORS[16]);
		
		bgCLipTop.draw(sbatch, parentAlpha);
		
		
		
		for (int i = 0; i < roundCorner.length; i++)
			roundCorner[i].draw(sbatch, parentAlpha);


		// The price label sits 10 units lower once the pack is unlocked.
		if (GYRO.gState.isUltimatePackUnlocked()) {

			texts[5].x = x + 420;
			texts[5].y = y + 95;
		} else {
			texts[5].x = x + 420;
			texts[5].y = y + 105;
		}
		texts[5].text.alignment=BitmapFont.HAlignment.CENTER;
		
		// Puts the strip just below the tile's bottom edge, then stretches it to the tile width
		// and 70 units of height.
		bgClip.setPosition(x, y - bgClip.getHeight() * bgClip.getScaleY());
		bgClip.setScale(width / bgClip.getWidth(), 70 / bgClip.getHeight());

		ring.draw(sbatch, parentAlpha);

		for (int i = 0; i < texts.length; i++) {

			// the price label is drawn rotated by 10 degrees around its center
			if (i == 5) {
				// Flushing first keeps sprites already batched from getting the rotation. The
				// second flush draws the label while the matrix is still pushed. Without a GL11
				// context the price label is not drawn.
				sbatch.flush();
				if (Gdx.graphics.getGL11() != null) {
					Gdx.graphics.getGL11().glPushMatrix();

					texts[i].text.calcBounds();

					// Moves to the pivot point (x + width/2, y - height/2) of the label's bounds,
					// rotates 10 degrees about the z axis, then moves back, so the label turns
					// about that point.
					Gdx.graphics
							.getGL11()
							.glTranslatef(
									texts[i].x + texts[i].text.bounds.width / 2,
									texts[i].y - texts[i].text.bounds.height / 2,
									0);
					Gdx.graphics.getGL11().glRotatef(10, 0, 0, 1);
					Gdx.graphics
							.getGL11()
							.glTranslatef(
									-texts[i].x - texts[i].text.bounds.width / 2,
									-texts[i].y + texts[i].text.bounds.height / 2,
									0);
	
					texts[i].draw(sbatch, parentAlpha);
					sbatch.flush();
					Gdx.graphics.getGL11().glPopMatrix();
				}
				
			}else{
				texts[i].draw(sbatch, parentAlpha);
			}
		
			
		}
		
		// Drawn after the labels so the strip covers anything that reaches below the tile.
		bgClip.draw(sbatch, parentAlpha);

		
		

	}

	@Override
	public void call(int type) {
		super.call(type);

		switch (type) {

		// Restyles the price label and ring to match the current unlock state.
		case 2:

			if (GYRO.gState.isUltimatePackUnlocked()) {
				
				texts[5].text.text = GYRO.L.l[30];
				texts[5].scaleX = .43f;
				texts[5].text.font = 0;
				texts[5].color.set(GYRO.SCREEN_COLORS[0]);
				
				ring.setColor(111/255f, 179/255f, 30/255f, 1);
				
			} else {

				texts[5].text.text = GYRO.L.l[55];
				texts[5].scaleX = 0.6f;
				texts[5].color.set(186f / 255f, 60f / 255f, 61f / 255f, 1);
				
				ring.setColor(GYRO.SCREEN_COLORS[0]);
				

			}

			break;

		case 7:

			// Only starts a purchase while the pack is locked. It plays a sound and asks for item
			// 3, then calls the shop with 16 and 2, and the 2 reaches this tile's case 2 to
			// restyle it.
			if (!GYRO.gState.isUltimatePackUnlocked()) {

				Art.sound.playSound(10);
				GYRO.nat.purchaseItem(3);

				GYRO.shop.call(16);
				GYRO.shop.call(2);

			}

			break;

		}

	}

}
