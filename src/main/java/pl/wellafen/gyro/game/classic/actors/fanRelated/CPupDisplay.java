/*
 * Classic-mode power-up display that starts and stops effects on the Classic game and animates the
 * logo and multiplier label. startPowUP turns the skull type 8 into a random negative effect and
 * counts collected power-ups. For types other than 4, 6 and 7 it either shows the logo at once or,
 * when one is already running, fades out, disables everything and replays itself from a tween
 * callback with the saved arguments. disableAllPowerups turns off every timed effect and clears
 * activePowUp to -1, and draw refreshes the multiplier label each frame while recording the peak
 * value.
 */
package pl.wellafen.gyro.game.classic.actors.fanRelated;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.PowUpDisplay;
import pl.wellafen.gyro.game.classic.Classic;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;

public class CPupDisplay extends PowUpDisplay {
	/**
	 * These arguments are held while the fade-out runs and are replayed from its callback.
	 */
	private int saveColor;
	private int saveType;
	/**
	 * True only during the replayed call, so the same pickup is not counted twice in powupColl.
	 */
	private boolean reentered;

	public CPupDisplay(Classic game, MeshBatch mbatch) {
		super(game, mbatch, game.fan, 60f);
	}

	@Override
	public void startPowUP(int type, int color) {
		if (type == 8) { int counter = 3;
			// skull: roll one of the negative effects, avoiding a repeat of the previous one
			type = GYRO.rand.nextInt(6) + 8 + 1;
			// nextInt(6) + 9 gives 9 to 14; the loop draws at most three times while the result
			// equals prevSkull, so a repeat is still possible after the third draw.
			do {
				type = GYRO.rand.nextInt(6) + 8 + 1;
			} while (--counter>0 && prevSkull == type);
			prevSkull = type;
		} else if (type != 6 && type != 7 && !reentered)
			GYRO.gState.powupColl++;

		// Types 4, 6 and 7 never set activePowUp or touch the logo; every other type replaces the
		// active one.
		if (type != 4 && type != 6 && type != 7){
			GYRO.tM.killTarget(pUpLogo);
			GYRO.tM.killTarget(multipValue, 4);
			// Another effect is running: the return below skips the switch, so the new effect is
			// enabled only when the 0.3 s fade-out callback calls startPowUP again, after
			// disableAllPowerups has set activePowUp to -1.
			if (activePowUp > 0){
				saveType = type;
				saveColor = color;
				pupTime.setTime(1);
				powupTime = 10f;
				Tween.to(multipValue, 4, 0.3f)
						.target(0).start(GYRO.tM);
				Timeline.createParallel()
						.push(Tween.to(pUpLogo, 3, 0.3f).target(0, 0))
						.push(Tween.to(pUpLogo, 4, 0.3f)
								.target(0)
								.setCallback(new TweenCallback() {
									@Override
									public void onEvent(int type, BaseTween<?> source) {
										disableAllPowerups();
										reentered = true;
										startPowUP(saveType, saveColor);
										reentered = false;
									}
								})
						).start(GYRO.tM);
				return;
			} else {
				pupTime.setTime(1);
				pUpLogo.alpha = 0;
				pUpLogo.scaleY = pUpLogo.scaleX = 0;
				powupTime = 10f;
				// activePowUp decides the tween targets below: types under 8 drive 15 to 1, while
				// rolled skull types (9 and up) drive 16 to 1.
				activePowUp = type;
				Tween.to(multipValue, 4, 0.4f)
						.target(0).start(GYRO.tM);
				GYRO.tM.killTarget(pUpLogo);
				Timeline t = Timeline.createParallel();
				t.push(Tween.to(pUpLogo, 3, 0.4f).target(0.7f, 0.7f))
						.push(Tween.to(pUpLogo, 4, 0.4f).target(1f));
				t.start(GYRO.tM);

				GYRO.tM.killTarget(GYRO.classic, 15);
				GYRO.tM.killTarget(GYRO.classic, 16);
				Timeline.createParallel()
						.push(Tween.to(GYRO.classic, 15, 0.7f).target(activePowUp < 8 ? 1 : 0))
						.push(Tween.to(GYRO.classic, 16, 0.7f).target(activePowUp < 8 ? 0 : 1))
						.start(GYRO.tM);
			}
		} else if (type != 8 && activePowUp <= 0) {
			// Only when nothing timed is active do 4, 6 and 7 set the colour field and send tweens
			// 15 and 16 to 0.
			GYRO.tM.killTarget(GYRO.classic.bgColor, 0);
			if (activePowUp < 8)
				GYRO.classic.powupColor = 1;
			else
				GYRO.classic.virusColor = 1;
			GYRO.tM.killTarget(GYRO.classic, 15);
			GYRO.tM.killTarget(GYRO.classic, 16);
			Timeline.createParallel()
					.push(Tween.to(GYRO.classic, 15, 0.7f).target(0))
					.push(Tween.to(GYRO.classic, 16, 0.7f).target(0))
					.start(GYRO.tM);
		}

		// Types 4, 6 and 7 load no logo region, so the logo keeps whatever region it last had.
		switch (type){
			case 1:
				((Classic) game).enableShield();
				pUpLogo.sprite.loadRegion(GYRO.art.atlas.findRegion("gme", 2));
				break;
			case 2:
				((Classic) game).enableSlowMo();
				pUpLogo.sprite.loadRegion(GYRO.art.atlas.findRegion("gme", 4));
				break;
			case 3:
				((Classic) game).enableDrones();
				pUpLogo.sprite.loadRegion(GYRO.art.atlas.findRegion("gme", 11));
				break;
			case 4:
				((Classic) game).enableBomb();
				break;
			case 6:
				//noinspection MagicNumber
				((Classic) game).enableMedkit(color, 10);
				break;
			case 7:
				((Classic) game).enableStar();
				break;


			case 5:
				((Classic) game).enableRedution();
				pUpLogo.sprite.loadRegion(GYRO.art.atlas.findRegion("gme", 27));
				break;
			case 9:
				((Classic) game).enableSpeedUp();
				pUpLogo.sprite.loadRegion(GYRO.art.atlas.findRegion("gme", 3));
				break;
			case 10:
				((Classic) game).enableSteeringLock();
				pUpLogo.sprite.loadRegion(GYRO.art.atlas.findRegion("gme", 7));
				break;
			case 11:
				((Classic) game).enableBallRush();
				pUpLogo.sprite.loadRegion(GYRO.art.atlas.findRegion("gme", 5));
				break;
			case 12:
				((Classic) game).enableMagni();
				pUpLogo.sprite.loadRegion(GYRO.art.atlas.findRegion("gme", 26));
				break;
			case 13:
				((Classic) game).enableReverseSteering();
				pUpLogo.sprite.loadRegion(GYRO.art.atlas.findRegion("gme", 10));
				break;
			case 14:
				((Classic) game).enableFluct();
				pUpLogo.sprite.loadRegion(GYRO.art.atlas.findRegion("gme", 28));
				break;
		}

		// The origin is re-centred after a possible region change, so later rotation pivots on the
		// sprite's middle.
		pUpLogo.rotation = 0;
		pUpLogo.originX = pUpLogo.sprite.getWidth() / 2;
		pUpLogo.originY = pUpLogo.sprite.getHeight() / 2;
	}

