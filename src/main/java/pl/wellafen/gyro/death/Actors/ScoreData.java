/*
 * Game-over panel that shows the score, a leaderboard placement line and the player's nickname
 * over a tinted backdrop, and also listens for the nickname text dialog. The constructor builds
 * one sprite and six texts indexed by the public constants. setData must run on each showing: it
 * refreshes the titles, starts the score count-up and placement tweens, and prompts for a nick if
 * none is stored. draw recomputes the whole layout every frame, hit opens the rename dialog, and
 * input and canceled write the result to gState.nick and, when the run placed, to the per-mode
 * nick table.
 */
package pl.wellafen.gyro.death.Actors;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.fonts.TextAccessor;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class ScoreData extends SActor implements Input.TextInputListener {
	private static final int BLUEOVERLAY = 0;

	public static final int SCORE_TITLE = 0;
	public static final int NAME_TITLE = 1;
	public static final int TOUCH_TO_CHANGE = 2;
	public static final int SCORE_VALUE = 3;
	public static final int PERSONAL_BEST = 4;
	public static final int NICKNAME = 5;

	SSprite[] sprites = new SSprite[1];
	/**
	 * Indexed by SCORE_TITLE..NICKNAME. draw stacks them in a different order: title, value,
	 * placement, name title, nick, hint.
	 */
	public SText[] texts = new SText[6];

	public ScoreData() {
		sprites[BLUEOVERLAY] = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
		sprites[BLUEOVERLAY].setColor(GYRO.SCREEN_COLORS[2]);
		sprites[BLUEOVERLAY].setOrigin(0, 0);

		for (int i = 0; i < texts.length; i++) {
			// draw overwrites wrapWidth with the current width every frame, so this value is only
			// provisional.
			texts[i] = new SText(0, width);
		}

		texts[SCORE_TITLE].setText(GYRO.L.l[13]);
		texts[SCORE_TITLE].alignment = BitmapFont.HAlignment.CENTER;
		texts[SCORE_TITLE].c.set(GYRO.SCREEN_COLORS[0]);

		texts[NAME_TITLE].setText(GYRO.L.l[14]);
		texts[NAME_TITLE].alignment = BitmapFont.HAlignment.CENTER;
		texts[NAME_TITLE].c.set(GYRO.SCREEN_COLORS[0]);

		texts[TOUCH_TO_CHANGE].font = 4;
		texts[TOUCH_TO_CHANGE].setText(GYRO.L.l[15]);
		texts[TOUCH_TO_CHANGE].alignment = BitmapFont.HAlignment.RIGHT;
		texts[TOUCH_TO_CHANGE].c.set(GYRO.SCREEN_COLORS[1]);

		texts[SCORE_VALUE].alignment = BitmapFont.HAlignment.RIGHT;
		texts[SCORE_VALUE].c.set(GYRO.SCREEN_COLORS[1]);

		texts[PERSONAL_BEST].setText(GYRO.L.l[16]);
		texts[PERSONAL_BEST].alignment = BitmapFont.HAlignment.CENTER;
		texts[PERSONAL_BEST].c.set(GYRO.SCREEN_COLORS[3]);
		texts[PERSONAL_BEST].font = 0;

		texts[NICKNAME].setText("SUB");
		texts[NICKNAME].alignment = BitmapFont.HAlignment.RIGHT;
		texts[NICKNAME].c.set(GYRO.SCREEN_COLORS[1]);
	}

	public void setData() {
		// Mode 3 gets its own title and shows a formatted time instead of a counted number.
		if (GYRO.gState.aMode == 3)
			texts[SCORE_TITLE].setText(GYRO.L.l[46]);
		else
			texts[SCORE_TITLE].setText(GYRO.L.l[13]);

		sprites[BLUEOVERLAY].setColor(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][1]);

		// Kills a count-up left over from an earlier showing before resetting the value.
		GYRO.tM.killTarget(texts[SCORE_VALUE], TextAccessor.NUMBER);
		if (GYRO.gState.aMode == 3)
			texts[SCORE_VALUE].setText(GYRO.formatTime(GYRO.hardcore.score.get()));
		else {
			// Counts from 0 up to the score over one second. Sound 7 loops meanwhile, and the
			// tween's callback stops it.
			texts[SCORE_VALUE].setNumberF(0, 15);
			Tween.to(texts[SCORE_VALUE], TextAccessor.NUMBER, 1).target(GYRO.death.returnTo.score.get())
					.ease(Quad.OUT).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							Art.sound.stop(7);
						}
					}).start(GYRO.tM);
			// Loops only for a positive score. With zero there is nothing to count, though the
			// callback still stops the sound.
			if (GYRO.death.returnTo.score.get() > 0)
				Art.sound.loopSound(7);
		}

		String s = GYRO.gState.nick;
		// A null or blank nick opens the system dialog; the answer arrives later in input or
		// canceled.
		if (s == null || s.trim().length() <= 0) {
			texts[NICKNAME].setText("");
			Gdx.input.getTextInput(this, GYRO.L.l[17], "");
		} else {
			texts[NICKNAME].setText(GYRO.gState.nick);
		}

		// Stays invisible unless a placement tween below fades it in, so with pos -1 nothing
		// shows.
		texts[PERSONAL_BEST].alpha = 0;

		int pos = GYRO.death.scoreInLPos;

		GYRO.tM.killTarget(texts[PERSONAL_BEST], TextAccessor.ALPHA);
		if (pos > -1) {
			// pos is zero-based. At 0 (new best) the line fades in and then blinks. Otherwise it
			// shows, for example, pos 2 as "#3" plus a suffix and simply fades in.
			if (pos == 0) {
				texts[PERSONAL_BEST].setText(GYRO.L.l[16]);
				Timeline.createSequence().push(Tween.to(texts[PERSONAL_BEST], TextAccessor.ALPHA, 1).target(1)
						.setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								// repeatYoyo(-1) repeats without end. The killTarget call above on
								// the next showing is what stops it.
								Timeline.createSequence()
										.push(Tween.to(texts[PERSONAL_BEST], TextAccessor.ALPHA, 0).target(0).delay(0.3f))
										.push(Tween.to(texts[PERSONAL_BEST], TextAccessor.ALPHA, 0).target(1).delay(0.2f)
												.ease(Sine.INOUT))
										.repeatYoyo(-1, 0).start(GYRO.tM);
							}
						})).start(GYRO.tM);
			} else {
				texts[PERSONAL_BEST].setText("#" + String.valueOf(pos + 1) + GYRO.L.l[18]);
				texts[PERSONAL_BEST].font = 0;
				Tween.to(texts[PERSONAL_BEST], TextAccessor.ALPHA, 1).target(1).start(GYRO.tM);
			}
			texts[PERSONAL_BEST].alignment = BitmapFont.HAlignment.CENTER;
			texts[PERSONAL_BEST].c.set(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0]);
		}
	}

	@Override
	public void draw(SpriteBatch sbatch, float superAlpha) {
		// Widens the backdrop to the whole screen around the 700-wide panel. With SCREEN_WIDTH 800
		// it starts at x -50, and it stretches from y to the screen top.
		sprites[BLUEOVERLAY]
				.setPosition(-(GYRO.SCREEN_WIDTH - 700) / 2, y);
		sprites[BLUEOVERLAY].setScale(GYRO.SCREEN_WIDTH
				/ sprites[BLUEOVERLAY].getWidth(), (GYRO.SCREEN_HEIGHT - y)
				/ sprites[BLUEOVERLAY].getHeight());
		int size = texts.length;
		texts[SCORE_TITLE].scale = texts[SCORE_TITLE].getScaleToMatchWidth(520);
		texts[SCORE_VALUE].scale = 1.2f;
		texts[PERSONAL_BEST].scale = texts[PERSONAL_BEST].getScaleToMatchWidth(520);
		texts[NAME_TITLE].scale = texts[NAME_TITLE].getScaleToMatchWidth(520);
		texts[NICKNAME].scale = 1.28f;
		texts[TOUCH_TO_CHANGE].scale = 0.4f;

		float h = 0;

		// Sums the line heights at the scales just set, so those scales must be assigned first.
		for (int i = 0; i < size; i++) {
			h += texts[i].calcBounds().height;
			texts[i].wrapWidth = width;
		}

		// Adds 20-unit gaps between the six lines: 5 gaps, 100 units.
		h += (texts.length - 1) * 20;

		texts[SCORE_TITLE].x = x;
		// Centres the block between y and 1280. With y 360 and h 500, the top line lands at 1280 -
		// 210 = 1070.
		texts[SCORE_TITLE].y = 1280 - (1280 - y - h) / 2;

		texts[SCORE_VALUE].x = x - 85;
		// Each line is placed 20 below the previous one, so the order of these assignments
		// matters.
		texts[SCORE_VALUE].y = texts[SCORE_VALUE].getYPosRelativeTo(texts[SCORE_TITLE], -20);

		texts[PERSONAL_BEST].x = x;
		texts[PERSONAL_BEST].y = texts[PERSONAL_BEST].getYPosRelativeTo(texts[SCORE_VALUE], -20);

		texts[NAME_TITLE].x = x;
		texts[NAME_TITLE].y = texts[NAME_TITLE].getYPosRelativeTo(texts[PERSONAL_BEST], -20);

		texts[NICKNAME].x = -85;
		texts[NICKNAME].y = texts[NICKNAME].getYPosRelativeTo(texts[NAME_TITLE], -20);

		texts[TOUCH_TO_CHANGE].x = x - 85;
		texts[TOUCH_TO_CHANGE].y = texts[TOUCH_TO_CHANGE].getYPosRelativeTo(texts[NICKNAME], -20);

		sprites[BLUEOVERLAY].draw(sbatch, superAlpha);
		for (int i = 0; i < size; i++)
			texts[i].draw(sbatch);
	}

	@Override
	public Actor hit(float tx, float ty) {
		// A touch in the lower 275 units and first 800 across opens the rename dialog, prefilled.
		// Returning null leaves the touch free for other actors.
		if (ty > 0 && ty < 275 && (tx > 0 && tx < 800)) {
			Gdx.input.getTextInput(this, GYRO.L.l[19], texts[NICKNAME].text);
		}
		return null;
	}

	@Override
	public void input(String text) {
		// A blank answer matters only when no nick exists yet; the default name is used then.
		if (text.trim().length() <= 0) {
			if (GYRO.gState.nick.equals("")) {
				GYRO.gState.nick = GYRO.L.l[20];
				texts[NICKNAME].setText(GYRO.gState.nick);
				if (GYRO.death.scoreInLPos >= 0)
					GYRO.gState.nicks[GYRO.gState.aMode][GYRO.death.scoreInLPos] = texts[NICKNAME].text;
			}
		} else {
			// Uppercases, cuts to 6 chars, then drops non-letters and non-digits. "ab-c 12"
			// becomes "AB-C 1", then "ABC1".
			String s = text.toUpperCase().substring(0, Math.min(text.length(), 6)).replaceAll("[^\\p{L}\\p{N}]", "");
			// The first pass strips nothing. Each later pass drops one trailing character until
			// the rendered width is at most 430.
			for (int strip = 0;; strip = 1) {
				s = s.substring(0, s.length() - strip);
				texts[NICKNAME].setText(s);
				if (texts[NICKNAME].calcBounds().width <= 430)
					break;
			}
			GYRO.gState.nick = s;
			// Writes to the per-mode table only when the run made the leaderboard.
			if (GYRO.death.scoreInLPos >= 0)
				GYRO.gState.nicks[GYRO.gState.aMode][GYRO.death.scoreInLPos] = GYRO.gState.nick;
		}
	}

	@Override
	public void canceled() {
		String s = GYRO.gState.nick;
		// Cancelling keeps an existing nick; only a missing one is replaced by the default.
		if (s == null || s.trim().length() <= 0) {
			GYRO.gState.nick = GYRO.L.l[20];
			texts[NICKNAME].setText(GYRO.gState.nick);
			if (GYRO.death.scoreInLPos >= 0)
				GYRO.gState.nicks[GYRO.gState.aMode][GYRO.death.scoreInLPos] = GYRO.gState.nick;
		}
	}
}
