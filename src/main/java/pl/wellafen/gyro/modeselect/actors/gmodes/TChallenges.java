/*
 * Draws the challenges tile: a pulsing star, a completed-count text and two ray shapes turning in
 * opposite directions. call(0) restarts the star's scale tween and recounts finished challenges,
 * other ops lay the parts out, draw recolors them from the current scheme each frame, and touchUp
 * opens the mode on a short, still tap.
 */
package pl.wellafen.gyro.modeselect.actors.gmodes;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.challenges.Challenges;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.gyro.modeselect.actors.MSScrollable;
import pl.wellafen.gyro.modeselect.actors.ModeTile;
import pl.wellafen.sub.interfaces.Scrollable;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.ClockShape;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.sprites.SpriteAccessor;

public class TChallenges extends ModeTile {
	SColor starc = new SColor();
	SSprite star;
	SText completed;
	
	ClockShape[] rays = new ClockShape[2];
	
	public TChallenges(MeshBatch mbatch, int i, MSScrollable scroll) {
		super(i, scroll);
		star = new SSprite(GYRO.art.atlas.createSprite("men", 62));
		star.setOrigin(0,0);
		completed = new SText(4, 0);
		completed.wrapWidth = 700;	
		
		// 441800 is 2·470², so the radius is half that diagonal plus 30, about 362; these alphas
		// are replaced once draw runs with the tile in view.
		rays[0] = new ClockShape(0,0, (float) Math.sqrt(441800)/2+30, 1, 12, Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][2][0]);
		rays[0].c.a=0.4f;
		rays[0].rays = true;
		
		rays[1] = new ClockShape(0,0, (float) Math.sqrt(441800)/2+30, 1, 13, Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][2][0]);
		rays[1].c.a=0.2f;
		rays[1].rays = true;
		
		scroll.first.addActorAfter(bg, rays[0]);
		scroll.first.addActorAfter(bg, rays[1]);
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		completed.c.set(name.c);
		completed.alignment = BitmapFont.HAlignment.CENTER;
		completed.wrapWidth = 470;
		completed.scale = 0.6f;
		completed.font = 4;

		// Rays turn before the out-of-view return, so they keep rotating off screen; rays[1] turns
		// three times as fast and the other way.
		rays[0].rotation += 0.1 * GYRO.delta;
		rays[1].rotation += -0.3 * GYRO.delta;
		
		if(tileOutsideView()) return;
			
		if(isUnlocked()) {
			starc.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][2][1]);
			// interp gets 1 - cBlend, so the factor is 0 when the tile is fully shown.
			starc.interp(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][0][1], 1.0f-cBlend);
			star.setColor(starc);
			
			starc.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][2][0]);
			starc.interp(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][0][1], 1.0f-cBlend);
			starc.a = 0.3f;
			rays[0].c.set(starc);
			starc.a = 0.13f;
			rays[1].c.set(starc);
			
			star.draw(batch, parentAlpha);
			completed.draw(batch, parentAlpha);
		
		}
		
		name.draw(batch, parentAlpha);
		
	}
	
	@Override
	public void call(int op) {
		super.call(op);
		switch(op) {
			default: 
				// Centers the star on (x+235, y+245) using its current scale, so the result
				// depends on where the scale tween is when this runs.
				star.setPosition(x+235-star.getWidth()*star.getScaleX()/2, y+235-star.getHeight()*star.getScaleY()/2+10);
				
				name.wrapWidth = width;
				name.x = x;
				name.y = y + height - 25;
				rays[0].x = x + width/2;
				rays[0].y = y + 235;
				
				rays[1].x = x + width/2;
				rays[1].y = y + 235;
				
				completed.x = x + 0;
				// completed.y is a fixed 155, not offset by y.
				completed.y = 155;

				break;
			case 0:
				star.setScale(0.9f, 0.9f);
				// Killing the old scale tween first keeps repeated call(0)s from stacking; the new
				// one swings between 0.9 and 1.1 every 2 seconds without end.
				GYRO.tM.killTarget(star, SpriteAccessor.SCALE);
				
				Tween.to(star, SpriteAccessor.SCALE, 2f)
					.ease(Sine.INOUT)
					.target(1.1f, 1.1f)
					.repeatYoyo(-1,0)
					.start(GYRO.tM);
				
				int comp =0;
				// Counts challenges with a stored value above 0; 3 done out of 20 gives "3 / 20".
				for(int i=0; i<GYRO.gState.challenges.length; i++) {
					if(GYRO.gState.challenges[i]>0) comp ++;
				}

				completed.setText(comp+" / "+Challenges.CHALLENGE.length);
				
				break;
		}			
	}

	@Override
	public boolean isUnlocked(){
		return true;
	}
	
	public void touchUp(float x, float y, int pointer) {
		if(pointer == tPointer) {
			GYRO.BLOCK_INPUT = false;
			Scrollable.SCROLLING_BLOCK = false;
			tPointer = -666;
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
			startT.x-=GYRO.tmp.x;
			startT.y-=GYRO.tmp.y;
			// A tap here may move at most 30, must last under 1500 ms and land while cBlend is
			// exactly 1; tPointer -666 means no active touch.
			if(startT.len()<=30&&System.currentTimeMillis()-startTTime<1500 && cBlend == 1.0f/*If mode visible(not blended)*/) {
				if(isUnlocked()) {
					Art.sound.playSound(10);
					GYRO.gState.aMode = id;
					GYRO.me.setScreen(GYRO.screens[ModeSelect.MODES[id].screenId], GYRO.SLIDE_LEFT);
				} else {
					Art.sound.playSound(10);
					GYRO.BLOCK_INPUT = false;
					GYRO.shop.back = GYRO.mSelect;
					GYRO.me.setScreen(GYRO.shop,GYRO.SLIDE_LEFT);
				}	
			}			
		}
	}
}
