/*
 * A hardcore dot that draws itself and its tail relative to the fan and judges blade hits. A
 * matching hit collects it and starts the clock. A mismatch ends the run: it blocks input, stops
 * the clock, pushes the other visible dots back, hides the spawner, drains each blade by 70 in a
 * timed sequence, then unblocks input and calls Hardcore.call(1).
 */
package pl.wellafen.gyro.game.hardcore.actors.dots;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.sub.GameState;

public class HDot extends Dot
{
  public HDot()
  {
    super(GYRO.hardcore.fan);
    // The tail goes into the pool's shared tails group, which Hardcore stacks below the spawner
    // and the dots.
    GYRO.hardcore.dPool.tails.addActor(tail);

  }

  @Override
  public void draw(SpriteBatch sbatch, float parentAlpha)
  {
    super.draw(sbatch, alpha * parentAlpha);
    tailCalcPos(GYRO.hardcore.fan.x, GYRO.hardcore.fan.y);
    dot.setPosition(calcPosX(GYRO.hardcore.fan.x) - dot.getWidth() * dot.getScaleX() * 0.5f, calcPosY(GYRO.hardcore.fan.y) - dot.getHeight() * dot.getScaleY() * 0.5f);
    dot.draw(sbatch, alpha * parentAlpha);
    if (points.active)
      points.draw(sbatch, points.alpha);
  }

  @Override
  protected void onHit(int bladeId)
  {
    if (!dieAnim)
    {
      // A match needs an even blade id whose half equals ctype. Blade 4 matches ctype 2, and odd
      // blades never match.
      if (bladeId % 2 == 0 && ctype == bladeId / 2)
      {
        playHitSounds();
        suckInAnimation();
        GYRO.gState.ballsColl++;
        GYRO.hardcore.countTime = true;
      }
      else
      {
        playMissSounds();
        bangOutAnimation();
        GYRO.gState.ballsMismatched++;
        // Checking BLOCK_INPUT first keeps a second mismatch during the sequence from starting
        // another one.
        if (!GYRO.BLOCK_INPUT)
        {
          if (GYRO.gState.bData[GameState.B_VIBRATIONS])
            GYRO.vibrate(100);
          GYRO.BLOCK_INPUT = true;
          GYRO.hardcore.countTime = false;
          for (int i = 0; i < GYRO.hardcore.dOverlord.pool.g.getActors().size(); i++)
          {
            if (((HDot) GYRO.hardcore.dOverlord.pool.g.getActors().get(i)).visible && GYRO.hardcore.dOverlord.pool.g.getActors().get(i) != this)
            {
              // Running tweens on each other visible dot are killed first, so the relative -50
              // tween on type 0 starts from its current value.
              GYRO.tM.killTarget(GYRO.hardcore.dOverlord.pool.g.getActors().get(i));
              Tween.to(GYRO.hardcore.dOverlord.pool.g.getActors().get(i), 0, 0.6f).ease(Sine.OUT).targetRelative(-50).start(GYRO.tM);
            }
          }

          GYRO.hardcore.dOverlord.visible = false;
          // drain every blade in turn, starting from the one that was hit
          Timeline t = Timeline.createSequence();
          // Blades drain in order starting with the one that was hit, 0.08 s apart. Example, blade
          // 4: 4, 5, 0, 1, 2, 3.
          for (int i0 = 0; i0 < 6; i0++)
          {
            int iid = bladeId + i0;
            iid %= 6;
            final int id = iid;
            t.push(Tween.call(new TweenCallback()
            {

              @Override
              public void onEvent(int arg0, BaseTween<?> arg1)
              {
                GYRO.hardcore.fan.addToLife(id, -70);
                GYRO.hardcore.fan.blades[id].setNoBG(false);
              }
            }).delay(0.08f));
          }

          t.push(Tween.call(new TweenCallback()
          {
            @Override
            public void onEvent(int arg0, BaseTween<?> arg1)
            {
              // Input is unblocked before call(1), so Hardcore takes the branch that runs the
              // explosion.
              GYRO.BLOCK_INPUT = false;
              GYRO.hardcore.call(1);
            }
          }).delay(0.5f));
          t.start(GYRO.tM);

        }
      }
    }
  }
}
