/*
 * Stage that sends the back key, and B on desktop, to an onButton callback. After the normal actor
 * draw it overlays a black rectangle over the bottom banner area when an ad is shown, then any
 * notification.
 */
package pl.wellafen.sub.vision.stage;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.sprites.SSprite;

public class SStage extends Stage {

	public Callback onButton;
	/**
	 * Black tint and a 0,0 origin make the scale grow from the bottom-left corner.
	 */
	SSprite ad = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
	
	
	public SStage(float width, float height, boolean stretch) {
		super(width, height, stretch);
		ad.setColor(Color.BLACK);
		ad.setOrigin(0, 0);
	}
	
	public SStage(float width, float height, boolean stretch, SpriteBatch batch) {
		super(width, height, stretch, batch);
		ad.setColor(Color.BLACK);
		ad.setOrigin(0, 0);
	}
	
	@Override
	public boolean keyDown (int keyCode) {
		// on desktop the B key acts as the back button
		if(keyCode == Keys.BACK || (Gdx.app.getType() == ApplicationType.Desktop && keyCode == Keys.B)) {
    		if(onButton != null) {
    			// GYRO.BLOCK_INPUT suppresses the callback, but the key still counts as handled
    			// below.
    			if(!GYRO.BLOCK_INPUT) onButton.call(Keys.BACK);
    		} 
    		return true;
		}
		return super.keyDown(keyCode);
	}
	
	@Override
	public void draw() {
		super.draw();
		
		// super.draw has ended its own batch pass, so the overlay opens a new one.
		batch.begin();
		if(!GYRO.gState.isNoAdsUnlocked()
			&& GYRO.nat.displayBottomBanner()
			&& GYRO.nat.isAdDisplayed(0)) {
			// Example: with SCREEN_WIDTH 800, x is -(800-700)/2 = -50.
			ad.setPosition(-(GYRO.SCREEN_WIDTH - 700) / 2, -(GYRO.SCREEN_HEIGHT - 1280) / 2);
			// Stretches the sprite to the full screen width and AD_HEIGHT tall.
			ad.setScale(GYRO.SCREEN_WIDTH / ad.getWidth(), GYRO.AD_HEIGHT / ad.getHeight());
			ad.draw(batch);
		}
		
		// The notification draws last, above the ad cover, at full alpha.
		if(GYRO.notif != null)
			GYRO.notif.draw(batch, 1f);
		
		batch.end();
	}
}
