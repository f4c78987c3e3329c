/*
 * Runs a challenge on a game screen, configured by the static LAUNCH_MODE, which must be set
 * before restartGame. restartGame builds or reuses the fan, power-up display and layered actors,
 * resets score, time and the ring, and starts the ring's intro tweens. tick applies per-family
 * behaviour each frame: touch drain, sonar sweep, colour fluctuation or marathon phases. It awards
 * up to three points as ring.time falls past ChalRing.parts thresholds and counts time down.
 * call(1) ends a run with an implosion or an explosion, and call(2) resets per-run state. The
 * implosion slows GYRO.tMSpeed, then chains tweens that end in callOnGameOver.
 */
package pl.wellafen.gyro.game.challenge;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.deathc.DeathC;
import pl.wellafen.gyro.game.Diff;
import pl.wellafen.gyro.game.actors.TouchDisplayer;
import pl.wellafen.gyro.game.actors.explosion.Explosion;
import pl.wellafen.gyro.game.actors.fan.FanAccessor;
import pl.wellafen.gyro.game.actors.fan.fanActorsAction.StartFanRendering;
import pl.wellafen.gyro.game.challenge.actors.ChalRing;
import pl.wellafen.gyro.game.challenge.actors.ChallengeTopBar;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDOverlord;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDPool;
import pl.wellafen.gyro.game.challenge.actors.dots.ChalDot;
import pl.wellafen.gyro.game.challenge.actors.fanRelated.ChalFan;
import pl.wellafen.gyro.game.challenge.actors.fanRelated.ChalPupDisplay;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;

public class Challenge extends GScreen
{
	/**
	 * Challenge definition for the next run. restartGame compares it with the fan's gameMode to
	 * decide whether to rebuild, and tick and call branch on its challFamily and childId.
	 */
	public static ChalDef LAUNCH_MODE;

	// Common
	public TouchDisplayer	tDisp;
	public ChalRing			ring;

	// Fluctuation
	public Diff		colourFluct	= new Diff();
	public Diff		fanSizeFluct= new Diff();
	/**
	 * Random value from 0 to 2, redrawn on every call(2).
	 */
	public static int			actC;

	public Group			tails	= new Group("chall_tails");


	/**
	 * Ring radii restored on every call(2), because flower-power yoyo tweens move them.
	 */
	private static final float RING_OUT_RADIUS = 311.75f;

	private static final float RING_INN_RADIUS = 258.0f;
	public ChallengeTopBar	bar;
	/**
	 * Remaining run time in seconds, counted down scaled by tMSpeed. tick turns it into ring.time
	 * as a fraction of LAUNCH_MODE.getDuration().
	 */
	public double			time	= 0;

	/**
	 * True once the implosion ending has started; it stops the touch drain and repeated call(1)
	 * endings.
	 */
	public boolean			impAnim	= false;
	/**
	 * Blend from 0 to 1 between SCREEN_COLORS[1] and SCREEN_COLORS[5]; it moves 3 per second, so a
	 * full swing takes about a third of a second.
	 */
	private float			bgInterp;
	public TextActor		challTitle;
	/**
	 * Sweep angle in radians, kept within [0, 2π).
	 */
	public float			sonarPos;
	/**
	 * Marathon step counter, reset to 0 in call(2); odd steps advance it in tick.
	 */
	public int				marathonPhases;
	/**
	 * Reset to false on restart; the countdown runs only while this is true and input is not
	 * blocked.
	 */
	public boolean			startTimeCount;

	//gold star on start
	public boolean goldStar;

