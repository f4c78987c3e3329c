/*
 * Represents one classic-mode dot, either regular or carrying a power-up icon, and adds scoring
 * and effects to Dot. init picks the tail colour and alpha and, for non-regular types, loads and
 * styles the icon sprite. draw then places the dot and its icon each frame from the fan position.
 * onHit treats hitTarget == ctype as a catch and anything else as a mismatch, updating score,
 * combo, statistics and achievements before starting an exit animation. The static counters are
 * shared by every dot.
 */
package pl.wellafen.gyro.game.classic.actors.dots;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.sprites.SSprite;

public class CDot extends Dot {

	/**
	 * Dot type codes, each also the index into POWUP_ICO_IDS, where REGULAR maps to -1 and so
	 * never loads an icon.
	 */
	public static final int REGULAR = 0;
	public static final int PUP_SHIELD = 1;
	public static final int PUP_SLOWMO = 2;
	public static final int PUP_DRONES = 3;
	public static final int PUP_BOMB = 4;
	public static final int PUP_REDUCTION = 5;
	public static final int PUP_MEDKIT = 6;
	public static final int PUP_STAR = 7;
	public static final int PUP_SKUL = 8;
	public static final int PUP_SPEED_UP = 9;
	public static final int PUP_LOCKED = 10;
	public static final int PUP_BALL_RUSH = 11;
	public static final int PUP_MAGNI = 12;
	public static final int PUP_REVERSE_STEERING = 13;
	public static final int PUP_FLUCT = 14;
	//Constants
	public static final int NUMBER_OF_BAD_POWUPS = 6;
	public static final int DOT_SIZE_SMALL = 0;
	public static final int DOT_SIZE_MEDIUM = 1;
	public static final int DOT_SIZE_BIG = 2;
	// Atlas region indices of the power-up icons, indexed by dot type
	private static final int[] POWUP_ICO_IDS = new int[] {
			-1, 2, 4, 11, 8, 27, 6, 14, 9, 3, 7, 5, 26, 10, 28
	};
	/**
	 * Indexed by the DOT_SIZE_* constants, so a medium dot has radius 29.0; FATALITY holds the
	 * matching life change for an unshielded mismatch, e.g. -15 for a big dot.
	 */
	public static final float RADIUS[] = new float[] { 2 * 10.0f,
			2 * 14.5f, 2 * 18.5f };
	public static final float FATALITY[] = new float[] { -5.0f,
			-10.0f, -15.0f };
	/**
	 * Time of the previous catch by any dot, used to tell whether the next fast-spin catch came
	 * within one second.
	 */
	private static long russianRouletteTime = 0L;
	private static int russianRouletteCounter = 0;
	/**
	 * clockWiseCounter counts catches with ctype 1; lcombo counts consecutive catches and drops to
	 * 0 on any mismatch outside expAnim.
	 */
	public static int clockWiseCounter = 0;
	public static int lcombo = 0;

	/**
	 * Created once per dot and reloaded by each init call.
	 */
	private SSprite pup = new SSprite();

	public CDot() {
		super(GYRO.classic.fan);
		// The tail goes into the pool's shared tails group rather than under this actor.
		GYRO.classic.dPool.tails.addActor(tail);
	}

	@Override
	public void init(int size, int type, int colorID, float angle) {
		super.init(size, type, colorID, angle);
		Color c;
		if (type == REGULAR)
			c = Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][colorID][1];
		else if (type == CDot.PUP_SKUL)
			c = GYRO.SCREEN_COLORS[12];
		else
			c = DWHITE;

		tail.color.set(c);
		// Regular tails fade as difficulty rises: d = 0 gives 0.3 and d = 1 gives 0.1; other types
		// override this below.
		tail.alpha = 0.1f + (1.0f - GYRO.classic.dOverlord.diff.d) * 0.2f;
		if (type != REGULAR) {
			if (type == CDot.PUP_SKUL)
				tail.alpha = 0.4f;
			else
				tail.alpha = 0.2f;
		}

