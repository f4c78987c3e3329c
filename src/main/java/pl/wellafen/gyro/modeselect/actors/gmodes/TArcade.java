/*
 * Builds the arcade tile of the mode-select strip: a fan, a pool of dots that spawn at random
 * intervals and that the fan turns to face, and a reboot counter sprite and text. call lays the
 * parts out and refreshes state, draw moves the fan by the batch's current translation each frame,
 * and touchUp turns a short, still tap into a screen change. The tile and its inner fan share tmpC
 * as scratch color, so each use sets it fully before reading.
 */
package pl.wellafen.gyro.modeselect.actors.gmodes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.classic.actors.fanRelated.CFan;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.gyro.modeselect.actors.MSScrollable;
import pl.wellafen.gyro.modeselect.actors.ModeTile;
import pl.wellafen.gyro.modeselect.actors.gmodes.tdots.TDPool;
import pl.wellafen.gyro.modeselect.actors.gmodes.tdots.TDot;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.interfaces.Scrollable;
import pl.wellafen.sub.rand.RangedRandDelay;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.ClockShape;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;

public class TArcade extends ModeTile {
	protected SColor tmpC = new SColor();
	private RangedRandDelay regular = new RangedRandDelay(1.0f, 0.5f);
	private SSprite erBG;
	private SText erIndicator;
	float fangx, fangy;
	private TDPool pool;
	
	public TArcade(MeshBatch mbatch, int i, MSScrollable scroll) {
		super(i, scroll);
		fan = new ArcadeFan(mbatch);
		erBG = new SSprite(GYRO.art.atlas.createSprite("men", 4));
		erBG.setOrigin(0, 0);
		erIndicator = new SText(3, 700);
		pool = new TDPool(fan);
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {		
		pool.setDotColorBlend(cBlend);
		// Saves the batch translation in the shared GYRO.tmp3 so the fan follows the scroll; call
		// also reads this vector when placing the pool, getting whatever was stored last.
		batch.getTransformMatrix().getTranslation(GYRO.tmp3);
		
			fan.x = fan.g.x = fangx + GYRO.tmp3.x;
			fan.y = fan.g.y = fangy + GYRO.tmp3.y;
			fan.g.width = width;
			fan.g.height = height;

			((ArcadeFan)fan).setColorBlend(cBlend);
			
			//find the leftmost living dot and turn the fan towards it
			int leftier = 0;
			float badone = 666666;
			// Looks for the visible, not dying dot with the smallest x; if none qualifies, leftier
			// stays 0 and the first actor is used.
			if(pool.g.getActors().size() > 0) {
				for(int i=0; i < pool.g.getActors().size(); i++) {
					if(pool.g.getActors().get(i).visible && !((TDot)pool.g.getActors().get(i)).dieAnim && pool.g.getActors().get(i).x < badone) {
						badone = pool.g.getActors().get(i).x;
						leftier = i;
					}
				}
				
				TDot star = (TDot)pool.g.getActors().get(leftier);
				// The target is the dot's y in degrees plus 120 per color type, minus 30; Java's %
				// keeps the sign, so negative angles stay negative.
				float rot = GYRO.nat.toDegrees(star.y) + (star.ctype*120) - 30;
				rot %= 360;
				fan.rotation %= 360;
				
				// Eases at twice delta per second: a 40 degree gap with delta 0.016 gives a step
				// of 1.28, which is applied, while a 20 degree gap gives 0.64, below 1, so a fixed
				// 0.5 is used instead; gaps of 1 degree or less are left alone.
				if(Math.abs(rot-fan.rotation)>1) {
					if(Math.abs((rot-fan.rotation)*GYRO.delta*2f)<1) {
						if((rot-fan.rotation)*GYRO.delta*2f<0)
							fan.rotation-=0.5f;
						else 
							fan.rotation+=0.5f;	
					} else
						fan.rotation+=(rot-fan.rotation)*GYRO.delta*2f;	
				}
			}
			
			tmpC.set(1, 1, 1, 1);
			tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0], 1.0f-cBlend);	
			
			if(regular.tick(GYRO.delta)) {
				pool.obtain();
			}
			
			drawClippedDots(batch, parentAlpha, pool, tileOutsideView());

