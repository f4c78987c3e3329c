/*
 * Gives kinetic scrolling. While the pointer that touched it is held, draw samples that pointer's
 * velocity each frame into four slots and averages them into scrollSpeed. After release the speed
 * decays by damping each second. On y, dragging past minScroll or maxScroll is slowed, and a
 * released view is pushed back. setScrolled only stores the offset in scrolled.
 */
package pl.wellafen.sub.vision.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;

public class ScrollingEntity extends Group {

	private static final int TOUCH_ACCURACY = 4;
	private boolean overS;
	public Vector2
		minScroll = new Vector2(),
		maxScroll = new Vector2();
	private Rectangle touchArea = new Rectangle();
	private int touchPosI = 0;
	private int touchPosIFilled = 0;
	public Vector2 scrolled = new Vector2();
	private Vector2[] touchPos = new Vector2[TOUCH_ACCURACY];
	public boolean fullScreen = false;
	private Vector2 prevPos = new Vector2();
	private Vector2 scrollSpeed = new Vector2();
	
	int pointer = -1;

	private float damping;

	private float max_speed;
	
	public ScrollingEntity(Rectangle touchArea, Vector2 minScroll, Vector2 maxScroll, float damping, float max_speed) {
		this.touchArea.set(touchArea);
		this.minScroll.set(minScroll);
		this.maxScroll.set(maxScroll);
		this.damping = damping;
		this.max_speed = max_speed;
		x = touchArea.x;
		y = touchArea.y;
		width = touchArea.width;
		height = touchArea.height;
		for(int i = 0; i < TOUCH_ACCURACY; i++)
			touchPos[i] = new Vector2(0,0);
	}
	
	/**
	 * Uses damping 5000 and max_speed 4000.
	 */
	public ScrollingEntity(Rectangle touchArea, Vector2 minScroll, Vector2 maxScroll) {
		this(touchArea, minScroll, maxScroll, 5000f, 4000f);
	}
	
	public void draw (SpriteBatch batch, float parentAlpha) {
		
		GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
		if(overS) {
			// Moving outside the area ends the drag even while the pointer is held, but this
			// frame's sample is still taken.
			if(GYRO.tmp.x < touchArea.x || GYRO.tmp.y < touchArea.y || GYRO.tmp.x > touchArea.x + width || GYRO.tmp.y >= touchArea.y + height) {
				overS = false;
			}
			
			// Velocity is the distance moved since the last frame divided by GYRO.delta. touchPosI
			// wraps, so only the last four samples are kept.
			touchPos[touchPosI++].set((GYRO.tmp.x-prevPos.x)/GYRO.delta, (GYRO.tmp.y-prevPos.y)/GYRO.delta);
			touchPosI = touchPosI%TOUCH_ACCURACY;
			prevPos.set(GYRO.tmp);
			
			// average the recent touch velocities
			scrollSpeed.set(0,0);
			for(int i = 0; i < touchPos.length; i++) {
				scrollSpeed.add(touchPos[i]);
			}
			// Until four samples exist, the sum is divided by the count so far. Unused slots were
			// zeroed while idle, so samples of 100 and 300 average to 200.
			if(touchPosIFilled >= TOUCH_ACCURACY) {
				scrollSpeed.x /= TOUCH_ACCURACY;
				scrollSpeed.y /= TOUCH_ACCURACY;
			} else {
				scrollSpeed.x /= ++touchPosIFilled;
				scrollSpeed.y /= touchPosIFilled;
			}
			
		} else {
			// After release, each axis moves toward zero by damping*delta and is clamped at zero
			// so its sign never flips.
			if(Math.abs(scrollSpeed.x) > 0) {
				if(scrollSpeed.x > 0) {
					scrollSpeed.x -= damping*GYRO.delta;
					if(scrollSpeed.x < 0)
						scrollSpeed.x = 0;
				} else {
					scrollSpeed.x += damping*GYRO.delta;
					if(scrollSpeed.x > 0)
						scrollSpeed.x = 0;
				}
			}
			
			if(Math.abs(scrollSpeed.y) > 0) {
				if(scrollSpeed.y > 0) {
					scrollSpeed.y -= damping*GYRO.delta;
					if(scrollSpeed.y < 0)
						scrollSpeed.y = 0;
				} else {
					scrollSpeed.y += damping*GYRO.delta;
					if(scrollSpeed.y > 0)
						scrollSpeed.y = 0;
				}
			}
			
			// Resetting the count and slots makes the next drag average only its own samples.
			touchPosIFilled = 0;
			
			//clearing 
			for(int i = 0; i < touchPos.length; i++) {
				touchPos[i].set(0,0);
			}
		}
		
		// While dragging past a limit, speed is scaled by 1 minus overshoot/(height/2). With
		// height 400, an overshoot of 100 halves it and 200 stops it. When released, speed points
		// back toward the limit at max_speed times that overshoot fraction.
		if(scrolled.y < minScroll.y) {
			if(overS) {
				scrollSpeed.y *= (1f-Math.min(height/2, minScroll.y-scrolled.y)/(height/2f));
			} else {
				scrollSpeed.y = Math.min(height/2, Math.abs(scrolled.y-minScroll.y))/(height/2f)*max_speed;
			}
		} else if(scrolled.y > maxScroll.y) {
			if(overS) {
				scrollSpeed.y *= (1f-Math.min(height/2, scrolled.y-maxScroll.y)/(height/2f));
			} else {
				scrollSpeed.y = -Math.min(height/2, Math.abs(scrolled.y-maxScroll.y))/(height/2f)*max_speed;
			}
		}
		
		// Both axes are clamped to ±max_speed before the offset advances by speed*delta.
		scrollSpeed.x = Math.max(Math.min(scrollSpeed.x, max_speed), -max_speed);
		scrollSpeed.y = Math.max(Math.min(scrollSpeed.y, max_speed), -max_speed);
		
		setScrolled(scrolled.x+scrollSpeed.x*GYRO.delta, scrolled.y+scrollSpeed.y*GYRO.delta);
		
		// The drag ends when no pointer was recorded or the recorded pointer is no longer down.
		if(pointer == -1 || !Gdx.input.isTouched(pointer))
			overS = false;
		
		super.draw(batch, parentAlpha);
	}

	public void setScrolled(float x, float y) {
		scrolled.set(x,y);
	}
	
	
	/**
	 * Claims points strictly above 0 and up to width and height, or any point when fullScreen is
	 * set; it claims none while GYRO.BLOCK_INPUT is set.
	 */
	public Actor hit (float x, float y) {
		
		if(GYRO.BLOCK_INPUT) {
			return null;
		}
		if(!fullScreen) {
			if(x>0 && x <= width && y>0 && y<= height)
				return this;
		} else {
			return this;
		}
		return null;
	}
	
	
	/**
	 * Starts a drag from the current stage position, restarts the sample index and count, and
	 * returns true to claim the touch.
	 */
	public boolean touchDown (float x, float y, int pointer) {
		super.touchDown(x, y, pointer);
		this.pointer = pointer;
		overS = true;
		touchPosIFilled = 0;
		touchPosI = 0;
		GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), prevPos);
		return true;
	}
}
