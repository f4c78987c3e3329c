/*
 * Draws the classic tile of the mode-select strip: a fan centered in the tile and a pool of dots
 * that spawn at random intervals. draw moves the fan by the batch's current translation and hands
 * the pool to playTheGame, call refreshes the pool, colors, unlock state and layout, and touchUp
 * starts the mode on a short, still tap. The tile and its inner fan share tmpC as scratch color.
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
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.interfaces.Scrollable;
import pl.wellafen.sub.rand.RangedRandDelay;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.ClockShape;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;

public class TClassic extends ModeTile {
	protected SColor tmpC = new SColor();
	/**
	 * Spawn timer: each time tick returns true in draw, one more dot is obtained from the pool.
	 */
	private RangedRandDelay regular = new RangedRandDelay(1.0f, 0.5f);
	

	float fangx, fangy;
	private TDPool pool;
	
	public TClassic(MeshBatch mbatch, int i, MSScrollable scroll) {
		super(i, scroll);	
		fan = new ClassicFan(mbatch);
		pool = new TDPool(fan);
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {		
		pool.setDotColorBlend(cBlend);
		// Saves the batch translation in the shared GYRO.tmp3 so the fan follows the scroll; call
		// reads the same vector, with whatever it holds then, when placing the pool.
		batch.getTransformMatrix().getTranslation(GYRO.tmp3);
		
			fan.x = fan.g.x = fangx + GYRO.tmp3.x;
			fan.y = fan.g.y = fangy + GYRO.tmp3.y;
			fan.g.width = width;
			fan.g.height = height;

			((ClassicFan)fan).setColorBlend(cBlend);
			
			playTheGame(pool);
			
			tmpC.set(1, 1, 1, 1);
			tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0], 1.0f-cBlend);	
			
			tmpC.a = 0.1f;
			
			if(regular.tick(GYRO.delta)) {
				pool.obtain();
			}
			
			drawClippedDots(batch, parentAlpha, pool, tileOutsideView());
			
			// Spans are reset to 0 every frame and set to 1 only while tile and fan are both in
			// view; the hub's is set before the group draw, the blades' after it.
			for(int i=0; i<fan.blades.length; i++)
				fan.blades[i].lMeter.verticleSpan[2] = 0;
			((ClassicFan)fan).pupD.verticleSpan[2] = 0;
			if(!tileOutsideView()) {		
				//draw it under dots and after menu
				if(!fanOutsideView()) {
					((ClassicFan)fan).pupD.verticleSpan[2] = 1;
					fan.g.draw(batch, parentAlpha);
					for(int i=0; i<fan.blades.length; i++)
						fan.blades[i].lMeter.verticleSpan[2] = 1;
				}
				name.draw(batch, parentAlpha);
				optionT.draw(batch, parentAlpha);
				
				tmpC.set(180/255f, 47/255f, 49/255f, 1);
				tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0], 1.0f-cBlend);
			
				tmpC.set(GYRO.SCREEN_COLORS[0]);
				tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0], 1.0f-cBlend);
			}
	}
	
	public void call(int op){
		super.call(op);
		switch(op){
			case 0: 
				pool.call(2);				
				break;
			case 2: 
				fan.setColorScheme(GYRO.gState.colorScheme);
				// Mode 1 unlocks exactly when checkpoints[1][0] is above 0; the default branch
				// repeats this check.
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
					
				// Pool origin is 0.765 of the tile height above the fan center.
				pool.g.x = fangx+GYRO.tmp3.x;
				pool.g.y = fangy+height*0.765f+GYRO.tmp3.y;
				pool.g.width = width;
				pool.g.height = height;
				break;
		}
	}
	
	public void touchUp(float x, float y, int pointer) {
		if(pointer == tPointer) {
			GYRO.BLOCK_INPUT = false;
			Scrollable.SCROLLING_BLOCK = false;
			// -666 marks that no pointer owns the tile any more.
			tPointer = -666;
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
			startT.x-=GYRO.tmp.x;
			startT.y-=GYRO.tmp.y;
			// The drag is startT minus the current stage point; a tap needs length at most 30,
			// under 1500 ms, and cBlend exactly 1, and touches with local y from 0 to 80 are
			// ignored.
			if(startT.len()<=30&&System.currentTimeMillis()-startTTime<1500 && cBlend == 1.0f/*If mode visible(not blended)*/) {
				if(!(y>=0&&y<=80)) 
				{
					Art.sound.playSound(12);
					GYRO.gState.aMode = id;
					// Records the chosen mode, then slides up or down depending on the stored
					// bar-position flag.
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
	
	public boolean isUnlocked() {
		return true;
	}
	
	/**
	 * Fan whose draw only places the blades and draws the hub pupD; blades are shifted by the
	 * mode-select content x and counter-rotated by the fan rotation.
	 */
	private class ClassicFan extends CFan {
		public ClockShape pupD;
		public ClassicFan(MeshBatch mbatch) {
			super(mbatch, 0,0, 117.5f, null);
			super.call(2);
			
			// Calls the app's resize with the current screen size once the fan is built.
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
				// Blade i takes scheme color i, so each scheme needs an entry per blade; interp
				// gets 1 - cb, a factor of 0 when fully shown.
				TClassic.this.tmpC.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][i][1]);
				TClassic.this.tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0], 1.0f-cb);
				blades[i].lMeter.c.set(TClassic.this.tmpC);
			}
			TClassic.this.tmpC.set(GYRO.SCREEN_COLORS[1]);
			TClassic.this.tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0], 1.0f-cb);
			pupD.c.set(TClassic.this.tmpC);
		}
	}
}
