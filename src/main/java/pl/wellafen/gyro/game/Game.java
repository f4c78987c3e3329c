/*
 * Runs the main play screen: it builds the actors and their draw order, starts or resumes a round
 * when shown, and advances per-frame state in tick. Gameplay actors report back through public
 * methods that add points, grow or shrink the multiplier, and switch power-ups on and off, mostly
 * by changing the shared GYRO.tMSpeed time scale, a flag or a looping sound. Other components
 * register callbacks in the restart, ticking and game-over pipelines, which this screen calls with
 * codes 2, 3 and 1. Pausing pauses every tween in GYRO.tM, and coming back ramps the time scale up
 * again from zero. A death runs setGameOver, then a slowdown in tick, a flash animation, killGame
 * and a switch to the unlock or death screen.
 */
package pl.wellafen.gyro.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import bloom.Bloom;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import java.util.List;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.TopBar;
import pl.wellafen.gyro.game.actors.TouchDisplayer;
import pl.wellafen.gyro.game.actors.beatUpIndicator.Indicator;
import pl.wellafen.gyro.game.actors.circle.Circle;
import pl.wellafen.gyro.game.actors.coll.Dot;
import pl.wellafen.gyro.game.actors.coll.DotPool;
import pl.wellafen.gyro.game.actors.coll.DotsOverlord;
import pl.wellafen.gyro.game.actors.drone.Drone;
import pl.wellafen.gyro.game.actors.explosion.Explosion;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.PowUpDisplay;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.gyro.unlock.Unlock;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vac.V;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;

public class Game extends GScreen implements InputProcessor
{	
	public final static float APPEAR_RADIUS = 800;
	/**
	 * Time scale used by slow motion; resume and the restart-from-pause path restore it while slow
	 * motion is still on.
	 */
	public final static float SLOW_MO_SPEED = 0.4f;
	
	/**
	 * Static, so other classes can read the score, the bomb count and the multiplier through Game
	 * without an instance; restartGame resets all three at the start of each round.
	 */
	public static V score = new V();
	public static V collectedBombsInThisLevel = new V();
	public static V multipVal = new V();
	
	/**
	 * Stays true until the first reduceMultip of a round; the achievement for reaching multiplier
	 * 5 is only granted while it holds.
	 */
	private boolean goodStart;
	
	/**
	 * Hooks run by this screen: restartPipeline with code 2 on each fresh restart, tickingPipeline
	 * with code 3 on every unpaused tick, and gameOverPipeline with code 1 from killGame.
	 */
	public Array<Callback> restartPipeline = new Array<Callback>();
	public Array<Callback> tickingPipeline = new Array<Callback>();
	public Array<Callback> gameOverPipeline = new Array<Callback>();
	
	/**
	 * Set by setGameOver and cleared by tick once the time scale has dropped below zero, so the
	 * death sequence is scheduled only once.
	 */
	private boolean slowingAfterDead;
	
	public Drone [] drones = new Drone [3];
	
	/**
	 * Wall-clock start, in milliseconds, of the current stretch of play. pause, call(4) and
	 * killGame add the elapsed whole seconds to gameTime, and resume moves it forward so that
	 * paused time is not counted.
	 */
	private long gameStart = 0;
	
	/**
	 * One flag per milestone notification, so each one shows at most once per round; index 0 is
	 * never used by notifyAboutNewMultipVal, and restartGame clears every flag.
	 */
	private boolean showedNotif [] = new boolean [10];
	
	/**
	 * Blend factors that tick applies to the background after the difficulty color; restartGame
	 * resets both to 0.
	 */
	public float powupColor = 0;
	public float virusColor = 0;
	
	/**
	 * collectedDots totals the dots counted toward the multiplier, collToNext counts dots since
	 * the last multiplier step, and collectedStars counts stars collected since the last
	 * missedStar.
	 */
	public V collectedDots = new V();
	public V collToNext = new V();
	public V collectedStars = new V();
	
	private boolean paused = false;
	
	private boolean sloMoEnabled = false;
	private boolean dronesEnabled = false;
	
	private boolean newPersonalBestNotified = false;
	
	public boolean gameOvered = false;
	
	public boolean ballRush = false;
	public boolean fasterDotsEnabled = false;
	public boolean reverseSteering = false;
	
	/**
	 * While set, tick moves GYRO.tMSpeed toward tweenTMSPeedTarget at 1.5 per second of delta, and
	 * clears the flag when the target is reached.
	 */
	private boolean tweenTMSpeed = false;
	private float tweenTMSPeedTarget = 0;	
	
	private boolean clicked = false;

	/**
	 * Stays null when GL20 is unavailable; every use below is guarded by the same check.
	 */
	Bloomed bloomed;
	
	public DotPool dPool;
	public TopBar bar;
	public Fan fan;
	public PowUpDisplay pupDisplay;
	public Explosion explosion;
	public Circle powupCircle;
	public Circle virusCircle;
	public TouchDisplayer tDisp; 
	public Indicator indicator; 
	public SpriteActor whiteFlash;
	public DotsOverlord dOverlord;
	private TextActor tutorial;
	
