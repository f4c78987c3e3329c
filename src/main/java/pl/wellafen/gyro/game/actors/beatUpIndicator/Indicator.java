/*
 * Scene actor that draws a ring around the fan to mark the next leaderboard score the player is
 * approaching. call(2) rebuilds the static scores list from local, friend and world entries, sorts
 * it ascending and thins it. It then sets actPos to the first entry more than pointsBeforeDisplay
 * above the current score. Each draw measures the gap to scores[actPos]; inside that window it
 * tweens this actor (type 6) toward a target proportional to the gap. Once the gap reaches zero, a
 * timeline plays and its callback advances actPos, while blockStuff suspends tracking until then.
 */
package pl.wellafen.gyro.game.actors.beatUpIndicator;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.Comparator;
import java.util.Iterator;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.gyro.hiscore.Actors.Leaderboard;
import pl.wellafen.sub.SScore;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class Indicator extends SActor implements Callback {

	/**
	 * Static, so all instances share it; every call(2) clears and refills it.
	 */
	public static Array<SScore> scores = new Array<SScore>(true, 25);
	private int targetMode;
	private boolean active = true, top3, special;
	private int actPos, pointsBeforeDisplay;
	private SSprite bg, fg;
	private SText nick;
	private SSprite star, world;
	private float heightTarget = -1;

	private static final int ALPHA_RISING_FROM = 200;
	private static final int MAX_RADIUS = 700;

	GScreen screen;
	Fan fan;
	int screenMode;

	public Indicator(GScreen screen, Fan fan, int screenMode, int pointsBeforeDisplay) {
		super();
		this.screen = screen;
		this.fan = fan;
		this.screenMode = screenMode;
		this.pointsBeforeDisplay = pointsBeforeDisplay;
		// Mode 3 widens the approach window by 4000.
		if (this.screenMode == 3)
			this.pointsBeforeDisplay += 4000;

		bg = new SSprite(GYRO.art.atlas.createSprite("gme", 12));
		fg = new SSprite(GYRO.art.atlas.createSprite("gme", 12));
		bg.setOrigin(0, 0);
		fg.setOrigin(0, 0);
		targetMode = screenMode;

		nick = new SText(4, 700f);
		nick.alignment = BitmapFont.HAlignment.CENTER;
		nick.x = 0;
		nick.scale = 0.45f;
		nick.c.set(Color.WHITE);
		color.set(Color.WHITE);
		
		star = new SSprite(GYRO.art.atlas.createSprite("gme", 14));
		world = new SSprite(GYRO.art.atlas.createSprite("gme", 16));
		star.setScale(0.6f);
		world.setScale(0.6f);
		
	}

	/**
	 * True while the reached-score timeline plays, so draw stops retargeting until the timeline's
	 * callback resets it.
	 */
	private boolean blockStuff = false;
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {

		nick.y = y + bg.getHeight() * bg.getScaleY() / 2 + Art.fonts[4].getLineHeight() * nick.scale + 20;
		if (!blockStuff) {
			nick.c.set(Color.WHITE);
			if (actPos >= 0 && actPos < scores.size) {
				// The ring reacts only inside the window: with pointsBeforeDisplay 1000, a target
				// of 5000 and a current score of 4500 give heightTarget 500 / 1000 * 700 = 350.
				if (scores.get(actPos).score - screen.score.get() < pointsBeforeDisplay) {
					// Retargeting only when the value changes keeps the 1 s tween from restarting
					// on every frame.
					if (heightTarget != (float)(scores.get(actPos).score - screen.score.get())
							/ pointsBeforeDisplay * MAX_RADIUS) {
						heightTarget = (float)(scores.get(actPos).score - screen.score.get())
								/ pointsBeforeDisplay * MAX_RADIUS;
						// A gap at or below zero means the score was reached: the timeline tweens
						// this, then bg, then nick in turn before its callback moves on.
						if (heightTarget <= 0) {
							heightTarget = 0;
							Timeline
							.createSequence().push(
									Tween.to(this, 6, 1).target(
											0))
							.push(Tween.to(bg, 0, 0.5f).target(0))
							.push(Tween.to(nick, 2, 0.05f).target(1)).push(
									Tween.to(
											nick, 2, 1).target(0))
											.push(Tween.call(new TweenCallback() {

												@Override public void onEvent(int type, BaseTween<?> source) {
													// Skips every entry already within the window of the
													// current score, the same test call(2) uses.
													while (actPos < scores.size
															&& scores.get(actPos).score
															- pointsBeforeDisplay
															- screen.score.get() <= 0)
														actPos++;
													if (actPos < scores.size) {
														top3 = false;
														if (scores.get(actPos).special) {
															nick.setText(scores.get(actPos).rank + ": " + scores.get(actPos).nick);
															special = true;
															if (scores.get(actPos).rank <= 3) {
																top3 = true;
																star.setColor(
																		GYRO.SCREEN_COLORS[13 + scores.get(actPos).rank - 1]);
															}
														} else {
															nick.setText(scores.get(
																	actPos).nick);
															special = false;
														}
														// The next target starts fresh, with height back at
														// the full MAX_RADIUS.
														heightTarget = -1;
														height = MAX_RADIUS;
													} else
														active = false;
													blockStuff = false;
													bg.alpha = 1;
													nick.alpha = 0.5f;
												}
												
											}))
											.start(GYRO.tM);
							blockStuff = true;
						}
						Tween.to(this, 6, 1).ease(Linear.INOUT)
								.target(Math.max(0,heightTarget)).start(GYRO.tM);
						active = true;
					}
				} else
					active = false;
			} else
				active = false;
		}

		star.setScale(0.55f);
		world.setScale(0.55f);
		
		if (active) {
			// The ring's diameter is the fan's diameter plus height, so height 0 hugs the fan.
			width = fan.getRadius() * 2 + height;
			// Alpha is 0 at height 700 and reaches its maximum of 0.4 at height 200 or less;
			// height 450 gives (1 - 250 / 500) * 0.4 = 0.2.
			alpha = (1 - (Math.max(ALPHA_RISING_FROM, height) - ALPHA_RISING_FROM)
					/ (MAX_RADIUS - ALPHA_RISING_FROM)) * 0.40f;
			// bg is 6 units wider than fg, which is tinted to the screen background and drawn
			// opaque on top, so only a 3-unit border of bg shows.
			bg.setScale((width + 6) / bg.getWidth(), (width + 6)
					/ bg.getHeight());
			bg.setPosition(x - (bg.getWidth() * bg.getScaleX()) * 0.5f, y
					- (bg.getHeight() * bg.getScaleY()) * 0.5f);
			fg.setColor(screen.bgColor);
			fg.getColor().a = 1;
			fg.setScale(width / fg.getWidth(), width / fg.getHeight());
			fg.setPosition(x - (fg.getWidth() * fg.getScaleX()) * 0.5f, y
					- (fg.getHeight() * fg.getScaleY()) * 0.5f);
			bg.draw(sbatch, alpha * bg.alpha * 0.8f);
			fg.draw(sbatch, 1);
			// Leaderboard entries show their rank and a world icon, plus a star in the rank's
			// color for ranks 1 to 3. nick.x is shifted only for this draw and restored right
			// after.
			if (special) {
				BitmapFont.TextBounds bounds2;
				if (top3) {
					nick.x += world.getWidth() * world.getScaleX() + 8;
					bounds2 = nick.draw(sbatch, alpha
							* nick.alpha * 0.8f);
					nick.x -= world.getWidth() * world.getScaleX() + 8;
					star.setOrigin(0, 0);
					// The icons sit left of the text, which is centered in the MAX_RADIUS-wide
					// span, with the star left of the world icon.
					star.setPosition((MAX_RADIUS - bounds2.width) / 2
							- world.getWidth() * world.getScaleX() / 2 - 5
							- star.getWidth() * star.getScaleX() / 2 - 2, nick
							.y
							- star.getHeight() * star.getScaleX());
					world.setOrigin(0, 0);
					world.setPosition((MAX_RADIUS - bounds2.width) / 2, nick
							.y
							- world.getHeight() * world.getScaleX());
					star.draw(sbatch, alpha * nick.alpha * 0.6f);
					world.draw(sbatch, alpha
							* nick.alpha * 0.6f);
				} else {
					nick.x += world.getWidth() * world.getScaleX() / 2 + 10;
					bounds2 = nick.draw(sbatch, alpha
							* nick.alpha * 0.8f);
					nick.x -= world.getWidth() * world.getScaleX() / 2 + 10;
					world.setOrigin(0, 0);
					world.setPosition((MAX_RADIUS - bounds2.width) / 2
							- world.getWidth() * world.getScaleX() / 2 - 5, nick
							.y
							- world.getHeight() * world.getScaleX());
					world.draw(sbatch, alpha * nick.alpha * 0.6f);
				}
			} else {
				nick.draw(sbatch, alpha
						* nick.alpha * 0.8f);
			}
		}

	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	/**
	 * Zero scores never enter the list.
	 */
	public static void pushScore(SScore score) {
		if (score.score != 0)
			scores.add(score);
	}

	@Override
	public void call(int type) {
		switch (type) {

		// Rebuilds the list for a new run from the saved scores and the leaderboards.
		case 2:

			GYRO.tM.killTarget(this);

			scores.clear();
			
			int i;
			// Mode 3 reads times instead of scrs, still using the length of scrs[3] as the count.
			for (i = 0; i < GYRO.gState.scrs[targetMode].length; i++) if (targetMode == 3) pushScore(new SScore(GYRO.gState.nicks[targetMode][i], GYRO.gState.times[i], 0)); else pushScore(new SScore(GYRO.gState.nicks[targetMode][i], GYRO.gState.scrs[targetMode][i], 0));

			// Orders by nick ignoring case, then by higher score first, so the loop below keeps
			// each nick's best entry: Ann 900 and ann 500 leave Ann 900.
			scores.sort(new Comparator<SScore>() {

				@Override
				public int compare(SScore arg0, SScore arg1) {
					int r = arg0.nick.compareToIgnoreCase(arg1.nick);
					if (r == 0) 
						r = (int)(arg1.score - arg0.score);
					return r;
				}

			});
			// keep only the best score per nick
			String sdupl = "";
			Iterator<SScore> iter = scores.iterator();
			while (iter.hasNext()) {
				SScore s = iter.next();
				if (s.nick.equalsIgnoreCase(sdupl)) iter.remove(); else sdupl = s.nick;
			}

			// Friend and world entries are marked special and added without the per-nick pass.
			for (i = 0; i < Leaderboard.friendScores[screenMode].length; i++) {
				if (Leaderboard.friendScores[screenMode][i] != null) {
					Leaderboard.friendScores[screenMode][i].special = true;
					pushScore(Leaderboard.friendScores[screenMode][i]);
				}
			}

			for (i = 0; i < Leaderboard.worldScores[screenMode].length; i++) {
				if (Leaderboard.worldScores[screenMode][i] != null) {
					Leaderboard.worldScores[screenMode][i].special = true;
					pushScore(Leaderboard.worldScores[screenMode][i]);
				}
			}

			active = false;
			actPos = 0;
			blockStuff = false;

			bg.alpha = 1;
			bg.setColor(1, 1, 1, 1);
			nick.alpha = 0.7f;

			// Ascending order lets actPos step from the nearest score upward.
			scores.sort(new Comparator<SScore>() {

				@Override
				public int compare(SScore arg0, SScore arg1) {
					return (int)(arg0.score - arg1.score);
				}

			});

			// Equal scores collapse to one, keeping the first. In the pass below, with
			// pointsBeforeDisplay 1000, the scores 3000, 3500, 6000 become 3500, 6000, since 3500
			// - 3000 ≤ 1000 removes the lower one.
			long dupl = -1;
			iter = scores.iterator();
			while (iter.hasNext()) {
				SScore s = iter.next();
				if (s.score == dupl) iter.remove(); else dupl = s.score;
			}

			// drop scores lying too close to the next higher one
			for (i = scores.size - 1; i >= 1; i--)
				if (scores.get(i).score - scores.get(i - 1).score <= pointsBeforeDisplay)
					scores.removeIndex(i - 1);
			// -1 marks that there is no current target, and the ring starts at full size.
			heightTarget = -1;
			height = MAX_RADIUS;

			special = false;
			// Same skip as in the timeline callback: with a score of 0 and a window of 1000, an
			// 800 entry is passed over. If every entry is passed, draw finds actPos out of range
			// and stays inactive.
			while (actPos < scores.size && scores.get(actPos).score - (pointsBeforeDisplay + screen.score.get()) <= 0)
				actPos++;
			top3 = false;
			if (actPos < scores.size) {
				if (scores.get(actPos).special) {
					nick.setText(scores.get(actPos).rank + ": " + scores.get(actPos).nick);
					special = true;
					if (scores.get(actPos).rank <= 3) {
						top3 = true;
						star.setColor(GYRO.SCREEN_COLORS[13 + scores.get(actPos).rank - 1]);
					}
				} else {
					nick.setText(scores.get(actPos).nick);
					special = false;
				}
			}

			break;
		}

	}

}
