/*
 * Builds a scrollable help screen that shows the help text for the current game mode, with sprites
 * placed beside some lines. The constructor splits each localized help string once into styled
 * TextActor lines, reading {..} tags for titles, indents, sprite anchors and a marker. It records
 * which lines are bold titles, small titles and sprite anchors. onShow picks the mode's lines,
 * colors its titles from the active color scheme and resets scrolling. tick lays the lines out
 * top-down every frame, hides those off screen, places the sprites and recomputes the scroll
 * limit.
 */
package pl.wellafen.gyro.halp;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.ScrollingEntity;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.SScreen;

public class Halp extends SScreen {
	Logger logger = new Logger("Logger", Logger.DEBUG);

	private static final float MARGIN_TOP = 80f;
	private static final float MARGIN_WIDTH = 40f;
	/**
	 * Twelve sprites taken from the atlas at the matching actorsId entries; onShow and tick show
	 * them only in mode 1.
	 */
	private SpriteActor actors[] = new SpriteActor[12];

	private static final float POWUP_MARGIN = 150f;
	/**
	 * Atlas indices for the sprites, also matched against the number inside an {id} tag by
	 * findIdOfThisActor.
	 */
	private int[] actorsId =     new int[] { 8,2,
											11,4, 
											27,5, 
											10,7,
											3,26,
											28,9 
											};
	/**
	 * Line index each sprite sits beside, or -1 while no {id} tag has claimed it.
	 */
	private int[] actorsPos = new int[12];
	private float y = 0f;

	/**
	 * Width of the text before the marker tag and the index of its line, used to place actors[11].
	 */
	private float virusVX = 0f;
	private int virusVY = -1;
	
	ScrollingEntity scroller = new ScrollingEntity(new Rectangle(0f,0f,700f,1280f),new Vector2(0f,0f),new Vector2(0f,1150));
	