			// Spans are cleared every frame and set back to 1 only when tile and fan are both in
			// view; the hub's is restored before the group draw, the blades' after it.
			for(int i=0; i<fan.blades.length; i++)
				fan.blades[i].lMeter.verticleSpan[2] = 0;
			((ArcadeFan)fan).pupD.verticleSpan[2] = 0;
			if(!tileOutsideView()) {		
				//draw it under dots and after menu
				if(!fanOutsideView()) {
					((ArcadeFan)fan).pupD.verticleSpan[2] = 1;
					fan.g.draw(batch, parentAlpha);
					for(int i=0; i<fan.blades.length; i++)
						fan.blades[i].lMeter.verticleSpan[2] = 1;
				}
				name.draw(batch, parentAlpha);
				optionT.draw(batch, parentAlpha);
				tmpC.set(180/255f, 47/255f, 49/255f, 1);
				tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0], 1.0f-cBlend);
				erBG.setColor(tmpC);
				tmpC.set(GYRO.SCREEN_COLORS[0]);
				tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0], 1.0f-cBlend);
				erIndicator.c.set(tmpC);
			}
	}
	
	public void call(int op){
		super.call(op);
		switch(op){
			case 0: 
				pool.call(2);	
				// Caps the shown count at one digit: 3 gives "3", 12 gives "+9".
				erIndicator.text = (GYRO.gState.emergencyReboots > 9 ? "+" : "")+String.valueOf(Math.min(9, GYRO.gState.emergencyReboots));
				break;
			case 2: 
				fan.setColorScheme(GYRO.gState.colorScheme);
				// Mode 1 is unlocked exactly when checkpoints[1][0] is above 0.
				if(GYRO.gState.checkpoints[1][0]>0) {
					ModeSelect.MODES[1].unlocked  = true;
				} else {
					ModeSelect.MODES[1].unlocked  = false;
				}
				break;
			default: 
				if(GYRO.gState.checkpoints[1][0]>0) {
					ModeSelect.MODES[1].unlocked  = true;
				} else {
					ModeSelect.MODES[1].unlocked  = false;
				}
				
				fangx = x + width / 2f;
				fangy = y + height / 2f;
				name.wrapWidth = width;
				name.x = x;
				name.y = y + height - 25;	
					
				pool.g.x = fangx+GYRO.tmp3.x;
				pool.g.y = fangy+height*0.765f+GYRO.tmp3.y;
				pool.g.width = width;
				pool.g.height = height;
				
				erBG.setScale(0.5f, 0.5f);
				erBG.setPosition(x + 372, y + 380);
				// Two-character text such as "+9" shifts 13 left at scale 0.4; a single digit
				// shifts 2 left, 2 up and uses 0.45.
				erIndicator.x = x + 395 + (GYRO.gState.emergencyReboots > 9 ? -13f : -2f);
				erIndicator.y = y + 432 + (GYRO.gState.emergencyReboots > 9 ? 0 : 2);
				erIndicator.scale = GYRO.gState.emergencyReboots > 9 ? 0.4f : 0.45f;
				break;
		}
	}
	
	public void touchUp(float x, float y, int pointer) {
		if(pointer == tPointer) {
			GYRO.BLOCK_INPUT = false;
			Scrollable.SCROLLING_BLOCK = false;
			tPointer = -666;
			// startT minus the current stage point is the drag; a tap must move at most 60, last
			// under 1500 ms and come while cBlend is exactly 1.
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
			startT.x-=GYRO.tmp.x;
			startT.y-=GYRO.tmp.y;
			if(startT.len()<=60&&System.currentTimeMillis()-startTTime<1500 && cBlend == 1.0f/*If mode visible(not blended)*/) {
				if(!(y>=0&&y<=80)) 
				{
					Art.sound.playSound(12);
					GYRO.gState.aMode = id;
					GYRO.me.setScreen(GYRO.screens[ModeSelect.MODES[id].screenId], GYRO.gState.bData[GameState.B_BAR_POS]?GYRO.SLIDE_UP:GYRO.SLIDE_DOWN);
				}
			}
		}
	}
	
	@Override
	public boolean touchDown(float xt, float yt, int pointer) {
		if(super.touchDown(xt, yt, pointer)) {
			return true;
		}
		return false;
	}

	public boolean isUnlocked(){
		return true;
	}
	
	/**
	 * Fan whose draw only places the blades and draws the hub pupD; blades are offset by the
	 * mode-select content x and counter-rotated by the fan rotation. setColorBlend reads one
	 * scheme color per blade index.
	 */
	private class ArcadeFan extends CFan {
		public ClockShape pupD;
		public ArcadeFan(MeshBatch mbatch) {
			super(mbatch, 0,0, 117.5f, null);
			super.call(2);
			
			GYRO.me.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			
			pupD = new ClockShape(mbatch, 0,0,33.0f, 1, ClockShape.getPrecision(3, 33.0f), GYRO.SCREEN_COLORS[1]);
			
			for(int i=0; i<blades.length; i++) {
				blades[i].setNoBG(true);
			}
		}
		
		public void draw(SpriteBatch sbatch, float parentAlpha) {
			for(int i=0; i<blades.length;i++) {
				blades[i].x = x-GYRO.mSelect.cntnt.x; /*offset for dots pool*/
				blades[i].y = y;
				blades[i].setExtraRotation(-rotation);
			}
			
			pupD.x = x-GYRO.mSelect.cntnt.x;
			pupD.y = y;
			
			pupD.draw(sbatch, parentAlpha);
		}
		
		public void setColorBlend(float cb) {
			for(int i=0; i<blades.length; i++) {
				TArcade.this.tmpC.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][i][1]);
				TArcade.this.tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0], 1.0f-cb);
				blades[i].lMeter.c.set(TArcade.this.tmpC);
			}
			
			TArcade.this.tmpC.set(GYRO.SCREEN_COLORS[1]);
			TArcade.this.tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0], 1.0f-cb);
			pupD.c.set(TArcade.this.tmpC);
		}
	}
}
