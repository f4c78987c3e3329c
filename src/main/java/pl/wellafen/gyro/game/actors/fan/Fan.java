/*
 * Fan is an abstract scene actor that turns touch input into the rotation of a wheel of blades,
 * and keeps an animated life value for each blade. Each frame, draw polls the touch state. With no
 * active drag it coasts and damps the angular velocity. During a drag it turns motion into
 * rotation, either from a circular drag around the centre or a horizontal drag on a bar strip at
 * the screen edge. It then pushes position and rotation into the blades, the fading background
 * sprite and the looping sound's tweened level. Tweens all run on GYRO.tM: life uses the blade
 * index as tween type, and the blade fluctuation uses types 7 and 8 and loops through its
 * completion callback until killed. call(2) resets every piece of per-game state for a new round.
 */
package pl.wellafen.gyro.game.actors.fan;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Logger;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public abstract class Fan extends SActor implements Callback, FanInterface {

	Logger log = new Logger("Fan", Logger.DEBUG);

	public static final float SPEED_SCALE = 70.0f;
	public static final float MAX_SPEED = 25.0f;
	public static final float MAX_LIFE = 50.0f;

	/**
	 * Drag-to-rotation multipliers, indexed by GYRO.gState.sensitivity, so that setting must stay
	 * within 0 to 3.
	 */
	private final float INFO_BAR_SENS[] = { 0.8f, 1.4f, 2.0f, 2.6f };

	protected float cachedAngle;
	public float angularV = 0.0f;
	/**
	 * Poprzednia wartosc predkosci katowej wachlarza
	 */
	public float prevAngularV;
	/**
	 * Ring buffer of the last six per-frame drag samples, averaged into angularV; it is zeroed
	 * whenever the finger is not dragging.
	 */
	protected float[] angVPool = new float[6];
	protected float distance = 0.0f;
	protected boolean reverseSteering = false;

	public boolean onlyLeft = false;

	/**
	 * Next write slot in angVPool, wrapped by its length after each write.
	 */
	private int tPoolPos = 0;
	private int filled = 0; // do ilu moge ustalic srednia predkosci

	private Vector2 prevTouch = new Vector2();

	public Vector2 firstTouch = new Vector2();

	/**
	 * Stays false after a new game until the finger is seen lifted, so a touch held across a
	 * restart is ignored.
	 */
	public boolean touchReleased = false;

	public boolean restarting = false;
	public boolean lock = false;

	public boolean touchStartOnBar = false;

	private boolean touchHold = false;

	public boolean disableTouch = false;

	public static final float DAMPING = 5.0f;

	private Vector2 tmp = new Vector2();
	/**
	 * Seconds left during which the bar hit strip is doubled in height; each touch that starts on
	 * the bar resets it to 3.
	 */
	private float bottomBarExtendedTimeC;

	/**
	 * Static, so every constructed Fan overwrites the value shared by all instances.
	 */
	private static int blades_precision;

	private float[] borderPos;
	private boolean sign = false;
	private int id = 0;
	private int id2 = 0;
	private float chromeSpeedCounter = 0.0f;

	public float[] life; // aktualna
	public float[] target; // docelowa ilosc punktow zycia
	public Blade[] blades;
	public float radius;
	public float originalRadius;
	public MeshBatch mbatch;
	public SColor bgCRef;
	private float[][] bladesDef;

	public SpriteActor fanbg;
	public Group g;

	public Fan(float x, float y, float radius, float[][] bladesDef,
			final float HMARGIN) {
		this(null, null, x, y, radius, bladesDef, HMARGIN);
	}

	public Fan(MeshBatch mbatch, SColor bgCRef, float x, float y, float radius,
			float[][] bladesDef, final float HMARGIN) {
		this.x = x;
		this.y = y;
		this.radius = radius;
		originalRadius = this.radius;

		this.mbatch = mbatch;
		this.bgCRef = bgCRef;
		this.bladesDef = bladesDef;

		fanbg = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite(
				"gme", 12)));
		fanbg.visible = false;

		g = new Group("Fan");
		g.addActor(this);

		GYRO.me.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		final float fMIN_POINT_DISTANCE = 3.0f;
		final int fBLADE_PRECISION_MAX = 120;

		// Segment count for a full circle, from 2π / (2·asin(3 / r)) with r = radius / GYRO.SCALE,
		// clamped to 30..120. For example r = 60 gives asin(0.05) ≈ 0.05, so 6.283 / 0.1 ≈ 62. If
		// r is below 3, asin returns NaN and the int cast yields 0, so the count becomes 30.
		blades_precision = Math.min(fBLADE_PRECISION_MAX, // max
				Math.max(
						30, // min
						(int) (6.2831854820251465 // 2 * PI
								/ (2.0 * Math.asin(fMIN_POINT_DISTANCE
										/ (radius / GYRO.SCALE))))));
		life = new float[bladesDef.length];
		target = new float[bladesDef.length];
		blades = new Blade[bladesDef.length];
		// Each blade gets a share of the circle's segments in proportion to its angle
		// bladesDef[i][1]. For example, 120° at precision 62 gives ceil(20.67) = 21.
		for (int i = 0; i < life.length; i++) {
			if (mbatch != null) {
				g.addActor(blades[i] =
						new Blade(
								mbatch,
								i,
								(int) Math.ceil(bladesDef[i][1] / 360.0f * blades_precision),
								this.radius, bladesDef[i][0], bladesDef[i][1],
								HMARGIN));
			} else {
				g.addActor(blades[i] =
						new Blade(
								i,
								(int) Math.ceil(bladesDef[i][1] / 360.0f * blades_precision),
								this.radius, bladesDef[i][0], bladesDef[i][1],
								HMARGIN));
			}

		}
	}

	@Override
	public void addToLife(final int id, final float ammount) {
		// Clamps the gain so target never goes past MAX_LIFE. For example, target 45 plus 10 adds
		// only 5. Negative amounts pass through unclamped.
		float amm =
				(target[id] + ammount) > MAX_LIFE
						? (MAX_LIFE - target[id])
						: ammount;
		target[id] += amm;
		// Kills the running life tween for this blade first, so the new 0.5 s tween starts from
		// the current life value and does not fight the old one.
		GYRO.tM.killTarget(this, id);
		Tween.to(this, id, 0.5f).target(target[id]).ease(Sine.INOUT)
				.start(GYRO.tM);
	}

	public float getTargetLife(int i) {
		return target[i];
	}

	/**
	 * Eight pairs, one per entry of COLOR_SCHEMES. Each pair equals the meter colours of blade
	 * colour types 0 and 1 in that scheme.
	 */
	public static final Color[][] SCREEN_BG_COLOR_SETS = {
			{ new Color(0.8784314f, 0.6901961f, 0.1882353f, 1.0f),
					new Color(0.0f, 0.56078434f, 0.83137256f, 1.0f) },
			{ new Color(0.8784314f, 0.6901961f, 0.1882353f, 1.0f),
					new Color(0.29803923f, 0.87058824f, 0.8392157f, 1.0f) },
			{ new Color(0.8980392f, 0.7372549f, 0.07058824f, 1.0f),
					new Color(0.07450981f, 0.7254902f, 0.3882353f, 1.0f) },
			{ new Color(0.8862745f, 0.2901961f, 0.62352943f, 1.0f),
					new Color(0.27058825f, 0.8f, 0.6392157f, 1.0f) },
			{ new Color(0.79607844f, 0.7882353f, 0.11764706f, 1.0f),
					new Color(0.18039216f, 0.5254902f, 0.68235296f, 1.0f) },
			{ new Color(0.88235295f, 0.78039217f, 0.19215687f, 1.0f),
					new Color(0.0f, 0.81960785f, 0.52156866f, 1.0f) },
			{ new Color(0.72156864f, 0.8392157f, 0.19215687f, 1.0f),
					new Color(0.3019608f, 0.65882355f, 0.8745098f, 1.0f) },
			{ new Color(0.9607843f, 0.12156863f, 0.12156863f, 1.0f),
					new Color(0.12156863f, 0.12156863f, 0.9607843f, 1.0f) }, };

	// [scheme][blade color type][background, meter]
	public static final Color[][][] COLOR_SCHEMES = {
			{
					{ new Color(0.72156864f, 0.5647059f, 0.15294118f, 1.0f),
							new Color(0.8784314f, 0.6901961f, 0.1882353f, 1.0f), },
					{ new Color(0.0f, 0.45882353f, 0.68235296f, 1.0f),
							new Color(0.0f, 0.56078434f, 0.83137256f, 1.0f), },
					{ new Color(0.64705884f, 0.07450981f, 0.25490198f, 1.0f),
							new Color(0.7882353f, 0.09019608f, 0.30980393f, 1.0f), }, },
			{
					{ new Color(0.6784314f, 0.5686275f, 0.28235295f, 1.0f),
							new Color(0.8784314f, 0.6901961f, 0.1882353f, 1.0f), },
					{ new Color(0.3647059f, 0.6901961f, 0.67058825f, 1.0f),
							new Color(0.29803923f, 0.87058824f, 0.8392157f, 1.0f), },
					{ new Color(0.68235296f, 0.3137255f, 0.65882355f, 1.0f),
							new Color(0.8784314f, 0.23137255f, 0.8392157f, 1.0f), }, },
			{
					{ new Color(0.6666667f, 0.54509807f, 0.050980393f, 1.0f),
							new Color(0.8980392f, 0.7372549f, 0.07058824f, 1.0f), },
					{ new Color(0.05490196f, 0.5372549f, 0.28627452f, 1.0f),
							new Color(0.07450981f, 0.7254902f, 0.3882353f, 1.0f), },
					{ new Color(0.64705884f, 0.16078432f, 0.19607843f, 1.0f),
							new Color(0.8745098f, 0.21568628f, 0.26666668f, 1.0f), }, },
			{
					{ new Color(0.7372549f, 0.24313726f, 0.5176471f, 1.0f),
							new Color(0.8862745f, 0.2901961f, 0.62352943f, 1.0f), },
					{ new Color(0.22352941f, 0.6666667f, 0.53333336f, 1.0f),
							new Color(0.27058825f, 0.8f, 0.6392157f, 1.0f), },
					{ new Color(0.39607844f, 0.09019608f, 0.5529412f, 1.0f),
							new Color(0.4745098f, 0.10980392f, 0.6627451f, 1.0f), }, },
			{
					{ new Color(0.6627451f, 0.654902f, 0.09803922f, 1.0f),
							new Color(0.79607844f, 0.7882353f, 0.11764706f, 1.0f), },
					{ new Color(0.14901961f, 0.43529412f, 0.5686275f, 1.0f),
							new Color(0.18039216f, 0.5254902f, 0.68235296f, 1.0f), },
					{ new Color(0.35686275f, 0.5882353f, 0.09411765f, 1.0f),
							new Color(0.43137255f, 0.7058824f, 0.11372549f, 1.0f), }, },
			{
					{ new Color(0.83137256f, 0.64705884f, 0.16078432f, 1.0f),
							new Color(0.88235295f, 0.78039217f, 0.19215687f, 1.0f), },
					{ new Color(0.0f, 0.68235296f, 0.43529412f, 1.0f),
							new Color(0.0f, 0.81960785f, 0.52156866f, 1.0f), },
					{ new Color(0.62352943f, 0.0f, 0.78431374f, 1.0f),
							new Color(0.7490196f, 0.0f, 0.90588236f, 1.0f), }, },
			{
					{ new Color(0.6f, 0.69803923f, 0.16078432f, 1.0f),
							new Color(0.72156864f, 0.8392157f, 0.19215687f, 1.0f), },
					{ new Color(0.22352941f, 0.49019608f, 0.64705884f, 1.0f),
							new Color(0.3019608f, 0.65882355f, 0.8745098f, 1.0f), },
					{ new Color(0.654902f, 0.17254902f, 0.41960785f, 1.0f),
							new Color(0.88235295f, 0.23137255f, 0.5686275f, 1.0f), }, },
			{
					{ new Color(0.8f, 0.101960786f, 0.101960786f, 1.0f),
							new Color(0.9607843f, 0.12156863f, 0.12156863f, 1.0f), },
					{ new Color(0.101960786f, 0.101960786f, 0.8f, 1.0f),
							new Color(0.12156863f, 0.12156863f, 0.9607843f, 1.0f), },
					{ new Color(0.101960786f, 0.8f, 0.101960786f, 1.0f),
							new Color(0.12156863f, 0.9607843f, 0.12156863f, 1.0f), }, }, };

	/**
	 * Setting target as well keeps later addToLife clamps measured from the new value.
	 */
	@Override
	public void setLifeValue(int id, float value) {
		// zycie
		life[id] = value;
		// target life
		target[id] = value;
	}

	@Override
	public void call(int v) {
		// Only codes 1 and 2 act; any other value is ignored.
		int i;
		switch (v) {
		case 1: // no sound
			for (i = 0; i < blades.length; i++)
				blades[i].call(1);

			Art.sound.stop(21);
			break;

		// Restores all per-game touch and rotation state and full life for every blade.
		case 2: // new game

			onlyLeft = false;
			disableTouch = false;
			reverseSteering = false;

			touchReleased = false;
			touchHold = false;
			filled = 0;

			rotation = 0.0f;

			g.color.a = 1.0f;

			bottomBarExtendedTimeC = 0.0f;
			restarting = false;

			for (i = 0; i < life.length; i++) {
				setLifeValue(i, 50.0f);
			}

			for (i = 0; i < blades.length; i++) {
				// Kills tween types 7 and 8 before resetting, so a running fluctuation cannot
				// overwrite the restored angle and rotation.
				GYRO.tM.killTarget(blades[i], 7);
				GYRO.tM.killTarget(blades[i], 8);
				blades[i].setRotation(bladesDef[i][0]);
				blades[i].setAngle(bladesDef[i][1]);
				blades[i].call(2);
			}

			Art.sound.stop(21);
			GYRO.tM.killTarget(Art.sound, 21);

			break;

		}

	}

	public void onExplodeAnim() {
	}

	/**
	 * Stops tween type 5 on each meter and type 6 on each background.
	 */
	public void killBladeAnim() {
		for (int i = 0; i < blades.length; i++) {
			GYRO.tM.killTarget(blades[i].lMeter, 5);
			GYRO.tM.killTarget(blades[i].bckg, 6);
		}
	}

	protected void updateFanBlades() {
		for (int i = 0; i < blades.length; i++) {
			blades[i].x = x;
			blades[i].y = y;
			// Blades counter-rotate by the fan's rotation through their extra rotation.
			blades[i].setExtraRotation(-rotation);
		}
	}

	protected void updateFanBG() {
		// The background sprite shows only while the group is fading (alpha below 1) and a colour
		// reference was given. It is scaled to the fan's diameter and centred on it. For example,
		// radius 100 and sprite width 50 give scale 4 and x offset −100.
		if (g.color.a < 1.0f && bgCRef != null) {
			fanbg.visible = true;
			fanbg.color.set(bgCRef);
			fanbg.scaleY = fanbg.scaleX = radius * 2.0f
					/ fanbg.sprite.getWidth();
			fanbg.originX = fanbg.originY = 0.0f;
			fanbg.x = x - fanbg.sprite.getWidth() * fanbg.scaleX / 2.0f;
			fanbg.y = y - fanbg.sprite.getHeight() * fanbg.scaleY / 2.0f;
		} else {
			fanbg.visible = false;
		}
	}

	protected void chromeSpeedTest() {
		// Threshold is 95% of MAX_SPEED. The counter resets to 5 whenever speed drops, so the
		// achievement needs about 5 s of accumulated frame time at speed. After firing, the
		// counter is set to 666 so it does not fire again soon. The field starts at 0, so a first
		// call already at speed fires at once.
		if (Math.abs(this.angularV) >= 23.75f) {
			chromeSpeedCounter -= GYRO.delta;
			if (chromeSpeedCounter < 0.0f) {
				chromeSpeedCounter = 666f;
				GYRO.nat.uAchievement(0);
			}
		} else {
			chromeSpeedCounter = 5f;
		}
	}

	protected void playFanSound() {
		// Target level is min(|angularV|, 20) / 20 · 0.45. For example, |angularV| 10 gives 0.225,
		// and 20 or more gives 0.45. A new 0.075 s tween starts only when none is running, so the
		// level is retargeted at most once per tween.
		if (Math.abs(angularV) > 0.5f) {
			if (!Art.sound.isLooping(21)) {
				GYRO.tM.killTarget(Art.sound, 21);
				Art.sound.loopSound(21);
			}
			if (!GYRO.tM.containsTarget(Art.sound, 21)) {
				Tween.to(Art.sound, 21, 0.075f).ease(Linear.INOUT)
						.target(Math.min(Math.abs(angularV), 20f) / 20f * 0.45f)
						.start(GYRO.tM);
			}
		} else if (!GYRO.tM.containsTarget(Art.sound, 21)) {
			Tween.to(Art.sound, 21, 0.075f).ease(Linear.INOUT)
					.target(Math.min(Math.abs(angularV), 20f) / 20f * 0.45f)
					.setCallback(new TweenCallback() {

						@Override
						public void onEvent(int type, BaseTween<?> source) {
							GYRO.tM.killTarget(Art.sound, 21);
						}
					}).start(GYRO.tM);
		} else {
			GYRO.tM.killTarget(Art.sound, 21);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Local -1 used to flip direction; it shadows the field named sign.
		int sign = -1;
		// Coasting branch: taken when touch is disabled, nothing is touched, or the current touch
		// began before touchReleased was set.
		if (disableTouch || !Gdx.input.isTouched() || !touchReleased) {
			if (!Gdx.input.isTouched())
				touchReleased = true;

			if (onlyLeft) {
				angularV = Math.max(0, angularV);
			}

			distance = 0;
			// A bar drag released while bData[8] is set flips the coasting direction once.
			if (touchStartOnBar && GYRO.gState.bData[8])
				angularV *= -1;
			touchStartOnBar = false;
			if (bottomBarExtendedTimeC > 0) {
				bottomBarExtendedTimeC -= (GYRO.delta);
			}

			if (lock) {
				// Lock mode springs rotation back toward cachedAngle at a sixth of the gap per
				// step, clamped to ±25 and scaled by delta·63.75. For example, 60° past
				// cachedAngle at delta 0.016 moves about −10.2° this frame.
				rotation +=
						(((Math.max(-25f,
								Math.min((!reverseSteering ? 1 : sign)
										* (-(rotation - cachedAngle) / 6f),
										25f)) * (GYRO.delta) * 63.75f)));
			} else {
				if (onlyLeft) {
					rotation +=
							(((Math.max(-25f,
									Math.min(
											(!reverseSteering ? 1 : sign) * angularV,
											25f)) * (GYRO.delta) * 63.75f)));
					// cachedAngle follows the coasting rotation so the next absolute drag starts
					// from where the fan stopped.
					cachedAngle = rotation;
				} else {
					rotation +=
							(((Math.max(-25f,
									Math.min(
											(!reverseSteering ? 1 : sign) * angularV,
											25f)) * (GYRO.delta) * 63.75f)));
					cachedAngle = rotation;
				}
			}
			filled = 0;
			for (int i = 0; i < angVPool.length; i++)
				angVPool[i] = 0;
			touchHold = false;

			// Linear damping of 5 per second, so angularV 10 reaches zero in about 2 s. The 0.1
			// snap stops the small leftover value from flipping sign each frame.
			if (Math.abs(angularV) > 0.1f) {
				if (angularV > 0) {
					angularV -= (DAMPING * (GYRO.delta));
				} else {
					angularV += (DAMPING * (GYRO.delta));
				}
			} else {
				angularV = 0f;
			}

		} else {
			// First frame of a touch: stores the start point and tests whether it lies on the bar
			// strip.
			if (!touchHold) { // touchStart
				touchHold = true;
				GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(),
						prevTouch);
				firstTouch.set(prevTouch);

				// the bar sits at the bottom of the screen, or at the top when bData[8] is set
				if (!GYRO.gState.bData[8]
						&& firstTouch.y < (-(GYRO.SCREEN_HEIGHT -
								1280f) / 2f)
								+ 140f
								* (bottomBarExtendedTimeC > 0 ? 2f : 1f)) {
					touchStartOnBar = true;
					bottomBarExtendedTimeC = 3f;
				} else if (GYRO.gState.bData[8]
						&& firstTouch.y > (1280f
								+ (GYRO.SCREEN_HEIGHT - 1280f) / 2f)
								- 140f * (bottomBarExtendedTimeC > 0 ? 2f : 1f)) {
					touchStartOnBar = true;
					bottomBarExtendedTimeC = 3f;
				} else {
					bottomBarExtendedTimeC = 0f;
				}
			} else { // touchHold
				GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(),
						GYRO.tmp);
				tmp.set(GYRO.tmp.x - x, GYRO.tmp.y - y);
				if (tmp.len() >= 0) {
					if (touchStartOnBar) {
						GYRO.toStageCoordinates(Gdx.input.getX(),
								Gdx.input.getY(), GYRO.tmp);
						// Bar sample: horizontal movement as a fraction of screen width times 540.
						// For example, 36 units on a 720-wide screen gives 27.
						angVPool[tPoolPos++] =
								(GYRO.tmp.x - prevTouch.x)
										/ GYRO.SCREEN_WIDTH
										* 540f;
					} else {
						// For a circle drag the sample is the shorter arc between the previous and
						// current angle, in degrees. It is made negative when that shorter arc
						// runs toward smaller angles.
						angVPool[tPoolPos++] =
								Math.min(
										(lenR(touchPosToAngle(GYRO.tmp),
												touchPosToAngle(prevTouch))),
										(lenL(touchPosToAngle(GYRO.tmp),
												touchPosToAngle(prevTouch))));
						if (lenR(touchPosToAngle(GYRO.tmp), touchPosToAngle(prevTouch))
								< lenL(touchPosToAngle(GYRO.tmp), touchPosToAngle(prevTouch))) {
							angVPool[tPoolPos - 1] *= -1f;
						}
					}
					prevTouch.set(GYRO.tmp);
					tPoolPos %= angVPool.length;
					// The sum covers all six slots but is divided by filled; unfilled slots are
					// zero, so the mean counts only real samples. For example, samples 4 and 8
					// give 12 / 2 = 6.
					filled = Math.min(filled + 1, angVPool.length);

					angularV = 0;
					int size = angVPool.length;
					for (int i = 0; i < size; i++) {
						angularV += angVPool[i];
					}
					angularV /= filled;

					GYRO.toStageCoordinates(Gdx.input.getX(),
							Gdx.input.getY(), GYRO.tmp);

					if (onlyLeft) {
						// When the drag direction turns positive again, the absolute-drag origin
						// is rebased so rotation continues from its current value.
						if (prevAngularV < 0 && angularV > 0) {
							cachedAngle = rotation;
							firstTouch.set(GYRO.tmp);
						}
					}

					if (touchStartOnBar) {
						if (lock) {
							// Lock bar drag adds angularV·delta·30, scaled by a factor clamped to
							// ±1 that shrinks as the finger moves away from the first touch. For
							// example, sensitivity 1.4 and half a screen width away give 0.7.
							rotation +=
									(((angularV * (GYRO.delta) * 30f) * (Math
											.max(-1, Math
													.min(1,
															((!GYRO.gState.bData[8]
																	? 1
																	: sign)
																	* (INFO_BAR_SENS[GYRO.gState.sensitivity])
																	* ((GYRO.SCREEN_WIDTH - Math
																			.min(GYRO.SCREEN_WIDTH,
																					Math.abs(GYRO.tmp.x
																							- firstTouch.x))) / GYRO.SCREEN_WIDTH)))))));
							distance += angularV * (GYRO.delta);
						} else {
							if (onlyLeft) {
								float b = rotation;
								// Absolute bar drag: full screen width maps to 360°·sensitivity
								// from cachedAngle. For example, sensitivity 0.8 gives 288°.
								rotation =
										((!reverseSteering ? 1 : -1)
												* (!GYRO.gState.bData[8]
														? 1
														: sign)
												* ((GYRO.tmp.x - firstTouch.x) / GYRO.SCREEN_WIDTH)
												* (360f * INFO_BAR_SENS[GYRO.gState.sensitivity]) + this.cachedAngle);
								// With onlyLeft set, rotation is never allowed to decrease.
								if (b > rotation)
									rotation = b;
							} else {
								rotation =
										((!reverseSteering ? 1 : -1)
												* (!GYRO.gState.bData[8]
														? 1
														: sign)
												* ((GYRO.tmp.x - firstTouch.x) / GYRO.SCREEN_WIDTH)
												* (360f * INFO_BAR_SENS[GYRO.gState.sensitivity]) + this.cachedAngle);
							}
						}
					} else {
						if (lock) {
							// Lock circular drag: the increment is scaled down by two factors that
							// fall as distance accumulates. For example, distance 450 makes the
							// first factor 0.5.
							rotation +=
									((((angularV * (GYRO.delta) * 30f) * ((900f - Math
											.min(900f,
													distance)) / 900f)) * (1f - (Math
											.min(
													Math.abs(GYRO.nat
															.toDegrees(distance)),
													900f) / 900f))));
							distance += angularV * (GYRO.delta);
						} else {
							if (onlyLeft) {
								if (angularV > 0) {
									// Absolute circular drag: rotation is the angle swept since
									// the first touch, offset by cachedAngle. With onlyLeft it
									// updates only while angularV is positive.
									rotation =
											((!reverseSteering ? 1 : -1) * ((touchPosToAngle(GYRO.tmp)) - (touchPosToAngle(firstTouch))) + this.cachedAngle);
								}
							} else {
								rotation =
										((!reverseSteering ? 1 : -1) * ((touchPosToAngle(GYRO.tmp)) - (touchPosToAngle(firstTouch))) + this.cachedAngle);
							}
						}
					}
				} else {
					for (int i = 0; i < angVPool.length; i++)
						angVPool[i] = 0;
					filled = 0;
					touchHold = false;
					cachedAngle = rotation;
				}

			}
		}

		// prevAngularV keeps the last nonzero velocity, so it holds the last direction of motion
		// after the fan stops.
		if (angularV != 0.0f)
			prevAngularV = angularV;

		updateFanBlades();
		updateFanBG();
		playFanSound();

	}

	public void setColorScheme(int id) {
		for (int i = 0; i < blades.length; i++) {
			blades[i].bckg.c.set(
					COLOR_SCHEMES[id][Math.max(0, Math.min(blades[i].ctype, 2))][0]);
			blades[i].lMeter.c.set(
					COLOR_SCHEMES[id][Math.max(0, Math.min(blades[i].ctype, 2))][1]);
		}

	}

	/**
	 * Angle in degrees (0 to 360, counterclockwise from +x) of a point around the fan centre. It
	 * writes into the shared tmp vector.
	 */
	private float touchPosToAngle(Vector2 v) {
		return tmp.set(v.x - x, v.y - y).angle();
	}

	/**
	 * Returning null keeps the stage from routing events to the fan; touches are polled from
	 * Gdx.input in draw instead.
	 */
	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	/**
	 * Distance from a to b going toward larger angles, wrapping at 360. For example, a = 350 and b
	 * = 10 give 20.
	 */
	private float lenR(float a, float b) {
		return Math
				.abs(b < a ? (360f - (a)) + (b) : (((b) - (a))));
	}

	/**
	 * The other way round the circle: 360 minus lenR, so 340 for the same example.
	 */
	private float lenL(float a, float b) {
		return Math
				.abs(360f - (lenR(a, b)));
	}

	/**
	 * Leaves originalRadius and blades_precision unchanged.
	 */
	public void setRadius(float r) {
		this.radius = r;
		for (int i = 0; i < blades.length; i++) {
			blades[i].setRadius(r);
		}
	}

	/**
	 * Allocates the border array on first use, then starts the self-repeating fluctuation loop.
	 */
	public void startFluctAnim() {
		if (borderPos == null)
			borderPos = new float[bladesDef.length];
		randDataForFluctCall();
		fluctCall();

	}

	/**
	 * Eases every blade back to its defined angle and rotation over 1 s.
	 */
	public void stopGentlyFluctAnim() {
		Timeline t = Timeline.createParallel();
		for (int i = 0; i < bladesDef.length; i++) {
			GYRO.tM.killTarget(blades[i], 7);
			GYRO.tM.killTarget(blades[i], 8);
			t.push(Tween.to(blades[i], 7, 1f).ease(Sine.INOUT)
					.target(bladesDef[i][1]));
			t.push(Tween.to(blades[i], 8, 1f).ease(Sine.INOUT)
					.target(bladesDef[i][0]));
		}
		t.start(GYRO.tM);
	}

	public void killFluctAnim() {
		for (int i = 0; i < bladesDef.length; i++) {
			GYRO.tM.killTarget(blades[i], 7);
			GYRO.tM.killTarget(blades[i], 8);
		}
	}

	private void fluctCall() {
		Timeline t = Timeline.createParallel();
		// One random duration of 0.6 to 0.85 s is shared by every blade in this round.
		final float rand = 0.6f + 0.25f * GYRO.rand.nextFloat();
		for (int i = 0; i < bladesDef.length; i++) {
			float a = borderPos[i];
			float b = borderPos[(i + 1) % borderPos.length];
			// Wraps both borders into 0..360 and unwraps the next one past the current one, so the
			// span is positive. For example, −20 and 110 become 340 and 470, giving 130.
			if (a < 0)
				a += 360;
			if (b < 0)
				b += 360;
			if (a > b)
				b += 360;
			a = b - a;
			t.push(
					Tween.to(blades[i], 7, rand).ease(Sine.INOUT).target(a))
					.push(
							Tween.to(blades[i], 8, rand).ease(Sine.INOUT)
									.target(borderPos[i]));
		}
		// When the whole timeline completes it picks new borders and starts again, so the loop
		// runs until its tweens are killed.
		t.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				randDataForFluctCall();
				fluctCall();
			}
		}).start(GYRO.tM);
	}

	private void randDataForFluctCall() {
		// Every five calls id steps by 2 mod 3 (0, 2, 1, 0), rotating which border is written
		// first.
		if (id2 > 4) {
			id2 = 0;
			id += 2;
			id %= 3;
		}
		id2++;
		for (int i = 0; i < borderPos.length; i++) {
			// Indices are taken mod 3, so only slots 0 to 2 are written. With three borders, the
			// base is slot·120 − 12, plus a jitter of 24·(0.3..1.0) whose sign alternates. For
			// example, slot 1 with jitter +10 gives 118. A negative result keeps its sign after %
			// and is wrapped later in fluctCall.
			borderPos[(id + i) % 3] =
					((getSign() ? -1 : 1)
							* ((360 / borderPos.length * .2f)
									* (0.3f + (.7f * GYRO.rand.nextFloat())))
							+ (((id + i) % 3)
									* (360 / borderPos.length) - (360 / borderPos.length)
									* .1f))
							% 360f;

		}
	}

	private boolean getSign() {
		// Toggles the field and returns the new value, so successive borders alternate direction.
		return sign = !sign;
	}

	@Override
	public float getPosX() {
		return x;
	}

	@Override
	public float getPosY() {
		return y;
	}

	@Override
	public float getRadius() {
		return radius;
	}

	@Override
	public float getRotation() {
		return rotation;
	}

	@Override
	public float getAngularV() {
		return angularV;
	}

	public void setAngularV(float angularV) {
		this.angularV = angularV;
	}

	@Override
	public float getAlpha() {
		return alpha;
	}

	/**
	 * While touching, the drag origin and cachedAngle are rebased, so flipping the direction
	 * factor does not make the absolute drag formulas jump.
	 */
	public void enableReverseSteering() {
		reverseSteering = true;
		if (Gdx.input.isTouched()) {
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(),
					firstTouch);
			cachedAngle = getRotation();
		}
	}

	/**
	 * Same rebase as enableReverseSteering, for switching the direction back.
	 */
	public void disableReverseSteering() {
		reverseSteering = false;
		if (Gdx.input.isTouched()) {
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(),
					firstTouch);
			cachedAngle = getRotation();
		}
	}

}
