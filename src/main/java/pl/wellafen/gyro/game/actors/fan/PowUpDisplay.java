/*
 * Draws a circular power-up indicator made of a background disc, a time clock that empties as a
 * power-up runs down, and a multiplier ring with its number text and logo in a child group. Each
 * draw copies the fan group's alpha into these parts, counts powupTime down and blends the
 * background toward the classic screen's color as the fan fades. Numbered callbacks reset state,
 * show or hide the multiplier text, end a power-up and reformat the number; subclasses decide how
 * power-ups start and are disabled.
 */
package pl.wellafen.gyro.game.actors.fan;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.ClockShape;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

/**
 * Autonomic power up indicator panel displaying powerup logo, time. Uses spritebatch to draw power up logo, uses clock
 * shapes for time indication and background.
 */
public abstract class PowUpDisplay extends SActor implements Callback {
	
	private final static Color		CLOCK_COLOR	= new Color(1f, 1f, 1f, 0.5f);

	protected GScreen				game;

	public ClockShape				pupTime;
	public ClockShape				backg;
	public ClockShape				multip;
	public TextActor				multipValue;
	/**
	 * It is minus one after call(1) and zero after call(2). The countdown in draw runs only while
	 * it is above zero, so a subclass must set a positive id to start the timer.
	 */
	public int						activePowUp	= -1;
	public int						prevSkull	= -1;
	/**
	 * Seconds left. Draw shows it on the clock as powupTime / 10, so 10 seconds fills the clock
	 * and 5 seconds shows half.
	 */
	protected float					powupTime;

	public Fan						fan;
	public Group					gr			= new Group();

	private SColor					bgColor		= new SColor();

	/**
	 * Multiplier prefix character.
	 */
	protected final char			X			= 'x';

	protected SpriteActor			pUpLogo;

