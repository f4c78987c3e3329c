/*
 * Shows the result of a finished challenge run. The constructor builds the texts, three stars, a
 * filler sprite and three buttons once. onShow reads the static score and prevScore to fill the
 * texts and stars, sets up the next button, grants achievements and saves the challenge. tick
 * calls pos every frame to restack the layout, and call handles mode 4 by going back to the
 * challenges screen.
 */
package pl.wellafen.gyro.deathc;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import pl.wellafen.buttons.BGotoChalM;
import pl.wellafen.buttons.BNextChall;
import pl.wellafen.buttons.BRestartGame;
import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.challenges.Challenges;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.CircleButtonActor;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.SScreen;

public class DeathC extends SScreen{
	
	/**
	 * Static, so both must be set before onShow runs; score minus prevScore is the number of newly
	 * earned stars, and score 4 gets its own message and star colour.
	 */
	public static long score, prevScore;
	TextActor[] texts;
	SpriteActor[] stars;
	SpriteActor whiteFiller;
	CircleButtonActor restart, next, exit;
		
	public DeathC(GYRO nGyro) {
		super(nGyro);
		texts=new TextActor[4];
		stars=new SpriteActor[3];
		
		this.setBackgroundColor(GYRO.SCREEN_COLORS[0]);
		
		whiteFiller=new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme",0)));
		whiteFiller.color.set(GYRO.SCREEN_COLORS[0]);
		cntnt.addActor(whiteFiller);
				
		for(int i=0;i<texts.length;i++){
			texts[i]=new TextActor(new SText(0,0));
			texts[i].text.wrapWidth=700;
			texts[i].text.alignment=BitmapFont.HAlignment.CENTER;
			cntnt.addActor(texts[i]);
		}
		for(int i=0;i<texts.length;i++)	
			texts[i].color.set(GYRO.SCREEN_COLORS[0]);
		
		// Positions use a 700-wide design space, so x=350 centres; pos overwrites these y values
		// on every tick.
		texts[0].y=1060;
		texts[0].scaleX=1;
		texts[0].x=700/2;
		texts[1].y=960;
		texts[1].scaleX=1;
		texts[1].x=700/2;
		texts[2].y=625;
		texts[2].scaleX=0.55f;
		texts[2].x=700/2;
		texts[2].text.font=4;
		texts[3].y=525;
		texts[3].scaleX=0.55f;
		texts[3].x=700/2;
		texts[3].text.font=4;
		
		for(int i=0;i<stars.length;i++){
			stars[i]=new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 62)));
			stars[i].sprite.setColor(GYRO.SCREEN_COLORS[0]);
			cntnt.addActor(stars[i]);
			stars[i].y=675;
			stars[i].scaleX=stars[i].scaleY=0.65f;
			// Each star is centred and then shifted by (i-1)*160, so stars[0] sits right of centre
			// and stars[2] left.
			stars[i].x=700/2-stars[i].sprite.getWidth()*stars[i].scaleX/2-(i-1)*160;
			stars[i].color.set(GYRO.SCREEN_COLORS[0]);
		}
		
		
		restart=new BRestartGame(nGyro);
		next=new BNextChall(nGyro);
		exit=new BGotoChalM(nGyro);
		
		restart.y=190;restart.x=700/2;
		// Buttons share y=190 at 175, 350 and 525, which are a quarter, half and three quarters of
		// 700.
		next.x=700/4;next.y=190;
		exit.y=190;exit.x=700/4*3;		
		
		cntnt.addActor(next);
		cntnt.addActor(restart);
		cntnt.addActor(exit);		
	}

	@Override
	public void pause(){
	}
	@Override
	public void resume(){
	}
	
	@Override
	public void call(int mode) {
		// Only mode 4 is handled; other modes do nothing.
		switch(mode){
			case(4):
				if(!GYRO.BLOCK_INPUT){
					Art.sound.playSound(11);
					gyro.setScreen(GYRO.challenges, GYRO.SLIDE_RIGHT);	
					gyro.prevScreenOnTop();
				}				
			break;
		}
		
	}
	
	@Override
	protected void onShow(){
		this.setBackgroundColor(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][1]);
		texts[0].text.setText(GYRO.L.l[21]);
		int cch=0;
		// If LAUNCH_MODE is absent, cch becomes length+1, and the bounds check below then disables
		// the next button.
		for(;cch<Challenges.CHALLENGE.length;cch++)	if(Challenges.CHALLENGE[cch]==Challenge.LAUNCH_MODE)	break;						
		// index of the challenge following the one just played
		cch++;
		
		restart.sprite.alpha=0.5f;
		restart.y=190;restart.x=700/2;
		exit.sprite.alpha=0.5f;
		exit.y=190;exit.x=700/4*3;		
		
		if(score>0){
			texts[1].text.setText(GYRO.L.l[22]);
			
			// Example: score 3, prevScore 1 and a star value of 10 give "+20" followed by text 23;
			// with no gain both reward texts are hidden.
			if(score-prevScore<=0){
				texts[2].visible=false;
				texts[3].visible=false;
			}
			else if(score==4){
				texts[2].visible=true;
				texts[2].text.setText(GYRO.L.l[60]);
				texts[3].visible=true;
				texts[3].text.setText("+"+(score-prevScore)*GYRO.gState.getStarValueForChallenge(Challenge.LAUNCH_MODE)+GYRO.L.l[23]);
			}
			else{
				texts[3].visible=false;
				texts[2].visible=true;
				texts[2].text.setText("+"+(score-prevScore)*GYRO.gState.getStarValueForChallenge(Challenge.LAUNCH_MODE)+GYRO.L.l[23]);
			}
			for(int i=0;i<stars.length;i++)
				stars[i].alpha=1;
		}
		else{
			texts[1].text.setText(GYRO.L.l[24]);			
			texts[2].visible=false;
			texts[3].visible=false;
			for(int i=0;i<stars.length;i++)
				stars[i].alpha=0;
		}
		for(int i=0;i<stars.length;i++){
			// Stars fill from the left and replace the alpha set above: score 2 lights stars[2]
			// and stars[1] and dims stars[0] to 0.3.
			if(i<score)	stars[2-i].alpha=1;
			else	stars[2-i].alpha=0.3f;
			if(score==4)	stars[2-i].color.set(Fan.COLOR_SCHEMES[0][0][1]);
			else	stars[2-i].color.set(GYRO.SCREEN_COLORS[0]);
		}
		// Next is active only if a following challenge exists and its entry in gState.challenges
		// is not -1.
		if(cch<Challenges.CHALLENGE.length && GYRO.gState.challenges[Challenges.CHALLENGE[cch].id]!=-1){
			((BNextChall)next).active=true;
			next.sprite.alpha=0.5f;
		}
		else{
			((BNextChall)next).active=false;
			next.sprite.alpha=0.3f;
		}
		

		GYRO.death.returnTo=GYRO.challenge;
		
		// Achievement 23 needs every stored challenge value to be at least 4; an empty array also
		// passes.
		boolean superstar=true;
		for(int i=0;i<GYRO.gState.challenges.length;i++)
			if(GYRO.gState.challenges[i]<4){
				superstar=false;
				break;
			}
		if(superstar)	GYRO.nat.uAchievement(23);
		
		if(score>0){
			switch(Challenge.LAUNCH_MODE.challFamily){
				case CHT_TOUCH_SENSITIVE:
					GYRO.nat.uAchievement(25); break;
				case CHT_MASTERMIND:
					GYRO.nat.uAchievement(27); break;
				case CHT_MARATHON:
					GYRO.nat.uAchievement(31); break;
				case CHT_FLOWER_POWER:
					GYRO.nat.uAchievement(30); break;
				case CHT_SUBMACHINE_SAYS:
					GYRO.nat.uAchievement(26); break;
				case CHT_DECEPTION:
					GYRO.nat.uAchievement(29); break;
				case CHT_THREE_FIELD_ROTATION:
					GYRO.nat.uAchievement(28); break;
				case CHT_DOUBLE_FEATURE:
					GYRO.nat.uAchievement(24); break;
				default:
					break;
			}
		}
		// The achievement checks above read gState.challenges before this save.
		GYRO.gState.saveChallenge(Challenge.LAUNCH_MODE.id);
		GYRO.nat.loadAchievements();
	}	
	
	@Override
	protected void tick() {
		pos();
	}
	
	private void pos(){
		// The texts stack down from y=1080, each placed relative to the one above with the given
		// gap.
		texts[0].scaleX=texts[0].text.getScaleToMatchWidth(480);
		texts[0].y=1080;
		
		texts[1].scaleX=texts[1].text.getScaleToMatchWidth(480);
		texts[1].y=texts[1].text.getYPosRelativeTo(texts[0].text, -10);
		
		texts[2].scaleX=texts[2].text.getScaleToMatchWidth(280);
		texts[2].y=texts[2].text.getYPosRelativeTo(texts[1].text, -230);
		
		texts[3].y=texts[3].text.getYPosRelativeTo(texts[2].text, -10);
		
		// Stars are centred vertically between texts[2].y and the bottom of texts[1], which is its
		// y minus its text height.
		for(int i=0;i<stars.length;i++)
			stars[i].y=texts[2].y+(texts[1].y-texts[2].y-texts[1].text.calcBounds().height)/2-stars[i].height*stars[i].scaleY/2; 
		
		
		// For a screen 1380 high, the filler sits at y=-50 and is 360+50=410 units tall, covering
		// the bottom band across the full width.
		whiteFiller.x=-(GYRO.SCREEN_WIDTH-700f)/2;
		whiteFiller.y=-(GYRO.SCREEN_HEIGHT-1280f)/2;
		whiteFiller.scaleX=GYRO.SCREEN_WIDTH/whiteFiller.sprite.getWidth();
		whiteFiller.scaleY=(360f+(GYRO.SCREEN_HEIGHT-1280f)/2)/whiteFiller.sprite.getHeight();
	}

}
