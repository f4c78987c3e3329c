/*
 * Base actor for market tiles: draws a stretched background with four rotated corner sprites,
 * turns a short, nearly still touch into call(7) for subclasses, and limits hits to the tile's
 * rectangle. touchDown and touchUp share startT, startTTime and tPointer. Between them they set
 * and clear the global GYRO.BLOCK_INPUT and Scrollable.SCROLLING_BLOCK flags.
 */
package pl.wellafen.gyro.market.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.interfaces.Scrollable;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class MarketTile extends SActor implements Callback {
	protected SSprite bg;
	protected SSprite [] roundCorner = new SSprite [4];
	protected long startTTime ;
	protected Vector2 startT = new Vector2();
	protected int tPointer;
	int id;
	public MarketTile(int id){
		this.id = id;
		
		bg = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
		bg.setOrigin(0,0);
		
		// All four corners use the same region and colour 16; draw only sets their positions and
		// rotations.
		for (int a = 0 ; a < roundCorner.length;a++){ 
			roundCorner[a] = new SSprite(GYRO.art.atlas.createSprite("men", 39));
			roundCorner[a].setColor(GYRO.SCREEN_COLORS[16]);
		}
	}
	
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		roundCorner[0].setPosition(x, y);
		roundCorner[0].setRotation(90);
		// Corner 1 goes in the top-right; it borrows the size of corners 2 and 3, which equals its
		// own since all share one region.
		roundCorner[1].setPosition(x+width-roundCorner[2].getWidth(), y+height-roundCorner[3].getHeight());
		roundCorner[1].setRotation(270);		
		roundCorner[2].setPosition(x+width-roundCorner[2].getWidth(), y);
		roundCorner[2].setRotation(180);	
		roundCorner[3].setPosition(x, y+height-roundCorner[3].getHeight());
		roundCorner[3].setRotation(0);		
		bg.setPosition(x, y);
		bg.setScale(width/bg.getWidth(),height/bg.getHeight());
		bg.draw(sbatch, parentAlpha);
	
		// Drawn after bg so the corners lie on top of it.
		for (int a = 0 ; a < roundCorner.length;a++) roundCorner[a].draw(sbatch, parentAlpha);
	}
	
	
	@Override
	public boolean touchDown(float x, float y, int pointer){
		// A touch arriving while input is already blocked is not recorded, but it is still claimed
		// by returning true.
		if (!GYRO.BLOCK_INPUT){
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
			startT.set(GYRO.tmp.x,GYRO.tmp.y);
			startTTime = System.currentTimeMillis();
			GYRO.BLOCK_INPUT = true;
			Scrollable.SCROLLING_BLOCK = true;
			tPointer = pointer;
		}
		return true;
	}
	
	@Override
	public void touchUp(float x, float y, int pointer){
		if (pointer == tPointer){
			GYRO.BLOCK_INPUT = false;
			Scrollable.SCROLLING_BLOCK = false;
			// Cleared to a pointer value no touch uses, so a repeated touchUp does not re-run the
			// tap check.
			tPointer = -666;
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
		
			// startT now holds the drag displacement; for example, a move from (100,200) to
			// (130,240) gives length 50, within the 100 limit.
			startT.x -= GYRO.tmp.x;
			startT.y -= GYRO.tmp.y;
		
			// a short, nearly stationary touch counts as a tap
			if (startT.len() <= 100f && System.currentTimeMillis() - startTTime < 1500L)   call (7);
		}
	}
	
	@Override
	public void call(int type) {
	}
	
	
	@Override
	public Actor hit (float x, float y){
		// Coordinates are local to the tile; edges are excluded, so a point exactly on x = 0 or x
		// = width misses.
		return (x<width && x > 0 && y<height && y>0) ? this : null;
	}
}
