/*
 * Shows the retro-mode unlock screen, which applies once scrs[1][0] reaches 30000 while retro is
 * still locked. onShow grants and saves the unlock and prepares a tween that pops the message in;
 * the tween's callback clears GYRO.BLOCK_INPUT. call(15) or call(4) starts that tween. tick turns
 * a touch below y 350 into call(4), which either replays the reveal or, with nothing left to
 * unlock, moves to the screen in next.
 */
package pl.wellafen.gyro.unlock;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.SScreen;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;

public class Unlock extends SScreen {
	/**
	 * Screen to switch to once nothing is left to unlock; call sets it back to null after
	 * switching.
	 */
	public SScreen next = null;
	SpriteActor background;
	SpriteActor lock;
	SpriteActor ok;
	/**
	 * Debounce flag: set on the first frame of a touch and reset only after release, so a held
	 * finger acts once.
	 */
	public boolean clicked = false;
	TextActor unlocked;
	TextActor what;

	Tween tween;

	public Unlock(GYRO gyro) {
		super(gyro);
		setBackgroundColor(GYRO.SCREEN_COLORS[0]);
		background = new SpriteActor(new SSprite(
				GYRO.art.atlas.createSprite("gme", 0)));

		lock = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men",
				31)));
		ok = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 14)));
		ok.scaleX = ok.scaleY = 0.7f;
		// Centres the scaled ok button at (350, 175), inside the y < 350 tap zone that tick
		// checks.
		ok.x = 350 - ok.width * ok.scaleX / 2;
		ok.y = 175 - ok.height * ok.scaleY / 2;
		unlocked = new TextActor(new SText(0, 700));
		unlocked.text.setText(GYRO.L.l[43]);
		unlocked.text.c.set(GYRO.SCREEN_COLORS[0]);
		unlocked.y = 820;
		unlocked.text.alignment = BitmapFont.HAlignment.CENTER;
		unlocked.width = 700;
		unlocked.scaleX = 1.2f;
		unlocked.color.set(GYRO.SCREEN_COLORS[0]);

		what = new TextActor(new SText(4, 700));
		what.text.c.set(Color.BLACK);
		what.y = 700;
		what.color.set(GYRO.SCREEN_COLORS[1]);
		what.text.alignment = BitmapFont.HAlignment.CENTER;
		what.width = 700;
		what.scaleX = 0.75f;
		what.text.font = 4;

		lock.scaleX = lock.scaleY = 0.7f;
		lock.x = 350 - lock.width * lock.scaleX / 2;
		lock.y = 840;

		cntnt.addActor(background);
		cntnt.addActor(lock);
		cntnt.addActor(unlocked);
		cntnt.addActor(what);

		cntnt.addActor(ok);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void call(int type) {
		switch (type) {
		case 4:
			if (isThereAnythingToUnlock()) {
				// onShow resets ok.alpha to 0.7, so the value is kept across it to let the press
				// fade continue.
				float prevAlpha = ok.alpha;
				this.onShow();
				ok.alpha = prevAlpha;
				clicked = true;
				what.visible = true;
				tween.start(GYRO.tM);
				GYRO.BLOCK_INPUT = true;
			} else {
				this.gyro.setScreen(next, GYRO.SLIDE_LEFT);
				next=null;
			}
			break;
		case 15:
			tween.start(GYRO.tM);
			what.visible = true;
			GYRO.BLOCK_INPUT = true;
			break;
		}
	}

	@Override
	protected void onShow() {
		background.color
				.set(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][1]);
		ok.alpha = 0.7f;
		clicked = false;
		// Same test as isThereAnythingToUnlock; setting B_URETRO here makes that method return
		// false afterwards, so the next call(4) leaves for next.
		if (!GYRO.gState.bData[GameState.B_URETRO] && GYRO.gState.scrs[1][0] >= 30000) {
			what.text.setText(GYRO.L.l[44]);
			GYRO.gState.bData[GameState.B_URETRO] = true;
			GYRO.gState.saveBData();
		}
		what.scaleX = 1.1f;
		what.visible = false;
		// Created but not started here; it shrinks the message from 1.1 to 0.75 over 0.4 s with
		// overshoot, and its callback lifts the input block that call sets.
		tween = Tween.to(what, ActorAccessor.SCALE, 0.4f).ease(Back.OUT)
				.target(0.75f, 0.75f).setCallback(new TweenCallback() {

					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						GYRO.BLOCK_INPUT = false;

					}
				});
		Art.sound.playSound(8);
	}

	@Override
	protected void tick() {
		background.fillScreen();
		background.y = 360;
		if (!GYRO.BLOCK_INPUT && Gdx.input.isTouched()) {
			if (!clicked) {
				clicked = true;
				GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(),
						GYRO.tmp);
				// Stage y below 350 is the ok button's row.
				if (GYRO.tmp.y < 350) {
					// Dims ok by 0.3 and tweens it back over 0.3 s as press feedback.
					ok.alpha -= 0.3f;
					Tween.to(ok, ActorAccessor.ALPHA, 0.3f).target(ok.alpha + 0.3f)
							.start(GYRO.tM);
					this.call(4);
				}

			}
		} else if (!GYRO.BLOCK_INPUT)
			clicked = false;

		// Long texts are shrunk to fit 650 of the 700-unit width.
		if (unlocked.text.calcBounds().width > 650)
			unlocked.setScaleToMatchWidth(650);
		what.y = what.text.getYPosRelativeTo(unlocked.text,-30);
	}

	public static boolean isThereAnythingToUnlock() {
		boolean secScreen = true;
		// Fires achievement 20 when true but does not set B_URETRO; onShow does that.
		if (!GYRO.gState.bData[GameState.B_URETRO] && GYRO.gState.scrs[1][0] >= 30000) {
			GYRO.nat.uAchievement(20);
		} else {
			secScreen = false;
		}
		return secScreen;
	}

}