	/**
	 * Indexed as [help string or mode][line]; the title arrays hold line indexes into it.
	 */
	private TextActor texts[][];
	private Integer boldTitles[][];
	private Integer smallTitles[][];
	public Halp(GYRO gyro) {
		super(gyro);
		cntnt.addActor(scroller);
		for(int i=0; i<actors.length;i++){
			actors[i] = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme",actorsId[i])));
			actors[i].originY = 0f;
			actors[i].originX = 0f;
			actorsPos[i] = -1;
		}

		ArrayList<TextActor> tmp_texts[] = new ArrayList[GYRO.L.help.length];
		ArrayList<Integer> tmp_boldTitles[] = new ArrayList[GYRO.L.help.length];
		ArrayList<Integer> tmp_smallTitles[] = new ArrayList[GYRO.L.help.length];
		for(int i=0; i<GYRO.L.help.length; i++){
			tmp_texts[i] = new ArrayList<TextActor>();
			tmp_boldTitles[i] = new ArrayList<Integer>();
			tmp_smallTitles[i] = new ArrayList<Integer>();
			// Spaces are doubled to widen word gaps, and the trailing space lets the last word end
			// at a break point.
			String halp = GYRO.L.help[i].toUpperCase().replace(" ", "  ");
			
			halp = halp+" ";
			float lineWidth = 700f-MARGIN_WIDTH*2f;
			float t_x = MARGIN_WIDTH;
			// split the help text into lines, handling {..} markup tags
			while(halp.length()>2){
				TextActor t = new TextActor(new SText(3,0f));
				t.text.wrapWidth = 700f;
				t.scaleY = 0f;
				t.x = t_x;
				int end = -1, start = 0, extraEstart = 0, lastSpace = 0;
				float c_r = 1f, c_g = 1f, c_b = 1f, c_a = 0.8f;
				float scle = 0.37f;
				// Grows the line one character at a time until the measured width from extraEstart
				// reaches lineWidth. Starting the measure at extraEstart keeps an {id} tag's text
				// out of the width.
				while(++end<halp.length() && Art.fonts[t.text.font].getBounds(halp,extraEstart,end).width<lineWidth){
					Art.fonts[t.text.font].setScale(135f/Art.fonts[t.text.font].getLineHeight()*scle);
					if(halp.charAt(end)==' ')lastSpace = end;
					if(halp.charAt(end)=='{'){
						// {B..} bold title
						if(halp.charAt(end+1)=='B'){
							// A tag past the first two characters cuts the line before it, so
							// every title starts its own line.
							if(end>1){end--;lastSpace = end;break;}
							ModeSelect mSelect = GYRO.mSelect;
							if(i==2)scle = 1f*1.1f; else scle = 1f*1.15f;
							t.text.font = 0;
							t.scaleY = -30f;
							c_r = 0f;
							tmp_boldTitles[i].add(tmp_texts[i].size());
							end = halp.indexOf("}",end+5)+1;
							lastSpace = end;break;
						// {T..} small title
						}else if(halp.charAt(end+1)=='T'){
							if(end>1){end--;lastSpace = end;break;}
							scle = 0.45f;
							c_g= 0f;
							t.text.font = 0;
							tmp_smallTitles[i].add(tmp_texts[i].size());
							end = halp.indexOf("}",end+5)+1;
							lastSpace = end;break;
						// {Y..} small title with extra spacing
						}else if(halp.charAt(end+1)=='Y'){
							if(end>1){end--;lastSpace = end;break;}
							scle = 0.45f;
							// scaleY serves as extra spacing: tick adds it to the gap below this
							// line, so -15 here and -30 for bold titles widen it.
							t.scaleY = -15f;
							c_g= 0f;
							t.text.font = 0;
							tmp_smallTitles[i].add(tmp_texts[i].size());
							end = halp.indexOf("}",end+5)+1;
							lastSpace = end;break;
						}else if(halp.charAt(end+1)=='V'){
							virusVX = Art.fonts[t.text.font].getBounds(halp,extraEstart,end).width;
						// {/} ends the indented block
						}else if(halp.charAt(end+1)=='/'){
							t_x = MARGIN_WIDTH;
							lineWidth = 700f-MARGIN_WIDTH*2f;
							end = halp.indexOf("}",end)+1;
							lastSpace = end;
							break;
						// {id} places a sprite next to the text and indents it
						}else{
							if(end>1){end--;lastSpace = end;break;}
							// Maps the sprite with this id to the current line and indents the
							// text to 190 with a 470 width until a {/} tag.
							actorsPos[findIdOfThisActor(Integer.valueOf(halp.substring(end+1,halp.indexOf("}"))))] = tmp_texts[i].size();
							extraEstart = halp.indexOf("}");
							 t_x = 190f;
							 t.x = t_x -28f;
							 lineWidth = 470f;
						}
					}
					
					// start = 1 makes the later substring skip the newline itself.
					if(halp.charAt(end)=='\n'){start = 1; lastSpace = end; break;}
				}
				
				// A word wider than the line is cut where it overflows; otherwise the text never
				// shrinks and this loop runs forever.
				if(lastSpace+start==0)lastSpace = end-1;
					t.text.setText(halp.substring(0,lastSpace).trim());
					// The marker is swapped for ten spaces to make room for actors[11]. Its x
					// offset is the text width before it, and its line index is saved.
					if(t.text.text.contains("{VAAAAA}")){
						
						virusVX = Art.fonts[t.text.font].getBounds(t.text.text,0,t.text.text.indexOf("{VAAAAA}")).width;
						virusVY = tmp_texts[i].size();
						t.text.setText(t.text.text.replace("{VAAAAA}", "          "));
					}
					// Strips any remaining tags so none are drawn.
					t.text.setText(t.text.text.replaceAll("\\{(.*?)\\}", ""));
					t.color.set(c_r, c_g, c_b, c_a);
					t.scaleX = scle;
				
				halp = halp.substring(lastSpace+start);
				cntnt.addActor(t);
				tmp_texts[i].add(t);
			}
		
			
		}
		
		
		
		
		// The per-mode lists are turned into arrays so onShow and tick can index them directly.
		texts = new TextActor[tmp_texts.length][];
		for(int i=0;i<texts.length;i++){
			texts[i] = new TextActor[tmp_texts[i].size()];
			tmp_texts[i].toArray(texts[i]);
		}

		boldTitles = new Integer[tmp_boldTitles.length][];
		for(int i=0;i<boldTitles.length;i++){
			boldTitles[i] = new Integer[tmp_boldTitles[i].size()];
			tmp_boldTitles[i].toArray(boldTitles[i]);
		}

		smallTitles = new Integer[tmp_smallTitles.length][];
		for(int i=0;i<smallTitles.length;i++){
			smallTitles[i] = new Integer[tmp_smallTitles[i].size()];
			tmp_smallTitles[i].toArray(smallTitles[i]);
		}
		
		for(int i=0; i<actors.length;i++){
			cntnt.addActor(actors[i]);
		}

	}
	