	@Override
	public void disableAllPowerups() {
		GYRO.tM.killTarget(pUpLogo);
		// -1 is the idle value that startPowUP tests with activePowUp > 0 and <= 0.
		activePowUp = -1;
		((Classic) game).disableSlowMo();
		((Classic) game).disableShield();
		((Classic) game).disableReverseSteering();
		((Classic) game).disableSpeedUp();
		((Classic) game).disableSteeringLock();
		((Classic) game).disableDrones();
		((Classic) game).disableBallRush();
		((Classic) game).disableFluct();
		((Classic) game).disableMagni();
		((Classic) game).disableReduction();

		GYRO.tM.killTarget(GYRO.classic, 15);
		GYRO.tM.killTarget(GYRO.classic, 16);
		Timeline.createParallel()
				.push(Tween.to(GYRO.classic, 15, 0.7f).target(0))
				.push(Tween.to(GYRO.classic, 16, 0.7f).target(0))
				.start(GYRO.tM);
		call(14);
	}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		super.draw(sbatch, parentAlpha);
		// The shown value is at least 2, and its first character is then overwritten with 'x'.
		multipValue.text.setNumber(Math.max(2, (int) ((Classic) game).multipVal.get()), 3);
		multipValue.text.ctext[0] = 'x';
		multipValue.text.alignment = BitmapFont.HAlignment.CENTER;
		multipValue.x = 0;
		multipValue.text.wrapWidth = 700f;
		multipValue.y = Art.fonts[multipValue.text.font].getLineHeight()
				* multipValue.scaleX / 2;
		// highestMul only ever grows, keeping the peak multiplier across frames.
		GYRO.gState.highestMul = Math.max(GYRO.gState.highestMul, (int) ((Classic) game).multipVal.get());
	}
}
