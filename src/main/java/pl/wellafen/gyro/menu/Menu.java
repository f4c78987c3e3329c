/*
 * Runs the main menu screen. The constructor builds the buttons, logo, new-stuff marker, a
 * decorative three-blade fan and a pool of dots, then adds them to the stage. onShow resets the
 * dots, positions the buttons and reports achievements. Each tick lays out the screen around the
 * ad strip, turns the fan toward the leftmost dot, spawns new dots and opens credits when the logo
 * band is tapped. call(int) handles callback codes 4, 12 and 15, and the FanInterface getters
 * expose the fan's centre and rotation.
 */
package pl.wellafen.gyro.menu;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.wellafen.buttons.menu.BBadges;
import pl.wellafen.buttons.menu.BMoreGames;
import pl.wellafen.buttons.menu.BPlay;
import pl.wellafen.buttons.menu.BSettings;
import pl.wellafen.buttons.menu.BShop;
import pl.wellafen.buttons.menu.BSound;
import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.FanInterface;
import pl.wellafen.gyro.game.actors.fan.fanActorsAction.StartFanRendering;
import pl.wellafen.gyro.menu.Actors.Logo;
import pl.wellafen.gyro.menu.Actors.MDPool;
import pl.wellafen.gyro.menu.Actors.MDot;
import pl.wellafen.gyro.menu.Actors.NewStuff;
import pl.wellafen.gyro.promotion.Promotion;
import pl.wellafen.gyro.unlock.Unlock;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.interfaces.Native;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.SScreen;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;

public class Menu extends SScreen implements FanInterface{

	/**
	 * Fan variant for the menu. Its draw only moves the blades and pupDisp onto the fan's
	 * position, and the blades get the negated rotation as extra rotation; the mesh batch, blade
	 * group and pupDisp are drawn as separate stage actors.
	 */
	class MFan extends Fan{
		
		SpriteActor pupDisp;
		