	private int findIdOfThisActor(int id){
		for(int i=0; i<actors.length;i++){
			if(actorsId[i]==id) return i;
		}
		return -1;
	}
	
	@Override
	public void pause() {};
	
	@Override
	public void resume() {};

	@Override
	public void call(int type){
		switch (type) {
		case 4:
			if(!GYRO.BLOCK_INPUT){
				Art.sound.playSound(11);
				gyro.setScreen(GYRO.mSelect,GYRO.SLIDE_RIGHT);
			}
			break;
		}
	};

	@Override
	protected void onShow(){
		super.setBackgroundColor(GYRO.SCREEN_COLORS[1]);
		scroller.minScroll.y = 0f;
		scroller.scrolled.set(0f,(float)0);
		// Only the current mode's lines are shown; the titles are recolored because the color
		// scheme can change between visits.
		for(int i=0;i<texts.length;i++){
			
			for(int j=0;j<texts[i].length;j++){
				if(i==GYRO.gState.aMode){
				texts[i][j].visible = true;
				}else texts[i][j].visible = false;
			}

			for(int j=0;j<boldTitles[i].length;j++){
				texts[i][boldTitles[i][j]].color.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][1][1]);
			}

			for(int j=0;j<smallTitles[i].length;j++){
				texts[i][smallTitles[i][j]].color.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][0][1]);
			}

		}
		if(GYRO.gState.aMode==1){
			for(int i=0;i<actors.length;i++){
				actors[i].visible = true;
			}
		}else {
			for(int i=0;i<actors.length;i++){
				actors[i].visible = false;
			}	
		}
		// Logs a "help" event with the mode's name through GYRO.nat.
		Map<String,String> map = new HashMap<String,String>();
		map.put("mode", ModeSelect.MODES[GYRO.gState.aMode].name);
		GYRO.nat.lEvent("help", map, true);
		
	}
	
	@Override
	protected void tick() {
		scroller.maxScroll.y = 0f;
		TextActor prev = null;
		// The first line is pinned at 1200 plus the scroll offset. Each later line goes below the
		// previous one with a 30 gap, widened by the previous line's negative scaleY.
		for(int i=0;i<texts[GYRO.gState.aMode].length;i++){
			TextActor act = texts[GYRO.gState.aMode][i];
			if(prev!=null){
				act.y = act.text.getYPosRelativeTo(prev.text,-30f+prev.scaleY);
				
				act.text.y = act.y;
				
				scroller.maxScroll.y+=(30f-prev.scaleY);
			}else{
				act.y=scroller.scrolled.y + 1280f-MARGIN_TOP;
				act.text.y = act.y;
			}
			prev = act;
			scroller.maxScroll.y+=act.text.calcBounds().height;
			// hide lines outside the visible screen area
			if(act.y-act.text.bounds.height>(GYRO.SCREEN_HEIGHT-1280f)/2f+1280f||
			   act.y<-(GYRO.SCREEN_HEIGHT-1280f)/2f ) act.visible = false; else act.visible = true;
				
		}

		if(GYRO.gState.aMode==1){
			for(int i=0;i<actors.length;i++){
				if(actorsPos[i]>=0 && actorsPos[i]<=texts[GYRO.gState.aMode].length){
					actors[i].y = texts[GYRO.gState.aMode][actorsPos[i]].y-22f;
					// Sprites are centered at x = 90 (40 × 2.25), and 22 below their line, by
					// subtracting half their scaled size.
					actors[i].x = MARGIN_WIDTH*2.25f;
					actors[i].x-= (actors[i].sprite.getWidth()/2f)*actors[i].scaleX;
					actors[i].y-= (actors[i].sprite.getHeight()/2f)*actors[i].scaleY;
					actors[i].visible = true;
				}else{
					actors[i].visible = false;
				}
			}
			
			actors[11].y = texts[GYRO.gState.aMode][virusVY+1].y+20f;
			
			actors[11].x = virusVX + MARGIN_WIDTH*1f + 15f;
			actors[11].visible = true;
			actors[11].scaleX = actors[11].scaleY = 0.6f;
		}
		else{
			for(int i=0;i<actors.length;i++){
				actors[i].visible = false;
			}
		}
		
		
		// Total content height minus 1120 gives the scroll range, clamped at zero. For 2000 of
		// content the limit is 880.
		scroller.maxScroll.y-= 1120f;
		scroller.maxScroll.y = Math.max(0f, scroller.maxScroll.y);
	}
	
}
