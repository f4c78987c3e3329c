/*
 * Credits screen showing fourteen caption lines from GYRO.L.credits in one group, two WebLink
 * actors and two icon actors. Layout is reapplied on every tick, so the sizes and fonts set there
 * override the constructor's. A tap in the bottom strip starts an email.
 */
package pl.wellafen.gyro.credits;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.credits.actors.OMLdFacebook;
import pl.wellafen.gyro.credits.actors.SubftyFacebook;
import pl.wellafen.gyro.credits.actors.WebLink;
import pl.wellafen.gyro.game.actors.fan.FanAccessor;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.stage.SScreen;

public class Credits extends SScreen
{
	TextActor[] entries = new TextActor[14];
	OMLdFacebook vfac;
	WebLink wvivid;
	WebLink wsubfty;
	SubftyFacebook sfac;
	/**
	 * Screen to return to on back. Whoever opens credits must set it, because call passes it
	 * straight to setScreen.
	 */
	public SScreen back;
	Group list;
	
	public Credits(GYRO gyro)
	{
		super(gyro);
		setBackgroundColor(GYRO.SCREEN_COLORS[0]);
		vfac = new OMLdFacebook();
		wvivid = new WebLink();
		wvivid.link = "http://www.publisher.example";
		wsubfty = new WebLink();
		wsubfty.link = "http://www.studio.example";
		cntnt.addActor(vfac);
		sfac = new SubftyFacebook();
		vfac.width = 80;
		vfac.height = 80;
		sfac.width = 80;
		sfac.height = 80;
		cntnt.addActor(sfac);
		list = new Group();
		for (int i = 0; i < entries.length; i++)
		{				
			entries[i] = new TextActor(new SText(4, 700));
			entries[i].color.set(GYRO.SCREEN_COLORS[1]);
			entries[i].text.alignment = BitmapFont.HAlignment.CENTER;
			entries[i].text.setText(GYRO.L.credits[i]);
			list.addActor(entries[i]);
		}
		entries[0].text.font = 3;
		entries[2].text.font = 3;
		entries[4].text.font = 3;
		entries[6].text.font = 3;
		entries[8].text.font = 3;
		entries[9].text.font = 3;
		entries[10].text.font = 3;
		entries[11].text.font = 3;
		entries[12].text.font = 0;
		entries[13].text.font = 3;
		cntnt.addActor(list);
		cntnt.addActor(wsubfty);
		cntnt.addActor(wvivid);
		// Entry coordinates are relative to list, which sits at x 350.
		list.x = 350;
		list.y = 0;
	}
	public void pause()
	{
		
	}
	public void resume()
	{
		
	}
	protected void onShow()
	{
		if (!GYRO.gState.isNoAdsUnlocked())
			GYRO.nat.hideAd(0);
		// Stops any running master-alpha tween on the classic game's fan, if that fan has been
		// created.
		if (GYRO.classic.fan != null)
			GYRO.tM.killTarget(GYRO.classic.fan, FanAccessor.MASTER_ALPHA);
		GYRO.nat.lEvent("credits", true);
	}
	public void call(int type)
	{
		switch (type)
		{
		// BACK BUTTON
			case 4:
				if (!GYRO.BLOCK_INPUT)
				{
					Art.sound.playSound(11);
					gyro.setScreen(back, GYRO.SLIDE_RIGHT);
				}
				break;
		}
	}
	protected void tick()
	{
		// Added only to the upper block (entries 0 to 8, 12 and 13). Entry 0 thus lands at 1040 +
		// 40 = 1080, while entries 9 to 11 keep fixed heights.
		float addY = 40;
		entries[0].x = 0;
		entries[0].y = 1040 + addY;
		entries[0].scaleX = 0.3f;
		
		entries[1].y = 1000 + addY;
		entries[1].scaleX = 0.6f;
		
		entries[2].y = 930 + addY;
		entries[2].scaleX = 0.3f;
		
		entries[3].y = 810 + addY;
		entries[3].scaleX = 0.6f;
		
		entries[4].y = 745 + addY;
		entries[4].scaleX = 0.3f;

		entries[5].y = 625 + addY;
		entries[5].scaleX = 0.6f;
		
		entries[6].y = 525 + addY;
		entries[6].scaleX = 0.3f;
		
		entries[7].y = 485 + addY;
		entries[7].scaleX = 0.6f;
		
		entries[8].y = 380 + addY;
		entries[8].scaleX = 0.3f;
		entries[8].visible = true;
		
		entries[9].y = 235;
		entries[9].scaleX = 0.3f;
		
		entries[10].y = 195;
		entries[10].scaleX = 0.4f;
		
		entries[11].y = 125;
		entries[11].scaleX = 0.3f;
		
		// Icons are resized to 92 every frame, replacing the 80 set in the constructor.
		vfac.width = 92;
		vfac.height = 92;
		sfac.width = 92;
		sfac.height = 92;
		vfac.x = 390;
		vfac.y = 280;
		sfac.x = 220;
		sfac.y = 280;
		
		entries[12].scaleX = 0.6f;
		entries[12].text.font = 4;
		entries[12].y = 1145 + addY;
		entries[12].x = -35;
		
		entries[13].scaleX = 0.35f;
		entries[13].text.font = 3;
		entries[13].y = 1125 + addY;
		entries[13].x = 80;
		
		// Each link covers 150 units starting 50 below its entry. For example, entry 4 at y 785
		// gives a link spanning 735 to 885.
		wvivid.y = entries[4].y - 50;
		wvivid.height = 150;
		
		wsubfty.y = entries[2].y - 50;
		wsubfty.height = 150;
		
		GYRO.toStageCoordinates(Gdx.input.getX(),  Gdx.input.getY(), GYRO.tmp);
		// Any fresh tap below stage y 240 sends the email. This strip holds entries 9 to 11 (y
		// 235, 195 and 125) but not the icons at y 280.
		if (!GYRO.BLOCK_INPUT && Gdx.input.justTouched() && GYRO.tmp.y < 240)
			GYRO.nat.sendEmail("hq@studio.example");
	}
}
