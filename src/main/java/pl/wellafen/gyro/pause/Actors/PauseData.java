/*
 * An actor that draws a pause panel: a tinted full-width sprite covering the area from the actor's
 * y up to the screen top, with three text lines stacked and centred vertically inside it. The
 * title, a score label and a score value sit under one another. draw() recomputes the whole layout
 * every frame from the current y and screen size. call() changes only the label and value (their
 * text and alpha) to suit the game mode, and hit() returns null, so the panel never takes touches.
 */
package pl.wellafen.gyro.pause.Actors;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class PauseData extends SActor implements Callback{
	private static final int CURR_SCORE=0, 		CURR_SCORE_VALUE=1, 	PAUSE=2;
	public static final int		 YELLOWVERLAY = 0;
	public SSprite[] sprites = new SSprite[1];
	SText[] texts = new SText[3];
	public PauseData(){
		sprites[YELLOWVERLAY] = new SSprite(GYRO.art.atlas.createSprite("gme", 0));
		sprites[YELLOWVERLAY].setColor(GYRO.SCREEN_COLORS[3]);
		sprites[YELLOWVERLAY].setOrigin(0, 0);
		
		for (int i=0; i<texts.length; i++) texts[i] = new SText(0, width);
		
		texts[CURR_SCORE_VALUE].alignment = BitmapFont.HAlignment.RIGHT;
		
		texts[CURR_SCORE].setText(GYRO.L.l[41]);
		
		texts[CURR_SCORE].alignment = BitmapFont.HAlignment.LEFT;
		
		texts[PAUSE].setText(GYRO.L.l[40]);
		texts[PAUSE].alignment = BitmapFont.HAlignment.CENTER;
	}
	
	public void draw(SpriteBatch sbatch, float parentAlpha){
		// Shifts the sprite left by half the extra screen width beyond the 700-wide layout, e.g. a
		// screen width of 900 places it at -100, so the stretched sprite covers both side margins.
		sprites[YELLOWVERLAY].setPosition(-(GYRO.SCREEN_WIDTH-700)/2,y);
		// Scales the sprite so it spans the full screen width and reaches from y to the screen
		// height, whatever its atlas size.
		sprites[YELLOWVERLAY].setScale((GYRO.SCREEN_WIDTH)/sprites[YELLOWVERLAY].getWidth(), (GYRO.SCREEN_HEIGHT-y)/sprites[YELLOWVERLAY].getHeight());
		
		for (int i=0; i<texts.length; i++)texts[i].wrapWidth = width;
		
		texts[PAUSE].scale =  texts[PAUSE].getScaleToMatchWidth(520);
		texts[CURR_SCORE].scale = texts[CURR_SCORE].getScaleToMatchWidth(520);
		texts[CURR_SCORE_VALUE].scale = 1.2f;
		
		float blockHeight = 0;
		for (int i=0; i<texts.length; i++) blockHeight += texts[i].calcBounds().height;
		// Adds 20 per line (60 for three), the same gap that getYPosRelativeTo uses below.
		blockHeight += texts.length*20;
		
		
		texts[PAUSE].x = 0;
		
		
		
		// Centres the block inside the band from y to 1280, e.g. y=280 and blockHeight=200 give
		// 1280 - (1000-200)/2 = 880.
		texts[PAUSE].y = 1280 - ((1280-y)-blockHeight)/2;
		texts[PAUSE].wrapWidth = 700;
		texts[PAUSE].c.set(GYRO.SCREEN_COLORS[0]);	
		
		texts[CURR_SCORE].x = 0;
		texts[CURR_SCORE].wrapWidth = 700;
		// Overrides the LEFT alignment set in the constructor on every frame.
		texts[CURR_SCORE].alignment = BitmapFont.HAlignment.CENTER;
		texts[CURR_SCORE].c.set(GYRO.SCREEN_COLORS[0]);	
		texts[CURR_SCORE].y = texts[CURR_SCORE].getYPosRelativeTo(texts[PAUSE], -20);
				
		//Value on the right side...
				
		texts[CURR_SCORE_VALUE].x = -90;
		texts[CURR_SCORE_VALUE].wrapWidth = 700;
		texts[CURR_SCORE_VALUE].alignment = BitmapFont.HAlignment.RIGHT;
		texts[CURR_SCORE_VALUE].c.set(GYRO.SCREEN_COLORS[0]);	
		// Positioned 20 below the label, which is itself 20 below the title.
		texts[CURR_SCORE_VALUE].y = texts[CURR_SCORE_VALUE].getYPosRelativeTo(texts[CURR_SCORE], -20);
		
		sprites[YELLOWVERLAY].draw(sbatch, parentAlpha);
		
		for (int i=0; i<texts.length; i++) texts[i].draw(sbatch);
	}

	public Actor hit(float x, float y){
		return null;
	}
	
	public void call(int type) {
		// The type argument is ignored, and the mode alone decides what is shown; mode 0 hides the
		// score pair by alpha but keeps its layout space.
		if (GYRO.gState.aMode==0) {
			texts[CURR_SCORE].alpha = 0;
			texts[CURR_SCORE_VALUE].alpha = 0;
		} else if (GYRO.gState.aMode == 3){			
			texts[CURR_SCORE].setText(GYRO.L.l[47]);
			texts[CURR_SCORE_VALUE].setText(GYRO.formatTime(GYRO.hardcore.score.get()));
			texts[CURR_SCORE].alpha = 1;
			texts[CURR_SCORE_VALUE].alpha = 1;
		} else{
			texts[CURR_SCORE].setText(GYRO.L.l[41]);
			texts[CURR_SCORE].alpha = 1;
			texts[CURR_SCORE_VALUE].alpha = 1;
			// Without a game to return to, the value keeps its previous text; the score is
			// truncated to int.
			if (GYRO.pause.returnTo!=null) texts[CURR_SCORE_VALUE].setNumber((int) GYRO.pause.returnTo.score.get(), 10);
			
		}

	}
}
