/*
 * Drone that, while active, advances its y coordinate each frame and evaporates any visible dot it
 * overlaps. It uses CDot's coordinate conversion around the fan's position for both itself and the
 * dots. enable places it at 1.3 times the fan's original radius and tweens it in after a random
 * delay; disable fades it over one second before clearing active, while kill stops it at once.
 */
package pl.wellafen.gyro.game.classic.actors.fanRelated;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.List;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.classic.Classic;
import pl.wellafen.gyro.game.classic.actors.dots.CDot;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

@SuppressWarnings("FieldCanBeLocal")
public class Drone extends SActor {
	private boolean active = false;
	private Classic game;
	private SSprite sprite;
	List<Actor> list;


	public Drone(Classic game) {
		this.game = game;
		sprite = new SSprite(GYRO.art.atlas.createSprite("gme", 1));
		sprite.setOrigin(0, 0);
	}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		int size, i;
		if (active && !GYRO.classic.isPaused() && !GYRO.classic.expAnim){ // move and collide with visible dots
			y += 1.3f * GYRO.tMSpeed * GYRO.delta;
			if (sprite.alpha > 0.5f){ // skip while fading out
				// Every actor in the dot pool's group is cast to CDot, so the group must hold only
				// dots.
				list = GYRO.classic.dPool.g.getActors();
				size = list.size();
				for (i=0; i<size; i++){
					if (((CDot) list.get(i)).visible){ // if dot is visible
						float distance = GYRO.nat.sqrt(
								pow2(CDot.calcPosX(((CDot) list.get(i)).y, ((CDot) list.get(i)).x, GYRO.classic.fan.getPosX())
										- CDot.calcPosX(y, x, GYRO.classic.fan.getPosX()))
										+ pow2(CDot.calcPosY(((CDot) list.get(i)).y, ((CDot)list.get(i)).x, GYRO.classic.fan.getPosY())
										- CDot.calcPosY(y, x, GYRO.classic.fan.getPosY())));
						float wid = sprite.getWidth() * sprite.getScaleX()/2;
						// Overlap is when the distance between projected centres is below the dot
						// radius plus half the drone's scaled width; for example, radius 20 and
						// width 50 at scale 1 hit under 45.
						if (distance < ((CDot) list.get(i)).radius + wid)
							((CDot) list.get(i)).evaporate();
					}
				}
			}
		}

		if (active){ // draw active
			// Subtracting half the scaled size centres the sprite on the projected point.
			sprite.setPosition(CDot.calcPosX(y, x, GYRO.classic.fan.getPosX())
					- sprite.getWidth() * sprite.getScaleX()/2
					,CDot.calcPosY(y, x, GYRO.classic.fan.getPosY())
					- sprite.getHeight() * sprite.getScaleY()/2);
			sprite.draw(sbatch, sprite.alpha * parentAlpha * game.fan.g.color.a);
		}
	}

	/**
	 * Returning null keeps the drone out of scene2d touch hit-testing.
	 */
	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	public void enable(float initR) {
		active = true;
		x = GYRO.classic.fan.originalRadius * 1.3f;
		y = initR;
		sprite.alpha = 1;
		GYRO.tM.killTarget(sprite);
		sprite.setScale(0, 0);
		// Starting from the zero scale just set, tween type 5 runs toward 50 divided by the sprite
		// width on both axes, after a delay of 0 to 0.5 s.
		Tween.to(sprite, 5, 1f)
				.target(50f / sprite.getWidth()
						, 50f / sprite.getWidth())
				.delay(GYRO.rand.nextFloat() * 0.5f)
				.start(GYRO.tM);
	}

	public void disable(){
		GYRO.tM.killTarget(sprite, 0);
		Tween.to(sprite, 0, 1f)
				.target(0)
				.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int i, BaseTween<?> baseTween) {
						active = false;
					}
				})
				.start(GYRO.tM);
	}

	public void kill(){
		GYRO.tM.killTarget(sprite);
		sprite.alpha = 0;
		active = false;
	}

	private float pow2(float x) {
		return x * x;
	}
}
