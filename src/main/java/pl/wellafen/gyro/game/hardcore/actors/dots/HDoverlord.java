/*
 * Spawns dots for hardcore mode, replacing the inherited sequences with eight hardcore ones. On
 * each draw while visible, it refreshes timings from diff.d and ticks the sequences. When none is
 * running, the regular timer fires and starts a ready sequence, a group, or a single dot tweened
 * to 0 over speed. While obtainGroup is set, group dots come out at groupW8 intervals instead.
 * call(2) resets the difficulty tween, the timers and the pool, and hides the spawner.
 */
package pl.wellafen.gyro.game.hardcore.actors.dots;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DOverlord;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.hardcore.actors.dots.sequences.DeppelreicheMitUberrashung;
import pl.wellafen.gyro.game.hardcore.actors.dots.sequences.DoppelDoppelreiche;
import pl.wellafen.gyro.game.hardcore.actors.dots.sequences.Doppelreiche;
import pl.wellafen.gyro.game.hardcore.actors.dots.sequences.DraiKlasseWelle;
import pl.wellafen.gyro.game.hardcore.actors.dots.sequences.Kette;
import pl.wellafen.gyro.game.hardcore.actors.dots.sequences.ZwaiKette;
import pl.wellafen.gyro.game.hardcore.actors.dots.sequences.ZwaiSegenhaftWelle;
import pl.wellafen.gyro.game.hardcore.actors.dots.sequences.ZwaiWelle;
import pl.wellafen.sub.rand.RangedRandDelay;

public class HDoverlord extends DOverlord
{

  private float nextGroup;

  /**
   * Rows of {duration, target} for diff: 1.0 at once, then a linear slide to 0 over 600
   * tween-manager time units.
   */
  private float[][] tweenTimes =
  {
      { 0, 1.0f },
      { 600, 0f }
  };

  private RangedRandDelay regular;

  private RangedRandDelay seq;

  public HDoverlord(DPool pool)
  {
    super(pool);
    sequences.clear();

    sequences.add(new Doppelreiche(pool, this));
    sequences.add(new ZwaiWelle(pool, this));
    sequences.add(new DraiKlasseWelle(pool, this));
    sequences.add(new ZwaiSegenhaftWelle(pool, this));
    sequences.add(new DoppelDoppelreiche(pool, this));
    sequences.add(new Kette(pool, this));
    sequences.add(new ZwaiKette(pool, this));
    sequences.add(new DeppelreicheMitUberrashung(pool, this));

    regular = new RangedRandDelay(1.0f, 0.5f);
    seq = new RangedRandDelay(0.0f, 0.0f);
  }

  @Override
  public void call(int type)
  {
    super.call(type);
    switch (type)
    {
      case 2:
        diff.d = 1.0f;
        // Earlier diff tweens are killed so a restart does not stack a second timeline.
        GYRO.tM.killTarget(diff, 0);
        Timeline t = Timeline.createSequence();
        for (int i = 0; i < tweenTimes.length; i++)
          t.push(Tween.to(diff, 0, (int) tweenTimes[i][0]).target(tweenTimes[i][1]).ease(Linear.INOUT));
        t.start(GYRO.tM);
        obtainGroup = false;
        updateDiff(diff.d);
        nextGroup = getNextGroupDelay();
        regular.restart();
        seq.setExtraW8(3);
        seq.restart();
        freeAll();
        visible = false;
        break;
    }
  }

  @Override
  public void draw(SpriteBatch batch, float parentAlpha)
  {
    if (visible)
    {
      updateDiff(diff.d);
      if (!obtainGroup)
      {
        // Recomputed every frame. Any running sequence restarts the regular timer, so single dots
        // and groups wait until it ends.
        seqRunning = false;
        for (int i = 0; i < sequences.size; i++)
          if (sequences.get(i).tick(GYRO.delta * GYRO.tMSpeed))
          {
            seqRunning = true;
            regular.restart();
          }

        if (!seqRunning)
        {
          // The sequence timer runs only until it is ready. The next regular tick then starts one
          // sequence picked at random.
          if (!seqReady)
            if (seq.tick(GYRO.delta * GYRO.tMSpeed))
            {
              seqReady = true;
            }
          if (regular.tick(GYRO.delta * GYRO.tMSpeed))
          {
            if (seqReady)
            {
              seqReady = false;
              sequences.get(GYRO.rand.nextInt(sequences.size)).start();
            }
            else if ((nextGroup -= 1f) < 0f)
            {
              nextGroup = getNextGroupDelay();

              startGroup(GYRO.rand.nextInt(2) + 2, GYRO.rand.nextInt(3), DPool.getAngle());

            }
            else
              Tween.to(pool.obtain(), 0, speed).ease(Linear.INOUT).target(0f).start(GYRO.tM);
          }
        }
      }
      else
      {
        // groupW8 is the gap before the next group dot, and generateGroupDot sets it again.
        groupW8 -= GYRO.delta * GYRO.tMSpeed;
        if (groupW8 <= 0)
        {
          Tween.to(generateGroupDot(), 0, speed).ease(Linear.INOUT).target(0f).start(GYRO.tM);
        }
      }
    }

  }

  @Override
  public Dot generateGroupDot()
  {
    Dot d = super.generateGroupDot();
    // The next group dot comes after 0.13–0.23 s.
    groupW8 = 0.13f + 0.1f * GYRO.rand.nextFloat();
    // The dot's y holds an angle, spread within ±13 degrees of groupAngle.
    d.y = groupAngle - GYRO.nat.toRadians(13) + GYRO.nat.toRadians(26) * GYRO.rand.nextFloat();
    return d;
  }

  private int getNextGroupDelay()
  {
    // nextFloat is below 1, so this yields 3, 4, 5 or 6 regular ticks.
    return (int) (3.0f + 4.0f * GYRO.rand.nextFloat());
  }

  @Override
  public void updateDiff(float v)
  {
    // Example, v = 1: regular delay 0.6–0.7 and speed 4.0. At v = 0: 0.4–0.5 and speed 3.6. As
    // diff.d falls, spawns come more often and each dot's tween to 0 gets shorter.
    float newVal = 0.4f + 0.2f * v;
    regular.setMaxMinDelay(0.1f + newVal, newVal);
    seq.setMaxMinDelay(5, 2);
    speed = 3.6f + 0.4f * v;
  }
}