		public MFan(){
			super(new MeshBatch(6), null, 523,1065, 90, new float[][]{{0, 120},{120, 120},{240, 120}}, 70);
			mbatch.prepareBatch();
			for(int i=0;i<3; i++){
				setLifeValue(i, 50);
				blades[i].setNoBG(true);
			}
			
			pupDisp = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 38)));
			pupDisp.color.set(GYRO.SCREEN_COLORS[1]);
			pupDisp.originX = pupDisp.originY = 0;
			// Scaling by 54.782608/width makes the sprite's drawn width exactly 54.782608 stage
			// units, whatever the region's pixel size.
			pupDisp.scaleX = pupDisp.scaleY = 54.782608f/pupDisp.width;
			
		}
		
		@Override
		public void draw(SpriteBatch sbatch, float parentAlpha) {
			for(int i=0; i<blades.length; i++){
				blades[i].x = x;
				blades[i].y = y;
				blades[i].setExtraRotation(-rotation);
			}
			// Subtracting half the scaled size centres the sprite on the fan, because the origin
			// was set to 0,0.
			pupDisp.x =  x- pupDisp.width*pupDisp.scaleX / 2;
			pupDisp.y = y - pupDisp.height*pupDisp.scaleY /2;
		}
		
	}
	
	/**
	 * Lets the one-time startup work in call(15) run only once per Menu instance.
	 */
	private boolean firstRun=true;
	
	/**
	 * Seconds left until tick may spawn another dot; the first spawn waits one second.
	 */
	float delay=1;
	
	Logo logo;
	
	NewStuff nstuff;
	
	public MDPool pool;
	
	BShop shop;
	
	BSound sound;
	
	BBadges badges;
	
	BSettings settings;
	
	public BPlay play;
	
	BMoreGames mgames;
	
	/**
	 * Main fan
	 */
	MFan fan;
	
	public Menu(GYRO gyro) {
		super(gyro);
		this.setBackgroundColor(GYRO.SCREEN_COLORS[0]);
		background.expiliteDisableBlending = false; 
		this.firstRun = true;
		
		logo = new Logo();
		logo.y = 950;
		logo.x = 0;
		logo.width = 700;
		
		// nstuff is only created while the shop has not been visited, so every later use checks it
		// for null.
		if(!GYRO.gState.bData[GameState.B_NEW_SHOP_VISITED]){
			nstuff = new NewStuff();
			nstuff.alpha=0;
		}
		
		pool = new MDPool();
		
		
		shop = new BShop(gyro);
		shop.x = 350;
		shop.y = 200;
		
		sound = new BSound(gyro);
		sound.x = 350;
		sound.y = 200;
		
		badges = new BBadges(gyro,this);
		badges.y = 200;
		badges.x = 175;
		
		
		settings = new BSettings(gyro);
		settings.y = 200;
		settings.x = 525;
	
		
		play = new BPlay(gyro,0);
		play.x = 350;
		play.y = 600;
		
		mgames = new BMoreGames();
		
		fan = new MFan();

		
		// Add order sets draw order: dots at the back, then the fan parts, logo and buttons, and
		// the new-stuff marker on top.
		cntnt.addActor(pool.g);
		cntnt.addActor(fan.g);
		cntnt.addActor(new StartFanRendering());
		cntnt.addActor(fan.mbatch);
		cntnt.addActor(fan.pupDisp);
		cntnt.addActor(logo);
		// Shop and sound share the spot at 350,200, so only one is added, but shop.y still drives
		// the button row in onShow and tick.
		if(GYRO.nat.shopIncluded())
			cntnt.addActor(shop);
		else
		cntnt.addActor(sound);
		cntnt.addActor(badges);
		cntnt.addActor(settings);
		cntnt.addActor(play);
		if(GYRO.nat.showMoreGamesButton())
			cntnt.addActor(mgames);
		
		if(!GYRO.gState.bData[GameState.B_NEW_SHOP_VISITED])
			cntnt.addActor(nstuff);
	}
	@Override
	public void pause() {
		
	}
	
	@Override
	public void resume() {

	}
	
	@Override
	protected void onShow() {
			// Stops any running marker tween and puts the marker back, hidden, at y 318 so
			// showNewStuffMarker can animate it down to 285.
			if(nstuff != null){
				nstuff.alpha=0;
				nstuff.y = 318;
				nstuff.alpha = 0;
				GYRO.tM.killTarget(nstuff);
			}
		
		if(GYRO.gState.isNoAdsUnlocked() || !GYRO.nat.displayBottomBanner()){
			shop.y = 200;
		}else{
			// The row sits halfway below the play button's bottom edge, plus half of any banner
			// height left over after the screen's extra height. With play.y 600, a scaled height
			// of 200, a converted value of 40 and a 1280-high screen, that gives 250+20 = 270.
			shop.y = ((play.y-play.sprite.getHeight()*play.scaleY/2)/2+Math.max(GYRO.toStageUnitsY(38)-(GYRO.SCREEN_HEIGHT-1280)/2, 0)/2);
		}
		badges.y = shop.y;
		settings.y = shop.y;
		
		logo.y = 1160;
		logo.scaleX = 2.1f;
		
		fan.setColorScheme(GYRO.gState.colorScheme);
		
		int max=8;
		int i=0;
		Dot d;
		
		// Returns every visible dot to the pool before the screen is seeded again.
		List<Actor> lst = pool.g.getActors();
		int size = lst.size();
		for(i=0;i<size;i++){
			if(lst.get(i).visible)
				pool.free(((Dot)lst.get(i)));
		}
		
		// Seeds dots for i = 3..7 at x = 800*i/7 (342.9 up to 800). Each tweens to 0 over i
		// seconds, fully transparent, and fades in over 3 seconds after i-3 seconds. A dot at i
		// therefore matches a spawned dot (7 s travel, 4 s delay, 3 s fade) that has already run
		// 7-i seconds.
		for(i=3;i<max;i++){
			d = pool.obtain();
			d.x = 800*((float)i/7);
			GYRO.tM.killTarget(d);
			if(d != null){
				Tween.to(d, ActorAccessor.X, 7*((float)i/7)).ease(Linear.INOUT).target(0).start(GYRO.tM);
				d.alpha = Math.max(3-7*((float)i/7), 0)/3;
				Tween.to(d, ActorAccessor.ALPHA, Math.min(3, 7*((float)i/7))).target(1).delay(Math.max(7*((float)i/7)-3, 0)).start(GYRO.tM);
			}
		}

		
		// Each threshold on checkpoints[aMode][2] is tested on its own, so every threshold met is
		// reported again each time the menu is shown.
		if(GYRO.gState.checkpoints[GYRO.gState.aMode][2]>=10){
			GYRO.nat.uAchievement(8);
		}
		
		if(GYRO.gState.checkpoints[GYRO.gState.aMode][2]>=20){
			GYRO.nat.uAchievement(9);
		}

		if(GYRO.gState.checkpoints[GYRO.gState.aMode][2]>=30){
			GYRO.nat.uAchievement(10);
		}

		if(GYRO.gState.checkpoints[GYRO.gState.aMode][2]>=40){
			GYRO.nat.uAchievement(11);
		}

		if(GYRO.gState.checkpoints[GYRO.gState.aMode][2]>=50){
			GYRO.nat.uAchievement(12);
		}
		
		if(GYRO.gState.checkpoints[GYRO.gState.aMode][2]>=75){
			GYRO.nat.uAchievement(13);
		}
		
		if(GYRO.gState.checkpoints[GYRO.gState.aMode][2]>=99){
			GYRO.nat.uAchievement(14);
		}
		
		if(GYRO.gState.checkpoints[GYRO.gState.aMode][2]>=60){
			GYRO.nat.uAchievement(18);
		}
		
		if(GYRO.gState.bData[GameState.B_RETRO]){
			GYRO.nat.uAchievement(20); 	
		}
		
		gyro.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		GYRO.nat.lEvent("main screen", true);
		
	}
	
	/**
	 * A parallel timeline fades the marker in over 0.6 s while it drops to y 285 with a Back.OUT
	 * overshoot.
	 */
	private void showNewStuffMarker(){
		if(GYRO.nat.shopIncluded()){
			if(!GYRO.gState.bData[GameState.B_NEW_SHOP_VISITED] && nstuff != null){
				  Timeline.createParallel()
				  .push(Tween.to(nstuff, ActorAccessor.ALPHA, 0.6f).target(1))
				  .push(Tween.to(nstuff, ActorAccessor.Y, 0.6f).ease(Back.OUT).target(285))
				  .start(GYRO.tM);
			}
		}
	}
	
	private void show202Intro(){
		// B_202_INTRO is set straight away, so the announcement is offered once. The marker
		// appears after the announcement's callback, or at once when no announcement is shown.
		if(!GYRO.gState.bData[GameState.B_202_INTRO] && GYRO.nat.showChangelog()){
			GYRO.nat.showAnnoucement(GYRO.L.l[62], GYRO.L.l[63], new Callback() {
				@Override
				public void call(int type) {
					showNewStuffMarker();
				}
			});
		}else{
			showNewStuffMarker();
		}
		GYRO.gState.bData[GameState.B_202_INTRO] = true;
	}
	
	@Override
	public void call(int type) {
		switch(type){
			case 4:
				// Code 4 exits only when input is not blocked and the native layer allows
				// quitting.
				if(!GYRO.BLOCK_INPUT && GYRO.nat.canIQuit()){
					Gdx.app.exit();
				}
				break;
			case 12:
				// Code 12 hides visible dots past x 700 and stops their tweens.
				List<Actor> dts = pool.g.getActors();
				int size = dts.size();
				for(int i=0;i<size;i++){
					if(dts.get(i) != null){
						if(((MDot)dts.get(i)).visible && dts.get(i).x>700){
							GYRO.tM.killTarget(((MDot)dts.get(i)));
							dts.get(i).visible=false;
						}
					}
				}
				break;
			// Code 15 goes to the promotion screen first, then to the unlock screen, and each
			// returns to the menu. Only when neither applies does the menu's own startup run.
			case 15:
				if(Promotion.promotionEnabled()){
					GYRO.promo.next = GYRO.menu;
					GYRO.BLOCK_INPUT=false;
					gyro.setScreen(GYRO.promo, GYRO.SLIDE_LEFT);
				}else if(Unlock.isThereAnythingToUnlock()){
					GYRO.unlock.next = GYRO.menu;
					GYRO.BLOCK_INPUT =false;
					gyro.setScreen(GYRO.unlock,GYRO.SLIDE_LEFT);
				}else{
					if(GYRO.gState.bData[GameState.B_INIT_RUN]){
						GYRO.gState.bData[GameState.B_INIT_RUN] = false;
						show202Intro();
					}else{
						showNewStuffMarker();
					}
					
					if(firstRun){
						this.firstRun = false;
						
						//load everything from current leaderboard here
						int i;
						if(GYRO.gState.bData[GameState.B_USE_SWARM]){
							for(i=0;i<Native.L_IDS.length;i++){
								GYRO.nat.loadLUserPageScores(i);
								GYRO.nat.loadLScores(i, null);
							}
						}
						
						// The pre-increment runs before askAboutRating, so gameStarts is counted
						// on every first run. The prompt is shown only when the count becomes
						// exactly 5. Answer 10 opens the rating page and awards points, answer 11
						// is only logged, and either answer is logged as an event.
						if(++GYRO.gState.gameStarts == 5 && GYRO.nat.askAboutRating()){
							GYRO.nat.askQuestion(new Callback() {
								@Override
								public void call(int type) {
									Map<String, String> newMap = new HashMap<String, String>();
									switch(type){
									case 10:{
										newMap.put("Reaction", "Agreed");
										GYRO.nat.goToURL(GYRO.nat.getAppRatingURL());
										GYRO.nat.awardTapjoyPoints(5, new Callback(){
											@Override
											public void call(int type) {
												switch(type){
													case 10:
														GYRO.gState.bData[GameState.B_UTA_RATED] = true;
														break;
													case 11:
														GYRO.nat.showInfo(GYRO.L.l[12]);
														break;
												}
											}
										});
										break;
									}
									case 11:
										newMap.put("Reaction", "Denied");
										break;
									}
									GYRO.nat.lEvent("Asked to rate game", newMap);
									
								}
							}, GYRO.L.l[32], GYRO.L.l[2], GYRO.L.l[3]);
						}
						GYRO.nat.onMenuFirstLaunch();
					}
				
				// One-time reset of score table 1. A top score of 30000 or more unlocks UPRO_MODE
				// and 20000 or more unlocks URETRO, so 25000 unlocks only URETRO. Then all scores
				// become 0 and all nicks become "-".
				if(GYRO.gState.scrs[1][0]>0 && !GYRO.gState.bData[GameState.B_FIRST_NEW_LAUNCH]){
					if(GYRO.gState.scrs[1][0]>=30000)
						GYRO.gState.bData[GameState.B_UPRO_MODE] = true;
					if(GYRO.gState.scrs[1][0]>=20000)
						GYRO.gState.bData[GameState.B_URETRO] = true;
					for(int i=0;i<GYRO.gState.scrs[1].length; i++){
						GYRO.gState.scrs[1][i] = 0;
						GYRO.gState.nicks[1][i] = "-";
					}
				}
					
				GYRO.gState.bData[GameState.B_FIRST_NEW_LAUNCH] = true;
			}
			
			// This runs on every code-15 path, including the promotion and unlock branches.
			if(!GYRO.gState.isNoAdsUnlocked() && GYRO.nat.displayBottomBanner()){
				if(!GYRO.nat.isAdDisplayed(0)){
					GYRO.nat.showAd(0);
				}
			}
			
			GYRO.unlockAForHardcore();
			
		}
	}

	@Override
	protected void tick() {
		// Centres play in the space above the ad strip. With STAGE_AD_HEIGHT 100 that is 690, and
		// a scaled half-height of 100 puts the button row at 295+50 = 345, the fan at 1035 and the
		// logo at 1125. These values replace the ones set in onShow on every frame.
		play.y = ((1280)-GYRO.STAGE_AD_HEIGHT)/2+GYRO.STAGE_AD_HEIGHT;
		shop.y = ((play.y-play.sprite.getHeight()*play.scaleY/2)/2+GYRO.STAGE_AD_HEIGHT/2);
		badges.y = shop.y;
		settings.y = shop.y;
		
		logo.y = 1280-(play.y-play.sprite.getHeight()*play.scaleY/2)/2+GYRO.STAGE_AD_HEIGHT/2+90;
		
		fan.y = 1280-(play.y-play.sprite.getHeight()*play.scaleY/2)/2+GYRO.STAGE_AD_HEIGHT/2;

		if(nstuff != null){
			if(!GYRO.gState.bData[GameState.B_NEW_SHOP_VISITED]){
				nstuff.x=350;
				nstuff.visible = true;
			}else{
				nstuff.visible = false;
			}
		}
		
		//caculate fan angle
		int id=0;
		// Large starting value so the scan finds the leftmost visible dot that is not dying. If
		// none qualifies, id stays 0.
		float x=666666.0f;
		int i,size;
		size = pool.g.getActors().size();
		if(size>0){
			for(i=0;i<size;i++){
				if(pool.g.getActors().get(i).visible && !((MDot)pool.g.getActors().get(i)).dieAnim){
					if(pool.g.getActors().get(i).x<x){
						x=pool.g.getActors().get(i).x;
						id=i;
					}
				}
			}
			
				MDot dot = (MDot)pool.g.getActors().get(id);
				// Target angle: the dot's y converted by toDegrees, plus 120 per ctype, minus 30.
				// Java's % keeps the sign, so the result can be negative.
				float r= (GYRO.nat.toDegrees(dot.y)+dot.ctype*120-30) %360;
				
				fan.rotation %= 360;
				// Within 1 degree nothing changes. Otherwise the fan turns by twice delta times
				// the gap. With a gap of 90 and delta 1/60 that is a 3-degree step, but with a gap
				// of 20 the step would be 0.67, so a fixed 0.5 is used instead.
				if(Math.abs(r-fan.rotation)>1){
					if(Math.abs((r-fan.rotation)*GYRO.delta*2)<1)
						if((r-fan.rotation)*GYRO.delta*2<0)
							fan.rotation -= 0.5f;
						else
							fan.rotation += 0.5f;
					else
						fan.rotation += (r-fan.rotation)*GYRO.delta*2;
				}
		}
		
		
		// While runTE is set, one dot is spawned every 0.9 s as long as fewer than 10 are visible.
		// It travels to x 0 over 7 s, staying invisible for 4 s and then fading in over 3 s.
		delay-=GYRO.delta;
		if(GYRO.runTE && delay<0){
			int caa=0;
			for(i=0;i<pool.g.getActors().size();i++)
				if(pool.g.getActors().get(i).visible){
					caa++;
				}
			if(caa<10){
				delay=0.9f;
				Dot d = pool.obtain();
				GYRO.tM.killTarget(d);
				if(d != null){
					Tween.to(d, ActorAccessor.X, 7).ease(Linear.INOUT).target(0).start(GYRO.tM);
					d.alpha = 0;
					Tween.to(d, ActorAccessor.ALPHA, 3).target(1).ease(Linear.INOUT).delay(4).start(GYRO.tM);
				}
			}
		}	
		
		// A tap in stage y 950 to 1180, the logo band, opens credits, which returns to this
		// screen.
		GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
		if(GYRO.tmp.y>950 && GYRO.tmp.y<1180){
			if(Gdx.input.justTouched() && !GYRO.BLOCK_INPUT){
				GYRO.credits.back = this;
				GYRO.me.setScreen(GYRO.credits, GYRO.SLIDE_LEFT);
				Art.sound.playSound(10);
			}
		}
		
		// Right-aligns the button at the middle of the margin beyond the 700-wide stage: a screen
		// width of 800 puts its right edge at 750. It sits just above AD_HEIGHT at the bottom edge
		// of the screen.
		mgames.x = 700+(GYRO.SCREEN_WIDTH-700)/2-mgames.button.getWidth()*mgames.button.getScaleX();
		mgames.y = -(GYRO.SCREEN_HEIGHT-1280)/2+GYRO.AD_HEIGHT;
		
	}

	@Override
	public float getPosX() {
		// Centre of the fan, taken as its position plus half its size.
		return fan.x+fan.width/2;
	}

	@Override
	public float getPosY() {
		return fan.y+fan.height/2;
	}

	@Override
	public float getRadius() {
		return 90;
	}

	@Override
	public float getRotation() {
		return fan.rotation;
	}

	@Override
	public float getAngularV() {
		// The menu fan reports no spin speed, and the life methods below do nothing.
		return 0;
	}

	@Override
	public void addToLife(int misstarget, float v) {
		
	}
	
	@Override
	public void setLifeValue(int id, float value) {
		
	}

	@Override
	public float getAlpha() {
		return 1;
	}
}
