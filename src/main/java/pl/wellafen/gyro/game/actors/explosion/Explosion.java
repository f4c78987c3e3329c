package pl.wellafen.gyro.game.actors.explosion;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.List;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.actors.ClockShape;
import pl.wellafen.sub.vision.stage.actors.SActor;

/**
 * Basic explosive sphere. When collided with dots, makes them vanish.
 */
public class Explosion extends SActor implements Callback {

	/**
	 * Explosion clock shape, draws border.
	 */
	private ClockShape border = new ClockShape(0, 0, 0, 1, 60, Color.WHITE);

	/**
	 * Explosion clock shape, draws filling.
	 */
	private ClockShape filler = new ClockShape(0, 0, 0, 1, 60, Color.BLACK);

	/**
	 * Explosion active status flag.
	 */
	private boolean active;

	/**
	 * Current explosion radius, grows while animating.
	 */
	private float actRadius;

	/**
	 * Explosion start radius.
	 */
	private float startRadius;

	/**
	 * Pool, to read dots status from.
	 */
	DPool pool;

	/**
	 * Explosion constructor.
	 */
	public Explosion(GScreen game, DPool pool) {
		border.useTexture = false;
		border.useGradient = true;
		filler.useTexture = false;
		filler.useGradient = true;
		this.pool = pool;
		filler.internalC = new Color(Color.BLACK);
        // Registered so that call(2) stops and resets the explosion on restart.
        game.restartPipeline.add(this);
	}

	/**
	 * Starts the explosion.
	 * 
	 * @param x - starting x position.
	 * @param y - starting y position.
	 * @param startRadius - starting radius.
	 */
	public void explode(float x, float y, float startRadius) {
		// A call while an explosion is running is ignored; it does not restart it.
		if (!active) {
			border.x = filler.x = x;
			border.y = filler.y = y;
			active = true;
			this.startRadius = startRadius;
			this.actRadius = startRadius;
			filler.alpha = filler.internalC.a = 1f;
			filler.c.a = 0f;

			border.alpha = 0.5f;
			border.internalC.set(1f, 1f, 1f, 1f);
			border.c.set(1f, 1f, 1f, 1f);
		}
	}

	/**
	 * Draws explosion. Evaporates the dots if present in explosion
	 * area.
	 * 
	 * @param sbatch - SBatch instance;
	 * @param parentAlpha - parent transpararency.
	 */
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		if (active && visible) {
			// Grows by 900 units per second, scaled by tMSpeed. From radius 0 it reaches the 800
			// limit in about 0.89 s.
			actRadius += GYRO.delta * GYRO.tMSpeed * 900f;

			if (actRadius >= 800f) {
				active = false;
				return;
			}

			filler.radius = actRadius;
			border.radius = actRadius;

			filler.internalC.set(GYRO.me.getScreen().bgColor);

			// Fades out over the second half of the growth. Example: start 100 and radius 625 give
			// a ratio of 0.25, so border alpha is 0.25 and filler alpha is 0.5.
			if ((800f - actRadius) / (800f - startRadius) < 0.5f) {
				border.alpha = ((800f - actRadius) / (800f - startRadius))
						/ 0.5f * 0.5f;
				filler.internalC.a = 1f;
				filler.alpha = (800f - actRadius)
						/ (800f - startRadius) / 0.5f;
			}

			// Every actor in the pool group is cast to Dot.
			List<Actor> l = pool.g.getActors();
			for (int u = 0, z = l.size(); u < z; u++) {
				if (((Dot) l.get(u)).visible && ((Dot) l.get(u)).collidedXY(actRadius, x, y)) {
					((Dot) l.get(u)).evaporate();
				}
			}

			// The clock shapes are drawn outside the sprite batch, so the batch is ended and then
			// begun again.
			sbatch.end();
			border.draw(sbatch, parentAlpha * border.alpha);
			filler.draw(sbatch, parentAlpha * filler.alpha);
			sbatch.begin();
		}
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	@Override
	public void call(int type) {
		// Type 2 deactivates the explosion and resets its radius.
		switch (type) {
		case 2:
			active = false;
			actRadius = 0;
			break;
		}
	}
}
