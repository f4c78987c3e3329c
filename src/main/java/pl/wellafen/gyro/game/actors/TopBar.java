/*
 * Abstract scene actor that draws a full-width top bar: a tinted background, two faint arrow
 * sprites, a right-aligned score text and a left-aligned notification text. Subclasses turn queued
 * notification numbers into text. Whenever no notification is showing, draw pops one and runs a
 * timeline that dims the score, shows the notification, then hides it and restores the score. The
 * bar registers itself in the screen's restartPipeline, and call(2) resets its position, colors,
 * score and notification state. Score changes go through setScoreFixed or tweenScoreTo, and each
 * first kills any running score tween of type 4.
 */
package pl.wellafen.gyro.game.actors;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public abstract class TopBar extends SActor implements Callback {
	
	/**
	 * Y of the bar's bottom edge in layout units, set by call(2) and used by draw to place the
	 * background.
	 */
	protected float refY;
	public SSprite background;
	public SSprite[] arrows = new SSprite[2];
	public int settedNumber = 0;
	
	public final static float BAR_HEIGHT = 140;
	
	protected SText notification, score;
	protected boolean notyfiing = false;
	/**
	 * Pending notification numbers; draw takes the most recently added one first, because
	 * Array.pop removes from the end.
	 */
	protected Array<Integer> queue = new Array<Integer>();
	
	@Override public void call (int type) {

		switch (type) {
			
		// Restart: when bData[8] is set, the bar sits at the top of the 1280-unit layout,
		// otherwise at its bottom. With SCREEN_HEIGHT 1280 that gives refY 1280 - 140 = 1140 or 0.
		case 2:
			if (GYRO.gState.bData[8])
				refY = (GYRO.SCREEN_HEIGHT + (1280 - GYRO.SCREEN_HEIGHT)/2) - height;
			else
				refY = -(GYRO.SCREEN_HEIGHT - 1280) / 2;
			y = refY;
			// Running tweens are killed before the reset so they cannot overwrite the restored
			// values on later frames.
			GYRO.tM.killTarget(background, 0);
			background.setColor(GYRO.SCREEN_COLORS[0]);
			background.alpha = 1;
			notification.y = refY - 40;
			// Stopping the notification tween and clearing notyfiing lets draw start the next
			// queued item.
			GYRO.tM.killTarget(notification, 6);
			notyfiing = false;
			score.alpha = 1;
			score.setNumberF(0, 15);
			break;
			
		}
		
	}
	
	public TopBar(GScreen game) {
		super();
		x = 0;
		height = BAR_HEIGHT;
		width = 700;
		for (int i=0; i<arrows.length; i++) {
			arrows[i] = new SSprite(GYRO.art.atlas.createSprite("gme", 17));
			arrows[i].flip(i==0, false);
			arrows[i].setOrigin(0, 0);
			arrows[i].setScale(0.7f, 0.7f);
		}

		// Scaled to exactly 700 by BAR_HEIGHT layout units; draw later stretches the width to the
		// whole screen.
		background = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
		background.setScale(700f / background.getWidth(),
				height / background.getHeight());
		background.setOrigin(0, 0);
		background.setColor(GYRO.SCREEN_COLORS[0]);
		
		score = new SText(4, 700f);
		score.alignment = BitmapFont.HAlignment.RIGHT;
		score.c.set(GYRO.SCREEN_COLORS[0]);
		score.scale = 0.7f;
		score.setNumberF(0, 15);
		
		notification = new SText(4, 700f);
		notification.alignment = BitmapFont.HAlignment.LEFT;
		notification.c.set(GYRO.SCREEN_COLORS[0]);
		notification.scale = 0.7f;
		notification.alpha = 0;
		notification.x = -(GYRO.SCREEN_WIDTH - 700) / 2 + 20;
		notification.y = 1100 + (GYRO.SCREEN_HEIGHT - 1280) / 2;
		
		game.restartPipeline.add(this);
	}

	@Override public void draw(SpriteBatch sbatch, float parentAlpha) {
		
		
		// The 700-unit layout is centered, so -(SCREEN_WIDTH - 700) / 2 is the screen's left edge;
		// with SCREEN_WIDTH 900 the background starts at x = -100 and is scaled to 900 units wide.
		background.setPosition(-(GYRO.SCREEN_WIDTH - 700) / 2, refY);
		background.setScale(GYRO.SCREEN_WIDTH / background.getWidth(),
				background.getScaleY());
		score.x = x - 30 + (GYRO.SCREEN_WIDTH - 700) / 2;
		score.y = (GYRO.SCREEN_HEIGHT - 1280) / 2
				+ 1280 - 25;
		// At most one notification plays at a time; the timeline's final callback clears
		// notyfiing, which admits the next one.
		if (!notyfiing && queue.size > 0) {
			notyfiing = true;
			setNotificationText(queue.pop());
			// Only non-empty text from the subclass starts the timeline.
			if (notification.text.length() > 0) {
				notification.x = -(GYRO.SCREEN_WIDTH - 700) / 2 + 30;
				notification.y = (GYRO.SCREEN_HEIGHT - 1280)
						/ 2 + 1280 - 25;
				notification.fadeInA = -1;
				notification.alpha = 1;
				notification.front = true;
				
				// Phase one runs in parallel: score tween type 2 to 0.1 over 0.5 s, and
				// notification tween type 6 to 1 over 1 s. Phase two starts after a 1 s delay: the
				// notification leaves front and tweens type 2 to 0 over 1 s, then clears
				// notyfiing, while the score tweens type 2 back to 1.
				Timeline
						.createSequence()
						.push(
								Timeline
										.createParallel()
										.push(
												Timeline
														.createParallel()
														.push(
																Tween
																		.to(
																				score,
																				2,
																				0.5f)
																		.target(
																				0.1f)))
										.push(
												Timeline
														.createParallel()
														.push(
																Tween
																		.to(
																				notification,
																				6,
																				1)
																		.target(
																				1))))
						.push(
								Timeline
										.createParallel()
										.push(
												Tween
														.call(new TweenCallback() {

															@Override
															public void onEvent(
																	int arg0,
																	BaseTween<?> arg1) {
																notification.front = false;
															}
														}))
										.push(
												Tween
														.to(
																notification,
																2,
																1)
														.target(0)
														.setCallback(
																new TweenCallback() {

																	@Override
																	public void onEvent(
																			int arg0,
																			BaseTween<?> arg1) {
																		notyfiing = false;
																	}
																})).push(
												Tween
														.to(score, 2, 1)
														.target(1)).delay(1))
						.start(GYRO.tM);

			}
		}
		background.draw(sbatch, background.alpha);
		for (int i=0; i<arrows.length; i++) {
			
			arrows[i].alpha = 0.08f;
			arrows[i].setOrigin(0, 0);
			// Each arrow is centered 70 units inside its own screen edge and vertically on the
			// middle of the bar.
			arrows[i].setPosition((i==0?-(GYRO.SCREEN_WIDTH - 700) / 2 + 70:(GYRO.SCREEN_WIDTH - 700) / 2 + 700 - 70) - arrows[i].getWidth() * arrows[i].getScaleX() / 2, 
					0 - arrows[i].getHeight() * arrows[i].getScaleY() / 2 + height/2);
			arrows[i].draw(sbatch, arrows[i].alpha);
			// A scale set here takes effect on the next frame's draw.
			arrows[i].setScale(0.6f, 0.6f);
			
		}
		if (notyfiing)
			notification.draw(sbatch);
		score.draw(sbatch);

	}

	/**
	 * Kills a running tweenScoreTo first so it cannot overwrite the fixed value.
	 */
	public void setScoreFixed(int score) {
		GYRO.tM.killTarget(this.score, 4);
		this.score.setNumber(score, 15);
	}

	/**
	 * Counts the score text linearly from its current value to score over 1 s, replacing any count
	 * already running.
	 */
	public void tweenScoreTo(int score) {
		GYRO.tM.killTarget(this.score, 4);
		Tween.to(this.score, 4, 1).ease(Linear.INOUT).target(score)
		.start(GYRO.tM);
	}

	/**
	 * Hides the score, then tweens it back to 1 over 1 s after a 1 s delay.
	 */
	public void scoreFadeIn() {
		score.alpha = 0;
		Tween.to(score, 2, 1).target(1)
				.delay(1).start(GYRO.tM);
	}

	/**
	 * Only queues the number; the text is built and shown on a later draw once no notification is
	 * playing.
	 */
	public void setNotification(int number) {

		queue.add(number);

	}

	/**
	 * Stops the current notification and discards everything in the queue.
	 */
	public void killNotification() {
		GYRO.tM.killTarget(notification, 6);
		notification.alpha = 0;
		queue.clear();
		notyfiing = false;
	}
	
	/**
	 * Subclasses set notification.text for the given number; empty text means nothing is shown.
	 */
	protected abstract void setNotificationText(int number);
	
	/**
	 * Returning null keeps the bar from receiving touch input.
	 */
	@Override public Actor hit(float x, float y) { return null; }
	
}
