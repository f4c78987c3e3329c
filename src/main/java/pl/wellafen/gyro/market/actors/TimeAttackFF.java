/*
 * A collapsible shop tile that fills a 300-point bar as the player completes tasks, and greys out
 * each finished task. The constructor builds fixed arrays of sprites and texts. draw lays them out
 * each frame relative to x, y and height, and call reacts to numbered events. A tap on the folded
 * tile tweens it open by 820; on the open tile a tap either claims a task row or folds the tile
 * back. Done tasks are stored as flags in GYRO.gState.bData, and markDoneItems redraws the rows
 * and animates the bar from those flags and the points total.
 */
package pl.wellafen.gyro.market.actors;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Logger;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.fonts.TextAccessor;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;

public class TimeAttackFF extends MarketTile {

	/**
	 * Indices 6 to 9 are the four corner pieces over the progress bar's ends; draw treats every
	 * index from here up as a corner.
	 */
	static final int S_CORNERS = 6;

	static final int S_PROGRESS_BG = 0;
	static final int S_PROGRESS = 1;
	static final int S_WATCH_ADS = 2;
	static final int S_RATE_GAME = 3;
	static final int S_INVITE = 4;
	static final int S_DO_PUSHUPS = 5;


	/**
	 * Indices into texts; draw gives indices below T_PERCENT the parent's alpha and the rest the
	 * tile's alpha, so only the first four show while folded.
	 */
	static final int T_UNLOCK = 0;
	static final int T_TIME_ATTACK = 1;
	static final int T_FOR_FREE = 2;
	static final int T_DESC = 3;
	static final int T_PERCENT = 4;
	static final int T_FILL = 5;
	static final int T_WATCH_ADS = 6;
	static final int T_RATE_GAME = 7;
	static final int T_INVITE_BY_EMAIL = 8;
	static final int T_DO_PUSHUPS = 9;
	static final int T_TA_REQ = 10;
	static final int T_HARD_REQ = 11;
	static final int T_CHALL_REQ = 12;

	/**
	 * One row per task: column 0 is the icon's sprite index, column 1 its text index, column 2 the
	 * bData slot marking it done. Row order matters because the tap switch in call handles rows by
	 * position.
	 */
	public static final int[][] AGREGATOR = {
				{2,6,13},
				{3,7,16},
				{4,8,17},
				{5,9,18}

			};

	Logger l;

	SText[] texts;

	/**
	 * Resting y of the folded tile, restored by the fold animation's callback.
	 */
	public float inity = 0;

	private SSprite[] sprites;

	/**
	 * Becomes false when the unfold starts and true only in the fold tween's callback; draw, taps
	 * and markDoneItems all branch on it.
	 */
	public boolean folded = true;

	public boolean unfoldAnim = false;


