/*
 * Runs the hardcore mode screen, where the score is elapsed play time in milliseconds rather than
 * points. The constructor builds the fan, the dot pool and its spawner, and the HUD actors, then
 * stacks them into cntnt. tick adds capped, speed-scaled frame time to the score while countTime
 * is set, and HDot turns that flag on with a matching hit and off with a mismatch. A mismatch ends
 * in call(1), which hides the spawner and starts the death explosion. restartGame zeroes the
 * counters and goes through call(2) to reset the indicator.
 */
package pl.wellafen.gyro.game.hardcore;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.TouchDisplayer;
import pl.wellafen.gyro.game.actors.beatUpIndicator.Indicator;
import pl.wellafen.gyro.game.actors.explosion.Explosion;
import pl.wellafen.gyro.game.actors.fan.fanActorsAction.StartFanRendering;
import pl.wellafen.gyro.game.hardcore.actors.HTopBar;
import pl.wellafen.gyro.game.hardcore.actors.dots.HDPool;
import pl.wellafen.gyro.game.hardcore.actors.dots.HDoverlord;
import pl.wellafen.gyro.game.hardcore.actors.fanRelated.HFan;
import pl.wellafen.gyro.game.hardcore.actors.fanRelated.HPupDisplay;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.sprites.SSprite;

public class Hardcore extends GScreen
{
  /**
   * Gates time counting in tick; it is cleared on restart and by a mismatched dot, and set by the
   * next matching hit.
   */
  public boolean countTime;

  /**
   * Makes the personal-best sound and banner fire once per run; cleared again by restartGame and
   * call(2).
   */
  private boolean newPersonalBestNotified;

  /**
   * Timestamp of the last counted frame; -1 means there is none yet, so the first counted frame
   * adds nothing.
   */
  private long prevTime;

  Indicator indicator;

  HTopBar bar;

  TouchDisplayer tDisp;

  public Hardcore(GYRO gyro)
  {
    // The fan's vertical position follows the B_BAR_POS setting, 570 when it is set and 710
    // otherwise.
    super(gyro, new HDPool(), new HFan(new MeshBatch(15), new SColor(GYRO.SCREEN_COLORS[1]), 350f, GYRO.gState.bData[GameState.B_BAR_POS] ? 570f : 710f, 215f));

    dOverlord = new HDoverlord(dPool);

    indicator = new Indicator(this, fan, 3, 2000);

    bgColor = fan.bgCRef;
    super.setBackgroundColor(bgColor);

    bar = new HTopBar(this);

    tDisp = new TouchDisplayer(fan);

    pupDisp = new HPupDisplay(this, fan.mbatch);

    explosion = new Explosion(this, dPool);

    whiteFlash = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));

    // Actors go in one after another: indicator and explosion first, then dot tails, spawner and
    // dots, the fan layers, and last the flash, top bar and touch display.
    cntnt.addActor(indicator);
    cntnt.addActor(explosion);

    cntnt.addActor(dPool.tails);
    cntnt.addActor(dOverlord);
    cntnt.addActor(dPool.g);

    cntnt.addActor(fan.fanbg);

    cntnt.addActor(fan.g);

    cntnt.addActor(pupDisp);
    cntnt.addActor(new StartFanRendering());
    // The mesh batch is prepared before it is added, right after the StartFanRendering marker
    // actor.
    fan.mbatch.prepareBatch();
    cntnt.addActor(fan.mbatch);

    cntnt.addActor(pupDisp.gr);
    cntnt.addActor(((HFan) fan).skull);

    cntnt.addActor(whiteFlash);

    cntnt.addActor(bar);

    cntnt.addActor(tDisp);
  }

  @Override
  protected void tick()
  {
    if (!paused)
    {
      super.tick();
      ((HFan) fan).skull.x = fan.x;
      ((HFan) fan).skull.y = fan.y;

      // elapsed time is capped per frame and scaled by game speed
      if (countTime && !fan.restarting && !expAnim && !fan.disableTouch)
      {
        if (prevTime != -1)
          score.add((long) ((Math.min(System.currentTimeMillis() - prevTime, 250) * Math.min(GYRO.tMSpeed, 1.0))));
        prevTime = System.currentTimeMillis();
      }

      // Requires a stored best above zero, so a first-ever run with times[0] at 0 gets no banner.
      if (score.get() > 0 && score.get() > GYRO.gState.times[0] && GYRO.gState.times[0] > 0 && !newPersonalBestNotified)
      {
        newPersonalBestNotified = true;
        notifyAboutNewPersonalBest();
      }

    }
  }

  @Override
  protected void restartGame()
  {
    if (!paused)
    {
      // Goes through call(2) so the indicator is repositioned and the personal-best flag cleared,
      // along with whatever the base call does.
      call(2);
      fan.alpha = 1f;
      countTime = false;
      collectedDots.put(0);
      collToNext.put(0);
      multipVal.put(1);

      pupDisp.x = fan.x;
      pupDisp.y = fan.y;

      score.put(0);

      // Drops the old timestamp so time spent before the restart is not added.
      prevTime = -1;

      newPersonalBestNotified = false;
    }
  }

  public long addPoints(int dotSize)
  {
    return 0;
  }

  private void notifyAboutNewPersonalBest()
  {
    Art.sound.playSound(18, 0.7f);
    bar.setNotification(HTopBar.N_PERSONAL_BEST);
  }

  @Override
  public void colorEnergyCritical(int id)
  {
  }

  @Override
  public void call(int type)
  {
    super.call(type);

    switch (type)
    {
      // Both branches hide the spawner. Only with input unblocked are the bonus notification and
      // explosion shown. HDot clears BLOCK_INPUT just before it calls this, so its mismatch
      // sequence takes the explosion branch.
      case 1:
        if (GYRO.BLOCK_INPUT)
          dOverlord.visible = false;
        else
        {
          dOverlord.visible = false;
          if (!expAnim)
            bar.setNotification(2);
          startExplosionDeathAnim();

        }
        break;
      case 2:
        newPersonalBestNotified = false;
        // The indicator is placed at the fan before it is told to run its own reset.
        indicator.x = fan.getPosX();
        indicator.y = fan.getPosY();
        indicator.call(2);
        break;
    }
  }
}
