/*
 * Draws the challenge top bar: the base bar with its score hidden, three stars showing how many
 * the challenge has earned, and the elapsed challenge time as minutes:seconds.hundredths.
 * Everything is placed against a 700 by 1280 area centred in the screen, and positions and texts
 * are recomputed on every draw.
 */
package pl.wellafen.gyro.game.challenge.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.TopBar;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;

public class ChallengeTopBar extends TopBar{
	
	/**
	 * Lit stars are those with index below challenge.score; the rest are drawn at 0.3 alpha.
	 */
	SSprite[] stars = new SSprite[3];
	SText minutes;
	SText seconds;
	SText milis;
	SText divider1;
	SText divider2;

	public ChallengeTopBar(GScreen game) {
		super(game);
		for(int i = 0; i < stars.length; i++) {
			stars[i] = new SSprite(new Sprite(GYRO.art.atlas.createSprite("men", 43)));
			stars[i].setOrigin(0,0);
		}
		minutes = new SText(4, GYRO.SCREEN_WIDTH);
		minutes.c.set(GYRO.SCREEN_COLORS[0]);
		minutes.scale = 0.7f;
		seconds = new SText(4, GYRO.SCREEN_WIDTH);
		seconds.c.set(GYRO.SCREEN_COLORS[0]);
		seconds.scale = 0.7f;
		milis = new SText(4, GYRO.SCREEN_WIDTH);
		milis.c.set(GYRO.SCREEN_COLORS[0]);
		milis.scale = 0.7f;
		
		divider1 = new SText(4, GYRO.SCREEN_WIDTH);
		divider1.c.set(GYRO.SCREEN_COLORS[0]);
		divider1.scale = 0.7f;
		divider1.setText(":");
		divider2 = new SText(4, GYRO.SCREEN_WIDTH);
		divider2.c.set(GYRO.SCREEN_COLORS[0]);
		divider2.scale = 0.7f;
		divider2.setText(".");
	}
	
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		score.active = false;
		super.draw(sbatch, parentAlpha);
		// w and h are read before setScale runs in the loop below, so they use the scale left by
		// the previous draw.
		float w = stars[0].getWidth() * stars[0].getScaleX(), h = stars[0].getHeight() * stars[0].getScaleY();
		
		for(int i = 0; i < stars.length; i++) {
			stars[i].setScale(.6f, .6f);
			stars[i].setColor(GYRO.SCREEN_COLORS[0]);
			// Stars run right to left from 30 units inside the top-right corner of the 700 by 1280
			// area, 8 units apart.
			stars[i].setPosition(700 + (GYRO.SCREEN_WIDTH-700f)/2f - (8 + w) * (3 - i) - 30, 1280 + (GYRO.SCREEN_HEIGHT - 1280f) / 2f - h - 30    );
			if(i < GYRO.challenge.score.get())
				stars[i].alpha = 1f;
			else
				stars[i].alpha = 0.3f;
		}
		
		// The duration factors cancel, so this is time/60. For time 75.5 it gives minutes 1 and
		// seconds 15. Milis is ((int)(4530 % 60)) / 60 * 100 = 50, that is, hundredths counted in
		// sixtieths.
		minutes.setNumber((int)((GYRO.challenge.time / Challenge.LAUNCH_MODE.getDuration()) * (Challenge.LAUNCH_MODE.getDuration() / 60f)), 1);
		seconds.setNumber((int)(((GYRO.challenge.time / Challenge.LAUNCH_MODE.getDuration()) * Challenge.LAUNCH_MODE.getDuration()) % 60), 2);
		// Pads one-digit seconds with a leading zero digit.
		if(seconds.settedNumber < 10)
			seconds.ctext[0] = SText.NUMBERS[0];
		milis.setNumber((int)((((int)((GYRO.challenge.time / Challenge.LAUNCH_MODE.getDuration()) * (Challenge.LAUNCH_MODE.getDuration() * 60) % 60.0)) / 60.0) * 100), 2);
		if(milis.settedNumber < 10)
			milis.ctext[0] = SText.NUMBERS[0];
		// Offsets 30, 75, 100, 190 and 215 from the area's left edge lay out minutes, colon,
		// seconds, dot and hundredths; all five texts share one y, taken from the bar height and
		// the score font's line height.
		minutes.x = -(GYRO.SCREEN_WIDTH-700f)/2f + 30;
		minutes.y = (GYRO.SCREEN_HEIGHT - 1280f)/2f + 1280 - (height - Art.fonts[score.font].getLineHeight())/2;
		minutes.draw(sbatch);
		
		seconds.x = -(GYRO.SCREEN_WIDTH-700f)/2f + 100;
		seconds.y = (GYRO.SCREEN_HEIGHT - 1280f)/2f + 1280 - (height - Art.fonts[score.font].getLineHeight())/2;
		seconds.draw(sbatch);
		
		milis.x = -(GYRO.SCREEN_WIDTH-700f)/2f + 215;
		milis.y = (GYRO.SCREEN_HEIGHT - 1280f)/2f + 1280 - (height - Art.fonts[score.font].getLineHeight())/2;
		milis.draw(sbatch);
		
		divider1.x = -(GYRO.SCREEN_WIDTH-700f)/2f + 75;
		divider1.y = (GYRO.SCREEN_HEIGHT - 1280f)/2f + 1280 - (height - Art.fonts[score.font].getLineHeight())/2;
		divider1.draw(sbatch);
		
		divider2.x = -(GYRO.SCREEN_WIDTH-700f)/2f + 190;
		divider2.y = (GYRO.SCREEN_HEIGHT - 1280f)/2f + 1280 - (height - Art.fonts[score.font].getLineHeight())/2;
		divider2.draw(sbatch);
		
		
		// Stars are drawn last, over the time text, each with its own alpha.
		for(int i = 0; i < stars.length; i++)
			stars[i].draw(sbatch, stars[i].alpha);
	}
	
	@Override
	protected void setNotificationText(int id) {
		// Shows only the raw id in the screen colour.
		notification.c.set(GYRO.SCREEN_COLORS[0]);
		notification.setText("NOTIFICATION ID: "+id);
	}

}
