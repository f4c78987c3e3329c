/*
 * Draws the time-attack top bar. After the base bar draws, it shows the round time as minutes, a
 * colon, two-digit seconds, a dot and two-digit hundredths, each faded with the score text.
 * Overtime notifications also show the bonus seconds.
 */
package pl.wellafen.gyro.game.timeattack.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.TopBar;
import pl.wellafen.gyro.game.timeattack.Timeattack;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.vision.fonts.SText;

public class TTopBar extends TopBar{
	
	/* 	*******		NOTIFICATION CODES		*******
	 * 	0 - OVERTIME
	 *  1 - NEW PERSONAL
	 */
	
	public static final int N_OVERTIME = 0;
	public static final int N_NEW_PERS = 1;
	
	/**
	 * This is the screen passed to the base class, cast so draw can read its ring's time.
	 */
	Timeattack game;
	SText minutes, seconds, divider1, milis, divider2;
	
	public TTopBar(GScreen sc) {
		super(sc);
		game = (Timeattack) sc;
		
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
		super.draw(sbatch, parentAlpha);
		// The round length is the overtime value when positive, else 90 s, and ring.time scales
		// it; e.g. 90 × 0.51 = 45.9 s gives 0 minutes.
		minutes.setNumber((int) ((( GYRO.timeattack.overtime > 0) ? (GYRO.timeattack.overtime) : (90)) / 60f * game.ring.time), 1);
		
		
		seconds.setNumber( (int) ((( GYRO.timeattack.overtime > 0) ? (GYRO.timeattack.overtime) : (90)) * game.ring.time % 60), 2);
		// Pads to two digits by forcing the first glyph to zero, so 7 shows as 07.
		if(seconds.settedNumber < 10) seconds.ctext[0] = SText.NUMBERS[0];
		
		// Takes the sub-second part in sixtieths and turns it into hundredths: 90 × 60 × 0.51 =
		// 2754, 2754 % 60 = 54, 54 / 60 × 100 = 90, so 45.9 s reads 0:45.90.
		milis.setNumber( Math.max( 0, (int) ((( (int) ((( GYRO.timeattack.overtime > 0) ? (GYRO.timeattack.overtime) : (90)) * 60 * game.ring.time % 60)) / 60f) * 100) ), 2);
		if(milis.settedNumber < 10) milis.ctext[0] = SText.NUMBERS[0];
		
		// Offsets place the texts in a 700-wide area centred on screen (minutes 30, colon 75,
		// seconds 100, dot 190, hundredths 215); y sits 25 below the top of a centred 1280-high
		// area.
		minutes.x = -(GYRO.SCREEN_WIDTH - (700f)) / 2f + 30f;
		minutes.y = (GYRO.SCREEN_HEIGHT - 1280f) / 2f + 1280f - 25f;
		minutes.alpha = score.alpha;
		minutes.draw(sbatch);
		
		seconds.x = -(GYRO.SCREEN_WIDTH - (700f)) / 2f + 100f;
		seconds.y = (GYRO.SCREEN_HEIGHT - 1280f) / 2f + 1280f - 25f;
		seconds.alpha = score.alpha;
		seconds.draw(sbatch);
		
		milis.x = -(GYRO.SCREEN_WIDTH - (700f)) / 2f + 215f;
		milis.y = (GYRO.SCREEN_HEIGHT - 1280f) / 2f + 1280f - 25f;
		milis.alpha = score.alpha;
		milis.draw(sbatch);
		
		divider1.x = -(GYRO.SCREEN_WIDTH - (700f)) / 2f + 75f;
		divider1.y = (GYRO.SCREEN_HEIGHT - 1280f) / 2f + 1280f - 25f;
		divider1.alpha = score.alpha;
		divider1.draw(sbatch);
		
		divider2.x = -(GYRO.SCREEN_WIDTH - (700f)) / 2f + 190f;
		divider2.y = (GYRO.SCREEN_HEIGHT - 1280f) / 2f + 1280f - 25f;
		divider2.alpha = score.alpha;
		divider2.draw(sbatch);
		
	
	}

	@Override
	protected void setNotificationText(int id) {
		notification.c.set(GYRO.SCREEN_COLORS[0]);
		if(id == N_OVERTIME){
			// Only the overtime notice appends a bonus, such as +10s taken from multipVal.
			notification.setText(GYRO.L.taNotif[id] + " +" + GYRO.timeattack.multipVal.get() + "s");
		}else{
			notification.setText(GYRO.L.taNotif[id]);
		}
	}
	
	
}
