/*
 * Runs the fan during challenges. The constructor picks position, radius and blade layout from the
 * challenge definition. call(2) resets the fan and applies the launched family's setup, and draw
 * adjusts the blades every frame for that family. For the colour-fluctuation families, call(2)
 * must run before draw, because only call(2) allocates fcolors. After a reset, a timeline fills
 * life from 0 to 50; its delayed callback either shows a title or calls releaseTheChallenge, and
 * restarting and GYRO.BLOCK_INPUT stay set until then.
 */
package pl.wellafen.gyro.game.challenge.actors.fanRelated;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.challenge.ChalDef;
import pl.wellafen.gyro.game.challenge.ChalDef.CHAL_TYPES;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;

public class ChalFan extends Fan{

	public final ChalDef gameMode;
	
	/**
	 * Span of the narrow blades in the four-blade row of bladesDef; each narrow blade and its wide
	 * neighbour cover 180, e.g. 26 + 154.
	 */
	private static final float ANGLE = 26;
	/**
	 * Six background/meter colour pairs taken from fixed schemes, applied to blades 0 to 5 by
	 * call(2) for the double-feature family whatever the player's scheme.
	 */
	public static final Color[][] FIELDS6_D_COLOURS = new Color[][]{
							{COLOR_SCHEMES[0][0][0],COLOR_SCHEMES[0][0][1]},
							{COLOR_SCHEMES[4][2][0],COLOR_SCHEMES[4][2][1]},
							{COLOR_SCHEMES[0][1][0],COLOR_SCHEMES[0][1][1]},
							{COLOR_SCHEMES[3][1][0],COLOR_SCHEMES[3][1][1]},
							{COLOR_SCHEMES[0][2][0],COLOR_SCHEMES[0][2][1]},
							{COLOR_SCHEMES[3][0][0],COLOR_SCHEMES[3][0][1]}};

	
	
	/**
	 * One row per fan type, chosen through challFamily.fanType in the constructor, with one pair
	 * per blade; row 0 matches the three-field setup in call(2): rotations 0, 120 and 240, each
	 * 120 wide.
	 */
	private static final float[][][] bladesDef = new float[][][]{
		{{0,120},{120,	120},{240,	120}},
		{{0,ANGLE},{ANGLE,154},{180,ANGLE},{180+ANGLE,154}},
		{{0,90},{90,	90},{180,	90},{270,	90}},
		{{0, 180},	{180,180},	{180,	180},	{180,	180}},
		{{0,40},{40,320}},
		{{0, 60},	{60,60},	{120,	60},	{180,	60},	{240,	60},	{300,	60}},
		{{0,120},{120,	60},{180,	60},{240,	120}},
		{{0,200},{120,	200},	{240,	200}}};
	
