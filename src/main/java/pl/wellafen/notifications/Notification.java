/*
 * Draws a banner announcing an achievement; pairs are queued through showAchiw and shown one at a
 * time. draw also does the update: when idle it takes a queued pair, fits its content text by
 * shrinking and, if needed, wrapping at a space, and chooses top or bottom placement. While active
 * it counts anim down from 3 seconds to slide the banner in, hold it and slide it out. hit returns
 * null, so the banner never takes touches.
 */
package pl.wellafen.notifications;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.Languages;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class Notification extends SActor {

	/**
	 * Seconds left of the current banner, counted down from 3 in draw.
	 */
	private float anim;
	/**
	 * True when the banner slides up from the bottom edge instead of down from the top.
	 */
	private boolean bottom_mode = false;

	private float archUnlAbsY = 0f;
	private Array<Pair> unlocked = new Array<Pair>();

	private SSprite bg = new SSprite(GYRO.art.atlas.createSprite("gme", 0));

	private SSprite swarmLogo;
	private SText archivUnl, archivTitle;
	/**
	 * Vertical tweaks for the title and header lines, chosen by how the title had to be fitted.
	 */
	private float addPos;
	private boolean active;

	public Notification() {

		bg.setColor(GYRO.SCREEN_COLORS[11]);
		swarmLogo = new SSprite(GYRO.art.atlas.createSprite("men", 17));

		bg.setOrigin(0, 0);

		swarmLogo.setScale(112 / swarmLogo.getWidth(), 112
				/ swarmLogo.getHeight());
		swarmLogo.setOrigin(0, 0);

		archivUnl = new SText(Art.F_TINY, 700);
		archivUnl.alignment = BitmapFont.HAlignment.LEFT;
		archivUnl.setText(GYRO.L.l[Languages.L_ACHIV_UNLOCKED]);
		archivUnl.alpha = 0.6f;
		archivUnl.scale = 0.4f;
		archivUnl.font = Art.F_TINY;
		archivTitle = new SText(Art.F_TINY, 700);
		archivTitle.scale = 0.55f;
		archivTitle.alpha = 1f;
		archivTitle.font = Art.F_TINY;

		active = false;

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!active) {
			if (unlocked.size > 0) {
				active = true;
				// pop takes the most recently added pair, so a burst of unlocks shows newest
				// first.
				Pair pair = unlocked.pop();
				archivUnl.setText(pair.title.toUpperCase());
				String titleText = pair.content.toUpperCase();
				// Scales the font object in Art.fonts so its line height becomes 135 * 0.6 units;
				// the change stays on that shared object.
				Art.fonts[archivTitle.font]
						.setScale(135 / Art.fonts[archivTitle.font]
								.getLineHeight() * 0.6f);
				float width = Art.fonts[archivTitle.font]
						.getBounds(titleText).width;
				// Titles wider than the screen minus the 140-unit left margin are retried at scale
				// 0.35.
				if (width >= GYRO.SCREEN_WIDTH - 140) {
					archivTitle.scale = 0.35f;
					Art.fonts[archivTitle.font]
							.setScale(135 / Art.fonts[archivTitle.font]
									.getLineHeight() * 0.35f);
					width = Art.fonts[archivTitle.font]
							.getBounds(titleText).width;
					addPos = -15f;
					archUnlAbsY = -20;
					if (width >= GYRO.SCREEN_WIDTH - 140) {
						// binary search for the longest prefix that still fits
						int le = 0;
						int r = titleText.length();
						// Invariant: a prefix of length le fits and one of length r does not; the
						// loop ends with r = le + 1.
						while (le < r - 1) {
							if (Art.fonts[archivTitle.font]
									.getBounds(titleText.substring(0, (le + r)
											/ 2)).width >= GYRO.SCREEN_WIDTH - 140)
								r = (le + r) / 2;
							else
								le = (le + r) / 2;
						}
						// Breaking at the last space at or before index r - 1 keeps the first line
						// within le characters, so it fits; with no space the title stays on one
						// line.
						int breakpos = titleText
								.lastIndexOf(" ", r - 1);
						if (breakpos != -1)
							titleText = titleText.substring(0,
									breakpos)
									+ "\n"
									+ titleText.substring(breakpos + 1,
											titleText.length());
						archUnlAbsY = 6;
						addPos = 10f;
					}
				} else {
					addPos = -10f;
					archUnlAbsY = -10f;
					archivTitle.scale = 0.6f;
				}
				archivTitle.setText(titleText);
				y = GYRO.SCREEN_HEIGHT;
				anim = 3f;
				archivUnl.c.set(1, 1, 1, 1);
				archivTitle.c.set(1, 1, 1, 1);
				// Bottom placement is used only on the classic game screen with B_BAR_POS off.
				if (!GYRO.gState.bData[GameState.B_BAR_POS]
						&& GYRO.me.getScreen() == GYRO.classic)
					bottom_mode = true;
				else
					bottom_mode = false;
			}
		} else {
			anim -= GYRO.delta;
			// (SCREEN_HEIGHT - 1280) / 2 is the margin between the 1280-high stage and the screen
			// edge, and the banner travels 140 units from there. It slides in while anim falls
			// from 3 to 2.5, holds until 0.5 and slides out after; at anim 2.75 it is (0.5 - 0.25)
			// / 0.5 * 140 = 70 units in.
			if (bottom_mode) {
				if (anim > 2.5f)
					y = -(GYRO.SCREEN_HEIGHT - 1280) / 2
							- 140
							+ ((0.5f - (anim - 2.5f)) / 0.5f * 140);
				else if (anim > 0f && anim < 0.5f)
					y = -(GYRO.SCREEN_HEIGHT - 1280) / 2
							- 140 + anim / 0.5f * 140;
				else if (anim < 0f) {
					// Going inactive lets the next draw pick up another queued pair.
					active = false;
				} else
					y = -(GYRO.SCREEN_HEIGHT - 1280) / 2 - 140
							+ 140;
			} else {
				if (anim > 2.5f)
					y = (GYRO.SCREEN_HEIGHT - 1280) / 2
							+ 1280
							- ((0.5f - (anim - 2.5f)) / 0.5f * 140);
				else if (anim > 0f && anim < 0.5f)
					y = (GYRO.SCREEN_HEIGHT - 1280) / 2
							+ 1280 - anim / 0.5f * 140;
				else if (anim < 0f)
					active = false;
				else
					y = (GYRO.SCREEN_HEIGHT - 1280) / 2
							+ 1280 - 140;
			}

			// The background spans the full screen width, shifted left by the margin outside the
			// 700-wide stage, and is 142.8 units tall.
			bg.setPosition(-(GYRO.SCREEN_WIDTH - 700) / 2,
					y - 2.800003f);
			bg.setScale(GYRO.SCREEN_WIDTH / bg.getWidth(), 142.8f
					/ bg.getHeight());

			swarmLogo.setPosition(-(GYRO.SCREEN_WIDTH - 700)
					/ 2 + 14, y + 14f);

			archivTitle.x = 140
					- (GYRO.SCREEN_WIDTH - 700) / 2;
			archivTitle.y = y + 70
					+ Art.fonts[archivTitle.font].getLineHeight()
					/ 2 * archivTitle.scale + addPos;
			archivUnl.x = 140
					- (GYRO.SCREEN_WIDTH - 700) / 2;
			archivUnl.y = y + 140 - 14 + archUnlAbsY;

			bg.draw(batch);
			swarmLogo.draw(batch);
			archivUnl.draw(batch, archivUnl.alpha);
			archivTitle.draw(batch);
		}
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	public void showAchiw(String title, String content) {
		unlocked.add(new Pair(title, content));
	}

	private class Pair {
		public String title, content;

		public Pair(String title, String content) {
			this.title = title;
			this.content = content;
		}
	}

}