	public Game (GYRO gy) 
	{
		super (gy, "game");
		bgColor = new SColor(GYRO.SCREEN_COLORS[1]);
		
		// With GL20 the dots go inside the bloom group; without it, the tails and the dots are
		// added to the content group directly.
		if (Gdx.graphics.isGL20Available())
			bloomed = new Bloomed ();
		dPool = new DotPool (this);
		bar = new TopBar(this);
		fan = new Fan (this);
		pupDisplay = new PowUpDisplay(this);
		explosion = new Explosion (this);
		powupCircle = new Circle(this);
		virusCircle = new Circle(this);
		virusCircle.color.set(Color.BLACK);
		tDisp = new TouchDisplayer();
		indicator = new Indicator (this);
		// Full-screen sprite that stays hidden except during the death flash.
		whiteFlash = new SpriteActor(new SSprite (GYRO.art.atlas.createSprite("gme", 0)));
		whiteFlash.fillScreen();
		
		dOverlord = new DotsOverlord (this);
		
		for (int i = 0; i < drones.length; i++)
			drones [i] = new Drone ();
		
		tutorial = new TextActor (new SText (2, 700));
		tutorial.text.alignment = BitmapFont.HAlignment.CENTER;
		
		if (Gdx.graphics.isGL20Available())
			bloomed.addActor(dPool.dots);
		// Actors are added in draw order, so later ones paint over earlier ones: the white flash
		// covers the play field but stays under the top bar and the touch display.
		cntnt.addActor(indicator);
		cntnt.addActor(powupCircle);
		cntnt.addActor(virusCircle);
		cntnt.addActor(explosion);
		cntnt.addActor(tutorial);
		if (Gdx.graphics.isGL20Available())
			cntnt.addActor(bloomed);
		else
		{
			cntnt.addActor(dPool.tails);
			cntnt.addActor(dPool.dots);
		}
		cntnt.addActor(fan.gr);
		cntnt.addActor(pupDisplay.g);
		for (int i = 0; i < drones.length; i++)
			cntnt.addActor(drones [i]);
		cntnt.addActor(whiteFlash);
		cntnt.addActor(bar);
		cntnt.addActor(tDisp);
	}
	
	@Override
	protected void onShow() 
	{
		// Routes raw input to this screen instead of the stage; hide hands it back.
		GYRO.stage.unfocusAll();
		Gdx.input.setInputProcessor(this);
		
		// A fresh show restarts at once. Coming back from pause waits for onShowEndAnimation, so
		// the paused tweens resume only after the transition has finished.
		if (!paused)
			restartGame();
	}
	
	public void onShowEndAnimation () 
	{
		if (paused)
			restartGame();
	}
	
	@Override
	public void hide() 
	{
		super.hide();
		Gdx.input.setInputProcessor(GYRO.stage);
	}
	
	/**
	 * Plays the first-run tutorial while the dot spawner is off: a welcome text, then a looping
	 * finger sweep that continues until the touch displayer invokes tDisp.call.
	 */
	private void runTutorial ()
	{
		tutorial.text.fadeInA = -1;
		tutorial.text.setText("WELCOME TO GYRO.\n\nUSE THE TOUCH SCREEN\nTO CONTROL THE WHEEL.");
		tutorial.x = 350;
		// The text sits 140 units higher when bData[8] is false; every tutorial line applies the
		// same offset.
		tutorial.y = 1070+(GYRO.gState.bData[8] ? 0 : 140);

		tutorial.scaleX = .4f;
		tutorial.text.alpha = 1;
		
		// Drops any hooks left over from an earlier tutorial run before new ones are assigned.
		tDisp.call = null;
		tDisp.call2 = null;
		
		// Start time, used later to work out how long to wait before the next message.
		final long delay = System.currentTimeMillis();
		
		Timeline.createSequence()
		.push(Tween.to(tutorial.text, 6, 2.5f).target(1).delay(1f))
		.push(Tween.call(new TweenCallback()
		{
			public void onEvent(int type, BaseTween<?> source) 
			{
				tDisp.finger.alpha = 0;
				tDisp.finger.setColor(1, 1, 1, .5f);
				
				Timeline.createParallel()
				.push(Tween.to(tDisp.finger, 0, .5f).target(.1f))
				.push(Tween.call(new TweenCallback()
				{
					public void onEvent(int type, BaseTween<?> source) 
					{
						// Jumps the finger to the start of the arc: 240 degrees at radius 414
						// around the fan, shifted left by half its width so it is centered.
						tDisp.finger.setPosition(
								Dot.calcPosX(GYRO.nat.toRadians(240), 414, Fan.POSITION_X)-tDisp.finger.getWidth()/2,
								Dot.calcPosY(GYRO.nat.toRadians(240), 414, Fan.POSITION_Y));		
					}
				}))
				.push(Tween.to(tDisp.finger, 6, 3).path(TweenPaths.catmullRom)
						.waypoint(Dot.calcPosX(GYRO.nat.toRadians(255), 414, Fan.POSITION_X)-tDisp.finger.getWidth()/2, Dot.calcPosY(GYRO.nat.toRadians(255), 414, Fan.POSITION_Y))
						.waypoint(Dot.calcPosX(GYRO.nat.toRadians(270), 414, Fan.POSITION_X)-tDisp.finger.getWidth()/2, Dot.calcPosY(GYRO.nat.toRadians(270), 414, Fan.POSITION_Y))
						.waypoint(Dot.calcPosX(GYRO.nat.toRadians(285), 414, Fan.POSITION_X)-tDisp.finger.getWidth()/2, Dot.calcPosY(GYRO.nat.toRadians(285), 414, Fan.POSITION_Y))
						.target(Dot.calcPosX(GYRO.nat.toRadians(300), 414, Fan.POSITION_X)-tDisp.finger.getWidth()/2, Dot.calcPosY(GYRO.nat.toRadians(300), 414, Fan.POSITION_Y))
				)
				.push(Tween.to(tDisp.finger, 0, .5f).target(0).delay(2.5f))
				.repeat(-1, .3f)
				.start(GYRO.tM);
				
				// Builds two timelines. u holds the closing messages and ends by activating the
				// dot spawner and marking the tutorial done. t fades out the welcome, then either
				// plays u directly when bData[8] is set or first teaches info-bar steering.
				tDisp.call = new Callback()
				{
					public void call(int code)
					{
						// Declared final so that the call2 hook created further down can start it
						// later.
						final Timeline u = Timeline.createSequence();
						Timeline t = Timeline.createSequence();
						
						u.push(Tween.call(new TweenCallback()
								{
									public void onEvent(int type, BaseTween<?> source) 
									{
										tutorial.y = 1050+(GYRO.gState.bData[8] ? 0 : 140);
										tutorial.text.fadeInA = -1;
										tutorial.text.alpha = 1;
										tutorial.text.setText("MATCH COLORS.\nCOLLECT POWER-UPS.\nNEUTRALIZE VIRUSES.");
									}
								}))
								.push(Tween.to(tutorial.text, 6, 1.5f).target(1f))
								.push(Tween.to(tutorial.text, 2, 1f).delay(2).target(0).setCallback(new TweenCallback() 
								{
										public void onEvent(int type, BaseTween<?> source) 
										{
											tutorial.y = 990+(GYRO.gState.bData[8] ? 0 : 140);
											tutorial.text.fadeInA = -1;
											tutorial.text.alpha = 1;
											tutorial.text.setText("GOOD LUCK");
										}
								}))
								.push(Tween.to(tutorial.text, 6, 1.5f).target(1f))
								.push(Tween.to(tutorial.text, 2, 1f).delay(1).target(0))
								.push(Tween.call(new TweenCallback()
								{
									public void onEvent(int type, BaseTween<?> source) 
									{
										// Turns spawning back on and sets bData[6] so that
										// restartGame skips this tutorial next time; bData[11] is
										// also set when the bar lesson was already shown here.
										dOverlord.active = true;
										dOverlord.call(2);
										
										GYRO.gState.bData[6] = true;
										
										if (!GYRO.gState.bData[8])
										{
											GYRO.gState.bData[11] = true;
										}
									}
								}));
						
						// The wait is in whole seconds since the tutorial started, because the
						// long division truncates, and is capped at 2. A touch after 1.7 s waits 1
						// s; one after 5 s waits 2 s.
						t.push(Tween.mark().delay(Math.min(2, (System.currentTimeMillis()-delay)/1000)))
						.push(Tween.to(tutorial.text, 2, 1f).target(0));
						if (GYRO.gState.bData[8])
							t.push(u);
						else
							t.push(Tween.call(new TweenCallback()
								{
									public void onEvent(int type, BaseTween<?> source) 
									{
										tutorial.y = 1050+(GYRO.gState.bData[8] ? 0 : 140);
										tutorial.text.setText("YOU CAN ALSO USE\nTHE INFO BAR FOR\nHIGH-SENSITIVITY STEERING.");
										tutorial.text.fadeInA = -1;
										tutorial.text.alpha = 1;
									}
								}))
							.push(Tween.to(tutorial.text, 6, 2.5f).target(1f))
							.push(Tween.call(new TweenCallback()
								{
									public void onEvent(int type, BaseTween<?> source) 
									{
										// Pulses the bar background between .7 and 1 with a yoyo
										// that repeats until the tween is killed.
										Timeline.createSequence()
										.push(Tween.to(GYRO.game.bar.background, 0, .45f).target(.7f).ease(Sine.INOUT))
										.push(Tween.to(GYRO.game.bar.background, 0, .45f).target(1).ease(Sine.INOUT))
										.repeatYoyo(-1, 0).start(GYRO.tM);
										
										tDisp.finger.setColor(0, 0, 0, .5f);
										Timeline.createParallel()
										.push(Tween.set(tDisp.finger, 6).target(100, 5))
										.push(Tween.to(tDisp.finger, 6, 3).target(500, 5))
										.push(Tween.to(tDisp.finger, 0, .5f).target(.1f))
										.push(Tween.to(tDisp.finger, 0, .5f).target(0).delay(2.5f))
										.repeat(-1, 0)
										.start(GYRO.tM);
										// Second hook: when invoked, it fades out the bar text and
										// then starts u.
										tDisp.call2 = new Callback()
										{
											public void call(int code)
											{
												Tween.to(tutorial.text, 2, .5f).target(0).setCallback(new TweenCallback()
												{
													public void onEvent(int type, BaseTween<?> source) 
													{
														u.start(GYRO.tM);
													}
												}).start(GYRO.tM);
											}
										};
										
									}
								}));
						t.start(GYRO.tM);
					}
				};
			}
		}))
		.start(GYRO.tM);			
		
	}
		
