/*
 * Game-over screen that lays out the score panel and three buttons. On each showing it refreshes
 * the panel, submits the finished score for the current mode and bumps that mode's game counter.
 * Callers set returnTo and scoreInLPos beforehand, since onShow and ScoreData read them. The
 * looping count-up sound 7 is stopped on pause, on call 12 and before leaving for the menu on call
 * 4.
 */
package pl.wellafen.gyro.death;

import pl.wellafen.buttons.BFaceShare;
import pl.wellafen.buttons.BGotoMSelect;
import pl.wellafen.buttons.BRestartGame;
import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.death.Actors.ScoreData;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.stage.SScreen;

public class Death extends SScreen {

	/**
	 * -1 means the run did not place; otherwise it is the zero-based leaderboard slot.
	 */
	public int scoreInLPos = -1;
	public GScreen returnTo;

	private ScoreData scoreData;
	private BRestartGame restart;
	private BFaceShare faceShare;
	private BGotoMSelect menu;

	public Death(GYRO gyro) {
		super(gyro);
		setBackgroundColor(GYRO.SCREEN_COLORS[0]);

		scoreData = new ScoreData();
		scoreData.x = 0;
		scoreData.y = 360;
		scoreData.width = 700;
		scoreData.height = 715;

		restart = new BRestartGame(gyro);
		restart.y = 190;
		restart.x = 350;

		faceShare = new BFaceShare(gyro);
		faceShare.x = 175;
		faceShare.y = 190;

		menu = new BGotoMSelect(gyro);
		menu.y = 190;
		menu.x = 525;

		cntnt.addActor(scoreData);
		cntnt.addActor(restart);
		cntnt.addActor(faceShare);
		cntnt.addActor(menu);
	}

	@Override
	public void pause() {
		Art.sound.stop(7);
	}

	@Override
	public void resume() {
	}

	@Override
	protected void tick() {
	}

	@Override
	protected void onShow() {
		// Restores the constructor's button layout on every showing.
		restart.y = 190;
		restart.x = 350;
		menu.y = 190;
		menu.x = 525;
		faceShare.x = 175;
		faceShare.y = 190;

		scoreData.setData();

		if (GYRO.gState.aMode == 1) {
			GYRO.nat.submitLScore(0,
					returnTo.score.get());
			GYRO.gState.arcadeGames++;
		} else if (GYRO.gState.aMode == 2) {
			GYRO.nat.submitLScore(1, returnTo.score.get());
			GYRO.gState.TAGames++;
		} else if (GYRO.gState.aMode == 3) {
			// Mode 3 submits hardcore's score rather than returnTo's.
			GYRO.nat.submitLScore(2, GYRO.hardcore.score.get());
			GYRO.gState.hardcoreGames++;
			GYRO.unlockAForHardcore();
		}

		restart.sprite.alpha = 0.6f;
		faceShare.sprite.alpha = 0.6f;
		menu.sprite.alpha = 0.6f;
		
		GYRO.nat.onDeathScreenShow();
		GYRO.nat.loadAchievements();
	}

	@Override
	public void call(int callType) {
		switch (callType) {
		case 4:
			// Ignored while input is blocked; the break still ends the switch.
			if (!GYRO.BLOCK_INPUT) {
				Art.sound.stop(7);
				Art.sound.playSound(11);
				gyro.setScreen(GYRO.menu, GYRO.SLIDE_RIGHT);
			}
			break;
		case 12:
			Art.sound.stop(7);
			break;
		}
	}

}