		// Load powerUP - may never add it with normal dot
		if (type != REGULAR) {
			// The region index is POWUP_ICO_IDS[type], so type must lie within 1..14 here.
			pup.loadRegion(GYRO.art.atlas.findRegion("gme",
					POWUP_ICO_IDS[type]));
			pup.setScale(0.45f);
			if (type == CDot.PUP_SKUL)
				pup.setColor(GYRO.SCREEN_COLORS[6]);
			else
				pup.setColor(Color.BLACK);

			pup.setOrigin(0, 0);
			pup.alpha = 1.0f;
			// Stops tweens of types 5 and 0 still running on the reused sprite so they cannot
			// change this dot's icon.
			GYRO.tM.killTarget(pup, 5);
			GYRO.tM.killTarget(pup, 0);
		}
	}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		super.draw(sbatch, parentAlpha);
		// The computed positions are centres, so half the scaled size is subtracted to get the
		// sprite's corner.
		dot.setPosition(
		// Calculates actual X position
				calcPosX(y, x, fi.getPosX()) - dot.getWidth()
						* dot.getScaleX() / 2.0f,

				// Calculates actual Y position
				calcPosY(y, x, fi.getPosY()) - dot.getHeight()
						* dot.getScaleY() / 2.0f);

		tailCalcPos(fi.getPosX(), fi.getPosY());
		dot.draw(sbatch, alpha * parentAlpha);
		if (points.active)
			points.draw(sbatch, points.alpha);



		if (type != REGULAR) {
			// The icon scale is briefly multiplied by the dot's scale relative to the scale that
			// makes the dot 2 * radius wide, then restored so the base 0.45 is kept; a dot drawn
			// at exactly its diameter gives a factor of 1.
			float t1 = pup.getScaleX();
			pup.setScale(dot.getScaleX() / (radius * 2.0f / dot.getWidth())
					* t1);
			
			pup.setPosition(
					// Calculates actual X position
					calcPosX(y, x, fi.getPosX()) - pup.getWidth()
							* pup.getScaleX() / 2.0f,

					// Calculates actual Y position
					calcPosY(y, x, fi.getPosY()) - pup.getHeight()
							* pup.getScaleY() / 2.0f);
			pup.draw(sbatch, alpha * parentAlpha * pup.alpha);
			pup.setScale(t1);
		
		}
	}

	@Override
	protected void onHit(int hitTarget) {
		// A dot already in its death animation ignores further hits.
		if (!dieAnim)
			if (hitTarget == ctype) {
				// While expAnim is set, scoring, statistics and achievements are skipped, but the
				// sounds and animations below still run.
				if (!GYRO.classic.expAnim) {
					
					// GIVE POWERUP <3
					if (type != CDot.PUP_SKUL && type > 0) {
						Art.sound.playSound(8); //powerup sound
						
						// Disp powerup name
						GYRO.classic.pupDisp.startPowUP(type, ctype);
						GYRO.classic.powupCircle.explode(calcPosX(y, x, fi.getPosX()), 
								calcPosY(y, x, fi.getPosY()));

					}
					
					// Game points
					int t1;
					t1 = (int) GYRO.classic.addPoints(size);
					
					// Combo
					if (type != CDot.PUP_STAR)
						GYRO.classic.boostMultip();

					// Show points
					showPoints(t1, Fan.COLOR_SCHEMES[GYRO.classic != null ? GYRO.gState.colorScheme : 0][ctype][1], fi);

					// Achivements
					GYRO.gState.ballsColl++;

					// Longest combo
					lcombo++;
					GYRO.gState.longest_combo = Math.max(lcombo, GYRO.gState.longest_combo);

					// Catches while spinning fast without touching
					if (Math.abs(fi.getAngularV()) > 22.5f && !Gdx.input.isTouched()) {
						if (type == CDot.PUP_SKUL)
							GYRO.nat.uAchievement(5);

						if (System.currentTimeMillis() - russianRouletteTime < 1000L) {
							++russianRouletteCounter;
						}
						if (russianRouletteCounter == 3) {
							GYRO.nat.uAchievement(1);
						}

					} else
						russianRouletteCounter = 0;

					// Updated on every catch, fast or not.
					russianRouletteTime = System.currentTimeMillis();
					
					if (ctype == 1) {
						++clockWiseCounter;
						// Checked on every such catch, so achievement 2 is requested again on each
						// catch after 28.
						if (clockWiseCounter >= 28) {
							GYRO.nat.uAchievement(2);
						}
					}

					if (type == CDot.PUP_SKUL) {
						GYRO.gState.collectedViruses++;
						// Exact equality requests achievement 4 only at the hundredth.
						if (GYRO.gState.collectedViruses == 100)
							GYRO.nat.uAchievement(4);
					}
				}

				// Power-ups already played their own sound above.
				if (type == REGULAR || type == CDot.PUP_SKUL) {
					playHitSounds();
				}

				suckInAnimation();

			} else {
				if (!GYRO.classic.expAnim) {

					GYRO.gState.ballsMismatched++;

					lcombo = 0;

					// A mismatched skull fires its effect instead of costing life, but only
					// without a shield.
					if (type == CDot.PUP_SKUL) {
						if (!GYRO.classic.shield.shieldEnabled) {
							Art.sound.playSound(9); //VIRUS SOUND
							// SHock the fan
							GYRO.classic.virusCircle.explode(calcPosX(y, x, fi.getPosX()), 
									calcPosY(y, x, fi.getPosY()));

							GYRO.classic.pupDisp.startPowUP(type, ctype);

						}
					} else {
						if (type == CDot.PUP_STAR)
							GYRO.classic.missedStar();
						if (GYRO.classic.shield.shieldEnabled) {
							GYRO.classic.shield.notifyAboutBadHit();
						} else {
							fi.addToLife(hitTarget, FATALITY[size]);
						}
					}

					// With a shield the dot bounces off and returns early, skipping vibration,
					// miss sounds and the bang-out animation.
					if (GYRO.classic.shield.shieldEnabled) {
						if (GYRO.rand.nextBoolean())
							Art.sound.playSound(13);
						else
							Art.sound.playSound(14);
						shieldCollision();
						return;
					}

					if (GYRO.gState.bData[0])
						GYRO.vibrate(100);

					points.active = false;
				}

				// Types below PUP_SKUL get miss sounds, even during expAnim.
				if (type < CDot.PUP_SKUL) {
					playMissSounds();
				}

				bangOutAnimation();
			}

	}

	@Override
	public void evaporate() {
		// Regular and skull dots score and combo here, while other types show 0 points; medkit and
		// star also show their pickup. super.evaporate runs whenever the dot is not already dying.
		if (!dieAnim) {
			if (!GYRO.classic.expAnim) {
				GYRO.gState.ballsColl++;
				
				if (type == CDot.PUP_MEDKIT || type == CDot.PUP_STAR)
				{
					Art.sound.playSound(8); //powerup sound

					// Disp powerup name
					GYRO.classic.pupDisp.startPowUP(type, ctype);
				}
				

				int t1 = 0;
				if (type == REGULAR || type == CDot.PUP_SKUL) {
					// Game points
					t1 = (int) GYRO.classic.addPoints(size);

					// Combo
					GYRO.classic.boostMultip();

					playHitSounds();
				}

				showPoints(t1, Fan.COLOR_SCHEMES[GYRO.classic != null ? GYRO.gState.colorScheme : 0][ctype][1], fi);
			}
			super.evaporate();
		}
	}

	/**
	 * Sets dieAnim first so later hits are ignored, and kills running tweens before the bounce.
	 * The parallel timeline pushes the dot out to x + 1.9 radius, fades it after 0.1 s, scales it
	 * by 1.2 and fades the tail. The scale tween's callback frees the dot after 0.4 s.
	 */
	public void shieldCollision() {
		if (!dieAnim) {
			dieAnim = true;
			points.active = false;
			GYRO.tM.killTarget(this);

			Timeline
					.createParallel()
					.push(
							Tween.to(this, 0, 0.4f).ease(Sine.OUT)
									.target(x + radius * 1.9f))
					.push(
							Tween.to(this, 4, 0.3f).target(0.0f).delay(0.1f))
					.push(
							Tween.to(this, 3, 0.4f).ease(Sine.OUT)
									.target(scaleX * 1.2f, scaleY * 1.2f)
									.setCallback(new TweenCallback() {

										public void onEvent(int type,
												BaseTween<?> source) {
											freeThis();
										}

									}))
					.push(Tween.to(tail, 4, 0.05f).target(0.0f))
					.start(GYRO.tM);
		}
	}
	
	@Override
	public void freeThis()
	{
		super.freeThis();
		
		// Also stops any tweens left on the icon sprite.
		GYRO.tM.killTarget(pup);
	}

	@Override
	public Actor hit(float x, float y) {
		// Returning null means scene2d touch input never hits the dot.
		return null;
	}

}