	/**
	 * Shorter lesson, run when bData[6] is set but bData[11] is not. The bar pulse and the finger
	 * sweep match the second half of runTutorial, and invoking tDisp.call2 leads to a closing
	 * message that re-enables spawning and sets bData[11].
	 */
	private void runTheOnlyBottomBarTutorial ()
	{
		tutorial.text.fadeInA = -1;
		tutorial.text.setText("FROM NOW ON, YOU CAN\nALSO USE THE INFO BAR\nFOR HIGH-SENSITIVITY STEERING.");
		tutorial.x = 350;
		tutorial.y = 1040+(GYRO.gState.bData[8] ? 0 : 140);

		tutorial.scaleX = .4f;
		tutorial.text.alpha = 1;
		
		tDisp.call = null;
		tDisp.call2 = null;
		
		Timeline t = Timeline.createSequence();
		
		t.push(Tween.to(tutorial.text, 6, 2.5f).target(1).delay(1f))
		.push(Tween.call(new TweenCallback()
			{
				public void onEvent(int type, BaseTween<?> source) 
				{
					Timeline.createSequence()
					.push(Tween.to(GYRO.game.bar.background, 0, .45f).target(.7f).ease(Sine.INOUT))
					.push(Tween.to(GYRO.game.bar.background, 0, .45f).target(1).ease(Sine.INOUT))
					.repeatYoyo(-1, 0).start(GYRO.tM);
					
					tDisp.finger.setColor(0, 0, 0, .5f);
					Timeline.createParallel()
					.push(Tween.set(tDisp.finger, 6).target(100, 5))
					.push(Tween.to(tDisp.finger, 6, 3).target(500, 5))
					.push(Tween.to(tDisp.finger, 0, .5f).target(.1f))
					.push(Tween.to(tDisp.finger, 0, .5f).target(0).delay(2.5f))
					.repeat(-1, 0)
					.start(GYRO.tM);
					tDisp.call2 = new Callback()
					{
						public void call(int code)
						{		
							// Waits one second, fades the text, then shows and fades "HAVE FUN!"
							// before spawning starts.
							Tween.to(tutorial.text, 2, 1).target(0).delay(1).setCallback(new TweenCallback()
							{
									public void onEvent(int type, BaseTween<?> source) 
									{
										tutorial.y = 990+(GYRO.gState.bData[8] ? 0 : 140);
										tutorial.text.fadeInA = -1;
										tutorial.text.alpha = 1;
										tutorial.text.setText("HAVE FUN!");
										
										Timeline.createSequence()
										.push(Tween.to(tutorial.text, 6, 1.5f).target(1f))
										.push(Tween.to(tutorial.text, 2, 1f).delay(1).target(0))
										.push(Tween.call(new TweenCallback()
										{
											public void onEvent(int type, BaseTween<?> source) 
											{
												dOverlord.active = true;
												dOverlord.call(2);
												
												GYRO.gState.bData[11] = true;
											}
										}))
										.start(GYRO.tM);
									}
							}).start(GYRO.tM);
						}
					};
					
				}
			}));
		t.start(GYRO.tM);
	}
	
