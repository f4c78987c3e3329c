/*
 * Builds the settings screen as a column of round buttons, each with a text label, and re-lays it
 * out every frame. The constructor fills parallel actor and label arrays from the top index down.
 * It leaves out the vibration, achievement-system and shop entries when the platform lacks them,
 * and it records the retro button's slot. onShow recolours the background and decides whether the
 * retro row is dimmed and given a hint line. tick then centres the column and opens a gap for that
 * hint. call(4) goes back to the menu.
 */
package pl.wellafen.gyro.settings;

import pl.wellafen.buttons.menu.BSwarm;
import pl.wellafen.buttons.settings.BBarSens;
import pl.wellafen.buttons.settings.BColorSet;
import pl.wellafen.buttons.settings.BCredits;
import pl.wellafen.buttons.settings.BInverseGameScreen;
import pl.wellafen.buttons.settings.BRetroSet;
import pl.wellafen.buttons.settings.BSound;
import pl.wellafen.buttons.settings.BVibrations;
import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.stage.SScreen;

public class Settings extends SScreen {

	private TextActor[] addTexts = new TextActor[1];
	private TextActor[] texts;
	/**
	 * Extra vertical gap per row, filled by onShow and read by tick; only the retro slot is ever
	 * given a nonzero value (80).
	 */
	private float[] addSpace;

	/**
	 * Slot of the retro button in actors and texts, which onShow and tick use to dim that row and
	 * anchor the hint; being static, it holds the value from the last constructed screen.
	 */
	private static int retroIndex;
	
	private CircleButtonActor[] actors;

	public Settings(GYRO gyro) {
		super(gyro);
		// Each missing optional feature removes one slot; with every feature present the arrays
		// hold eight entries, sound at index 7 down to credits at index 0.
		int size = 7;
		if (!GYRO.nat.areVibrationsEnabled())
			size--;
		if (!GYRO.nat.swarmIncluded())
			size--;
		if (!GYRO.nat.shopIncluded())
			size--;
		texts = new TextActor[size + 1];
		addSpace = new float[size + 1];
		actors = new CircleButtonActor[size + 1];
		int i;
		for (i = 0; i < texts.length; i++) {
			texts[i] = new TextActor(new SText(4, 700));
			texts[i].color.set(GYRO.SCREEN_COLORS[1]);
		}

		// Entries are placed from the highest index downward, with size pointing at the slot being
		// filled, so credits ends at index 0, the lowest row.
		actors[size] = new BSound(gyro);
		if (GYRO.nat.shopIncluded()) {
			texts[size].text.setText(GYRO.L.settings[0]);
			size--;
		}
		if (GYRO.nat.areVibrationsEnabled()) {
			actors[size] = new BVibrations(gyro);
			texts[size].text.setText(GYRO.L.settings[1]);
			size--;
		}
		actors[size] = new BInverseGameScreen(gyro);
		texts[size].text.setText(GYRO.L.settings[2]);
		size--;
		actors[size] = new BBarSens(gyro);
		texts[size].text.setText(GYRO.L.settings[3]);
		size--;
		actors[size] = new BRetroSet(gyro);
		retroIndex = size;
		texts[size].text.setText(GYRO.L.settings[4]);
		size--;
		actors[size] = new BColorSet(gyro);
		texts[size].text.setText(GYRO.L.settings[5]);
		size--;
		if (GYRO.nat.swarmIncluded()) {
			actors[size] = new BSwarm(gyro);
			texts[size].text.setText(GYRO.nat.nameOfAchivSystem());
			size--;
		}
		actors[size] = new BCredits(gyro);

		texts[size].text.setText(GYRO.L.settings[6]);

		addTexts[0] = new TextActor(new SText(3, 700));
		addTexts[0].color.set(GYRO.SCREEN_COLORS[1]);

		// Buttons are added before labels, so labels draw on top of them.
		for (i = 0; i < texts.length; i++) {
			cntnt.addActor(actors[i]);
		}

		for (i = 0; i < texts.length; i++)
			cntnt.addActor(texts[i]);

		cntnt.addActor(addTexts[0]);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	protected void onShow() {
		super.setBackgroundColor(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0]);
		GYRO.nat.lEvent("settings", true);
		if (GYRO.nat.isAdDisplayed(0))
			GYRO.nat.hideAd(0);
		float space = 145;
		float sumHeight = (actors.length - 1) * space;
		float y = (1280 - sumHeight) / 2;
		float text_x = 201;
		float button_x = 181;
		int i;
		for (i = 0; i < addSpace.length; i++)
			sumHeight += addSpace[i];
		for (i = 0; i < actors.length; i++) {
			actors[i].x = button_x;
			actors[i].y = i * space + y;
			actors[i].originX = actors[i].originY = 0;
			texts[i].x = text_x;
			texts[i].y = i * space + y;
		}
		// The gap is rebuilt on every show, so once retro is unlocked the hint spacing disappears
		// on the next visit.
		for (i = 0; i < addSpace.length; i++)
			addSpace[i] = 0f;
		if (GYRO.gState.bData[GameState.B_URETRO]) {
			texts[retroIndex].color.a = 1f;
			addTexts[0].color.a = 0f;
		} else {
			texts[retroIndex].color.a = 0.5f;
			addTexts[0].text.setText(GYRO.L.settings[7]);
			addTexts[0].color.a = 0.5f;
			// This 80-unit gap, applied in tick, lifts the retro row and every row above it so the
			// hint fits underneath.
			addSpace[retroIndex] = 80;
		}
	}

	@Override
	public void call(int type) {
		switch (type) {
		// Type 4 is the back action and is ignored while BLOCK_INPUT is set.
		case 4:
			if (!GYRO.BLOCK_INPUT) {
				Art.sound.playSound(11);
				gyro.setScreen(GYRO.menu, GYRO.SLIDE_RIGHT);
			}
			break;
		}
	}

	@Override
	protected void tick() {
		// With eight rows and no gap, sumHeight is 7 * 145 = 1015 and y = (1280 - 1015) / 2 =
		// 132.5; an 80 gap gives 1095 and y = 92.5, keeping the column centred.
		float space = 145;
		float sumHeight = (actors.length - 1) * space;
		int i;
		for (i = 0; i < addSpace.length; i++)
			sumHeight += addSpace[i];
		float y = (1280 - sumHeight) / 2;
		float text_x = 181;
		float button_x = 121;
		float addY = 0f;
		for (i = 0; i < actors.length; i++) {
			// addY accumulates, so the gap at retroIndex shifts that row and all later rows.
			addY += addSpace[i];
			actors[i].x = button_x - 15;
			actors[i].y = i * space + y + addY;
			actors[i].scaleY = actors[i].scaleX = 0.7f;
			texts[i].x = text_x - 15;
			texts[i].y = i * space + y + 20 + addY;
			texts[i].scaleX = 0.48f;
			texts[i].text.font = 3;
		}
		addTexts[0].x = text_x;
		// The hint sits 60 units below the retro label, inside the gap opened for it.
		addTexts[0].y = texts[retroIndex].y - 60;
		addTexts[0].scaleX = 0.35f;
	}
}
