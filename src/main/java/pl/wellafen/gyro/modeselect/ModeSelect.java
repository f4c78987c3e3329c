/*
 * Screen for choosing a game mode. The constructor builds one tile per MODES entry inside a
 * horizontal scroller with a dot indicator, plus a bottom row of buttons whose make-up depends on
 * swarmIncluded. onShow sets the colour scheme's background, reports a "mode select" event, may
 * show the bottom banner ad, lifts the buttons above the ad strip, reselects the last mode and
 * re-enables scrolling. tick runs each frame: it stretches a filler over the area below y = 360
 * and sets button opacity from the tile under the scroll position and the tile it is moving
 * toward. call handles callbacks 4 and 15.
 */
package pl.wellafen.gyro.modeselect;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;
import java.util.Map;

import pl.wellafen.buttons.menu.BBadges;
import pl.wellafen.buttons.menu.BHalp;
import pl.wellafen.buttons.menu.BHiScore;
import pl.wellafen.buttons.menu.BWorld;
import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.challenges.Challenges;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.fanActorsAction.StartFanRendering;
import pl.wellafen.gyro.modeselect.actors.MSScrollable;
import pl.wellafen.gyro.modeselect.actors.ModeTile;
import pl.wellafen.gyro.modeselect.actors.gmodes.TArcade;
import pl.wellafen.gyro.modeselect.actors.gmodes.TChallenges;
import pl.wellafen.gyro.modeselect.actors.gmodes.THardcore;
import pl.wellafen.gyro.modeselect.actors.gmodes.TTimeAttack;
import pl.wellafen.sub.interfaces.Scrollable;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.SEIndicator;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.SScreen;

public class ModeSelect extends SScreen {

    /**
     * These indices match each ModeDef's position and the order in which tiles are built in the
     * constructor.
     */
    public static final int M_CHALLENGES = 0;
    public static final int M_ARCADE = 1;
    public static final int M_TIMEATTACK = 2;
    public static final int M_HARDCORE = 3;
    /**
     * The order matters. getSumScore treats index 0 as challenges and index 3 as hardcore, and
     * each leaderboardId comes from a static counter, so it follows construction order.
     */
    public static final ModeDef MODES[] = new ModeDef[]{new ModeDef("CHALLENGES", 0, "2chal_nck_", "2chal_sc_", 21, null, GYRO.L.l[39]), new ModeDef("ARCADE", 1, "2nck_", "2sc_", 0, null, ""), new ModeDef("TIME ATTACK", 2, "2ta_nck_", "2ta_sc_", 12, null, GYRO.L.l[39]), new ModeDef("HARDCORE", 3, "2hc_nck_", "2h_cc_", 22, null, GYRO.L.l[39])};
    /**
     * Resized in tick to span the full screen width from the bottom of the screen up to y = 360.
     */
    SpriteActor whiteFiller = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
    public TextActor gameMode;
    public MeshBatch mbatch;
    BHiScore hiscore;
    BHalp halp;
    BWorld world;
    BBadges badges;
    SpriteActor border;
    SEIndicator indic;
    public MSScrollable scroll;
    public TArcade classic;
    public TChallenges challenges;
    THardcore hardcore;