	/**
	 * When not paused, resets everything for a new round. When paused, resumes the round and ramps
	 * the time scale back up.
	 */
	private void restartGame ()
	{
		this.gameOvered = false;
		this.tweenTMSpeed = false;
		
		whiteFlash.visible = false;
		whiteFlash.fillScreen();
		
		if (!paused)
		{
			//fade in score
			bar.score.alpha = 0;
			((Tween) Tween.to(bar.score, 2, 1).target(1).delay(1)).start(GYRO.tM);
			
			// Kills any fan tween of type 5, such as the one the death sequence starts, before
			// Fan.ALPHA is reset to 1.
			if (GYRO.game.fan != null)
				GYRO.tM.killTarget(GYRO.game.fan, 5);
			Fan.ALPHA = 1;
			
			// Tweens left paused by pause() belong to the previous round and are killed here.
			List <BaseTween<?>> list = GYRO.tM.getObjects();
			for (int i = 0; i < list.size(); i++)
				if (list.get(i).isPaused())
					list.get(i).kill();
			
			for (int i = 0; i < restartPipeline.size; i++)
				restartPipeline.get(i).call(2);
			
			// The multiplier and collectedDots both start at 1; pupDisplay.call(14) follows each
			// multiplier change in this file.
			score.put(0);
			multipVal.put(1);	
			pupDisplay.call(14);
			
			collectedDots.put(1);
			collToNext.put(0);
			
			paused = false;
			sloMoEnabled = false;
			fasterDotsEnabled = false;
			reverseSteering = false;
			fan.setShieldEnabled(false);
			dronesEnabled = false;
			
			newPersonalBestNotified = false;
			
			goodStart = true;
			
			dOverlord.freeAll();
			bar.killNotification();
			Dot.clockWiseCounter = 0;
			collectedBombsInThisLevel.put(0);
			
			indicator.x = fan.getPosX();
			indicator.y = fan.getPosY();
			
			for (int i = 0; i < showedNotif.length; i++)
				showedNotif [i] = false;
			
			tutorial.alpha = 0;
			
			fan.killBladeAnim();
			
			this.virusColor = 0;
			this.powupColor = 0;
			// Kills tweens targeting this screen so that none of them changes the color values
			// reset just above.
			GYRO.tM.killTarget(this);
			this.bgColor.set(GYRO.SCREEN_COLORS[1]);
			
			gameStart = System.currentTimeMillis();
			
			// When bData[7] is set, the round starts at multiplier 25 and 10000 points. The score
			// display is set to 0 and counts up linearly to 10000 over one second after a
			// one-second delay, and a notification follows after two seconds.
			if (GYRO.gState.bData[7])
			{
				((Tween) Tween.call(new TweenCallback() 
				{
					public void onEvent(int type, BaseTween<?> source) 
					{
						bar.setNotification (39);
					}
				}).delay(2)).start(GYRO.tM);
				multipVal.put(25);
				pupDisplay.call(14);
				score.put(10000);
				GYRO.tM.killTarget(bar.score, 4);
				score.put(10000);
				bar.settedNumber = 10000;
				bar.score.setNumber(0, 15);
				
				Timeline.createSequence()
				.push(Tween.set(bar.score, 4).target(0))
				.push(Tween.to(bar.score, 4, 1).ease(Linear.INOUT).target(score.get()).delay(1))
				.start(GYRO.tM)
				;
			}
			
			// Tutorials run with the dot spawner off and return early, so turning spawning on is
			// left to their closing callbacks.
			if (!GYRO.gState.bData[6])
			{
				dOverlord.active = false;
				GYRO.tM.killTarget(dOverlord, 0);
				runTutorial();
				return;
			}
			
			// The bar tutorial runs only when bData[6] is set, bData[11] is not, and bData[8] is
			// false.
			if (!GYRO.gState.bData[11] && !GYRO.gState.bData[8])
			{
				dOverlord.active = false;
				GYRO.tM.killTarget(dOverlord, 0);
				runTheOnlyBottomBarTutorial();
				return;
			}
			
			tutorial.text.alpha = 0;
			dOverlord.active = true;
		}
		else
		{
			// Paused branch: resume unpauses the tweens, then the time scale restarts at 0. tick
			// ramps it to 1.4 under speed-up, or otherwise to the current value, which resume has
			// set to SLOW_MO_SPEED if slow motion is on and which pause left at 1. Going from 0 to
			// 1.4 at 1.5 per second takes about 0.93 s.
			this.resume();
			this.tweenTMSpeed = true;
			this.tweenTMSPeedTarget = this.fasterDotsEnabled ? 1.4f : GYRO.tMSpeed; 
			GYRO.tMSpeed = 0;
			
			pupDisplay.call(14);
		}		
	}
	
	/**
	 * Only the first call in a round takes effect; it blocks input and lets tick run the slowdown
	 * that leads into the death sequence.
	 */
	public void setGameOver ()
	{
		if (!gameOvered)
		{
			GYRO.BLOCK_INPUT = true;
			gameOvered = true;
			slowingAfterDead = true;
		}
	}
	
