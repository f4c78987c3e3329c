/*
 * Moves a sprite through the coordinates that Dot.calcPosX and Dot.calcPosY map around the fan,
 * and evaporates each visible pooled dot it overlaps. enable places it and tweens its scale up
 * from zero. onTick advances y and tests the dots. onDraw maps the same coordinates to the screen,
 * and disable or kill end the run.
 */
package pl.wellafen.gyro.game.actors.drone;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.List;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.coll.Dot;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class Drone extends SActor {

	private boolean active = false;
	
	
	private SSprite sprite;
	List<Actor> list;

	public Drone() {
		sprite = new SSprite(GYRO.art.atlas.createSprite("gme", 1));
		sprite.setOrigin(0, 0);
	}

	@Override
	protected void onDraw(SpriteBatch sbatch, float parentAlpha) {
		if(active) {
			sprite.setPosition(Dot.calcPosX(y, x, GYRO.game.fan.getPosX()) - sprite.getWidth() * sprite.getScaleX() / 2.0f,
								Dot.calcPosY(y, x, GYRO.game.fan.getPosY()) - sprite.getHeight() * sprite.getScaleY() / 2.0f);
			sprite.draw(sbatch, sprite.alpha * parentAlpha * Fan.ALPHA);
		}
	}

	@Override
	protected void onTick() {
		// Movement and dot checks stop while paused or after game over, but onDraw keeps drawing
		// an active drone.
		if(active && !GYRO.game.isPaused() && !GYRO.game.gameOvered) {
			y += 1.3f * GYRO.tMSpeed * GYRO.delta;
			// Dots are tested only while sprite alpha is above 0.5. A dot overlaps when the
			// distance between the two centres is below its Dot.RADIUS entry plus half the scaled
			// sprite width.
			if(sprite.alpha > 0.5f) {
				list = GYRO.game.dPool.dots.getActors();
				// evaporate every visible dot that overlaps the drone
				for(int i = 0, length = list.size(); i < length; i++) {
					if(((Dot)list.get(i)).visible && GYRO.nat.sqrt(pow2(Dot.calcPosX(((Dot)list.get(i)).y, ((Dot)list.get(i)).x, GYRO.game.fan.getPosX())
									- Dot.calcPosX(y, this.x, GYRO.game.fan.getPosX()))
									+ pow2(Dot.calcPosY(((Dot)list.get(i)).y, ((Dot)list.get(i)).x, GYRO.game.fan.getPosY())
									- Dot.calcPosY(y, this.x, GYRO.game.fan.getPosY())))
									< (Dot.RADIUS[((Dot)list.get(i)).radius]) + sprite.getWidth() * sprite.getScaleX() / 2.0f)
						((Dot)list.get(i)).evaporate();
				}
			}
			
		}
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}
	
	public void enable(float initR) {
		active = true;
		x = GYRO.game.fan.getRadius() * 1.3f;
		y = initR;
		sprite.alpha = 1;
		GYRO.tM.killTarget(sprite);
		sprite.setScale(0, 0);
		// Both targets are 50 / width, reached from scale 0 after a random delay below 0.5; a
		// width of 100 gives 0.5.
		Tween.to(sprite, 5, 1).target(50 / sprite.getWidth(), 50 / sprite.getWidth())
			.delay(GYRO.rand.nextFloat() * 0.5f)
			.start(GYRO.tM);
	}
	
	public void disable() {
		GYRO.tM.killTarget(sprite, 0);
		// active stays true until the tween completes, so the drone keeps moving and drawing
		// meanwhile; kill clears it at once instead.
		Tween.to(sprite, 0, 1).target(0)
			.setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					active = false;
				}
			})
			.start(GYRO.tM);
	}
	
	public void kill() {
		GYRO.tM.killTarget(sprite);
		sprite.alpha = 0;
		active = false;
	}
	
	private float pow2(float in) {
		return in * in;
	}

}
