/*
 * Builds a scrolling statistics screen: a rank badge, a progress bar toward the next score
 * threshold, per-mode best scores with a total, and assorted play counters. The constructor
 * creates every actor once and fixes its x position, alignment and label text. onShow refills
 * numbers, bar width and unlocked/locked dimming from GYRO.gState each time the screen appears.
 * tick runs every frame and stacks the label/value rows vertically, deriving the scroll limit from
 * their total height. call handles the back action.
 */
package pl.wellafen.gyro.badges;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Logger;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.challenges.Challenges;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.gyro.modeselect.actors.ModeTile;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.ScrollingEntity;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.SScreen;

public class Badges extends SScreen {
	/**
	 * Score thresholds indexed by rank; onShow treats RANK_LEVEL[rank] as the next target and
	 * RANK_LEVEL[rank-1] as the start of the current span.
	 */
	public static final int[] RANK_LEVEL = {20000, 40000, 70000, 100000, 150000, 200000, 300000, 450000, 600000, 800000, 1000000, 1500000, 5000000 };
	public SScreen returnTo;
	Logger l = new Logger("Badges", 3);
	/**
	 * Indices into texts; each names one of the four fixed header lines.
	 */
	private final int T_PLAYER_RANK = 0;
	private final int T_RANK_NAME = 1;
	private final int T_POINTS_UNTIL_NEXT = 2;
	private final int T_RANK_PROGRESS = 3;
	/**
	 * Static, so every constructed Badges overwrites it; row 0 and 1 come from localized strings,
	 * and rows 2–5 take mode names in the order 1, 2, 3, 0.
	 */
	public static String[] MODES;