	/**
	 * Ends a round: unpauses if needed, kills every tween in GYRO.tM, runs the game-over hooks,
	 * clears power-ups and drones, stops looping sounds and adds the time played.
	 */
	public void killGame ()
	{
		if (paused)
			this.resume();
		
		List <BaseTween<?>> list = GYRO.tM.getObjects ();
		for (int i = 0; i < list.size(); i++)
			list.get(i).kill();
		
		for (int i = 0; i < this.gameOverPipeline.size; i++)
			this.gameOverPipeline.get(i).call(1);
		
		pupDisplay.disableAllPowerups();
		
		for (int i = 0; i < drones.length; i++)
			drones [i].kill();
		
		Art.sound.resumeAllLooping();
		Art.sound.stopAllLooping();
		
		// gameTime is kept in seconds, so dividing by 3600 gives hours, and 3, 10 and 24 hours of
		// total play each unlock an achievement. For example, 11000 s is about 3.06 h and passes
		// only the first check.
		GYRO.gState.gameTime += (int) Math.floor((System.currentTimeMillis()-gameStart)/1000f);
		if ((GYRO.gState.gameTime/60f/60f) >= 3)
			GYRO.nat.uAchievement(1543);
		if ((GYRO.gState.gameTime/60f/60f) >= 10)
			GYRO.nat.uAchievement(1603);
		if ((GYRO.gState.gameTime/60f/60f) >= 24)
			GYRO.nat.uAchievement(1669);			
	}
	
	/**
	 * Dot size 0, 1 or 2 earns 2, 4 or 6 times the multiplier; size 2 at multiplier 5 gives 30,
	 * and any other size adds 0. Returns the amount added.
	 */
	public int addPoints (int dotSize)
	{
		int delta = 0;
		
		switch (dotSize)
		{
		case 0 :
			delta = Game.multipVal.get()*2;
			break;
		case 1 :
			delta = Game.multipVal.get()*4;
			break;
		case 2 :
			delta = Game.multipVal.get()*6;
		}

		score.add (delta);
		
		// The new-best notice fires at most once per round, and only when a positive stored
		// scores[0] exists to beat.
		if (score.get () > 0 && score.get () > GYRO.gState.scores [0] &&
			   GYRO.gState.scores [0] > 0 && newPersonalBestNotified == false)
		{
			newPersonalBestNotified = true;
			notifyAboutNewPersonalBest ();
		}
		
		return delta;
	}
	
	/**
	 * Counts one dot toward the next multiplier step; going from n to n+1 takes n dots, so at 3
	 * the third dot raises it to 4. At 99 or above the multiplier stays capped and progress is
	 * cleared instead.
	 */
	public void boostMultip ()
	{
		if (multipVal.get() >= 99)
		{
			collToNext.put(0);
			pupDisplay.multip.time = 0;
			return;
		}
		
		collectedDots.add(1);
		collToNext.add(1);
		// Drops any running type 4 progress tween so that the new target replaces it.
		GYRO.tM.killTarget(pupDisplay.multip, 4);
		
		Timeline t = Timeline.createSequence(); 
		
		if (collToNext.get() == multipVal.get())
		{
			collToNext.put(0);
			multipVal.add(1);
			pupDisplay.call(6);
			pupDisplay.multipValue.c.a = .9f;
			GYRO.tM.killTarget(pupDisplay, 5);
			Tween.to(pupDisplay.multipValue, 5, .3f).target(.7f).ease(Linear.INOUT).start(GYRO.tM);	
			// Reaching 2 only refreshes the display. Higher steps fill the progress value, then
			// empty it with a 2π spin and a fade from 1 to .75.
			if (multipVal.get() == 2)
				pupDisplay.call(14);
			else
			{
				t.push(Tween.to(pupDisplay.multip, 4, .2f).target(1));
				pupDisplay.multip.rotation = 0;
				GYRO.tM.killTarget(pupDisplay.multip, 7);
				t.push(Tween.call(new TweenCallback()
				{
					public void onEvent(int type, BaseTween<?> source) 
					{									
						Tween.to(pupDisplay.multip, 4, .4f).target(0).start(GYRO.tM);	
						//spin
						
						Tween.to(pupDisplay.multip, 7, .4f).target((float)Math.PI*2f).start(GYRO.tM);	
						GYRO.tM.killTarget(pupDisplay.multip, 5);
						pupDisplay.multip.alpha = 1;
						Tween.to(pupDisplay.multip, 5, .4f).target(.75f).start(GYRO.tM);	
						pupDisplay.call(14);
					}
				}));
			}
			
			notifyAboutNewMultipVal ();

		}
		else 
			t.push(Tween.to(pupDisplay.multip, 4, .3f).target((float) collToNext.get() / (float)multipVal.get()));
		
		t.start(GYRO.tM);
	}
	
	/**
	 * Penalty that does nothing while the shield is on. It lowers the multiplier by one with a
	 * floor of 1, clears progress, ends goodStart, and rebuilds collectedDots as
	 * 0+1+...+multipVal, which is 10 for a multiplier of 4.
	 */
	public void reduceMultip()
	{
		if (fan.isShieldEnabled())
			return;
		
		goodStart = false;
		multipVal.add(-1);
		if (multipVal.get() < 1)
			multipVal.put(1);
		pupDisplay.call(6);
		collectedDots.put(0);
		collToNext.put(0);
		
		for (int i = 0; i <= multipVal.get(); i++)
			collectedDots.add(i);		
		
		Tween.to(pupDisplay.multip, 4, .5f).target(0).start(GYRO.tM);
		
		pupDisplay.multipValue.c.a = .4f;
		GYRO.tM.killTarget(pupDisplay, 5);
		Tween.to(pupDisplay.multipValue, 5, .5f).target(.7f).ease(Sine.IN).start(GYRO.tM);
		
		GYRO.tM.killTarget(pupDisplay.multip, 5);
		pupDisplay.multip.alpha = .5f;
		Tween.to(pupDisplay.multip, 5, .5f).target(.75f).start(GYRO.tM);	
		pupDisplay.call(14);		
	}
	
	private void notifyAboutNewPersonalBest ()
	{
		Art.sound.playSound(17, .7f);
		bar.setNotification (7);
	}