	public TimeAttackFF(int id) {
		super(id);
		l = new Logger("TATTACK", Logger.DEBUG);
		sprites = new SSprite[10];
		texts = new SText[13];

		for (int i = 0; i < texts.length; i++) {
			texts[i] = new SText(1, 700f);
			texts[i].c.set(GYRO.SCREEN_COLORS[1]);
			texts[i].wrapWidth = width;
		}

		for (int i = 0; i < sprites.length; i++) {
			sprites[i] = new SSprite(GYRO.art.atlas.createSprite("men", 6));
		}

		sprites[S_PROGRESS].loadSprite("gme", 0);
		sprites[S_PROGRESS_BG].loadSprite("gme", 0);

		sprites[S_CORNERS].loadSprite("men", 44);

		sprites[S_CORNERS + 1].loadSprite("men", 44);

		sprites[S_CORNERS + 2].loadSprite("men", 44);

		sprites[S_CORNERS + 3].loadSprite("men", 44);


		// Same start state as call types 2 and 16: folded, tile alpha 0, centred on 350 (width 540
		// gives x = 80).
		folded = true;
		width = 540f;
		height = 280f;
		x = 350f - width / 2f;
		texts[T_DESC].alpha = 1f;
		alpha = 0f;

		texts[T_UNLOCK].text = GYRO.L.taForFree[0];
		texts[T_UNLOCK].font = 1;
		texts[T_UNLOCK].scale = 0.47f;

		texts[T_TIME_ATTACK].text = GYRO.L.l[59];
		texts[T_TIME_ATTACK].font = 4;
		texts[T_TIME_ATTACK].alignment = BitmapFont.HAlignment.CENTER;
		texts[T_TIME_ATTACK].scale = 0.74f;

		texts[T_FOR_FREE].text = GYRO.L.taForFree[1];
		texts[T_FOR_FREE].c.set(0.7294117647058823f, 0.23529411764705882f, 0.23921568627450981f, 1f);
		texts[T_FOR_FREE].scale = 0.45f;

		texts[T_DESC].text = GYRO.L.taForFree[2];
		texts[T_DESC].font = 3;
		texts[T_DESC].alignment = BitmapFont.HAlignment.CENTER;
		texts[T_DESC].scale = 0.47f;

		texts[T_FILL].text = GYRO.L.taForFree[3];

		texts[T_WATCH_ADS].text = GYRO.L.taForFree[4];

		texts[T_RATE_GAME].text = GYRO.L.taForFree[7];

		texts[T_INVITE_BY_EMAIL].text = GYRO.L.taForFree[8];

		texts[T_DO_PUSHUPS].text = GYRO.L.taForFree[9];

		texts[T_TA_REQ].text = "100 PTS - TIME ATTACK";
		texts[T_HARD_REQ].text = "200 PTS - CHALLENGES";
		texts[T_CHALL_REQ].text = "300 PTS - HARDCORE";


		// The four corners share colour and a 0.7 scale, and the flips mirror one region into four
		// orientations; draw relies on that 0.7 when placing them.
		sprites[S_CORNERS].setColor(Fan.COLOR_SCHEMES[1][0][1]);
		sprites[S_CORNERS].setScale(0.7f, 0.7f);
		sprites[S_CORNERS].setOrigin(0, 0);
		sprites[S_CORNERS].flip(false, true);

		sprites[S_CORNERS + 1].setColor(Fan.COLOR_SCHEMES[1][0][1]);
		sprites[S_CORNERS + 1].setScale(0.7f, 0.7f);
		sprites[S_CORNERS + 1].setOrigin(0, 0);

		sprites[S_CORNERS + 2].setColor(Fan.COLOR_SCHEMES[1][0][1]);
		sprites[S_CORNERS + 2].setScale(0.7f, 0.7f);
		sprites[S_CORNERS + 2].setOrigin(0, 0);
		sprites[S_CORNERS + 2].flip(true, false);

		sprites[S_CORNERS + 3].setColor(Fan.COLOR_SCHEMES[1][0][1]);
		sprites[S_CORNERS + 3].setScale(0.7f, 0.7f);
		sprites[S_CORNERS + 3].setOrigin(0, 0);
		sprites[S_CORNERS + 3].flip(true, true);
	}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		// While folded the size is forced every frame, so the tile stays 530 by 280.
		if (folded) {
			width = 530f;
			height = 280f;
		}

		// Header texts hang from the top edge y + height; because the tweens move y and height by
		// opposite amounts, they stay put while the tile grows downward.
		texts[T_UNLOCK].x = x + 105f;
		texts[T_UNLOCK].y = y + height - 20f;

		texts[T_TIME_ATTACK].x = x + 270f;
		texts[T_TIME_ATTACK].y = y + height - 80f;

		texts[T_FOR_FREE].x = x + 290f;
		texts[T_FOR_FREE].y = y + height - 130f;

		texts[T_DESC].x = x + 270f;
		texts[T_DESC].y = y + 70f;