	public Challenge(GYRO gyro)
	{
		super(gyro);
		this.gyro = gyro;


		dPool = new ChalDPool();
		// Registered in the restart pipeline so the dot pool is restarted along with the game.
		restartPipeline.add(dPool);

		bgColor = new SColor(GYRO.SCREEN_COLORS[1]);

		super.setBackgroundColor(bgColor);

		bar = new ChallengeTopBar(this);

		whiteFlash = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));

		explosion = new Explosion(this, dPool);

		tDisp = new TouchDisplayer(null);

		ring = new ChalRing(60, RING_OUT_RADIUS, RING_INN_RADIUS);
		ring.color.set(1, 1, 1, 0.1f);

		dOverlord = new ChalDOverlord(dPool);

		challTitle = new TextActor(new SText(3, 700));
		challTitle.text.alignment = BitmapFont.HAlignment.CENTER;
		challTitle.width = 700;
		challTitle.scaleY = challTitle.scaleX = 0.4f;
		challTitle.x = 0;
		challTitle.y = 1120;
	}

	@Override
	protected void restartGame()
	{
		if(paused)
		{
			return;
		}

		// Rebuilds only when there is no fan or the fan was made for another challenge; otherwise
		// the existing actors are kept and only the state below is reset.
		if(fan == null || ((ChalFan) fan).gameMode != LAUNCH_MODE)
		{
			if(fan != null)
			{
				// Unregisters the old fan so it is not restarted or given game-over handling
				// beside its replacement.
				restartPipeline.removeValue(fan, false);
				gameOverPipeline.removeValue(fan, false);
			}

			if(pupDisp != null)
			{
				restartPipeline.removeValue(pupDisp, false);
				gameOverPipeline.removeValue(pupDisp, false);
			}

			// A single mesh batch is shared by the new fan and the power-up display.
			MeshBatch mbatch = new MeshBatch(16);

			fan = new ChalFan(mbatch, LAUNCH_MODE);
			pupDisp = new ChalPupDisplay(this, mbatch, fan);

			pupDisp.fan = fan;
			tDisp.fan = fan;
			fan.bgCRef = bgColor;

			restartPipeline.add(fan);
			gameOverPipeline.add(fan);

			// The order of addActor calls is the draw order. StartFanRendering goes just before
			// the mesh batch so its texture bind happens right before the batch draws.
			cntnt.clear();

			cntnt.addActor(background);
			cntnt.addActor(dOverlord);
			cntnt.addActor(explosion);

			if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER)
			{}

			cntnt.addActor(ring);
			cntnt.addActor(tails);
			cntnt.addActor(dPool.g);
			cntnt.addActor(fan.fanbg);
			cntnt.addActor(fan.g);
			cntnt.addActor(new StartFanRendering());
			fan.mbatch.prepareBatch();
			cntnt.addActor(mbatch);
			cntnt.addActor(pupDisp);
			cntnt.addActor(pupDisp.gr);

			sonarPos = 0;

			cntnt.addActor(bar);

			cntnt.addActor(whiteFlash);
			cntnt.addActor(tDisp);
			cntnt.addActor(challTitle);
		}

		// call(2) runs after time is set and resets per-run state, including BLOCK_INPUT and
		// goldStar.
		time = LAUNCH_MODE.getDuration();
		call(2);

		// Removing and re-adding both groups puts this screen's content on the stage first, with
		// the previous screen's content drawn above it.
		GYRO.stage.removeActor(cntnt);
		GYRO.stage.removeActor(GYRO.prevScreen.cntnt);

		GYRO.stage.addActor(cntnt);
		GYRO.stage.addActor(GYRO.prevScreen.cntnt);

		score.put(0L);
		bar.setScoreFixed(0);

		pupDisp.x = fan.x;
		pupDisp.y = fan.y;

		impAnim = false;

		ring.x = fan.x;
		ring.y = fan.y;

		startTimeCount = false;
		ring.time = 0;
		ring.rotation = (float) (Math.PI * 2);
		ring.color.a = 0.1f;

		// Kills leftover ring tweens on channels 0 and 1 so a restart during the intro does not
		// stack animations.
		GYRO.tM.killTarget(ring, 0);
		GYRO.tM.killTarget(ring, 1);

		// In parallel: ring channel 0 goes to 1 over one second and plays sound 13 when it
		// completes, and channel 2 goes to 0. After a one-second delay, the ring flashes to alpha
		// 0.25 and eases back to 0.1 over 0.6 s.
		Timeline t = Timeline.createParallel();

		t.push(Tween.to(ring, 0, 1).target(1).setCallback(new TweenCallback()
		{
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1)
			{
				Art.sound.playSound(13);
			}
		}));

		t.push(Tween.to(ring, 2, 1).target(0));

		t.push(Tween.call(new TweenCallback()
		{
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1)
			{
				ring.color.a = 0.25f;
				Tween.to(ring, 1, 0.6f).target(0.1f).ease(Sine.OUT).start(GYRO.tM);
			}
		}).delay(1));

		t.start(GYRO.tM);

		deathScreen = GYRO.deathc;

		System.gc();

		GYRO.BLOCK_INPUT = true;
		
		// Marathon counts down from 599.99 instead of the definition's duration, but ring.time
		// still divides by getDuration().
		if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_MARATHON)
		{
			time = 599.99;
		}
	}

	@Override
	protected void tick()
	{
		if(paused)
		{
			return;
		}
		super.tick();

		if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_TOUCH_SENSITIVE)
		{
			// The drain and refill pause while the fan restarts, while either death animation
			// runs, or while the fan has a channel-0 tween.
			if(!fan.restarting && !expAnim && !impAnim && !GYRO.tM.containsTarget(fan, 0))
			{
				if(Gdx.input.isTouched())
				{
					if(!Art.sound.isLooping(17))
					{
						Art.sound.loopSound(17, 0.00f);
					}

					// The trigger sits at 0.148, just under the 0.15 target, so a fade that has
					// finished near 0.15 does not start another.
					if(Art.sound.getVolume(17) < 0.148f && !GYRO.tM.containsTarget(Art.sound, 17))
					{
						GYRO.tM.killTarget(Art.sound, 17);
						Tween.to(Art.sound, 17,
								0.25f).target(0.15f).start(GYRO.tM);
					}

					bgInterp += GYRO.delta * 3;

					bgInterp = Math.min(1, bgInterp);

					// Holding drains target and life by CHAL_T_DEATH_SPEED[childId] per second.
					// Releasing refills them at 3 per second, capped at 50; for example, 49 plus
					// one second reaches 52 and is clamped to 50.
					fan.target[0] -= ChalDef.CHAL_T_DEATH_SPEED[LAUNCH_MODE.childId] * GYRO.delta;
					fan.life[0] -= ChalDef.CHAL_T_DEATH_SPEED[LAUNCH_MODE.childId] * GYRO.delta;
				}
				else
				{
					bgInterp -= GYRO.delta * 3;
					bgInterp = Math.max(0, bgInterp);

					if(Art.sound.getVolume(17) > 0.01f && !GYRO.tM.containsTarget(Art.sound, 17))
					{
						GYRO.tM.killTarget(Art.sound, 17);
						Tween.to(Art.sound, 17,
								0.25f).target(0.0f).start(GYRO.tM);
					}

					fan.target[0] += 3 * GYRO.delta;
					fan.life[0] += 3 * GYRO.delta;

					fan.target[0] = Math.min(50, fan.target[0]);
					fan.life[0] = Math.min(50, fan.life[0]);
				}
			}

			// The background is rebuilt every frame from the base colour and bgInterp rather than
			// blended cumulatively.
			bgColor.set(GYRO.SCREEN_COLORS[1]);
			bgColor.interp(GYRO.SCREEN_COLORS[5], bgInterp);
			background.color.set(bgColor);
		}
		else if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_SONAR)
		{
			// Advances π radians per second at tMSpeed 1; for example, with delta 0.016 the step
			// is about 0.0503 rad.
			sonarPos += GYRO.tMSpeed * Math.PI * 2 * (GYRO.delta / 2f);
			sonarPos = (float) (sonarPos % (Math.PI * 2));
		}
		else
		if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER
				|| LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_COLOR_FLUCT)
		{
			// colourFluct.d is driven by the endless yoyo tween started in call(2).
			bgColor.iter(GYRO.delta, colourFluct.d);
			setBackgroundColor(bgColor);
		}
		else if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_MARATHON)
		{
			// 1 - ring.time is the elapsed fraction. Even steps call announceTrouble once their
			// threshold passes but do not advance marathonPhases here. Odd steps advance it and
			// apply a rule change: for example, past 0.20 elapsed, step 1 disables reverse
			// steering.
			if(!fan.restarting && !((ChalDOverlord)dOverlord).announceTrouble)
			{
				switch (marathonPhases)
				{
					default:
					break;
				case 0:
						if(1f - ring.time > 0.15f)
						{
							((ChalDOverlord)dOverlord).announceTrouble();
						}
						break;
				case 1:
					if(1f - ring.time > 0.20f)
					{
						marathonPhases ++;
						fan.disableReverseSteering();
						pupDisp.disableAllPowerups();
					}
					break;
				case 2:
					if(1f - ring.time > 0.35f)
					{
						((ChalDOverlord)dOverlord).announceTrouble();
					}
					break;
				case 3:
					if(1f - ring.time > 0.40f)
					{
						marathonPhases ++;
						fan.onlyLeft = false;
						pupDisp.disableAllPowerups();
					}
					break;
				case 4:
					if(1f - ring.time > 0.55f)
					{
						((ChalDOverlord)dOverlord).announceTrouble();
					}
					break;
				case 5:
					if(1f - ring.time > 0.60f)
					{
						marathonPhases ++;
						GYRO.tM.killTarget(fan, FanAccessor.RADIUS);
						Tween.to(fan, FanAccessor.RADIUS, 4).target(215).start(GYRO.tM);
						pupDisp.disableAllPowerups();
					}
					break;
				case 6:
					if(1f - ring.time > 0.75f)
					{
						((ChalDOverlord)dOverlord).announceTrouble();
					}
					break;
				case 7:
					if(1f - ring.time > 0.80f)
					{
						marathonPhases ++;
						fan.stopGentlyFluctAnim();
						pupDisp.disableAllPowerups();
					}
					break;
				case 8:
					if(1f - ring.time > 0.95f)
					{
						((ChalDOverlord)dOverlord).announceTrouble();
					}
					break;
				case 9:
					if(1f - ring.time > 1f)
					{
						marathonPhases ++;
						GYRO.tM.killTarget(fan, FanAccessor.RADIUS);
						Tween.to(fan, FanAccessor.RADIUS, 4).target(215).start(GYRO.tM);
						fan.stopGentlyFluctAnim();
						pupDisp.disableAllPowerups();
					}
					break;
				}
			}
		}
		else
		{
			bgColor.set(GYRO.SCREEN_COLORS[1]);
			setBackgroundColor(bgColor);
		}

		if(!fan.restarting)
		{
			// Each loop pass awards a point while ring.time is at or below ChalRing.parts[2 -
			// score], checking parts[2], then [1], then [0]. This lets several points land in one
			// frame. The third point plays sound 18 with goldStar and sound 8 otherwise; the first
			// two play sound 14.
			while(score.get() < 3 && ring.time <= ChalRing.parts[2 - (int) score.get()])
			{
				score.add(1);

				if(score.get() == 3)
				{
					if(goldStar)
					{
						Art.sound.playSound(18);
					}
					else
					{
						Art.sound.playSound(8);
					}
				}
				else if(score.get() < 3)
				{
					Art.sound.playSound(14);
				}
			}
		}

		implosionAnim();

		if(!GYRO.BLOCK_INPUT)
		{
			if(startTimeCount)
			{
				time -= GYRO.delta * GYRO.tMSpeed;
				// For example, a 30-second duration with 15 s left gives ring.time 0.5; going
				// below zero ends the run through call(1).
				ring.time = (float) time / LAUNCH_MODE.getDuration();

				if(time < 0)
				{
					call(1);
				}
			}
		}

		// Values under 0.005, including negatives, snap to 0.
		if(ring.time < 0.005f)
		{
			ring.time = 0;
		}

		// After an implosion with three or more points, the nearly empty ring is hidden; otherwise
		// it follows the fan's alpha.
		if(impAnim && score.get() >= 3 && ring.time < 0.01f)
		{
			ring.alpha = 0;
		}
		else
		{
			ring.alpha = fan.g.color.a;
		}
	}

	@Override
	public void call(int type)
	{
		super.call(type);

		switch (type)
		{
			case 1:
			{
				// Ignored while input is blocked or a death animation is running, so a run cannot
				// end twice.
				if(GYRO.BLOCK_INPUT || impAnim || expAnim)
				{
					break;
				}

				if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FIELD_FLUCT)
				{
					fan.stopGentlyFluctAnim();
				}

				if(score.get() >= 3 && (goldStar))
				{
					score.put(4);
				}

				// prevScore is read before startImplosionDeathAnim overwrites the stored best, so
				// it holds the old record.
				DeathC.score = score.get();
				DeathC.prevScore = GYRO.gState.challenges[LAUNCH_MODE.id];

				// Any score ends with an implosion; zero ends with an explosion.
				if(score.get() > 0)
				{
					startImplosionDeathAnim();
				}
				else
				{
					startExplosionDeathAnim();
				}
			}

			break;

			case 2:
			{
				Art.sound.stop(17);
				bgInterp = 0;

				// Kills the previous run's endless fluctuation tweens before new ones may start.
				GYRO.tM.killTarget(fanSizeFluct);
				GYRO.tM.killTarget(colourFluct);

				bgColor.set(GYRO.SCREEN_COLORS[1]);
				bgColor.init();
				bgColor.set(GYRO.SCREEN_COLORS[1]);
				bgColor.interp(GYRO.SCREEN_COLORS[5], bgInterp);
				background.color.set(bgColor);

				// Color fluct:
				float minFluct = 0;
				float maxFluct = 0;
				float fluctSpeed = 0;
				float minCFluct = 0;
				float maxCFluct = 0;
				float cfluctSpeed = 0;

				// Each CHT_FLOWER_DATA row holds size min, max and period in columns 0 to 2, and
				// colour min, max and period in columns 3 to 5. Flower power always uses row 3
				// instead of childId.
				if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER
						|| LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_COLOR_FLUCT)
				{
					minFluct = ChalDef.CHT_FLOWER_DATA[LAUNCH_MODE.childId][0];
					maxFluct = ChalDef.CHT_FLOWER_DATA[LAUNCH_MODE.childId][1];
					fluctSpeed = ChalDef.CHT_FLOWER_DATA[LAUNCH_MODE.childId][2];

					minCFluct = ChalDef.CHT_FLOWER_DATA[LAUNCH_MODE.childId][3];
					maxCFluct = ChalDef.CHT_FLOWER_DATA[LAUNCH_MODE.childId][4];
					cfluctSpeed = ChalDef.CHT_FLOWER_DATA[LAUNCH_MODE.childId][5];

					if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER)
					{
						minFluct = ChalDef.CHT_FLOWER_DATA[3][0];
						maxFluct = ChalDef.CHT_FLOWER_DATA[3][1];
						fluctSpeed = ChalDef.CHT_FLOWER_DATA[3][2];

						minCFluct = ChalDef.CHT_FLOWER_DATA[3][3];
						maxCFluct = ChalDef.CHT_FLOWER_DATA[3][4];
						cfluctSpeed = ChalDef.CHT_FLOWER_DATA[3][5];
					}

					fanSizeFluct.d = minFluct;
					colourFluct.d = minCFluct;

					Tween.to(fanSizeFluct, 0, fluctSpeed).target(maxFluct).ease(Sine.INOUT).repeatYoyo(
							Tween.INFINITY, 0).start(GYRO.tM);

					Tween.to(colourFluct, 0, cfluctSpeed).target(maxCFluct).ease(Sine.INOUT).repeatYoyo(
							Tween.INFINITY, 0).start(GYRO.tM);
				}

				if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER)
				{
					bgColor.set(GYRO.SCREEN_COLORS[1]);
					// Flower power raises blue by 20/255 and scales the colour by 1.8.
					bgColor.b += 20.0 / 255.0;
					bgColor.mul(1.8f);
					bgColor.init();
				}

				if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_MARATHON)
				{
					// Kills any radius tween left from marathon phases before setting 215.
					GYRO.tM.killTarget(fan, FanAccessor.RADIUS);
					fan.setRadius(215);
				}

				GYRO.tM.killTarget(ring, 4);
				GYRO.tM.killTarget(ring, 3);
				GYRO.tM.killTarget(pupDisp.backg, 3);

				pupDisp.backg.radius = 60;

				ring.outterRadius = RING_OUT_RADIUS;
				ring.innerRadius = RING_INN_RADIUS;

				if(LAUNCH_MODE.challFamily == ChalDef.CHAL_TYPES.CHT_FLOWER_POWER)
				{
					ChalDot.changeColourDelay = ChalDot.getChangeColourDelay();

					// Ring channels 4 and 3 swing by -15 each second, and the power-up background
					// by +10 every two seconds, yoyoing 80 times.
					Tween.to(ring, 4, 1).targetRelative(-15).repeatYoyo(80, 0).start(GYRO.tM);

					Tween.to(ring, 3, 1).targetRelative(-15).repeatYoyo(80, 0).start(GYRO.tM);

					Tween.to(pupDisp.backg, 3, 2).targetRelative(10).repeatYoyo(80, 0).start(
							GYRO.tM);
				}

				actC = GYRO.rand.nextInt(3);

				marathonPhases = 0;
				GYRO.BLOCK_INPUT = true;
				goldStar = true;
				// Selects the scroll page id / 12; for example, id 25 selects page 2.
				GYRO.challenges.scroll.setSelected(LAUNCH_MODE.id / 12);
			}
			break;

			case 15:
			{
				// Re-blocks input while the fan is still restarting.
				if(fan.restarting)
				{
					GYRO.BLOCK_INPUT = true;
				}
			}
			break;

			default:
			break;
		}
	}

	@Override
	public void colorEnergyCritical(int id)
	{
	}

	/**
	 * Guarded by impAnim so it runs once per run. It sets slowingAfterDead so implosionAnim starts
	 * slowing time. It stores the best score with Math.max, so a stored 2 survives a new 1.
	 */
	protected void startImplosionDeathAnim()
	{
		if(impAnim)
		{
			return;
		}
		GYRO.me.showFullScreenAd();
		GYRO.BLOCK_INPUT = true;

		impAnim = true;

		slowingAfterDead = true;

		fan.disableTouch = true;

		GYRO.gState.challengeFinished(LAUNCH_MODE.id);
		GYRO.gState.challenges[LAUNCH_MODE.id] = Math.max((int) score.get(), GYRO.gState.challenges[LAUNCH_MODE.id]);
	}

	/**
	 * Each frame lowers tMSpeed by 2 per second, so from 1 it reaches zero in half a second. Then
	 * it restores 1 and chains tweens: angular velocity to 0, a 0.25 s pause, a dot fade-out, and
	 * a one-second fan fade ending in callOnGameOver. Clearing slowingAfterDead keeps the chain
	 * from starting twice.
	 */
	private void implosionAnim()
	{
		if(!impAnim)
		{
			return;
		}

		if(!slowingAfterDead)
		{
			return;
		}

		if(GYRO.tMSpeed <= 0f)
		{
			return;
		}

		GYRO.tMSpeed -= 2f * GYRO.delta;

		if(GYRO.tMSpeed < 0)
		{
			GYRO.tMSpeed = 1f;

			dOverlord.killAll();

			Tween.to(fan, FanAccessor.A_VELOCITY, 0.5f).target(0.0f).setCallback(new TweenCallback()
			{
				@Override
				public void onEvent(int arg0, BaseTween<?> arg1)
				{
					Tween.call(new TweenCallback()
					{
						@Override
						public void onEvent(int arg0, BaseTween<?> arg1)
						{
							if(!goldStar && score.get() < 3)
							{
								Art.sound.playSound(13);
							}

							dPool.fadeOutAll();

							Tween.to(fan, FanAccessor.MASTER_ALPHA, 1).target(0).setCallback(new TweenCallback()
							{
								@Override
								public void onEvent(int arg0, BaseTween<?> arg1)
								{
									killGame();
									whiteFlash.visible = false;
									GYRO.BLOCK_INPUT = false;
									callOnGameOver();
								}
							}).start(GYRO.tM);
						}
					}).delay(0.25f).start(GYRO.tM);
				}
			}).start(GYRO.tM);

			slowingAfterDead = false;
		}
	}
}