	/**
	 * Does nothing while the shield is already on.
	 */
	public void enableShield ()
	{
		if (!fan.isShieldEnabled())
		{
			fan.setShieldEnabled (true);
			bar.setNotification (0);
			GYRO.tM.killTarget(fan.shield, 4);
			fan.shield.enableShield ();
			playPowerupMusic (3);
		}
	}
	
	public void disableShield ()
	{
		if (fan.isShieldEnabled())
		{
			fan.setShieldEnabled(false);
			GYRO.tM.killTarget(fan.shield, 4);
			fan.shield.disableShield();
			stopPowerupMusic(3);
		}
	}
	
	/**
	 * Not guarded, so a repeat pickup sets the same state again and restarts loop 2.
	 */
	public void enableSlowMo ()
	{
		GYRO.tMSpeed = SLOW_MO_SPEED;
		sloMoEnabled = true;
		bar.setNotification(2);
		playPowerupMusic (2);
	}
	
	public void disableSlowMo ()
	{
		// Also cancels any time-scale ramp, so tick does not move the speed away from 1
		// afterwards.
		this.tweenTMSpeed = false;
		GYRO.tMSpeed = 1;
		sloMoEnabled = false;
		stopPowerupMusic (2);
	}
	
	/**
	 * Reverse steering, speed-up, ball rush and steering lock all loop sound 16, so disabling any
	 * one of them stops that loop even while another is still on.
	 */
	public void enableReverseSteering ()
	{
		this.reverseSteering = true;
		if (Gdx.input.isTouched())
		{
			//re-anchor steering at the current touch position
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), fan.firstTouch);
			fan.cachedAngle = fan.g.rotation;
		}
		bar.setNotification (5);
		playPowerupMusic (16);
	}
	
	public void disableReverseSteering ()
	{
		this.reverseSteering = false;
		if (Gdx.input.isTouched())
		{
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), fan.firstTouch);
			fan.cachedAngle = fan.g.rotation;
		}
		stopPowerupMusic (16);
	}
	
	public void enableSpeedUp ()
	{
		if (!fasterDotsEnabled)
		{
			bar.setNotification (1);
			this.fasterDotsEnabled = true;
			// The same 1.4 that restartGame uses as its ramp target after a pause with speed-up
			// on.
			GYRO.tMSpeed = 1.4f;
			playPowerupMusic (16);
		}
	}
	
	public void disableSpeedUp ()
	{
		if (fasterDotsEnabled)
		{
			GYRO.tMSpeed = 1;
			this.fasterDotsEnabled = false;
			stopPowerupMusic (16);
		}
	}
	
	public void enableBallRush ()
	{
		bar.setNotification(3);
		this.ballRush = true;
		playPowerupMusic (16);
	}
	
	public void disableBallRush ()
	{
		this.ballRush = false;
		stopPowerupMusic (16);
	}
	
	public void enableSteeringLock ()
	{
		bar.setNotification(4);
		fan.lock = true;
		playPowerupMusic (16);
	}
	
	public void disableSteeringLock ()
	{
		fan.lock = false;
		stopPowerupMusic (16);
	}
	
	/**
	 * Starts the three drones with values spaced by index: 0, 2.0941856 and 4.1883712. Slow motion
	 * also loops sound 2, so disabling either one stops it.
	 */
	public void enableDrones ()
	{
		if (!dronesEnabled)
		{
			dronesEnabled = true;
			bar.setNotification(6);
			for (int i = 0; i < drones.length; i++)
				drones [i].enable(2.0941856f*i);
			playPowerupMusic (2);
		}
	}
	
	public void disableDrones ()
	{
		if (dronesEnabled)
		{
			dronesEnabled = false;
			for (int i = 0; i < drones.length; i++)
				drones [i].disable();
			stopPowerupMusic (2);
		}		
	}
	
	/**
	 * Every bomb triggers an explosion. Only the fifth bomb of a round unlocks the achievement,
	 * because the check uses ==, and restartGame resets the count.
	 */
	public void enableBomb ()
	{
		explosion.explode();
		Art.sound.playSound(4);
		collectedBombsInThisLevel.add(1);
		if (collectedBombsInThisLevel.get() == 5)
			GYRO.nat.uAchievement(1415);
		fan.onExplodeAnim ();
	}
	
	public void enableMedkit (int dotColor, float factor)
	{
		fan.addToLife (dotColor, factor);
	}
	
	/**
	 * A star raises the multiplier by one at once, without collecting dots, and progress is
	 * retargeted against the new value: 2 of 5 becomes 2 of 6, about .33. Seven stars with no
	 * missedStar in between unlock an achievement.
	 */
	public void enableStar ()
	{
		if (multipVal.get() >= 99)
		{
			collToNext.put(0);
			pupDisplay.multip.time = 0;
			return;
		}		
		multipVal.add(1);
		notifyAboutNewMultipVal ();
		pupDisplay.call(14);
		collectedStars.add(1);

		if (collectedStars.get() == 7)
			GYRO.nat.uAchievement(1423);
	
		GYRO.tM.killTarget(pupDisplay.multip, 4);
		Tween.to(pupDisplay.multip, 4, .5f).target((float) collToNext.get() / (float)multipVal.get()).start(GYRO.tM);
		
		pupDisplay.multipValue.c.a = .9f;
		GYRO.tM.killTarget(pupDisplay.multipValue, 5);
		Tween.to(pupDisplay.multipValue, 5, .3f).target(.7f).ease(Linear.INOUT).start(GYRO.tM);
		
		pupDisplay.multipValue.scale = 1;
		GYRO.tM.killTarget(pupDisplay.multipValue, 0);
		Tween.to(pupDisplay.multipValue, 0, .4f).target(.45f).ease(Cubic.OUT).start(GYRO.tM);
		pupDisplay.call(6);
	}
	
	public void missedStar ()
	{
		collectedStars.put(0);
	}
	
	/**
	 * Reacts only to multiples of five up to 85 and to 99; other values do nothing. Random picks
	 * use nextInt(3), so one of three consecutive notification ids is shown, for example 16, 17 or
	 * 18 at 15.
	 */
	private void notifyAboutNewMultipVal ()
	{
		switch (multipVal.get())
		{
		case 5 : 
			if (goodStart)
				GYRO.nat.uAchievement(1545);
			break;
		case 10 : 
			GYRO.nat.uAchievement(1427);
			break;
			case 15 : 
				if (showedNotif[1] == false)
				{
					showedNotif[1] = true;
					bar.setNotification (16+GYRO.rand.nextInt (3));
				}
				break;
			case 20 : 
				GYRO.nat.uAchievement(1429);
				break;
			case 25 : 
				if (showedNotif[2] == false)
				{
					showedNotif[2] = true;
					bar.setNotification (21+GYRO.rand.nextInt (3));
				}
				break;
		case 30 : 
			GYRO.nat.uAchievement(1431);
			break;
		case 35 : 
			if (showedNotif[3] == false)
			{
				showedNotif[3] = true;
				bar.setNotification (24+GYRO.rand.nextInt (3));
			}
			break;
		case 40 : 
			GYRO.nat.uAchievement(1433);
			break;
			case 45 : 
				if (showedNotif[4] == false)
				{
					showedNotif[4] = true;
					bar.setNotification (27+GYRO.rand.nextInt (3));
				}
				break;
			case 50 : 
				GYRO.nat.uAchievement(1437);
				break;
			case 55 : 
				if (showedNotif[5] == false)
				{
					showedNotif[5] = true;
					bar.setNotification (30+GYRO.rand.nextInt (3));
				}
				break;
		case 60 : 
			GYRO.nat.uAchievement(1605);
			break;
		case 65 : 
			if (showedNotif[6] == false)
			{
				showedNotif[6] = true;
				bar.setNotification (33);
			}
			break;
		case 75 : 
			if (showedNotif[7] == false)
			{
				showedNotif[7] = true;
				bar.setNotification (36);
			}
			GYRO.nat.uAchievement (1439);
			break;
		case 85 : 
			if (showedNotif[8] == false)
			{
				showedNotif[8] = true;
				bar.setNotification (37);
			}
			break;
		case 99 : 
			if (showedNotif[9] == false)
			{
				showedNotif[9] = true;
				bar.setNotification (38);
			}
			GYRO.nat.uAchievement (1425);
			break;
		}
	}

	/**
	 * Loop 16 plays at volume .2 when bData[2] is set; every other case plays at .15.
	 */
	private void playPowerupMusic (int soundID)
	{
		Art.sound.stop(soundID);
		if (soundID == 16 && GYRO.gState.bData[2])
			Art.sound.loopSound(soundID, .2f);
		else
			Art.sound.loopSound(soundID, .15f);
	}
	
	private void stopPowerupMusic (int soundID)
	{
		Art.sound.stop(soundID);
	}

	/**
	 * Pauses every tween and switches to the pause screen. The time scale is set to 1 so nothing
	 * stays slowed there; resume restores slow motion if it was on.
	 */
	public void pause ()
	{
		paused = true;
		GYRO.tMSpeed = 1;
		
		List <BaseTween<?>> list = GYRO.tM.getObjects ();
		for (int i = 0; i < list.size(); i++)
			list.get(i).pause();
		gyro.setScreen(GYRO.pause, 4);
		
		GYRO.gState.gameTime += (int) Math.floor((System.currentTimeMillis()-gameStart)/1000f);
	}
	
	public boolean isPaused ()
	{
		return paused;
	}
	
	/**
	 * Resumes only the tweens that are paused, reapplies slow motion and restarts the play timer.
	 */
	public void resume()
	{
		paused = false;
		
		List <BaseTween<?>> list = GYRO.tM.getObjects ();
		for (int i = 0; i < list.size(); i++)
			if (list.get(i).isPaused())
				list.get(i).resume();
		
		if (sloMoEnabled)
			GYRO.tMSpeed = SLOW_MO_SPEED;
		
		gameStart = System.currentTimeMillis();
	}

	/**
	 * Only code 4 is handled. It pauses like pause() but also plays a sound, picks its transition
	 * from bData[8], and is skipped while BLOCK_INPUT is set, as it is during the death sequence.
	 */
	public void call(int code) 
	{
		switch (code)
		{
		case 4 :
			if (!GYRO.BLOCK_INPUT)
			{
				Art.sound.playSound(12);
				paused = true;
				List <BaseTween<?>> list = GYRO.tM.getObjects ();
				for (int i = 0; i < list.size(); i++)
					list.get(i).pause();
				GYRO.tMSpeed = 1;
				gyro.setScreen(GYRO.pause, GYRO.gState.bData[8] ? 2 : 3);
				
				GYRO.gState.gameTime += (int) Math.floor((System.currentTimeMillis()-gameStart)/1000f);
			}
			break;
		}
	}
	
	/**
	 * Runs every frame unless paused: the death slowdown, the background color from difficulty,
	 * the ticking hooks, the time-scale ramp and the desktop key check.
	 */
	@Override
	protected void tick()	
	{
		if (!paused)
		{	
			// After death the time scale falls by 2 per second, so from 1 it passes 0 after about
			// half a second. Then the speed is reset to 1, all dots are killed, and the fan fade,
			// the flash, killGame and the screen switch are chained.
			if (gameOvered && slowingAfterDead && GYRO.tMSpeed > 0)
			{
				GYRO.tMSpeed -= GYRO.delta*2;
				if (GYRO.tMSpeed < 0)
				{
					GYRO.tMSpeed = 1;
					dOverlord.killAll();
					Tween.to(fan, 4, .5f).target(0).setCallback(new TweenCallback()
					{
						public void onEvent(int type, BaseTween<?> source) 
						{
							Tween.call(new TweenCallback()
							{
								public void onEvent(int type, BaseTween<?> source) 
								{
									Art.sound.playSound(7);
									whiteFlash.alpha = 1;
									whiteFlash.visible = true;
									Tween.to(fan, 5, 1).target(0).setCallback(new TweenCallback ()
									{
										public void onEvent(int type, BaseTween<?> source) 
										{
											killGame();		
											
											whiteFlash.visible = false;
											GYRO.BLOCK_INPUT = false;
											
											// The score is saved before the switch so the death
											// screen gets its list position. The unlock screen
											// comes first when there is something to unlock, and
											// it is given the death screen as its next.
											GYRO.death.scoreInLPos = GYRO.gState.addNewScore(GYRO.gState.nick, score.get());
											
											if (Unlock.isThereAnythingToUnlock ())
											{
												GYRO.unlock.next = GYRO.death;
												gyro.setScreen(GYRO.unlock, GYRO.gState.bData[8] ? 2 : 3);
											}
											else
												gyro.setScreen(GYRO.death, GYRO.gState.bData[8] ? 2 : 3);
										}
									}).start(GYRO.tM);
									Tween.to(whiteFlash, 4, .9f).target(0).start(GYRO.tM);
									explosion.explode();
								}
							}).delay(.25f).start(GYRO.tM);
						}
					}).start(GYRO.tM);
					slowingAfterDead = false;
				}
			}
			
			// The background is rebuilt from the base color every frame and stays at the base
			// color above diff .9. Below that, each band blends toward the next color: diff .8
			// gives 1-(.8-.7)/.2 = .5 between colors 1 and 7, and diff .1 gives .5 between colors
			// 9 and 10.
			this.bgColor.set(GYRO.SCREEN_COLORS[1]);
			
			if (this.dOverlord.diff <= .9f)
			if (this.inRange(.9f, .7f))
				this.bgColor.interp(GYRO.SCREEN_COLORS[7], 1 - (this.dOverlord.diff-.7f)/.2f);
			else if (this.inRange(.7f, .45f))
			{
				this.bgColor.set(GYRO.SCREEN_COLORS[7]);
				this.bgColor.interp(GYRO.SCREEN_COLORS[8], 1 - (this.dOverlord.diff-.45f)/.25f);
			}
			else if (this.inRange(.45f, .2f))
			{
				this.bgColor.set(GYRO.SCREEN_COLORS[8]);
				this.bgColor.interp(GYRO.SCREEN_COLORS[9], 1 - (this.dOverlord.diff-.2f)/.25f);
			}	
			else
			{
				this.bgColor.set(GYRO.SCREEN_COLORS[9]);
				this.bgColor.interp(GYRO.SCREEN_COLORS[10], 1 - this.dOverlord.diff/.2f);
			}	
			
			// The power-up and virus tints are applied last, over the difficulty color.
			this.bgColor.interp(GYRO.SCREEN_COLORS[4], this.powupColor);
			this.bgColor.interp(GYRO.SCREEN_COLORS[5], this.virusColor);	
		
			setBackgroundColor (bgColor);	
			
			for (int i = 0, size = this.tickingPipeline.size; i < size; i++)
				this.tickingPipeline.get(i).call(3);
			
			// Ramps at 1.5 per second in either direction and snaps to the target once it passes
			// it, which also ends the ramp.
			if (this.tweenTMSpeed)
				if (this.tweenTMSPeedTarget > GYRO.tMSpeed)
				{
					GYRO.tMSpeed += 1.5f*GYRO.delta;
					if (this.tweenTMSPeedTarget < GYRO.tMSpeed)
					{
						GYRO.tMSpeed = this.tweenTMSPeedTarget;
						this.tweenTMSpeed = false;
					}
				}
				else
				{
					GYRO.tMSpeed -= 1.5f*GYRO.delta;
					if (this.tweenTMSPeedTarget > GYRO.tMSpeed)
					{
						GYRO.tMSpeed = this.tweenTMSPeedTarget;
						this.tweenTMSpeed = false;
					}
				}
			
			if (fan.getAngularV() > .5f)
				Dot.clockWiseCounter = 0;
				
			// On desktop, holding M adds size-2 points every frame and returns early.
			if (Gdx.app.getType() == Application.ApplicationType.Desktop)
			if (Gdx.input.isKeyPressed(Keys.M))
			{
				this.clicked = true;
				this.addPoints(2);
				return;
			}
			else
				this.clicked = false;
		}	
	}
	
		
	/**
	 * Band test where the lower bound is exclusive: diff .7 fails the .9-.7 band and falls in the
	 * .7-.45 band.
	 */
	private boolean inRange (float max, float min)
	{
		return this.dOverlord.diff <= max && this.dOverlord.diff > min;
	}
	

	/**
	 * BACK, or B on desktop, pauses through call(4); returning false leaves the key unconsumed.
	 */
	public boolean keyDown(int keycode) 
	{
		if (keycode == Keys.BACK || 
			Gdx.app.getType() == Application.ApplicationType.Desktop && keycode == Keys.B)
			this.call(4);
		
		if (keycode == Keys.MENU)
			this.call(5);
		
		return false;
	}

	public boolean keyUp(int keycode) 
	{
	
		return false;
	}

	public boolean keyTyped(char character) 
	{
		
		return false;
	}

	/**
	 * Touch events are not handled here and always return false.
	 */
	public boolean touchDown(int x, int y, int pointer, int button) 
	{
		
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) 
	{
		
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) 
	{
		
		return false;
	}

	public boolean touchMoved(int x, int y) 
	{
		
		return false;
	}

	public boolean scrolled(int amount) 
	{
		
		return false;
	}
	
	/**
	 * Group that holds the dots when GL20 is available; its Bloom is created at half the screen
	 * width and height and is set up in the constructor.
	 */
	private class Bloomed extends Group
	{

		Bloom bloom = new Bloom (Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2, false, true, false);
		
		public Bloomed ()
		{
			bloom.setClearColor(0, 0, 0, 0);
			bloom.blurPasses = 3;
			bloom.setTreshold(0.1f);
			bloom.setBloomIntesity(2.0f);			
		}
		
		public void draw (SpriteBatch b, float a)
		{
			super.draw(b, a);
		}
	}
}