	public PowUpDisplay(GScreen game, MeshBatch mbatch, Fan fan, float radius) {
		this.game = game;
		this.fan = fan;
		GYRO.me.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		// clock shapes
		pupTime = new ClockShape(mbatch, 0, 0, radius * 1.15f, 0, ClockShape.getPrecision(3, radius),
				GYRO.SCREEN_COLORS[0]);
		// A time of 1 makes the background a full disc, while pupTime and multip start empty at 0.
		backg = new ClockShape(mbatch, 0, 0, radius, 1, ClockShape.getPrecision(3, radius), GYRO.SCREEN_COLORS[1]);

		// power up logo sprite
		pUpLogo = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 2)));
		pUpLogo.originX = pUpLogo.originY = 0;
		pUpLogo.alpha = 0f;

		// this is used to set proper position
		width = radius * 2;
		height = radius * 2;

		// multiplier
		multip = new ClockShape(mbatch, 0, 0, width / 2 * 0.85f, 0, ClockShape.getPrecision(3, radius),
				CLOCK_COLOR);

		multipValue = new TextActor(new SText(4, 700f));
		multipValue.scaleX = 0.45f;
		multipValue.color.r = GYRO.SCREEN_COLORS[0].r;
		multipValue.color.g = GYRO.SCREEN_COLORS[0].g;
		multipValue.color.b = GYRO.SCREEN_COLORS[0].b;

		gr.addActor(multipValue);
		gr.addActor(pUpLogo);

		game.gameOverPipeline.add(this);

		game.restartPipeline.add(this);
	}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		gr.x = x;
		gr.y = y;

		// The ring's alpha follows the fan's master alpha but is capped at 0.7.
		multip.c.a = Math.min(0.7f, game.fan.g.color.a);

		pupTime.alpha = game.fan.g.color.a;
		multipValue.color.a = game.fan.g.color.a;

		pUpLogo.sprite.alpha = game.fan.g.color.a;
		pUpLogo.x = 0 - pUpLogo.sprite.getWidth() / 2f;
		pUpLogo.y = 0 - pUpLogo.sprite.getHeight() / 2f;

		// update powup time
		if (powupTime > 0 && activePowUp > 0) {			
			powupTime -= GYRO.delta;
			pupTime.time = powupTime / 10f;

			// power up expired
			if (powupTime <= 0) {
				pupTime.time = 0;
				powupTime = 0;
                // Expiry takes the same path as an outside type 7 call, which disables the
                // power-ups and fades out the logo and multiplier text.
                call(7);
			}
		}

		// background interp
		bgColor.set(GYRO.SCREEN_COLORS[1]);
		// As the fan fades out, the background moves toward the classic screen color. At a fan
		// alpha of 0.25 the blend factor is 0.75.
		bgColor.interp(GYRO.classic.bgColor, 1f - fan.g.color.a);
		backg.c.set(bgColor);

		// absolute positioning
		pupTime.x = x;
		pupTime.y = y;
		backg.x = x;
		backg.y = y;
		multip.x = x;
		multip.y = y;

		// clock shapes
		pupTime.draw(sbatch, parentAlpha);
		backg.draw(sbatch, parentAlpha);
		multip.draw(sbatch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	/**
	 * Inits powerup.
	 * 
	 * @param id - powerup id.
	 */
	public abstract void startPowUP(int id, int value);

	/**
	 * Disables all special powerups at once. To render PowerUp indicator not-active after special pUp
	 * time expiration.
	 */
	public abstract void disableAllPowerups();

	@Override
	public void call(int type) {
		switch (type) {
		// Clears the running power-up so the countdown in draw stops, and empties the multiplier
		// ring.
		case 1:
			activePowUp = -1;
			powupTime = 0;
			multip.time = 0f;
			break;

		case 2:

			// basics
			pupTime.setTime(0f);
			multip.setTime(0);
			multip.rotation = 0f;
			multip.alpha = 0.6f;
			powupTime = 0;
			activePowUp = 0;

			// logo
			pUpLogo.alpha = 0;
			pUpLogo.visible = true;

			// multiplier value
			multipValue.scaleX = 0.45f;
			multipValue.x = 0;
			// Stops leftover tweens on the ring, text and logo so they cannot overwrite the reset
			// values on later frames.
			GYRO.tM.killTarget(multip, 5);
			GYRO.tM.killTarget(multip, 7);
			GYRO.tM.killTarget(multip, 4);

			GYRO.tM.killTarget(multipValue, 4);
			GYRO.tM.killTarget(pUpLogo, 4);
			GYRO.tM.killTarget(pUpLogo, 3);
			break;

		case 6:
			// The text fades to 0.6 only when the multiplier is above 1 and no power-up is active.
			// During a power-up it is hidden at once, and at 1 or below it fades out.
			if (game.multipVal.get() > 1) {
				GYRO.tM.killTarget(multipValue, 4);
				if (activePowUp <= 0)
					Tween.to(multipValue, 4, 0.3f).target(0.6f).start(GYRO.tM);
				else
					multipValue.alpha = 0;
			} else {
				GYRO.tM.killTarget(multipValue, 4);
				Tween.to(multipValue, 4, 0.3f).target(0f).start(GYRO.tM);
			}
			break;

		case 7:
			disableAllPowerups();
			GYRO.tM.killTarget(pUpLogo, 4);
			GYRO.tM.killTarget(pUpLogo, 3);
			GYRO.tM.killTarget(multipValue, 4);

			// After expiry, the text returns to 0.6 if the multiplier is still above 1; otherwise
			// it fades to 0.
			Tween.to(multipValue, 4, 1f).target(game.multipVal.get() <= 1 ? 0f : 0.6f)
					.start(GYRO.tM);

			Timeline
					.createParallel()
					.push(Tween.to(pUpLogo, 3, 1f).target(0f, 0f))
					.push(Tween.to(pUpLogo, 4, 1f).target(0f)).start(GYRO.tM);
			break;

		case 14:
			// Values below 2 are shown as 2. setNumber overwrites the first character, so the X
			// prefix is written back right after.
			multipValue.text.setNumber(Math.max(2, (int) game.multipVal.get()), 3);
			multipValue.text.ctext[0] = X; // put back X, which is erased by
											// above
											// method
			multipValue.text.alignment = BitmapFont.HAlignment.CENTER;

			multipValue.x = 0;
			multipValue.text.wrapWidth = 700f;
			// Raises the text by half the font's line height scaled by scaleX, so 0.45 gives 0.225
			// line heights.
			multipValue.y = Art.fonts[multipValue.text.font].getLineHeight() * multipValue.scaleX / 2;
			break;
		}

	}

}
