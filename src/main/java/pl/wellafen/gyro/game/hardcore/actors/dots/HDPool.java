/*
 * Pools hardcore dots: each new HDot is added to the group g, and obtain reinitialises the next
 * dot with random 0–2 values and an angle from getAngle.
 */
package pl.wellafen.gyro.game.hardcore.actors.dots;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;

public class HDPool extends DPool
{

  @Override
  protected Dot newObject()
  {
    HDot d = new HDot();
    g.addActor(d);
    return d;
  }

  @Override
  public Dot obtain()
  {
    HDot dot = (HDot) getNextToInit();
    dot.init(GYRO.rand.nextInt(3), 0, GYRO.rand.nextInt(3), getAngle());
    return dot;
  }

}
