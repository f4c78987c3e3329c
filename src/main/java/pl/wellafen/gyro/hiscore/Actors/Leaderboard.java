/*
 * Draws a ten-row score table, each row a left-aligned rank and nick beside a right-aligned value.
 * loadLocal fills the texts from GYRO.gState for one mode, and draw lays them out again every
 * frame. The constructor also resets the shared static worldScores to blank entries.
 */
package pl.wellafen.gyro.hiscore.Actors;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.sub.SScore;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class Leaderboard extends SActor{
	public static SScore[][] worldScores = new SScore[ModeSelect.MODES.length][10];
	public static SScore[][] friendScores = new SScore[ModeSelect.MODES.length][10];
	private SText[][] scores = new SText[10][2];
	
	public String failure = "";
	public Leaderboard(){
		super();
		
		for(int i = 0; i < scores.length; i++){
			scores[i][0] = new SText(4, width);
			scores[i][0].alignment = BitmapFont.HAlignment.LEFT;
			scores[i][0].x = 0;
			scores[i][0].scale = .55f;
			scores[i][0].c.set(GYRO.SCREEN_COLORS[1]);
			
			scores[i][1] = new SText(4, width);
			scores[i][1].alignment = BitmapFont.HAlignment.RIGHT;
			scores[i][1].x = 0;
			scores[i][1].scale = .55f;
			scores[i][1].c.set(GYRO.SCREEN_COLORS[1]);
		}
		for(int j = 0; j < worldScores.length; j++){
			for(int i = 0; i < worldScores[j].length; i++){
				worldScores[j][i] = new SScore("", 0, 0);
			}
		}
	}
	public void loadLocal(int mode){
		for(int i = 0; i < scores.length; i++){
			// The rank is zero-padded to two digits: i = 0 gives "01. " and i = 9 gives "10. ".
			scores[i][0].setText(((i+1 < 10)?("0"+(i+1)):(i+1)) + ". "+GYRO.gState.nicks[mode][i]);
			// Mode 3 shows formatted times from gState.times, which takes no mode index; other
			// modes show scrs for that mode.
			if(mode == 3){
				scores[i][1].setText(GYRO.formatTime(GYRO.gState.times[i]));
			} else {
				scores[i][1].setNumber(GYRO.gState.scrs[mode][i], 10);
			}
		}
	}
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha){
		float panelSize = 80;
		int size = scores.length;
		float sum = panelSize;
		// Spreads the leftover height over the eight gaps after row 1: height 1000 with rows 30
		// high gives (1000 - 300 - 160) / 8 = 67.5.
		float iSpace = (height - (scores[0][0].calcBounds().height*size) - (2*panelSize))/(size-2);
		for(int i = 0; i < size; i++){
			scores[i][0].x = 75 + x;
			scores[i][0].wrapWidth = width;
			scores[i][0].scale = .55f;
			scores[i][1].x = -75 + x;
			// Row 0 sits panelSize below the top and is followed by another panelSize gap, so row
			// 9 lands at y plus one row height.
			scores[i][0].y = scores[i][1].y = (y+height) - sum;
			if(i == 0){
				sum+=scores[i][0].calcBounds().height + panelSize;
			}else{
				sum+=scores[i][0].calcBounds().height + iSpace;
			}
			scores[i][1].scale = .55f;
			scores[i][1].wrapWidth = width;
			scores[i][0].draw(sbatch);
			scores[i][1].draw(sbatch);
		}
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}
}
