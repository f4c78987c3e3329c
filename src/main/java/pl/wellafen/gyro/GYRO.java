/*
 * Root of a libGDX game that keeps nearly all shared objects in static fields (stage, sprite
 * batch, tween manager, game state, platform bridge, one instance per screen) so any screen can
 * reach them. create builds the stage, registers tween accessors and shows the intro; initScreens
 * then builds the rest of the screens into fixed slots of the screens array. resize fits the
 * 700x1280 stage to the window and works out how much of it an ad banner covers. Each frame,
 * render advances the tweens and draws the previous and current screen, so setScreen(screen, anim)
 * can fade or slide between them, blocking input until the tween callback finishes the swap.
 */
package pl.wellafen.gyro;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Logger;

import java.util.Random;

import pl.wellafen.gyro.badges.Badges;
import pl.wellafen.gyro.challenges.Challenges;
import pl.wellafen.gyro.colorset.ColorSet;
import pl.wellafen.gyro.credits.Credits;
import pl.wellafen.gyro.death.Death;
import pl.wellafen.gyro.deathc.DeathC;
import pl.wellafen.gyro.game.Diff;
import pl.wellafen.gyro.game.DiffAccessor;
import pl.wellafen.gyro.game.actors.fan.Blade;
import pl.wellafen.gyro.game.actors.fan.BladeAccessor;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.FanAccessor;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.gyro.game.classic.Classic;
import pl.wellafen.gyro.game.classic.ClassicAccessor;
import pl.wellafen.gyro.game.dart.Dart;
import pl.wellafen.gyro.game.dart.actors.fanRelated.ScoreSpan;
import pl.wellafen.gyro.game.dart.actors.fanRelated.ScoreSpanAccessor;
import pl.wellafen.gyro.game.hardcore.Hardcore;
import pl.wellafen.gyro.game.timeattack.Timeattack;
import pl.wellafen.gyro.halp.Halp;
import pl.wellafen.gyro.hiscore.Hiscore;
import pl.wellafen.gyro.intro.Intro;
import pl.wellafen.gyro.market.Market;
import pl.wellafen.gyro.menu.Menu;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.gyro.pause.Pause;
import pl.wellafen.gyro.promotion.Promotion;
import pl.wellafen.gyro.settings.Settings;
import pl.wellafen.gyro.unlock.Unlock;
import pl.wellafen.notifications.Notification;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.Languages;
import pl.wellafen.sub.SGame;
import pl.wellafen.sub.audio.SSound;
import pl.wellafen.sub.audio.SoundAccessor;
import pl.wellafen.sub.interfaces.Native;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.ColorAccessor;
import pl.wellafen.sub.vision.GroupAccessor;
import pl.wellafen.sub.vision.SSpriteBatch;
import pl.wellafen.sub.vision.actors.ClockAccessor;
import pl.wellafen.sub.vision.actors.ClockShape;
import pl.wellafen.sub.vision.actors.Ring;
import pl.wellafen.sub.vision.actors.RingAccessor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.fonts.TextAccessor;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;
import pl.wellafen.sub.vision.stage.SScreen;
import pl.wellafen.sub.vision.stage.SScreenAccessor;
import pl.wellafen.sub.vision.stage.SStage;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class GYRO extends SGame {

	public static Challenges challenges;
	public static DeathC deathc;
	/**
	 * Frame time in seconds, set by render and capped at 0.25.
	 */
	public static float delta;
	public static ModeSelect mSelect;
	public static Art art;

	/**
	 * Palette read by index with the int constants below; the 21 entries cover indices 0 to 20.
	 */
	public static final Color[] SCREEN_COLORS = {
			new Color(0.874509803921569f, 0.878431372549020f, 0.811764705882353f, 1.000000000000000f), //DFE0CF
			new Color(0.129411764705882f, 0.129411764705882f, 0.160784313725490f, 1.000000000000000f), //212129
			new Color(0.298039215686275f, 0.870588235294118f, 0.839215686274510f, 1.000000000000000f), //4CDED6
			new Color(0.878431372549020f, 0.690196078431373f, 0.188235294117647f, 1.000000000000000f), //E0B030
			new Color(0.160784313725490f, 0.239215686274510f, 0.286274509803922f, 1.000000000000000f), //293D49
			new Color(0.239215686274510f, 0.129411764705882f, 0.160784313725490f, 1.000000000000000f), //3D2129
			new Color(0.529411764705882f, 0.188235294117647f, 0.121568627450980f, 1.000000000000000f), //87301F
			new Color(0.094117647058824f, 0.149019607843137f, 0.121568627450980f, 1.000000000000000f), //18261F
			new Color(0.149019607843137f, 0.149019607843137f, 0.141176470588235f, 1.000000000000000f), //262624
			new Color(0.176470588235294f, 0.105882352941176f, 0.160784313725490f, 1.000000000000000f), //2D1B29
			new Color(0.188235294117647f, 0.082352941176471f, 0.082352941176471f, 1.000000000000000f), //301515
			new Color(0.003921568627451f, 0.466666666666667f, 0.647058823529412f, 1.000000000000000f), //#0177A5
			new Color(0.705882352941176f, 0.215686274509804f, 0.137254901960784f, 1.000000000000000f), //#B43723
			new Color(0.976470588235294f, 0.929411764705882f, 0.403921568627451f, 1.000000000000000f), //#F9ED67
			new Color(0.729411764705882f, 0.870588235294118f, 0.882352941176471f, 1.000000000000000f), //#BADEE1
			new Color(0.717647058823529f, 0.494117647058824f, 0.172549019607843f, 1.000000000000000f), //#B77E2C
			new Color(0.588235294117647f, 0.145098039215686f, 0.152941176470588f, 1.000000000000000f), //#962527
			new Color(0.556862745098039f, 0.552941176470588f, 0.533333333333333f, 1.000000000000000f), //#8E8D88
			new Color(0.584313725490196f, 0.180392156862745f, 0.184313725490196f, 1.000000000000000f), //#952E2F
			new Color(0.262745098039216f, 0.309803921568627f, 0.364705882352941f, 1.000000000000000f), //#434F5D
			new Color(0.184313725490196f, 0.231372549019608f, 0.286274509803922f, 1.000000000000000f) //#2F3B49
	};

	/**
	 * Indexes into SCREEN_COLORS, except FADE, which is a transition code for setScreen(screen,
	 * anim) and must differ from the SLIDE values 0 to 3.
	 */
	public static final int

	FADE = 5,

			SKUL_COLOR = 6,

			GAME_INIT = 1,
			GAME_POWERUP = 4,
			GAME_VIRUS = 5,

			DEATH_BLUE_OVERLAY = 2,

			FAN_DEATH_FIELDS = 19,
			FAN_DEATH_FIELDS_BG = 20,

			//COLOR SETS
	GME_COLORS1 = 7,
	GME_COLORS2 = 8,
	GME_COLORS3 = 9,
	GME_COLORS4 = 10,

			ACHIV_COLOR = 11,
			SKUL_TAIL_COLOR = 12,


			GOLD = 13,
			SILVER = 14,
			BRONZE = 15,

			MARKET = 16, MODE_TILE_BG = 17, OPTION_BG = 18;


	public static Native nat;

	public static Languages L;

	public static GYRO me;

	public Logger l = new Logger("GYRO", Application.LOG_DEBUG);

	/**
	 * -1 means no full-screen ad has been shown yet; otherwise it holds the
	 * System.currentTimeMillis() of the last one shown.
	 */
	private long lastTimeAdWasDisplayed = -1;

	/**
	 * Stores the platform bridge and this instance in statics so static helpers such as
	 * reloadPurchase can reach them.
	 */
	public GYRO(Native n) {
		GYRO.nat = n;
		me = this;
	}

	/**
	 * ----STATIC-STUFF---- in here live all objects, variables, things, needed for whole game
	 */

	public static float SCALE;
	/**
	 * Window size in stage units, set by resize; for a 1080x1920 window this is 720x1280.
	 */
	public static float SCREEN_WIDTH;
	public static float SCREEN_HEIGHT;
	/**
	 * Banner height in stage units, and the part of it that falls on the 700x1280 stage rather
	 * than the margin around it; both are 0 when no banner is shown.
	 */
	public static float AD_HEIGHT;
	public static float STAGE_AD_HEIGHT;

	public static final float STAGE_W = 700;
	public static final float STAGE_H = 1280;

	//=700/1280;
	public static final float ASPECT_RATIO = 0.546875f;

	public static final int TITLE_SCREEN = 0;


	public static final int SLIDE_LEFT = 0;
	public static final int SLIDE_RIGHT = 1;
	public static final int SLIDE_DOWN = 2;
	public static final int SLIDE_UP = 3;

	public static final int SETTINGS = 3;

	/**
	 * Screens by fixed slot; create fills slot 1 and initScreens fills the others it uses, leaving
	 * slots 17 to 19 unset.
	 */
	public static SScreen[] screens = new SScreen[23];
	/**
	 * Outgoing screen, non-null only while a transition runs; render draws it before the current
	 * screen.
	 */
	public static SScreen prevScreen = null;

	/**
	 * Multiplier on delta when advancing tween time.
	 */
	public static float tMSpeed = 1;

	public static SSpriteBatch sBatch;
	public static SpriteCache scache;

	public static Random rand;
	public static Halp halp;
	public static Pause pause;
	public static Intro intro;
	public static Menu menu;
	public static Classic classic;
	public static Death death;
	public static SStage stage;
	public static Settings settings;
	public static Hiscore hiscore;
	public static Credits credits;
	public static Challenge challenge;
	public static Timeattack timeattack;
	public static Hardcore hardcore;
	public static Promotion promo;
	public static Badges badges;
	public static Dart dart;
	public static Unlock unlock;
	public static Notification notif;
	public static ColorSet colorset;
	public static Market shop;

	/**
	 * Tweens are advanced only while this is true, and create sets it false.
	 */
	public static boolean runTE = false;
	public static TweenManager tM;

	public static SText fps;
	/**
	 * True while a transition is animating; setScreen(screen, anim) ignores requests while it is
	 * set.
	 */
	public static boolean BLOCK_INPUT = false;

	public static GameState gState;
	public static Vector2 tmp = new Vector2();
	public static Vector3 tmp3 = new Vector3();

	/**
	 * Lazily creates the language table and game state, so repeated calls are harmless; nat must
	 * already be set, because Languages is built from nat.getLanguage().
	 */
	public static void initGState() {
		if (L == null) {
			L = new Languages(nat.getLanguage());
		}

		if (gState == null) {
			gState = new GameState();
		}
	}

	@Override
	public void create() {
		runTE = false;

		l.info("\n--------------------------\n----SUBMACHINE-FACTORY----\n---------presents---------\n-----------GYRO-----------\n--------------------------");

		// Lets the app receive the Android back key rather than having the system handle it.
		Gdx.input.setCatchBackKey(true);

		// gState must exist before the first resize, which reads isNoAdsUnlocked without a null
		// check.
		initGState();

		art = new Art();

		rand = new Random();

		scache = new SpriteCache();
		sBatch = new SSpriteBatch();
		stage = new SStage(STAGE_W, STAGE_H, false, sBatch);
		Gdx.input.setInputProcessor(stage);

		tM = new TweenManager();


		// Tween.to works only on classes with a registered accessor, so every type that tweens
		// animate needs a line here.
		Tween.registerAccessor(SSprite.class, new SpriteAccessor());
		Tween.registerAccessor(SActor.class, new ActorAccessor());
		Tween.registerAccessor(ClockShape.class, new ClockAccessor());
		Tween.registerAccessor(SScreen.class, new SScreenAccessor());
		Tween.registerAccessor(Fan.class, new FanAccessor());
		Tween.registerAccessor(SText.class, new TextAccessor());
		Tween.registerAccessor(Group.class, new GroupAccessor());
		Tween.registerAccessor(Color.class, new ColorAccessor());
		Tween.registerAccessor(Classic.class, new ClassicAccessor());
		Tween.registerAccessor(Diff.class, new DiffAccessor());
		Tween.registerAccessor(Ring.class, new RingAccessor());
		Tween.registerAccessor(ScoreSpan.class, new ScoreSpanAccessor());
		Tween.registerAccessor(SSound.class, new SoundAccessor());
		Tween.registerAccessor(Blade.class, new BladeAccessor());

		Tween.setWaypointsLimit(5);

		screens[1] = intro = new Intro(this);


		fps = new SText(0, STAGE_W);
		fps.x = -50;
		fps.y = 60;
		fps.scale = 0.4f;
		fps.c.set(Color.GREEN);
		fps.alignment = BitmapFont.HAlignment.LEFT;

		// Only the intro exists at this point; the remaining screens come from initScreens.
		setScreen(intro);
	}

	/**
	 * Builds every other screen into its slot; initChallengeData runs straight after Challenges is
	 * built, and notif.y uses SCREEN_HEIGHT, so resize must already have run.
	 */
	public void initScreens() {
		screens[21] = challenges = new Challenges(this);
		gState.initChallengeData();
		screens[15] = deathc = new DeathC(this);
		screens[2] = death = new Death(this);
		screens[0] = classic = new Classic(this);
		screens[11] = challenge = new Challenge(this);
		screens[12] = timeattack = new Timeattack(this);
		screens[22] = hardcore = new Hardcore(this);
		screens[13] = mSelect = new ModeSelect(this);
		screens[14] = badges = new Badges(this);
		screens[16] = shop = new Market(this);
		screens[4] = menu = new Menu(this);
		screens[3] = pause = new Pause(this);

		screens[5] = settings = new Settings(this);
		screens[6] = hiscore = new Hiscore(this);
		screens[7] = credits = new Credits(this);
		screens[8] = promo = new Promotion(this);
		screens[9] = unlock = new Unlock(this);
		screens[10] = colorset = new ColorSet(this);
		screens[20] = halp = new Halp(this);
		notif = new Notification();
		notif.y = SCREEN_HEIGHT - 150;

		if (art != null) {
			Art.sound.stop(7);
		}
	}

	@Override
	public final void resize(int width, int height) {
		// Scales so the whole 700x1280 stage fits the window. A 1080x1920 window (ratio 0.5625,
		// wider) gives SCALE = 1280/1920 = 0.667 and a 720x1280 viewport; a 720x1440 window (ratio
		// 0.5) gives SCALE = 700/720 = 0.972 and a 700x1400 viewport.
		if (width / (float) height > ASPECT_RATIO) {
			//screen too wide
			SCALE = STAGE_H / height;
		} else {
			//screen too thin
			SCALE = STAGE_W / width;
		}

		Camera c = stage.getCamera();
		c.viewportWidth = SCREEN_WIDTH = width * SCALE;
		c.viewportHeight = SCREEN_HEIGHT = height * SCALE;

		// Centring the camera on the stage splits any spare width or height evenly into margins on
		// both sides.
		c.position.set(STAGE_W / 2, STAGE_H / 2, 0);

		//if banner is to be displayed
		if (!gState.isNoAdsUnlocked() && nat.displayBottomBanner()) {
			// STAGE_AD_HEIGHT subtracts the bottom margin from the banner height: for a 700x1400
			// viewport, AD_HEIGHT = 109.375, the margin is 60 and 49.375 falls on the stage; with
			// no margin the whole banner does.
			AD_HEIGHT = 0.15625f * SCREEN_WIDTH;
			STAGE_AD_HEIGHT = Math.max(0, AD_HEIGHT - (SCREEN_HEIGHT - STAGE_H) / 2);
		} else {
			AD_HEIGHT = STAGE_AD_HEIGHT = 0;
		}

		if (getScreen() != null) {
			getScreen().resize(width, height);
		}
	}

	/**
	 * Repeats resize's banner calculation after a purchase may have changed the no-ads flag, then,
	 * if the market is showing, sends it call codes 16 and then 2.
	 */
	public static void reloadPurchase() {
		if (!gState.isNoAdsUnlocked() && nat.displayBottomBanner()) {
			AD_HEIGHT = 0.15625f * SCREEN_WIDTH;
			STAGE_AD_HEIGHT = Math.max(0, AD_HEIGHT - (SCREEN_HEIGHT - STAGE_H) / 2);
		} else {
			AD_HEIGHT = STAGE_AD_HEIGHT = 0;
		}

		if (me != null && me.getScreen() != null && me.getScreen().equals(shop)) {
			shop.call(16);
			shop.call(2);
		}
	}

	@Override
	public void render() {

		// tick runs before the null checks in the condition below, so art must be non-null here.
		art.tick();
		// The frame is drawn only when one of these conditions holds.
		if (art == null || art.manager == null || getScreen() == null || getScreen().equals(intro) || art.loadingStatus) {
			// With the B_INVERSE_GS flag set and one of the four play screens current, the y
			// component of the camera's up vector becomes -1 instead of 1, which flips the view
			// vertically.
			stage.getCamera().up.set(0, gState.bData[GameState.B_INVERSE_GS] && (getScreen().equals(classic) || getScreen().equals(timeattack) || getScreen().equals(hardcore) || getScreen().equals(challenge)) ? -1
					: 1, 1);
			// A long stall, such as 2 s after a resume, counts as only 0.25 s, so tweens do not
			// jump ahead.
			delta = Math.min(Gdx.graphics.getDeltaTime(), 0.25f);


			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			if (runTE) {
				tM.update(delta * tMSpeed);
			}
			// Drawing the outgoing screen first keeps both visible while a transition runs.
			if (prevScreen != null) {
				prevScreen.render();
			}
			if (getScreen() != null) {
				getScreen().render();
			}

			stage.draw();

			// Resets the root group's origin to the stage centre and clears its rotation after
			// drawing.
			stage.getRoot().originX = STAGE_W / 2;
			stage.getRoot().originY = STAGE_H / 2;
			stage.getRoot().rotation = 0;

		}

	}


	/**
	 * Pauses the screen, the tweens and all looping sounds, then runs the game state's exit
	 * handling.
	 */
	@Override
	public void pause() {
		if (getScreen() != null) {
			getScreen().pause();
		}

		tM.pause();

		if (Art.sound != null) {
			Art.sound.stopAllLooping();
		}

		gState.onExit();
	}

	@Override
	public void resume() {
		// Recreates the game state and language table if the static gState is null on resume.
		if (gState == null) {
			initGState();
		}
		if (art != null && Art.sound != null) {
			Art.sound.stop(7);
		}

		if (getScreen() != null) {
			getScreen().resume();
			stage.unfocusAll();
		}

		tM.resume();
		if (art != null && Art.sound != null) {
			Art.sound.resumeAllLooping();
		}
	}

	@Override
	public void dispose() {
		gState.onExit();
		nat.onDestroy();

		if (getScreen() != null) {
			getScreen().dispose();
		}
	}


	public static void vibrate(int time) {
		Gdx.input.vibrate(time);
	}

	public static void toStageCoordinates(int x, int y, Vector2 out) {
		stage.toStageCoordinates(x, y, out);
	}

	/**
	 * Converts a pixel distance to stage units without any offset: with SCALE 0.667, 300 px gives
	 * 200.
	 */
	public static float toStageUnitsY(int y) {
		return y * SCALE;
	}

	/**
	 * Projects a screen x into stage space and returns only the x, overwriting the shared tmp
	 * vector.
	 */
	public static float toStageCoordinates(int x) {
		stage.toStageCoordinates(x, 0, tmp);
		return tmp.x;
	}

	/**
	 * Formats milliseconds as mm:ss.cc with zero padding; 83456 gives minutes 1, seconds 83 % 60 =
	 * 23 and hundredths 8345 % 100 = 45, so "01:23.45". Minutes wrap at 60, so 3600000 gives
	 * "00:00.00".
	 */
	public static String formatTime(long time) {
		String r = "";

		int t = (int) ((time / (1000 * 60)) % 60);
		if (t < 10) {
			r += "0" + t;
		} else {
			r += t;
		}
		r += ":";

		t = (int) ((time / 1000) % 60);

		if (t < 10) {
			r += "0" + t;
		} else {
			r += t;
		}

		r += ".";

		t = (int) ((time / 10) % 100);
		if (t < 10) {
			r += "0" + t;
		} else {
			r += t;
		}

		return r;
	}

	/**
	 * Matches three-letter codes case-insensitively and returns 0 for anything else; lan must be
	 * non-null.
	 */
	public static int recogniseLanguage(String lan) {
		int def = 0;

		if (lan.compareToIgnoreCase("DEU") == 0) {
			def = 2;
		}
		if (lan.compareToIgnoreCase("ITA") == 0) {
			def = 5;
		}
		if (lan.compareToIgnoreCase("FRA") == 0) {
			def = 4;
		}
		if (lan.compareToIgnoreCase("SPA") == 0) {
			def = 3;
		}
		return def;
	}

	/**
	 * Shows at most one full-screen ad per 60 s. The timestamp changes only when showAd returns
	 * true, so a failed attempt leaves the next call free to try again.
	 */
	public void showFullScreenAd() {
		if (lastTimeAdWasDisplayed == -1 || (System.currentTimeMillis() - lastTimeAdWasDisplayed) > 60 * 1000) {
			if (nat.showAd(1, 2000L)) {
				lastTimeAdWasDisplayed = System.currentTimeMillis();
			}
		}
	}

	/**
	 * Thresholds are cumulative on times[0] in milliseconds: 190000 (3 min 10 s) requests
	 * achievements 32, 33 and 34 but not 35. Each call requests every achievement already earned
	 * again.
	 */
	public static void unlockAForHardcore() {
		if (gState.times[0] >= 1 * 60 * 1000) {
			nat.uAchievement(32);
		}
		if (gState.times[0] >= 2 * 60 * 1000) {
			nat.uAchievement(33);
		}
		if (gState.times[0] >= 3 * 60 * 1000) {
			nat.uAchievement(34);
		}
		if (gState.times[0] >= 5 * 60 * 1000) {
			nat.uAchievement(35);
		}
	}

	/**
	 * Removes both content groups and adds them back with the previous screen's group last, so the
	 * stage draws it over the current one; nothing happens when both screens share one group.
	 */
	public void prevScreenOnTop() {
		if (prevScreen != null && !(getScreen().cntnt.equals(prevScreen.cntnt))) {
			stage.removeActor(getScreen().cntnt);
			stage.removeActor(prevScreen.cntnt);
			stage.addActor(getScreen().cntnt);
			stage.addActor(prevScreen.cntnt);
		}
	}

	/**
	 * Switches with no animation: drops any outgoing screen's content, then removes and re-adds
	 * the new content so it is on the stage exactly once and drawn last. Input is unblocked before
	 * the base class makes the screen current.
	 */
	@Override
	public void setScreen(SScreen screen) {
		if (prevScreen != null) {
			stage.removeActor(prevScreen.cntnt);
		}
		prevScreen = null;

		screen.show();
		stage.onButton = screen;

		stage.removeActor(screen.cntnt);
		stage.addActor(screen.cntnt);

		BLOCK_INPUT = false;
		super.setScreen(screen);
	}

	/**
	 * Animated switch. While BLOCK_INPUT is set the request is dropped, so a second change asked
	 * for mid-animation never happens. With no current screen it falls back to the instant switch.
	 */
	public void setScreen(SScreen screen, int anim) {
		if (!BLOCK_INPUT) {
			BLOCK_INPUT = true;
			prevScreen = getScreen();

			if (prevScreen == null) {
				setScreen(screen);
			} else {
				// The outgoing screen is sent call code 12 and put back at 0,0, so every animation
				// starts from its resting position.
				prevScreen.call(12);
				prevScreen.cntnt.x = 0;
				prevScreen.cntnt.y = 0;

				// The new screen becomes current at once while the old one stays in prevScreen, so
				// render draws both until the callback clears it.
				super.setScreen(screen);
				stage.unfocusAll();
				stage.removeActor(screen.cntnt);
				stage.addActor(screen.cntnt);

				screen.show();

				// Fade puts the old content back on top, fully opaque, over the new screen, then
				// fades it to alpha 0 over 0.5 s, revealing the new screen.
				if (anim == FADE) {
					stage.removeActor(prevScreen.cntnt);
					stage.addActor(prevScreen.cntnt);

					screen.cntnt.x = 0;
					screen.cntnt.y = 0;

					screen.cntnt.color.a = 1;

					prevScreen.cntnt.color.a = 1;

					Timeline.createParallel().push(Tween.to(prevScreen.cntnt, GroupAccessor.ALPHA, 0.5f).target(0).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							// Runs when the fade ends: hides the old screen, resizes the new one
							// to the window, unblocks input, sends it call code 15 and routes
							// buttons to it.
							prevScreen.hide();
							prevScreen = null;
							getScreen().resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
							BLOCK_INPUT = false;
							getScreen().call(15);
							stage.onButton = getScreen();
						}
					})).start(tM);

				} else {
					// The new screen starts one screen length away on the side opposite its motion
					// and the old one leaves the other way. For SLIDE_LEFT with SCREEN_WIDTH 720
					// the new screen moves from x 720 to 0 while the old one moves from 0 to -720,
					// both over 0.4 s with Quad.OUT. Any other anim leaves prevTarget at 0.
					float prevTarget = 0;
					switch (anim) {
						case SLIDE_DOWN:
							screen.cntnt.x = 0;
							screen.cntnt.y = SCREEN_HEIGHT;
							prevTarget = -SCREEN_HEIGHT;
							break;
						case SLIDE_UP:
							screen.cntnt.x = 0;
							screen.cntnt.y = -SCREEN_HEIGHT;
							prevTarget = SCREEN_HEIGHT;
							break;
						case SLIDE_LEFT:
							screen.cntnt.x = SCREEN_WIDTH;
							screen.cntnt.y = 0;
							prevTarget = -SCREEN_WIDTH;
							break;
						case SLIDE_RIGHT:
							screen.cntnt.x = -SCREEN_WIDTH;
							screen.cntnt.y = 0;
							prevTarget = SCREEN_WIDTH;
							break;
					}

					// tween type 0 moves horizontally, 1 vertically
					Tween.to(prevScreen, anim == SLIDE_LEFT || anim == SLIDE_RIGHT ? SScreenAccessor.POS_X : SScreenAccessor.POS_Y, 0.4f).ease(Quad.OUT).target(prevTarget).start(tM);

					Tween.to(screen, anim == SLIDE_LEFT || anim == SLIDE_RIGHT ? SScreenAccessor.POS_X : SScreenAccessor.POS_Y, 0.4f).target(0).ease(Quad.OUT).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							// Runs when the new screen's slide ends. It hides the old screen,
							// sends it call code 16 and takes its content off the stage, then
							// hands buttons and input to the new screen, sends it call code 15 and
							// resizes it.
							if (prevScreen != null) {
								prevScreen.hide();
								prevScreen.call(16);
								stage.removeActor(prevScreen.cntnt);
								prevScreen = null;
							}
							stage.onButton = getScreen();
							BLOCK_INPUT = false;
							getScreen().call(15);
							getScreen().resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
						}
					}).start(tM);
				}
			}
		}
	}
}
