/*
 * Extends the top bar to show the hardcore score as a clock, minutes:seconds.hundredths, built
 * from five text pieces. The inherited score text is switched off but its alpha still fades the
 * clock. Notification ids pick a text from NOTIF, except N_MINUTE, which builds a bonus message
 * from the game state.
 */
package pl.wellafen.gyro.game.hardcore.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.TopBar;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.vision.fonts.SText;

public class HTopBar extends TopBar
{
  /**
   * Notification ids passed to setNotification; each one indexes NOTIF except N_MINUTE.
   */
  public final static int N_ENERGY_LOW = 0;
  public final static int N_PERSONAL_BEST = 1;
  public final static int N_MINUTE = 2;
  public final static int N_MINUTES = 3;

  SText minutes;
  SText seconds;
  SText milis;
  SText divider1;
  SText divider2;

  private static final String[] NOTIF =
  {
      GYRO.L.clNotif[8],
      GYRO.L.clNotif[7],
      GYRO.L.clNotif[43],
      GYRO.L.clNotif[44],
      GYRO.L.clNotif[45]
  };

  public HTopBar(GScreen game)
  {
    super(game);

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
  public void draw(SpriteBatch sbatch, float parentAlpha)
  {
    // Hides the inherited numeric score so only the clock is visible; score.alpha is still copied
    // onto each piece below.
    score.active = false;
    super.draw(sbatch, parentAlpha);

    // Example, score 83456 ms: minutes 83456/1000/60 = 1, seconds 83 % 60 = 23, hundredths 8345 %
    // 100 = 45, giving "1:23.45".
    minutes.setNumber((int) ((GYRO.hardcore.score.get() / 1000 / 60)), 1);
    seconds.setNumber((int) ((GYRO.hardcore.score.get() / 1000 % 60)), 2);
    // A value below 10 gets a zero written into its first character, so 5 seconds reads "05".
    if (seconds.settedNumber < 10)
      seconds.ctext[0] = SText.NUMBERS[0];
    milis.setNumber((int) ((GYRO.hardcore.score.get() / 10 % 100)), 2);
    if (milis.settedNumber < 10)
      milis.ctext[0] = SText.NUMBERS[0];
    // Every piece shares the base (SCREEN_WIDTH - 700) / 2 + 700 - 330, which centres a 700-wide
    // layout, plus an offset: 30 minutes, 75 colon, 100 seconds, 190 dot, 215 hundredths. y sits
    // 25 below the top of a centred 1280-high area.
    minutes.x = (GYRO.SCREEN_WIDTH - 700f) / 2f + 700f + 30f - 330f;
    minutes.y = (GYRO.SCREEN_HEIGHT - 1280f) / 2f + 1280f - 25f;
    minutes.alpha = score.alpha;
    minutes.draw(sbatch);
    seconds.x = (GYRO.SCREEN_WIDTH - 700f) / 2f + 700f + 100f - 330f;
    seconds.y = (GYRO.SCREEN_HEIGHT - 1280f) / 2f + 1280f - 25f;
    seconds.alpha = score.alpha;
    seconds.draw(sbatch);
    milis.x = (GYRO.SCREEN_WIDTH - 700f) / 2f + 700f + 215f - 330f;
    milis.y = (GYRO.SCREEN_HEIGHT - 1280f) / 2f + 1280f - 25f;
    milis.alpha = score.alpha;
    milis.draw(sbatch);
    divider1.x = (GYRO.SCREEN_WIDTH - 700f) / 2f + 700f + 75f - 330f;
    divider1.y = (GYRO.SCREEN_HEIGHT - 1280f) / 2f + 1280f - 25f;
    divider1.alpha = score.alpha;
    divider1.draw(sbatch);
    divider2.x = (GYRO.SCREEN_WIDTH - 700f) / 2f + 700f + 190f - 330f;
    divider2.y = (GYRO.SCREEN_HEIGHT - 1280f) / 2f + 1280f - 25f;
    divider2.alpha = score.alpha;
    divider2.draw(sbatch);
  }

  @Override
  protected void setNotificationText(int id)
  {
    if (id == N_MINUTE)
    {
      notification.c.set(GYRO.SCREEN_COLORS[0]);
      // The bonus for the current score minus getHardcoreBonus() with no argument. Only a positive
      // difference is shown; otherwise the notification is left empty.
      long val = GYRO.gState.getHardcoreBonus(GYRO.hardcore.score.get()) - GYRO.gState.getHardcoreBonus();
      if (val > 0)
        notification.setText("+" + val + " BONUS!");
      else
        notification.setText("");
    }
    else
    {
      notification.c.set(GYRO.SCREEN_COLORS[0]);
      notification.setText(NOTIF[id]);
      // The energy-low message gets a red tint that overrides the default colour just set.
      if (id == N_ENERGY_LOW)
        notification.c.set(0.7294118f, 0.23529412f, 0.23921569f, 1f);
    }
  }
}
