/*
 * Shows the local leaderboard for the current game mode under a heading and the mode's name.
 * onShow loads the entries and picks the heading text: string 48 for mode 3, string 25 otherwise.
 * tick scales the heading, stacks the mode name 20 below it and gives the leaderboard the
 * remaining height.
 */
package pl.wellafen.gyro.hiscore;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;
import java.util.Map;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.hiscore.Actors.Leaderboard;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.stage.SScreen;

public class Hiscore extends SScreen {
	public Leaderboard leaderboard = new Leaderboard();
	public TextActor loc, modeName;
	public Hiscore(GYRO gyro) {
		super(gyro);
		leaderboard.width = 700f;
		leaderboard.height = 970f;
		loc = new TextActor(new SText(0,700f));
		loc.x = 350f;
		loc.y
		 = 1190f;
		loc.alpha = 1f;
		loc.text.alignment = BitmapFont.HAlignment.CENTER;
		loc.text.setText(GYRO.L.l[25]);
		loc.color.set(GYRO.SCREEN_COLORS[0]);

		modeName = new TextActor(new SText(4,700f));
		modeName.alpha = 1f;
		modeName.x = 625f;
		modeName.text.x = 0f;
		modeName.y = 1100f;
		modeName.scaleX = 0.6f;
		modeName.text.alignment = BitmapFont.HAlignment.RIGHT;
		modeName.color.set(GYRO.SCREEN_COLORS[0]);
		
		cntnt.addActor(leaderboard);
		cntnt.addActor(loc);
		cntnt.addActor(modeName);
	}

	@Override
	public void pause() {};
	
	@Override
	public void resume() {};

	@Override
	protected void onShow(){
		super.setBackgroundColor(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][1]);
		modeName.text.setText(ModeSelect.MODES[GYRO.gState.aMode].name);
		leaderboard.loadLocal(GYRO.gState.aMode);
		if(GYRO.gState.aMode==3){
			loc.text.setText(GYRO.L.l[48]);
		}else{
			loc.text.setText(GYRO.L.l[25]);
		}
		Map<String,String> map = new HashMap<String,String>();
		map.put("mode", ModeSelect.MODES[GYRO.gState.aMode].name);
		GYRO.nat.lEvent("local leaderboard", map, true);
	}
		
	
	@Override
	public void call(int type){
		switch (type) {
		case 4:
			if(!GYRO.BLOCK_INPUT){
				Art.sound.playSound(11);
				gyro.setScreen(GYRO.mSelect,GYRO.SLIDE_RIGHT);
				if(!GYRO.gState.isNoAdsUnlocked() && GYRO.nat.displayBottomBanner())
					GYRO.nat.showAd(0);
			}
			break;
		}
	};
	
	@Override
	protected void tick() {
		// Scales the heading to fit 550 wide and copies that scale into the text, so the height
		// measured below matches what is drawn.
		loc.scaleX = loc.text.getScaleToMatchWidth(550f);
		loc.text.scale = loc.scaleX;
		loc.y = 1190f;
		loc.text.y = loc.y;
		modeName.y = modeName.text.getYPosRelativeTo(loc.text, -20f);

		float sum = loc.text.calcBounds().height+
		modeName.text.calcBounds().height+
		20f+200f;
		
		// Height left for the leaderboard is 1280 minus both text heights and 220 of margins; a 60
		// heading and 40 name give 960.
		sum = 1280f - sum;
		
		leaderboard.y
		 = 100f;
		leaderboard.height = sum;
		modeName.text.font = 4;
	};

}