		texts[T_FILL].font = 3;
		texts[T_FILL].alignment = BitmapFont.HAlignment.CENTER;
		texts[T_FILL].scale = 0.42f;
		texts[T_FILL].x = x + 270f;
		texts[T_FILL].y = y + height - 220f;

		texts[T_PERCENT].font = 3;
		texts[T_PERCENT].alignment = BitmapFont.HAlignment.CENTER;
		texts[T_PERCENT].scale = 0.50f;
		texts[T_PERCENT].c.set(GYRO.SCREEN_COLORS[1]);
		texts[T_PERCENT].x = x + 270f;
		texts[T_PERCENT].y = y + 90f;


		texts[T_TA_REQ].font = 3;
		texts[T_TA_REQ].alignment = BitmapFont.HAlignment.LEFT;
		texts[T_TA_REQ].scale = 0.42f;
		texts[T_TA_REQ].y = y + 200f + 100f - 10f;
		texts[T_TA_REQ].x = x + 80f;

		texts[T_HARD_REQ].font = 3;
		texts[T_HARD_REQ].alignment = BitmapFont.HAlignment.LEFT;
		texts[T_HARD_REQ].scale = 0.42f;
		texts[T_HARD_REQ].y = y + 200f - 50f + 100f - 10f;
		texts[T_HARD_REQ].x = x + 80f;

		texts[T_CHALL_REQ].font = 3;
		texts[T_CHALL_REQ].alignment = BitmapFont.HAlignment.LEFT;
		texts[T_CHALL_REQ].scale = 0.42f;
		texts[T_CHALL_REQ].y = y + 200f - 10f;
		texts[T_CHALL_REQ].x = x + 80f;


		// Rows step down 97 from y + height - 430. Folded (height 280) the first row would sit at
		// y - 150, below the tile; after the 820 unfold it sits at y + 670.
		for (int i = 0;i < AGREGATOR.length; i++) {
			texts[AGREGATOR[i][1]].font = 3;
			texts[AGREGATOR[i][1]].alignment = BitmapFont.HAlignment.LEFT;
			texts[AGREGATOR[i][1]].scale = 0.42f;
			texts[AGREGATOR[i][1]].c.set(0,0,0,1);
			texts[AGREGATOR[i][1]].x = x + 180f-40;
			texts[AGREGATOR[i][1]].y = y +  height - i*97 - 430f;
		}

		// Icons 2 to 5 follow texts 6 to 9, which are the AGREGATOR rows.
		for (int i = 0; i <= 3; i++) {
			sprites[i+2].setScale(0.55f, 0.55f);
			sprites[i+2].setPosition(texts[i+6].x - 125f, texts[i+6].y - 84f);
		}


		sprites[S_PROGRESS_BG].setColor(GYRO.SCREEN_COLORS[0]);
		sprites[S_PROGRESS_BG].setPosition(x+30f, y+30f);
		sprites[S_PROGRESS_BG].setOrigin(0f, 0f);
		// The background spans width - 60 by 80 pixels, inset 30; at width 530 it is 470 wide.
		sprites[S_PROGRESS_BG].setScale( (width - 60f) / sprites[S_PROGRESS_BG].getWidth(), 80f / sprites[S_PROGRESS_BG].getHeight());

		sprites[S_PROGRESS].setColor(Fan.COLOR_SCHEMES[1][1][1]);
		sprites[S_PROGRESS].setPosition(x+30f, y+30f);
		sprites[S_PROGRESS].setOrigin(0f, 0f);

		// Corners use the scaled size (0.7 times the sprite size) to sit inside the 80-high bar:
		// bottom-left, top-left, top-right, bottom-right.
		sprites[S_CORNERS].setPosition(x+30f, y+30f);
		sprites[S_CORNERS + 1].setPosition(x+30f, y+80f+30f-sprites[S_CORNERS + 1].getHeight()*0.7f);
		sprites[S_CORNERS + 2].setPosition(x+30f + width - 60f - sprites[S_CORNERS + 1].getWidth()*0.7f, y+80f+30f-sprites[S_CORNERS + 1].getHeight()*0.7f);
		sprites[S_CORNERS + 3].setPosition(x+30f + width - 60f - sprites[S_CORNERS + 1].getWidth()*0.7f, y+30f);