	public Badges(GYRO gyro) {
		super(gyro);
		texts = new TextActor[4];
		MODES = new String[ModeSelect.MODES.length + 2];
		MODES[0] = GYRO.L.l[5];
		MODES[1] = GYRO.L.l[6];
		MODES[2] = ModeSelect.MODES[1].name;
		MODES[3] = ModeSelect.MODES[2].name;
		MODES[4] = ModeSelect.MODES[3].name;
		MODES[5] = ModeSelect.MODES[0].name;
		
		
		// The 600 vertical scroll range is provisional; tick replaces maxScroll with a value
		// derived from row heights.
		scroller = new ScrollingEntity(new Rectangle(0, 0, 700, 1280), new Vector2(0, 0), new Vector2(0, 600));
		scroller.fullScreen = true;

		bdge = new Badge();
		badgeBG = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 20)));
		badgeBG.scaleY = 0.7F;
		badgeBG.scaleX = 0.7F;
		badgeBG.y = 755;
		// Centers the scaled badge on the 700-wide layout, whose midline is x = 350.
		badgeBG.x = 350 - badgeBG.width * badgeBG.scaleX / 2;
		progresDBG = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
		progresDBG.color.set(GYRO.SCREEN_COLORS[0]);
		// Dividing by the sprite's own height makes the bar exactly 12 units tall whatever the
		// atlas region size; origin 0 makes scaling grow from the bottom-left corner.
		progresDBG.scaleY = 12 / progresDBG.height;
		progresDBG.originY =0;
		progresDBG.originX =0;
		// The background track is 525 units wide, so x = (700 - 525) / 2 = 87.5.
		progresDBG.scaleX = 525 / progresDBG.width;
		progresDBG.y = 685;
		progresDBG.x = (700 - progresDBG.width * progresDBG.scaleX) / 2;
		progresD = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
		progresD.color.set(Color.BLACK);
		progresD.scaleY = 12 / progresD.height;
		progresD.originY =0;
		progresD.originX =0;
		progresD.y = 685;
		// Uses the track's width so the fill starts at the track's left edge; its width (scaleX)
		// is set in onShow.
		progresD.x = (700 - progresDBG.width * progresDBG.scaleX) / 2;

		// Add order is draw order: the black fill sits over the track, and the badge over its
		// backdrop.
		scroller.addActor(progresDBG);
		scroller.addActor(progresD);
		scroller.addActor(badgeBG);
		scroller.addActor(bdge);


		

		for (int i = 0; i < texts.length; i++) {
			texts[i] = new TextActor(new SText(4, 700));
			texts[i].color.set(GYRO.SCREEN_COLORS[1]);
			texts[i].width = 700;
			texts[i].x = 0;
			scroller.addActor(texts[i]);
		}

		texts[T_RANK_NAME].y = 815;
		texts[T_RANK_NAME].scaleX = 0.47F;
		texts[T_RANK_NAME].color.set(GYRO.SCREEN_COLORS[0]);
		texts[T_RANK_NAME].text.alignment = BitmapFont.HAlignment.CENTER;
		texts[T_POINTS_UNTIL_NEXT].y = 745;
		texts[T_POINTS_UNTIL_NEXT].scaleX = 0.4F;
		texts[T_POINTS_UNTIL_NEXT].text.alignment = BitmapFont.HAlignment.CENTER;
		texts[T_PLAYER_RANK].text.setText(GYRO.L.l[7]);
		texts[T_PLAYER_RANK].color.set(GYRO.SCREEN_COLORS[0]);
		texts[T_PLAYER_RANK].y = 1200;
		texts[T_PLAYER_RANK].text.alignment = BitmapFont.HAlignment.CENTER;
		
		texts[T_RANK_PROGRESS].color.set(GYRO.SCREEN_COLORS[0]);
		texts[T_RANK_PROGRESS].y = 615;
		texts[T_RANK_PROGRESS].scaleX = 0.5F;
		texts[T_RANK_PROGRESS].text.alignment = BitmapFont.HAlignment.RIGHT;


		// Rows are pairs: even index is the left-aligned label, odd index the right-aligned value;
		// pair k is labeled MODES[k], and pairs 4 and 5 get an extra localized suffix.
		top_scores =  new TextActor[MODES.length*2];
		for (int i = 0; i < top_scores.length; i ++){	
			top_scores[i] = new TextActor(new SText(3, 0));
			top_scores[i].scaleX = 0.45F;
			top_scores[i].x = 70;
			top_scores[i].width = 560;
			top_scores[i].color.set(GYRO.SCREEN_COLORS[1]);
			if (i%2 == 0){
				top_scores[i].text.alignment = BitmapFont.HAlignment.LEFT;
				if (i/2 > 3)
					top_scores[i].text.text = MODES[i/2] + GYRO.L.l[49];
				else
					top_scores[i].text.text = MODES[i/2];
			}else{
				top_scores[i].text.alignment = BitmapFont.HAlignment.RIGHT;
			}
			scroller.addActor(top_scores[i]);
		}
		// Same pair layout as top_scores, one pair per entry of GYRO.L.stats.
		other_stats =  new TextActor[GYRO.L.stats.length*2];
		for (int i = 0; i < other_stats.length; i ++){	
			other_stats[i] = new TextActor(new SText(3, 0));
			other_stats[i].scaleX = 0.45F;
			other_stats[i].x = 70;
			other_stats[i].width = 560;
			other_stats[i].color.set(GYRO.SCREEN_COLORS[1]);
			if (i%2 == 0){
				other_stats[i].text.alignment = BitmapFont.HAlignment.LEFT;
				other_stats[i].text.text = GYRO.L.stats[i/2];
			}else{
				other_stats[i].text.alignment = BitmapFont.HAlignment.RIGHT;
			}
			scroller.addActor(other_stats[i]);
		}
		
		this.cntnt.addActor(scroller);
	}	
	@Override
	protected void onShow () {
		super.setBackgroundColor(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][1]);
		scroller.scrolled.y = 0;
		GYRO.nat.lEvent("badges", true);
		// Clamps the badge to the last defined rank name so a rank past the table still shows
		// something.
		bdge.range = Math.min(GYRO.L.ranks.length-1, GYRO.gState.rank);
		bdge.x = 350;
		bdge.y = 960;
		texts[T_PLAYER_RANK].setScaleToMatchWidth(560);
		texts[T_RANK_NAME].text.setText(GYRO.L.ranks[Math.min(GYRO.L.ranks.length-1, GYRO.gState.rank)]);
		// Only ranks with a following threshold get a partial bar; higher ranks show a full bar
		// and zero points remaining.
		if (GYRO.gState.rank < GYRO.L.ranks.length - 2){
			// Example: rank 1 with a score sum of 30000 gives pts = 40000 - 30000 = 10000 over a
			// span of 40000 - 20000 = 20000, so the fill is 1 - 0.5 = half the track; Math.max
			// stops a negative width when pts exceeds the span.
			int pts = RANK_LEVEL[GYRO.gState.rank] - ModeSelect.ModeDef.getSumScore();
			progresD.scaleX = Math.max(0, 1 - (GYRO.gState.rank > 0 ? ((float)pts)/((float)(RANK_LEVEL[GYRO.gState.rank] - RANK_LEVEL[GYRO.gState.rank-1])) : ((float)pts/(float)RANK_LEVEL[GYRO.gState.rank])))*progresDBG.scaleX;
			String text = GYRO.L.l[4];
			String ptsS = String.valueOf(pts);
			// Inserts one space before the last three digits, e.g. 12345 becomes "12 345"; larger
			// numbers get only that single separator.
			if (Math.abs(pts) >= 1000)
				text =  ptsS.substring(0, ptsS.length() -3) + " " + ptsS.substring(ptsS.length() -3, ptsS.length()) + text;
			else
				text = String.valueOf(pts) + text;
			texts[T_POINTS_UNTIL_NEXT].text.setText(text);
			texts[T_POINTS_UNTIL_NEXT].setScaleToMatchWidth(520);
		}else{
			progresD.scaleX = progresDBG.scaleX;
			texts[T_POINTS_UNTIL_NEXT].text.setText("0 " + GYRO.L.l[4]);
			texts[T_POINTS_UNTIL_NEXT].setScaleToMatchWidth(520);
		}
		// Shown as one-based rank over the count of rank names minus one.
		texts[T_RANK_PROGRESS].text.setText((GYRO.gState.rank + 1) +"/"+ (GYRO.L.ranks.length-1));
		
		texts[T_RANK_NAME].scaleX = 0.47F;
		texts[T_RANK_NAME].color.set(GYRO.SCREEN_COLORS[0]);
		badgeBG.y = 755;
		int sumScore = 0;
		// Maps loop index i (mode i-2) to its display row: mode 0 goes to row 5 and modes 1–3 to
		// rows 2–4, matching the MODES labels; row 1 holds the total.
		int[] order = new int[]{0, 1, 5, 2, 3, 4};
		for (int i = 2; i < ModeSelect.MODES.length + 2; i ++){
			int s = 0;
			// Mode 0 is gated on challenges being unlocked, other modes on the matching ModeTile
			// in the mode-select scroll list.
			if (((i-2 == 0 && GYRO.gState.areChallengesUnlocked()) || (i-2 != 0 && ((ModeTile)(GYRO.mSelect.scroll.getActors().get(i-2))).isUnlocked()))){
				top_scores[order[i]*2].text.alpha = top_scores[order[i]*2+1].text.alpha = 1;
				// Mode 0 scores the sum of non-negative challenge points, mode 3 the hardcore
				// bonus, others the first stored score for their leaderboard.
				if (i-2 == 0){
					s = 0;
					for (int j = 0; j < Challenges.CHALLENGE.length; j ++)
						s += Math.max(0, GYRO.gState.getChallengePoints(Challenges.CHALLENGE[j]));
				}else if (i-2 == 3){
					s = GYRO.gState.getHardcoreBonus();
				}else{
					s = GYRO.gState.scrs[ModeSelect.MODES[i-2].leaderboardId][0];
				}
				top_scores[order[i]*2+1].text.setNumber(s, 15);
				sumScore += s;
			} else {
				s = 0;
				top_scores[order[i]*2+1].text.setNumber(s, 15);
				top_scores[order[i]*2].text.alpha = top_scores[order[i]*2+1].text.alpha = 0.3F;
			}
		}
		// Value column of pair 1, the total row.
		top_scores[3].text.setNumber(sumScore, 15);
		
		
		// gameTime is in seconds and formatted as zero-padded hh:mm:ss with hours capped at 99,
		// e.g. 3725 becomes "01:02:05".
		other_stats[3].text.setText((GYRO.gState.gameTime/60/60 < 10 ? "0" : "") + Math.min(99L, GYRO.gState.gameTime/60/60) + ":"
				+ (GYRO.gState.gameTime/60%60 < 10 ? "0" : "") + GYRO.gState.gameTime/60%60 + ":"
				+ (GYRO.gState.gameTime%60 < 10 ? "0" : "") + GYRO.gState.gameTime%60);
		other_stats[5].text.setNumber(GYRO.gState.arcadeGames, 10);
		// Rows 3 and 4 are dimmed while their mode is locked.
		if (!GYRO.gState.isTAUnlocked()){
			other_stats[7].alpha = other_stats[6].alpha = 0.3F;
		}else {
			other_stats[7].alpha = other_stats[6].alpha = 1F;
		}
		if (!GYRO.gState.isHardcoreUnlocked()){
			other_stats[9].alpha = other_stats[8].alpha = 0.3F;
		}else {
			other_stats[9].alpha = other_stats[8].alpha = 1F;
		}
		if (GYRO.gState.areChallengesUnlocked()){
			int chsCmpl = 0;
			int chsNAE = 0;
			int chsNPE = 0;
			// Counts entries above zero, sums each entry clamped to 0–3, and counts entries
			// exactly equal to 4.
			for (int i = 0; i < GYRO.gState.challenges.length; i ++){
				if (GYRO.gState.challenges[i] > 0) chsCmpl ++;
				chsNAE += Math.max(0, Math.min(3, GYRO.gState.challenges[i]));
				if (GYRO.gState.challenges[i]  == 4) chsNPE ++;
			}
			other_stats[11].alpha = 1;
			other_stats[11].text.text = ""+chsCmpl;
			other_stats[10].alpha = 1;
			other_stats[13].alpha = 1;
			other_stats[13].text.text = ""+chsNAE;
			other_stats[12].alpha = 1;
			other_stats[15].alpha = 1;
			other_stats[15].text.text = ""+chsNPE;
			other_stats[14].alpha = 1;
		}else{
			other_stats[11].alpha = 0.3F;
			other_stats[11].text.text = "0";
			other_stats[10].alpha = 0.3F;
			other_stats[13].alpha = 0.3F;
			other_stats[13].text.text = "0";
			other_stats[12].alpha = 0.3F;
			other_stats[15].alpha = 0.3F;
			other_stats[15].text.text = "0";
			other_stats[14].alpha = 0.3F;
		}
		// Game counts read 0 unless the ModeTile at that list position is unlocked.
		other_stats[7].text.setNumber((((ModeTile)(GYRO.mSelect.scroll.getActors().get(2))).isUnlocked() ? GYRO.gState.TAGames : 0), 10);
		other_stats[9].text.setNumber((((ModeTile)(GYRO.mSelect.scroll.getActors().get(3))).isUnlocked() ? GYRO.gState.hardcoreGames : 0), 10);
		other_stats[17].text.setText("x"+GYRO.gState.highestMul);
		other_stats[19].text.setNumber(GYRO.gState.longest_combo, 8);
		other_stats[21].text.setNumber(GYRO.gState.ballsColl, 8);
		other_stats[23].text.setNumber(GYRO.gState.ballsMismatched, 6);
		other_stats[25].text.setNumber(GYRO.gState.powupColl, 10);
		other_stats[27].text.setNumber(GYRO.gState.collectedViruses, 5);
		// The first row of each section is a heading: large font, stretched to 560 width, accent
		// color.
		top_scores[0].text.font = 0;
		top_scores[0].setScaleToMatchWidth(560);
		top_scores[0].color.set(GYRO.SCREEN_COLORS[0]);
		other_stats[0].text.font = 0;
		other_stats[0].setScaleToMatchWidth(560);
		other_stats[0].color.set(GYRO.SCREEN_COLORS[0]);
		texts[T_RANK_PROGRESS].width = 630;
		texts[T_RANK_PROGRESS].scaleX = 0.5F;
		texts[T_RANK_PROGRESS].text.font = 4;
		texts[T_PLAYER_RANK].text.font = 0;

	}

	public TextActor[] top_scores;
	public TextActor[] other_stats;

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * 4 - back
	 */
	@Override
	public void call(int type) {
		switch (type) {
		case 4:
			if (!GYRO.BLOCK_INPUT) {
				Art.sound.playSound(11);
				// returnTo is consumed on use, so a later back goes to the menu unless a caller
				// sets it again.
				if (returnTo == null)
					gyro.setScreen(GYRO.menu, GYRO.SLIDE_RIGHT);
				else {
					gyro.setScreen(returnTo, GYRO.SLIDE_RIGHT);
					returnTo = null;
				}
			}
			break;
		}

	}

	private Badge bdge;
	private SpriteActor badgeBG;
	private SpriteActor progresDBG;
	private SpriteActor progresD;
	public TextActor[] texts;
	ScrollingEntity scroller;

	@Override
	protected void tick() {
		// Moves the whole content to follow the current scroll offset.
		scroller.y = scroller.scrolled.y;
		// Keeps the rank counter 20 units relative to the "player rank" heading, whose scale can
		// change.
		texts[T_RANK_PROGRESS].y = texts[T_RANK_PROGRESS].text.getYPosRelativeTo(texts[T_PLAYER_RANK].text, -20);
		texts[T_RANK_NAME].y = 815;
		// The heading pair has no value, so its right-hand actor is hidden.
		top_scores[1].visible = false;
		float sum  = 0;
		// Each pair is placed at 640 - sum, then sum grows by the label's height plus 15; rows 0,
		// 1 and 3 get an extra 30 gap below them.
		for (int i = 0; i < top_scores.length; i += 2){
			top_scores[i].y = 640 - sum;
			top_scores[i+1].y = 640 - sum;
			sum += top_scores[i].text.calcBounds().height+15;
			switch (i){
			case 0:
				sum += 30;
				break;
			case 2:
				sum += 30;
				break;
			case 6:
				sum += 30;
				break;
			case 7:
				sum += 30;
				break;
			}
		}
		other_stats[1].visible = false;
		// Continues the same running sum, so stats follow the scores; starting at 610 instead of
		// 640 adds a 30-unit gap between sections.
		for (int i = 0; i < other_stats.length; i += 2){
			other_stats[i].y = 610 - sum;
			other_stats[i+1].y = 610 - sum;
			sum += other_stats[i].text.calcBounds().height+15;
			switch (i){
			case 0:
				sum += 30;
				break;
			case 2:
				sum += 30;
				break;
			case 8:
				sum += 30;
				break;
			case 14:
				sum += 30; 
				break;
			}
		}
		// Scrolling stops once the bottom rows come into view: total stacked height minus 540.
		scroller.maxScroll.y = sum - 540;
		
		texts[T_RANK_NAME].text.font = 3;
		texts[T_POINTS_UNTIL_NEXT].text.font = 3;

	}
}