    public ModeSelect(GYRO gyro) {
        super(gyro);
        this.whiteFiller.color.set(GYRO.SCREEN_COLORS[0]);
        this.gameMode = new TextActor(new SText(0, 700.0F));
        this.gameMode.text.setText(GYRO.L.l[36]);
        this.gameMode.text.wrapWidth = 700.0F;
        this.gameMode.color.set(GYRO.SCREEN_COLORS[0]);
        this.gameMode.y = 1118.0F;
        this.gameMode.text.alignment = BitmapFont.HAlignment.CENTER;
        this.gameMode.x = 350.0F;
        this.mbatch = new MeshBatch(29);
        this.hiscore = new BHiScore(gyro);
        this.halp = new BHalp(gyro);
        this.world = new BWorld(gyro);
        this.badges = new BBadges(gyro, this);
        this.border = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 72)));
        // With swarm included, the row reads halp, hiscore, world at x 175, 350 and 525; otherwise
        // it reads badges, halp, hiscore. Only one of world or badges is added to the stage.
        if(GYRO.nat.swarmIncluded()) {
            this.hiscore.x = 350.0F;
            this.hiscore.y = 200.0F;
            this.world.y = 200.0F;
            this.world.x = 525.0F;
            this.halp.y = 200.0F;
            this.halp.x = 175.0F;
        } else {
            this.halp.x = 350.0F;
            this.halp.y = 200.0F;
            this.hiscore.y = 200.0F;
            this.hiscore.x = 525.0F;
            this.badges.y = 200.0F;
            this.badges.x = 175.0F;
        }

        // One indicator dot per mode, updated from the scroller and from tick.
        this.indic = new SEIndicator(MODES.length);
        this.indic.x = 0.0F;
        this.indic.y = 950.0F;
        this.indic.height = 24.0F;
        this.indic.width = 700.0F;
        this.scroll = new MSScrollable(94.0F, this.indic);

        for(int i = 0; i < MODES.length; ++i) {
            // t stays null for any index without a case, so the switch must grow together with
            // MODES or t.height throws.
            ModeTile t = null;
            switch(i) {
            case 0:
                TChallenges challenges = new TChallenges(this.mbatch, i, this.scroll);
                t = challenges;
                this.challenges = challenges;
                break;
            case 1:
                TArcade arcade = new TArcade(this.mbatch, i, this.scroll);
                t = arcade;
                this.classic = arcade;
                break;
            case 2:
                t = new TTimeAttack(this.mbatch, i, this.scroll);
                break;
            case 3:
                THardcore hardcore = new THardcore(this.mbatch, i, this.scroll);
                t = hardcore;
                this.hardcore = hardcore;
            }

            t.height = 470.0F;
            t.width = 470.0F;
            t.color.set(GYRO.SCREEN_COLORS[17]);
            this.scroll.addActor(t);
        }

        this.scroll.x = 0.0F;
        this.scroll.y = 360.0F;
        this.scroll.width = 700.0F;
        this.scroll.height = 608.0F;
        this.scroll.interspace = 90.0F;
        // Add order is draw order. The filler is added after the scroller, the mesh batch and the
        // skull, so it covers whatever scrolls below 360, and the buttons go last so they stay on
        // top.
        this.cntnt.addActor(this.border);
        this.cntnt.addActor(this.scroll);
        this.cntnt.addActor(new StartFanRendering());
        // Prepared only after every tile has been constructed with this batch.
        this.mbatch.prepareBatch();
        this.cntnt.addActor(this.mbatch);
        if(this.hardcore != null) {
            this.cntnt.addActor(this.hardcore.publicFan.skull);
        }

        this.cntnt.addActor(this.whiteFiller);
        this.cntnt.addActor(this.hiscore);
        if(GYRO.nat.swarmIncluded()) {
            this.cntnt.addActor(this.world);
        } else {
            this.cntnt.addActor(this.badges);
        }

        this.cntnt.addActor(this.halp);
    }

    protected void onShow() {
        this.setBackgroundColor(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0]);
        Map<String, String> map = new HashMap<>();
        map.put("time attack unlocked", GYRO.gState.isTAUnlocked()?"yes":"no");
        GYRO.nat.lEvent("mode select", map, true);
        // The banner is requested only when no-ads is not unlocked, the platform allows a bottom
        // banner, and ad 0 is not already showing.
        if(!GYRO.gState.isNoAdsUnlocked() && GYRO.nat.displayBottomBanner() && !GYRO.nat.isAdDisplayed(0)) {
            GYRO.nat.showAd(0);
        }

        if(!GYRO.gState.isNoAdsUnlocked()) {
            // Centres the buttons between the ad strip and y = 360; for example, an ad height of
            // 100 gives (360 - 100) / 2 + 100 = 230.
            this.hiscore.y = (360.0F - GYRO.STAGE_AD_HEIGHT) / 2.0F + GYRO.STAGE_AD_HEIGHT;
            this.world.y = this.hiscore.y;
            this.halp.y = this.hiscore.y;
            this.badges.y = this.hiscore.y;
        } else {
            this.hiscore.y = 200.0F;
            this.world.y = 200.0F;
            this.halp.y = 200.0F;
            this.badges.y = 200.0F;
        }

        GYRO.me.prevScreenOnTop();
        this.scroll.setSelected(GYRO.gState.aMode);
        // This is a static flag, so clearing it here re-enables scrolling for all scrollables on
        // entry.
        Scrollable.SCROLLING_BLOCK = false;

        for(int i = 0; i < this.scroll.getActors().size(); ++i) {
            ((ModeTile)this.scroll.getActors().get(i)).call(0);
        }

    }

    public void pause() {
    }

    public void resume() {
    }

    protected void tick() {
        // Makes the filler span the real screen beyond the 700×1280 layout; with a screen height
        // of 1480, y is -100 and the height is 460, so its top edge is at 360.
        this.whiteFiller.x = -(GYRO.SCREEN_WIDTH - 700.0F) / 2.0F;
        this.whiteFiller.y = -(GYRO.SCREEN_HEIGHT - 1280.0F) / 2.0F;
        this.whiteFiller.scaleX = GYRO.SCREEN_WIDTH / this.whiteFiller.width;
        this.whiteFiller.scaleY = ((GYRO.SCREEN_HEIGHT - 1280.0F) / 2.0F + 360.0F) / this.whiteFiller.height;
        int tid = 0;
        float scrl;

        // index of the tile under the scroll position, 560 units per tile
        for(scrl = -this.scroll.scrolled - 280.0F; scrl > 0.0F; scrl -= 560.0F) {
            ++tid;
        }

        // scrl ends in (-560, 0] and is -280 when tile tid is centred. Above -280 the view has
        // moved toward the next tile, below it toward the previous one. For example, scrolled -700
        // gives tid 1, scrl -140 and tnid 2, while -420 gives tid 1, scrl -420 and tnid 0.
        int tnid = tid;
        // Clamped because overscrolling can push the raw index past either end.
        tid = Math.max(0, Math.min(tid, this.scroll.getActors().size() - 1));
        if(scrl > -280.0F && tid < this.scroll.getActors().size() - 1) {
            tnid = tid + 1;
        }

        if(scrl < -280.0F && tid > 0) {
            tnid = tid - 1;
        }

        tnid = Math.max(0, Math.min(tnid, this.scroll.getActors().size() - 1));
        ModeTile mt = (ModeTile)this.scroll.getActors().get(tid);
        ModeTile mnt = (ModeTile)this.scroll.getActors().get(tnid);
        float blend = mt.cBlend;
        float altBlend = mt.cBlend;
        // Heading toward an unlocked neighbour shows the buttons fully.
        if(tid != tnid && mnt.isUnlocked()) {
            altBlend = 1.0F;
        }

        // This case means the view is scrolled past the last tile's centre while that tile's
        // cBlend is at most 0.55.
        if(tid == this.scroll.getActors().size() - 1 && -this.scroll.scrolled > (this.scroll.getActors().size() - 1) * 560 && mt.cBlend <= 0.55F) {
            altBlend = 0.5F;
        }

        // blend, used for hiscore and world, differs from altBlend in two ways: it is not raised
        // when the neighbour is the first tile, and it drops to 0.5 whenever the current tile is
        // the first one or locked.
        if(tid != tnid && mnt.isUnlocked() && tnid != 0) {
            blend = 1.0F;
        }

        if(tid == 0 || !mt.isUnlocked()) {
            blend = 0.5F;
        }

        if(tid == this.scroll.getActors().size() - 1 && -this.scroll.scrolled > (this.scroll.getActors().size() - 1) * 560 && mt.cBlend <= 0.55F) {
            blend = 0.5F;
        }

        // halp takes altBlend only when the current or neighbouring tile is tile 0 and challenges
        // are unlocked; otherwise it fades like the other buttons.
        if(tid != 0 && tnid != 0 || !GYRO.gState.areChallengesUnlocked()) {
            this.halp.alpha = blend;
        } else {
            this.halp.alpha = altBlend;
        }

        this.hiscore.alpha = blend;
        this.world.alpha = blend;
        this.indic.setSelected(GYRO.gState.aMode);
        this.border.color.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][2][0]);
        this.border.scaleY = 0.6F;
        this.border.scaleX = 0.6F;
        // Centres the border on the first indicator dot by offsetting half the difference in
        // scaled widths; for example, a 60-wide border around a 20-wide dot sits 20 left of the
        // dot's x.
        this.border.x = this.indic.dots[0].x - (this.border.sprite.getWidth() * this.border.scaleX - this.indic.dots[0].sprite.getWidth() * this.indic.dots[0].scaleX) / 2.0F;
        this.border.y = 943.5F;
        // The border follows the first dot's opacity at half strength.
        this.border.alpha = this.indic.dots[0].alpha * 0.5F;
    }

    public void call(int callbackType) {
        switch(callbackType) {
        case 4:
            // Ignored while input is blocked. Otherwise it plays a sound and slides to the menu
            // screen.
            if(!GYRO.BLOCK_INPUT) {
                Art.sound.playSound(11);
                this.gyro.setScreen(GYRO.menu, GYRO.SLIDE_RIGHT);
            }
            break;
        case 15:
            this.scroll.reloadAllChildreensPositions();
        }

    }

    /**
     * Fixed description of one mode: display name, position, the leaderboard name prefixes, a
     * screen id, options and a message shown while the mode is locked. Only unlocked, option and
     * lockedmsg can change after construction.
     */
    public static class ModeDef {

        public boolean unlocked;
        public String[] option = null;
        /**
         * Shared across all instances; each constructor call takes the current value as
         * leaderboardId and then increments it.
         */
        private static int leadC = 0;
        public final String name;
        public final int position;
        public final String leaderboardNickName;
        public final String leaderboardScoreName;
        public final int leaderboardId;
        public final int screenId;
        public String lockedmsg;

        public ModeDef(String cname, int modePosition, String lNickName, String lScoreName, int screen, String[] options, String msg) {
            this.name = cname;
            this.position = modePosition;
            this.leaderboardNickName = lNickName;
            this.leaderboardScoreName = lScoreName;
            this.leaderboardId = leadC++;
            this.screenId = screen;
            this.option = options;
            this.lockedmsg = msg;
        }

        /**
         * Adds up a total across every mode: for index 0, the challenge points of each entry in
         * Challenges.CHALLENGE; for index 3, the hardcore bonus; and scrs[i][0] for the rest, so
         * only indices 1 and 2 read the score table.
         */
        public static int getSumScore() {
            int s = 0;

            for(int i = 0; i < MODES.length; ++i) {
                if(i == 0) {
                    for(int j = 0; j < Challenges.CHALLENGE.length; ++j) {
                        s += GYRO.gState.getChallengePoints(Challenges.CHALLENGE[j]);
                    }
                } else if(i == 3) {
                    s += GYRO.gState.getHardcoreBonus();
                } else {
                    s += GYRO.gState.scrs[i][0];
                }
            }

            return s;
        }
    }
}