	public ChalFan(MeshBatch mbatch,ChalDef gameMode) {
		
		// y depends on the bar-position flag (570 or 710, the same values call(2) restores), and
		// gluttony starts with radius 380 instead of 215.
		super(	mbatch,
				new SColor(GYRO.SCREEN_COLORS[1]), 
				350,
				GYRO.gState.bData[GameState.B_BAR_POS] ? 570 : 710,
				gameMode.challFamily == CHAL_TYPES.CHT_GLUTTONY ? 380 : 215,
				bladesDef[gameMode.challFamily.fanType],
				60);
		
		this.gameMode = gameMode;
		
		// A single life slot, so the fill timeline in call(2) holds one tween and draw copies
		// life[0] to the blades.
		life = new float [1];
		target = new float [1];
		
	}
	
	
	/* for updates of the blades' background and life meter colours */
	private SColor [][] fcolors; //[field][0] - background, [field][1] - life meter
	public static final int [] F6COLOURS = new int[]{3,7,6,0,3,7,2,1};
		
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {

		// While paused or hidden nothing below runs, so blade changes freeze too.
		if (GYRO.challenge.isPaused() || !visible)
			return;
		
		boolean normalDraw = true;
		
		if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_FLOWER_POWER
				|| Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_COLOR_FLUCT){
			// Steps each blade's two colours by the scaled frame time and copies them onto the
			// blade; fcolors must have as many entries as blades, which call(2) ensures.
			for(int i=0;i<fcolors.length;i++){
				fcolors[i][0].iter(GYRO.delta*GYRO.tMSpeed, GYRO.challenge.colourFluct.d);
				fcolors[i][1].iter(GYRO.delta*GYRO.tMSpeed, GYRO.challenge.colourFluct.d);
				blades[i].bckg.c.set(fcolors[i][0]);
				blades[i].lMeter.c.set(fcolors[i][1]);
			}
			
			if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_FLOWER_POWER){
				// Radius follows the size fluctuation, e.g. d = 0.5 gives 195 + 20 = 215.
				setRadius(195+40*GYRO.challenge.fanSizeFluct.d);
			}
		}
				
		if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_THREE_FIELD_ROTATION){
			
			normalDraw = false;
			super.draw(sbatch, parentAlpha);
			
			for(int i =0;i<blades.length;i++){
				// Life comes from the blade's span: 120 gives 50, 90 gives 25, 60 gives 0, and
				// spans above 120 are capped at 50.
				float v= Math.min(50,  50*((blades[i].getAngle() - 60)/60));/*0-50*/
				blades[i].setLifeValue(v);
				// At a span of about 61.2 or less, challenge.call(1) fires, and again on every
				// frame while this holds.
				if(v<=1){
					GYRO.challenge.call(1);
				}
			}
		}
						
		if(normalDraw){
			
			super.draw(sbatch, parentAlpha);
			
			// Blade 0 is skipped; the other blades show the shared life value.
			for(int i =1;i<blades.length;i++)
				blades[i].setLifeValue(life[0]);
		
			if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_GLUTTONY){
				// ring.time 0 gives radius 360, ring.time 1 gives 180.
				setRadius((1-GYRO.challenge.ring.time)*180 + 180);
			}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_SHRINKING_FIELD){
								
				float min_a = 35;
				// a goes from 0 at ring.time 0 to 1 at ring.time 1 (1.5707964 is pi/2).
				float a = 1-GYRO.nat.sin((1-GYRO.challenge.ring.time)* 1.5707964f);
				
				// Blades 0 and 1 span 145a + 35 and blades 2 and 3 span 145(1 - a), centred at 90,
				// 270, 0 and 180, so together they tile the circle; e.g. ring.time 0.5 gives a ≈
				// 0.293, spans 77.5 and 102.5.
				blades[0].setAngle((180 -min_a)*a + min_a);
				blades[0].setRotation((180 - blades[0].getAngle())/2);
								
				blades[1].setAngle((180- min_a)*a + min_a);
				// Reads blade 0's span, which equals blade 1's since both come from the same
				// expression.
				blades[1].setRotation((180 - blades[0].getAngle())/2 + 180);
				
				blades[2].setAngle((180 -min_a)*(1-a));
				blades[2].setRotation(-blades[2].getAngle() / 2);
				
				blades[3].setAngle((180 -min_a)*(1-a));
				blades[3].setRotation(180-blades[3].getAngle() / 2);
			}
		}
	
	}
	
	


	@Override
	public void call(int id){
		super.call(id);
				
		switch(id){
			case 2:												
				// All tweens on the fan and its blades stop first, so old animations cannot
				// overwrite the defaults below.
				GYRO.tM.killTarget(this);
				killFluctAnim();
				killBladeAnim();
				for(int i =0;i<blades.length;i++)
					GYRO.tM.killTarget(blades[i]);
				
				//set up defaults
				reverseSteering = false;
				lock = false;
				onlyLeft = false;
				setRadius(215);
				angularV = -10;
				y = GYRO.gState.bData[GameState.B_BAR_POS]? 570 : 710;
				setColorScheme(GYRO.gState.colorScheme);
				
				if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_REVERSE_STEERING){
					reverseSteering = true;
					angularV = 10;
				}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_STEERING_LOCK){
					lock = true;
				}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_GLUTTONY){					
					setRadius(180);
				}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_REMEMBER_ORDER){						
					blades[1].lMeter.c.set(MISS_ZONE);
					blades[1].bckg.c.set(0.1764706f, 0.21568628f, 0.24705882f, 1f);
				}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_SHRINKING_FIELD){
					// Starts in draw's a = 1 layout: blades 0 and 1 fill each half, and blades 2
					// and 3 have zero span.
					blades[0].ctype = 0;
					blades[0].setAngle(180);
					blades[0].setRotation(0);
					blades[0].bckg.c.set(COLOR_SCHEMES[GYRO.gState.colorScheme][0][0]);
					blades[0].lMeter.c.set(COLOR_SCHEMES[GYRO.gState.colorScheme][0][1]);
					
					blades[1].ctype = 1;
					blades[1].setAngle(180);
					blades[1].setRotation(180);
					blades[1].bckg.c.set(COLOR_SCHEMES[GYRO.gState.colorScheme][1][0]);
					blades[1].lMeter.c.set(COLOR_SCHEMES[GYRO.gState.colorScheme][1][1]);
					
					blades[2].ctype = -1;
					blades[2].lMeter.c.set(MISS_ZONE);
					blades[2].bckg.c.set(0.1764706f, 0.21568628f, 0.24705882f, 1f);
					blades[2].setAngle(0);
					blades[2].setRotation(0);
					
					blades[3].ctype = -1;
					blades[3].lMeter.c.set(MISS_ZONE);
					blades[3].bckg.c.set(0.1764706f, 0.21568628f, 0.24705882f, 1f);
					blades[3].setAngle(0);
					blades[3].setRotation(180);
				}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_FIELD_FLUCT){
					startFluctAnim();
				}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_ONLY_LEFT){
					onlyLeft = true;
					angularV= 10;
				}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_FLOWER_POWER
						|| Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_COLOR_FLUCT){
					// Reallocated only when missing or when the blade count differs, so repeated
					// restarts reuse the same SColor objects.
					if(fcolors == null || fcolors.length!=blades.length){
						fcolors = new SColor[blades.length][];
						for(int i=0;i<fcolors.length;i++){
							fcolors[i] = new SColor[2];
							fcolors[i][0] = new SColor();
							fcolors[i][1] = new SColor();
						}
					}
					
					for(int i=0;i<fcolors.length;i++){
						if(i < 3){							
							// The first three blades take scheme 2 colours by ctype capped at 2;
							// later blades use scheme 0, entry 1.
							fcolors[i][0].set(COLOR_SCHEMES[2][Math.min(blades[i].ctype, 2)][0]);
							fcolors[i][1].set(COLOR_SCHEMES[2][Math.min(blades[i].ctype, 2)][1]);
						}else{
							fcolors[i][0].set(COLOR_SCHEMES[0][1][0]);
							fcolors[i][1].set(COLOR_SCHEMES[0][1][1]);
						}
						
						fcolors[i][0].init();
						fcolors[i][1].init();
					}
				
				}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_THREE_FIELD_ROTATION){
					for(int i =0;i<blades.length;i++){
						// Target and current values match, so the layout starts at rest with three
						// 120-degree blades, which draw reads as full life.
						blades[i].angleTarget=120;
						blades[i].setAngle(120);
						blades[i].rotationTarget = i*120;
						blades[i].setRotation(blades[i].rotationTarget);
					}
					
				}else if(Challenge.LAUNCH_MODE.challFamily == CHAL_TYPES.CHT_DOUBLE_FEATURE){
					// Needs at least six blades, as in the six-pair row of bladesDef.
					for(int i =0;i<6;i++){
						blades[i].bckg.c.set(FIELDS6_D_COLOURS[i][0]);
						blades[i].lMeter.c.set(FIELDS6_D_COLOURS[i][1]);
					}
				}
					
				restarting = true;
				
				GYRO.challenge.startTimeCount = false;
				GYRO.challenge.dOverlord.visible = false;
				Timeline t = Timeline.createParallel();
				// Life starts at 0 and tweens to 50 over 1.7 s, with each further slot delayed
				// another 0.4 s.
				for(int i=0;i<life.length;i++){
					setLifeValue(i,0);
					target[i] = 50;
					t.push(Tween.to(this, i, 1.7f).target(50).delay(0.4f*i));
				}
				
				GYRO.tM.killTarget(GYRO.challenge.challTitle);
				GYRO.challenge.challTitle.text.alpha = 0;
				
				t.push(Tween.call(new TweenCallback(){
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						
						// The title shows at most once per session for each challenge id; later
						// restarts release at once.
						if(!GYRO.challenges.inSessionTitleDisplayed[Challenge.LAUNCH_MODE.id]){
							GYRO.challenges.inSessionTitleDisplayed[Challenge.LAUNCH_MODE.id] = true;
						}else{
							releaseTheChallenge();
							return;
						}
						
						String [] arr = new String[]{"I","I I", "I I I", "I V"};
						// Ids 5, 11, 17 and so on show chall[(id+1)/6 - 1] (id 11 gives index 1);
						// ids 0, 12, 24 and 36 show text 56 with arr[id/12]; no id meets both
						// tests, and other ids release with an empty title.
						if((Challenge.LAUNCH_MODE.id+1)%6 == 0 && Challenge.LAUNCH_MODE.id!=0){
							GYRO.BLOCK_INPUT=true;
							GYRO.challenge.challTitle.text.text =
								GYRO.L.chall[((Challenge.LAUNCH_MODE.id+1)/6)-1];
						}else if(Challenge.LAUNCH_MODE.id%12 == 0){
							GYRO.BLOCK_INPUT=true;
							GYRO.challenge.challTitle.text.text =
								GYRO.L.l[56 ]+"   "+arr[Challenge.LAUNCH_MODE.id/12];
						}else{
							GYRO.BLOCK_INPUT=false;
							GYRO.challenge.challTitle.text.text = "";
							releaseTheChallenge();
							return;
						}
							
						GYRO.challenge.challTitle.text.fadeInA = -1;
						GYRO.challenge.challTitle.text.alpha = 1;
						// Title tweens type 6 to 1 over 1 s, then after 1.5 s type 2 to 0 over 1
						// s, then releases.
						Timeline.createSequence().push(
						Tween.to(GYRO.challenge.challTitle.text, 6, 1)
							.target(1)
							.ease(Linear.INOUT))
						.push(Tween.to(GYRO.challenge.challTitle.text, 2, 1)
								.target(0)
								.delay(1.5f))
						.push(Tween.call(new TweenCallback(){
								@Override
								public void onEvent(int type, BaseTween<?> source) {
									releaseTheChallenge();
								}}))
						.start(GYRO.tM);												
						
					}
						}).delay(1.7f));
				
				
				t.start(GYRO.tM);
				// Input stays blocked until releaseTheChallenge or the no-title branch clears it.
				GYRO.BLOCK_INPUT = true;
								
			break;
		}
		
	}

	/**
	 * Ends the restart phase: unblocks input, shows the overlord, stops tween type 0 on the
	 * challenge's fan (the type of the life fill here), and restarts the time count.
	 */
	private void releaseTheChallenge(){
		GYRO.BLOCK_INPUT=false;
		restarting = false;
		GYRO.challenge.dOverlord.visible = true;
		
		GYRO.tM.killTarget(GYRO.challenge.fan,0);
		
		GYRO.challenge.startTimeCount = true;
	}
	
	/**
	 * Shared mutable colour for the meter of the grey blades set up in call(2).
	 */
	public static  SColor MISS_ZONE = new SColor(0.26666668f, 0.29411766f, 0.3254902f, 1f);

}