		bg.setColor(Fan.COLOR_SCHEMES[1][0][1]);

		// Recentres after the layout above; width 530 gives x = 85.
		x = 350f - width / 2f;

		super.draw(sbatch, parentAlpha);

		// Corners draw fully opaque once alpha passes 0.01 and not at all below it, while the bar
		// and icons fade with alpha.
		for (int i = 0; i < sprites.length; i++)
			if (i >= S_CORNERS)
				sprites[i].draw(sbatch, alpha > 0.01f ? 1 : 0);
			else
				sprites[i].draw(sbatch, alpha);

		for (int i = 0; i < texts.length; i++)
			texts[i].draw(sbatch,  i >= T_PERCENT ? alpha : parentAlpha);
	}

	@Override
	public void call(int type) {
		super.call(type);
		switch (type) {
			case 2:
				folded = true;
				width = 540f;
				height = 280f;
				texts[T_DESC].alpha = 1f;
				alpha = 0f;
				if (GYRO.nat.displayTapjoyOffers()) {
					markDoneItems();
				}
			break;
			case 7:
				// The pointer goes into the shared GYRO.tmp. The hit tests below add the
				// scroller's y to text positions to match.
				GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);

				if (!folded) {
					// if clicked on icon - check whats clicked and give a reward for doing so :D
					for (int i = 0; i < AGREGATOR.length; i++) {
						// A row is hit when the tap lies from 60 below to 10 above its text's y.
						// Only y is tested, so any x in that band counts.
						if (GYRO.tmp.y > texts[AGREGATOR[i][1]].y + GYRO.shop.scroller.y - 60 && GYRO.tmp.y < texts[AGREGATOR[i][1]].y + GYRO.shop.scroller.y + 10) {
							Art.sound.playSound(10);
							switch (i) {
								case 0:
									//TAP
									GYRO.nat.showTapjoyPromotedApps();
									// Marked done at once with no award; markDoneItems greys row 0
									// from the points total, not from this flag.
									GYRO.gState.bData[AGREGATOR[i][2]] = true;
									break;
								case 1:
									//Rate
									if(!GYRO.gState.bData[AGREGATOR[1][2]]) {
										GYRO.nat.goToURL("https://play.google.com/store/apps/details?id=pl.wellafen.gyro");
										Tween.call(new TweenCallback() {
											@Override
											public void onEvent(int arg0, BaseTween<?> arg1) {
												if(!GYRO.gState.bData[AGREGATOR[1][2]]) {
													GYRO.nat.awardTapjoyPoints(10, new Callback() {
														@Override
														public void call(int type) {
															switch (type) {
																case 10:
																	GYRO.gState.bData[AGREGATOR[1][2]] = true;
																	markDoneItems();
																break;
															}
														}
													});
												}
											}
										}).delay(1f).start(GYRO.tM);
									}
									break;
								case 2:
									//EMAIL

									if(!GYRO.gState.bData[AGREGATOR[2][2]]) {
										// Body is a localized prefix, the score in
										// gState.scrs[1][0] and a suffix; this task awards 5
										// points, not 10.
										GYRO.nat.sendEmail(GYRO.L.taForFree[10], GYRO.L.taForFree[11] + GYRO.gState.scrs[1][0] + GYRO.L.taForFree[12]);
										Tween.call(new TweenCallback() {
											@Override
											public void onEvent(int arg0, BaseTween<?> arg1) {
												if(!GYRO.gState.bData[AGREGATOR[2][2]]) {
													GYRO.nat.awardTapjoyPoints(5, new Callback() {
														@Override
														public void call(int type) {
															switch (type) {
																case 10:
																	GYRO.gState.bData[AGREGATOR[2][2]] = true;
																	markDoneItems();
																break;
															}
														}
													});
												}
											}
										}).delay(1f).start(GYRO.tM);
									}

									break;
								case 3:
									if(!GYRO.gState.bData[AGREGATOR[3][2]]) {
										// The award waits for the question dialog's callback
										// instead of a timer; only type 10 goes on to award
										// points.
										GYRO.nat.askQuestion(new Callback() {
											@Override
											public void call(int type) {
												if (type==10){
													if(!GYRO.gState.bData[AGREGATOR[3][2]]) {
														GYRO.nat.awardTapjoyPoints(10, new Callback() {
															@Override
															public void call(int type) {
																switch (type) {
																	case 10:
																		GYRO.gState.bData[AGREGATOR[3][2]] = true;
																		markDoneItems();
																		// Only this row also asks the shop to re-check
																		// points and unlocking.
																		GYRO.shop.checkOutPointsAndUnlocking();
																		break;
																	case 11:
																		GYRO.nat.showInfo(GYRO.L.l[12]);
																	break;
																}
															}
														});
													}
												}

											}
										}, GYRO.L.taForFree[13],
											GYRO.L.taForFree[14],
											GYRO.L.taForFree[15]);
									}
									break;
							}
							// Ends the row loop after a hit, so the fold test cannot also fire on
							// the same tap.
							break;
						}
						// clicking around the fill text folds the tile back
						if (i == AGREGATOR.length - 1 && GYRO.tmp.y > texts[T_FILL].y + GYRO.shop.scroller.y - 150 && GYRO.tmp.y < texts[T_FILL].y + GYRO.shop.scroller.y + 200) {

							// Reached only on the last pass with no row hit. folded turns true
							// only in the Y tween's callback, so the unfold branch below skips
							// this tap.
							GYRO.BLOCK_INPUT = true;

							// Height and y change by opposite 820 amounts after 0.3 s, so the top
							// edge holds. Tile alpha fades out at once, the scroll limit is
							// restored at 0.5 s, and the description fades back in at 0.7 s.
							Timeline.createParallel()
								.push(
									Tween.to(this, ActorAccessor.HEIGHT, 0.5f)
										.targetRelative(-820f)
										.delay(0.3f)
								)
								.push(
									Tween.to(this, ActorAccessor.Y, 0.5f)
										.targetRelative(820f)
										.setCallback(new TweenCallback() {
											@Override
											public void onEvent(
												int arg0,
												BaseTween<?> arg1
											) {
												GYRO.BLOCK_INPUT = false;
												folded = true;
												y = inity;
											}
										})
										.delay(0.3f)
								)
								.push(
									Tween.call(new TweenCallback() {
										@Override
										public void onEvent(int arg0, BaseTween<?> arg1) {
											GYRO.shop.scroller.maxScroll.y = GYRO.shop.fallbackToScroll;
										}
									})
									.delay(0.5f)
								)
								.push(
									Tween.to(texts[T_DESC], TextAccessor.ALPHA, 0.3f)
										.target(1f)
										.delay(0.7f)
								)
								.push(
									Tween.to(this, ActorAccessor.ALPHA, 0.3f)
										.target(0f)
								)
								.start(GYRO.tM);
						}
					}
				}

				// Only a folded tile with input free unfolds. The flag and block are set before
				// the tweens start.
				if (folded && !GYRO.BLOCK_INPUT) {
					GYRO.BLOCK_INPUT = true;

					folded = false;
					unfoldAnim = true;


					// Height grows 820 while y drops 820 over 0.5 s, extending the tile downward.
					// The description fades out, and tile alpha reaches 1 after 0.5 s, revealing
					// the rows.
					Timeline.createParallel()
						.push(
							Tween.to(this, ActorAccessor.HEIGHT, 0.5f)
								.targetRelative(820f)
						)
						.push(
							Tween.to(this, ActorAccessor.Y, 0.5f)
								.targetRelative(-820f)
									.setCallback(new TweenCallback() {
										@Override
										public void onEvent(
											int arg0,
											BaseTween<?> arg1
										) {
											GYRO.BLOCK_INPUT = false;
											unfoldAnim = false;
										}
									})
						)
						.push(
							Tween.to(texts[T_DESC], TextAccessor.ALPHA, 0.3f)
								.target(0f)
						)
						.push(
							Tween.to(this, ActorAccessor.ALPHA, 0.3f)
								.target(1f)
								.delay(0.5f)
						)
						.start(GYRO.tM);
				}
			break;
			case 16:
				// Same reset as type 2, but without refreshing the rows.
				folded = true;
				width = 540f;
				height = 280f;
				texts[T_DESC].alpha = 1f;
				alpha = 0f;
			break;
		}
	}

	/**
	 * Rows 1 to 3 follow their bData flags. Row 0 instead greys out when the total reaches 300;
	 * below that it is left unchanged.
	 */
	public void markDoneItems() {
		for (int i = 1; i< AGREGATOR.length; i++) {
			if (GYRO.gState.bData[AGREGATOR[i][2]]) {
				sprites[AGREGATOR[i][0]].loadSprite("men", 45);
				texts[AGREGATOR[i][1]].alpha = 0.3f;
			} else {
				sprites[AGREGATOR[i][0]].loadSprite("men", 6);
				texts[AGREGATOR[i][1]].alpha = 1f;
			}
		}
		// At the 300 cap the label shows a localized string if the mode is unlocked, else 300/300;
		// below it, e.g. 150 points shows 150/300.
		if (getTAFillPoints() >= 300) {
			sprites[AGREGATOR[0][0]].loadSprite("men", 45);
			texts[AGREGATOR[0][1]].alpha = 0.3f;
			if (GYRO.gState.isTAUnlocked()) {
				texts[T_PERCENT].setText(GYRO.L.taForFree[16]);
			} else {
				texts[T_PERCENT].setText("300/300");
			}
		} else {
			texts[T_PERCENT].setText(getTAFillPoints()+"/300");
		}
		// Exact float compare of the current fill scale against the target. When they differ on an
		// open tile, a looping sound plays and is stopped after 2 s.
		if (!folded && sprites[S_PROGRESS].getScaleX() != ((width - 60f) * (getTAFillPoints() / 300f)) / sprites[S_PROGRESS_BG].getWidth()) {
			Art.sound.loopSound(7, 0.2f);

			Tween
				.call(new TweenCallback() {
					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						Art.sound.stop(7);
					}
				})
					.delay(2f)
				.start(GYRO.tM);
		}
		// Input is blocked only while open, and released in the tween callback, which checks
		// folded again at completion.
		if (!folded) {
			GYRO.BLOCK_INPUT = true;
		}
		// Fill width is (width - 60) times points / 300 over the background's unscaled width. E.g.
		// width 530 and 150 points give 470 * 0.5 = 235 pixels, half the bar, with height fixed at
		// 80.
		Tween
			.to(sprites[S_PROGRESS], SpriteAccessor.SCALE, 1f)
				.target(((width - 60f) * (getTAFillPoints() / 300f)) / sprites[S_PROGRESS_BG].getWidth(), 80f / sprites[S_PROGRESS_BG].getHeight())
				.ease(Sine.OUT)
				.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						if (!folded) {
							Art.sound.stopAllLooping();
							GYRO.BLOCK_INPUT = false;
						}
					}

				})
			.start(GYRO.tM);
	}

	/**
	 * 100 for the unlocked pack plus the native points balance, capped at 300; e.g. pack plus 250
	 * points gives 350, returned as 300.
	 */
	private int getTAFillPoints() {
		int val = 0;
		if (GYRO.gState.isGyronautPackUnlocked()) {
			val = 100;
		}
		val += GYRO.nat.getTapjoyPoints();
		return Math.min(300, val);
	}
}
