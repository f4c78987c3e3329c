/*
 * Keeps the game's persistent player data in a libGDX Preferences store: settings flags,
 * statistics, per-mode top-ten score tables, checkpoints and challenge progress. The constructor
 * opens the store and initData copies the stored values into public fields. Game code then changes
 * the fields, and the save methods put them back; onExit writes nearly everything and flushes
 * once. saveGameStateToGooglePlay serializes the whole preference map, and
 * loadGameStateFromGooglePlay merges such a map by keeping the larger of local and remote
 * progress, then reloads the fields from the result.
 */
package pl.wellafen.sub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Calendar;
import java.util.Map;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.challenges.Challenges;
import pl.wellafen.gyro.game.challenge.ChalDef;
import pl.wellafen.gyro.modeselect.ModeSelect;

public class GameState
{
	/**
	 * Prefix placed in front of the store name and every preference key except "saveTime".
	 */
	private String testPref = "";
	private Preferences pref;
	public int gameStarts,rank;

    public long gameTime;
    /**
     * Read from "rdelay" as a long, and -1 when nothing was stored.
     */
    public long reebootDelay;
    /**
     * One ten-entry name table per mode in ModeSelect.MODES, parallel to scrs for most modes and
     * to times for mode 3.
     */
    public  String [][]nicks;
    /**
     * Ten long scores for mode 3, kept apart from scrs because they are stored as longs, highest
     * first as kept by addNewScore(String,long).
     */
    public long []times;
    public int arcadeGames;
    public int TAGames;
    public int hardcoreGames;
    public int rebootsUsed;
    public int ballsColl;
    public int collectedViruses;
    public int powupColl;
    public int highestMul;
    /**
     * Index into ModeSelect.MODES, clamped on load to at most its last index.
     */
    public int aMode;
    public int emergencyReboots;
    public int ballsMismatched;
    public int sensitivity;
    /**
     * Written by flushData and by the cloud merge, but not by onExit.
     */
    public int unlockPoints;

    /**
     * Indices into bData and DEF_B_VALUES. Each flag is stored under "B_" plus its index, so an
     * index must stay below 34, and changing a value moves the flag onto a different stored key.
     */
    public static final int
        B_VIBRATIONS=0,
        B_SOUND=1,
        B_RETRO=2,
        B_TA_DISPLAYED_TUTORIAL=3,
        B_USE_SWARM=4,
        B_INIT_RUN=5,
        B_DISPLAYED_TUTORIAL=6,
        B_BAR_POS=8,
        B_URETRO=9,
        B_UPRO_MODE=10,
        B_DISPLAYED_BAR_TUT=11,
        B_FIRST_NEW_LAUNCH=12,
        B_UTA_WATCHED_ADS=13,
        B_14_TRAILER =22,
        B_UTA_RATE_GAME=16, B_UTA_INVITE_EMAIL=17, B_UTA_DO_PUSHUPS=18, B_UTA_RATED=19,

        B_INVERSE_GS = 20,
        B_TJOY_UNL_TA = 21, B_TJOY_UNL_HA = 26, B_TJOY_UNL_CHAL = 27,
        B_GYRONAUT_PACK = 28, B_CHALLENGE_PACK = 29,
        B_ULTIMATE_PACK = 30, B_ULTIMATE_PACK_GOOD_DEAL = 31,
        B_20_INTRO = 25,
        B_202_INTRO = 32, B_NEW_SHOP_VISITED = 33, B_SGPCK_BOUGHT = 23;


    /**
     * Per-mode top-ten int scores, highest first; row 3 stays zero because mode 3 uses times.
     */
    public int[][] scrs;
    /**
     * Indexed by challenge id and sized by ChalDef.challCount: -1 marks a locked challenge, and 0
     * or more an unlocked one whose value getChallengePoints multiplies by a star value. Null
     * until initChallengeData runs.
     */
    public int[] challenges;

    /**
     * Fallbacks for flags with no stored value; only vibrations, sound and B_INIT_RUN start true.
     */
    private static final boolean[] DEF_B_VALUES = new boolean[34];
    static
    {
        DEF_B_VALUES[B_VIBRATIONS]=true;
        DEF_B_VALUES[B_SOUND]=true;
        DEF_B_VALUES[B_INIT_RUN]=true;
    }

    public  int longest_combo;
    /**
     * Star values for ordinary challenges, indexed by the challenge's child id, so that id must be
     * 0 to 3.
     */
    private static final int[] BASIC_STAR_VALUE = new int[]{500,1000,1500,2000};
    /**
     * Must be as long as DEF_B_VALUES, since initData indexes both with the same i.
     */
    public  boolean[] bData=new boolean[34];

    /**
     * Class names a serialized save may resolve in loadGameStateFromGooglePlay. Number is listed
     * because deserializing an Integer or another boxed value also resolves its superclass
     * descriptor.
     */
    private static final String[] SAVE_DATA_CLASSES = new String[]{
        "java.util.HashMap", "java.util.LinkedHashMap", "java.util.TreeMap",
        "java.util.HashSet", "java.util.LinkedHashSet",
        "java.lang.String", "java.lang.Number", "java.lang.Boolean",
        "java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double"
    };

    /**
     * Exact-name match only, so a subclass or array type that is not listed is rejected.
     */
    private static boolean isSaveDataClass(String name)
    {
        for (String allowed : SAVE_DATA_CLASSES)
            if (allowed.equals(name))
                return true;
        return false;
    }

    /**
     * initData reads through pref, so the store must be opened first. Challenge data is loaded
     * separately by initChallengeData.
     */
    public GameState()
    {
        pref= Gdx.app.getPreferences(testPref+"data");
        initData();
    }
    public int colorScheme;
    public String nick;
    public int[][] checkpoints  = new int[4][3];
    /**
     * Rebuilds the fields from the store, overwriting any in-memory values, with a per-key default
     * wherever nothing is stored.
     */
    void initData()
    {
        nick=pref.getString(testPref+"nickname","");
        int i;
        for(i=0;i<bData.length;i++)
        {
            boolean b=pref.getBoolean(testPref+"B_"+i, DEF_B_VALUES[i]);
            bData[i]=b;
        }
        // Native answers override stored flags: vibrations are forced off when the device reports
        // them disabled, and swarm use is forced on when askToEnableSwarm returns false.
        if(!GYRO.nat.areVibrationsEnabled())
            bData[B_VIBRATIONS]=false;
        if(!GYRO.nat.askToEnableSwarm())
            bData[B_USE_SWARM]=true;
        // Reset on every load, so a stored true never survives initData.
        bData[B_BAR_POS]=false;
        int j;
        for(i=0;i<checkpoints.length;i++)
            for(j=0;j<checkpoints[i].length;j++)
                checkpoints[i][j]=pref.getInteger(testPref+"CHCKP_M_"+i+"_"+j, 0);
        gameTime=pref.getLong(testPref+"gametime", 0);

        gameStarts=pref.getInteger(testPref+"gms", 0);
        rank=pref.getInteger(testPref+"rank", 0);

        // Only the upper bound is clamped: with five modes a stored 7 becomes 4, while a negative
        // value passes through unchanged.
        aMode=Math.min(pref.getInteger(testPref+"a_mode", 1),ModeSelect.MODES.length-1);

        colorScheme=pref.getInteger(testPref+"colors", 0);
        sensitivity=pref.getInteger(testPref+"sensit", 1);

        arcadeGames=pref.getInteger(testPref+"arcgames", 0);
        TAGames=pref.getInteger(testPref+"tagames", 0);
        hardcoreGames=pref.getInteger(testPref+"hcgames", 0);
        rebootsUsed=pref.getInteger(testPref+"rebootsU", 0);
        ballsColl=pref.getInteger(testPref+"ballsC", 0);
        powupColl=pref.getInteger(testPref+"powupC", 0);
        highestMul=pref.getInteger(testPref+"highestMul", 1);
        emergencyReboots=pref.getInteger(testPref+"eReboots", 3);
        ballsMismatched=pref.getInteger(testPref+"bMism", 0);
        longest_combo=pref.getInteger(testPref+"lcombo", 0);

        reebootDelay=pref.getLong(testPref+"rdelay", -1);

        unlockPoints=pref.getInteger(testPref+"unlockPoints", 0);

        times=new long[10];

        for(j=0;j<times.length;j++)
            times[j]=pref.getLong(testPref+ModeSelect.MODES[3].leaderboardScoreName+j, 0);

        nicks=new String[ModeSelect.MODES.length][];
        scrs=new int[ModeSelect.MODES.length][];
        for(i=0;i<ModeSelect.MODES.length;i++)
        {
            nicks[i]=new String[10];
            scrs[i]=new int[10];
            for(j=0;j<10;j++)
            {
                nicks[i][j]=pref.getString(testPref+ModeSelect.MODES[i].leaderboardNickName+j, "-");
                // Mode 3's scores are stored as longs and held in times, so its int row is zeroed
                // instead of being read from those keys.
                if(i==3)
                    scrs[i][j]=0;
                else
                    scrs[i][j]=pref.getInteger(testPref+ModeSelect.MODES[i].leaderboardScoreName+j, 0);
            }
        }
        collectedViruses=pref.getInteger(testPref+"coll_vir", 0);
    }


    /**
     * Serializes the entire preference map with Java object serialization, including keys that
     * have no field here. Only values already put into pref are included, so fields must be saved
     * first. Returns null if writing fails.
     */
    public byte[] saveGameStateToGooglePlay()
    {
        Map<String, ?> m = pref.get();
        byte[]data=null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(m);
            data=baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }



        return data;
    }

    /**
     * Returns true only when the bytes deserialize to a non-empty map, which is then merged into
     * the local store. A rejected class or a stream error returns false before anything is merged.
     */
    public boolean loadGameStateFromGooglePlay(byte[]data)
    {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois;
        try {
            ois = new ObjectInputStream(bais) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Each class descriptor in the stream passes through here, so any class
                    // outside the list aborts the read with InvalidClassException, which the
                    // IOException handler below catches.
                    if (!isSaveDataClass(desc.getName()))
                        throw new InvalidClassException(desc.getName(), "Unexpected class in save data");
                    return super.resolveClass(desc);
                }
            };
            Map<String, ?> m = (Map<String, ?>) ois.readObject();
            // A null or empty map counts as nothing to load, and the method returns false.
            if(m!=null && m.size()>0)
            {

                try {
                    // Challenge progress keeps the larger of the local and remote values. A key
                    // missing remotely keeps the local value, so remote data can never lower local progress.
                    if (Challenges.CHALLENGE != null && challenges != null)
                        for (int i = 0; i < Challenges.CHALLENGE.length; i++) {
                            String key = testPref + "_cnges_" + Challenges.CHALLENGE[i].id;
                            // The local default matches initChallengeData: 0 for the first three
                            // challenges and -1 for the rest. Example: local -1 and remote 2
                            // stores 2, while local 3 and remote 1 keeps 3.
                            int p = pref.getInteger(key, i < 3 ? 0 : -1);
                            //sync code
                            int g = p;
                            if (m.containsKey(key))
                                g = (Integer) m.get(key);
                            int d = Math.max(p, g);
                            pref.putInteger(key, d);
                        }
                }catch(NullPointerException npe){}
                try {
                    // Compares each local slot j with remote slot j and copies score and nickname
                    // together when the remote one is higher. No slot ever drops, but a table can
                    // end up mixing entries from both sides; local [900,500] and remote [800,700]
                    // give [900,700].
                    for (int i = 0; i < ModeSelect.MODES.length; i++) {
                        for (int j = 0; j < scrs[i].length; j++) {
                            //sync code
                            String key = testPref + ModeSelect.MODES[i].leaderboardScoreName + j;
                            String nickK = testPref + ModeSelect.MODES[i].leaderboardNickName + j;
                            // Mode 3's scores are stored as longs, hence getLong and Long in this
                            // branch.
                            if (i == 3) {
                                long p = pref.getLong(key);
                                long g = (Long) m.get(key);
                                if (g > p) {
                                    pref.putLong(key, g);
                                    pref.putString(nickK, (String) m.get(nickK));
                                }
                            } else {
                                int p = pref.getInteger(key);
                                int g = (Integer) m.get(key);
                                if (g > p) {
                                    pref.putInteger(key, g);
                                    pref.putString(nickK, (String) m.get(nickK));
                                }
                            }
                        }
                    }
                }catch (NullPointerException npe){}

                // Keeps the larger unlock point total, and only when the remote map has the key.
                String key = testPref+"unlockPoints";
                if (m.containsKey(key))
                {
                    int p = (Integer)m.get(key);
                    pref.putInteger(key, Math.max(p, pref.getInteger(key)));
                }
                // The getters read stored values, so the merge is flushed before the fields and the
                // challenge results are reloaded from it. In-memory changes not yet put are lost.
                pref.flush();
                initData();
                initChallengeData();

                return true;
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void initChallengeData()
    {
        challenges=new int[ChalDef.challCount];
        for(int i=0;i<Challenges.CHALLENGE.length;i++)
            challenges[Challenges.CHALLENGE[i].id]=pref.getInteger(testPref+"_cnges_"+Challenges.CHALLENGE[i].id,i<3?0:-1);

    }

    /**
     * Inserts v into the mode's descending table by carrying values down. From the first slot
     * where v >= score, each displaced entry moves one slot lower and the tenth drops off.
     * Example: [900,500,300,...] with v=600 gives 600 at slot 1, 500 at 2, 300 at 3, and returns
     * 1. A tie places the new score above the old one. Returns -1 when v <= 0 or v does not rank.
     * The table is saved but not flushed.
     */
    public int addNewScore(int mode,String name, int v)
    {
        int pr=-1;

        if(v<=0)return pr;
        int ns;String n;

        int i;
        for(i=0;i<10;i++)
        {
            if(v>=scrs[mode][i])
            {
                if(pr==-1)pr=i;
                ns=scrs[mode][i];
                n=nicks[mode][i];
                scrs[mode][i]=v;
                nicks[mode][i]=name;
                v=ns;name=n;
            }
        }
        if(pr!=-1)
            saveHiScores(mode);
        return pr;
    }

    /**
     * Same carry-down insertion for mode 3's long table in times and nicks[3]: the larger value
     * ranks higher, and the result is saved through saveHardcoreScore.
     */
    public int addNewScore(String name, long v)
    {
        int pr=-1;

        if(v<=0)return pr;
        long ns;String n;

        int i;
        for(i=0;i<10;i++)
        {
            if(v>=times[i])
            {
                if(pr==-1)pr=i;
                ns=times[i];
                n=nicks[3][i];
                times[i]=v;
                nicks[3][i]=name;
                v=ns;name=n;
            }
        }
        if(pr!=-1)
            saveHardcoreScore();
        return pr;
    }
    /**
     * Stamps the current time in milliseconds under the unprefixed "saveTime" key, writes
     * unlockPoints, then flushes every pending put.
     */
    public void flushData()
    {pref.putLong("saveTime", Calendar.getInstance().getTimeInMillis());
        pref.putInteger(testPref+"unlockPoints", unlockPoints);
        pref.flush();
    }

    /**
     * 0 until flushData has run at least once.
     */
    public long getSaveTime()
    {
        return pref.getLong("saveTime", 0);
    }
    /**
     * Puts the flags without flushing; they persist only after a later flush, such as the one in
     * onExit.
     */
    public void saveBData()
    {
        for(int i=0;i<bData.length;i++)
        {
            pref.putBoolean(testPref+"B_"+i, bData[i]);
        }
    }
    /**
     * Returns at once for mode 3, whose table saveHardcoreScore writes from times.
     */
    public void saveHiScores(int m)
    {
        if(m==3)return;
        for(int i=0;i<10;i++)
        {
            pref.putInteger(testPref+ModeSelect.MODES[m].leaderboardScoreName+i, scrs[m][i]);
            pref.putString(testPref+ModeSelect.MODES[m].leaderboardNickName+i, nicks[m][i]);
        }
    }

    public void saveHardcoreScore()
    {
        for(int i=0;i<10;i++)
        {
            pref.putLong(testPref+ModeSelect.MODES[3].leaderboardScoreName+i, times[i]);
            pref.putString(testPref+ModeSelect.MODES[3].leaderboardNickName+i, nicks[3][i]);
        }
    }
    /**
     * Puts all checkpoint rows without flushing, unlike saveChecpoint.
     */
    public void saveCheckpoints()
    {
        for(int i=0;i<checkpoints.length;i++)
            for(int j=0;j<checkpoints[i].length;j++)
                pref.putInteger(testPref+"CHCKP_M_"+i+"_"+j, checkpoints[i][j]);

    }
    /**
     * Writes one checkpoint row and flushes at once; i must be 0 to 3.
     */
    public void saveChecpoint(int i)

    {
        for(int j=0;j<checkpoints[i].length;j++)
            pref.putInteger(testPref+"CHCKP_M_"+i+"_"+j, checkpoints[i][j]);
        pref.flush();
    }

    /**
     * i is a position in Challenges.CHALLENGE, not a challenge id. The value is put without a
     * flush, and nothing happens while either array is null.
     */
    public void saveChallenge(int i)
    {
        try { if (Challenges.CHALLENGE != null && challenges != null) {
            pref.putInteger(testPref + "_cnges_" + Challenges.CHALLENGE[i].id, challenges[Challenges.CHALLENGE[i].id]);
        }} catch(NullPointerException npe){}
    }
    public void saveChallenges()
    {
        try { if (Challenges.CHALLENGE != null && challenges != null)
        {

            for (int i = 0; i < Challenges.CHALLENGE.length; i++) {
                pref.putInteger(testPref + "_cnges_" + Challenges.CHALLENGE[i].id, challenges[Challenges.CHALLENGE[i].id]);
            }
        }} catch(NullPointerException npe){}
    }

    /**
     * Writes nearly every field back and flushes once at the end; unlockPoints is not among them
     * and persists through flushData. The nickname is skipped while null.
     */
    public void onExit()
    {
        if(nick!=null)
            pref.putString(testPref+"nickname", nick);
        saveBData();
        for(int i=0;i<ModeSelect.MODES.length;i++)
            saveHiScores(i);
        saveHardcoreScore();

        pref.putLong(testPref+"gametime", gameTime);

        pref.putLong(testPref+"rdelay", reebootDelay);

        pref.putInteger(testPref+"gms",   gameStarts);
        pref.putInteger(testPref+"colors",   colorScheme);

        pref.putInteger(testPref+"a_mode",   aMode);


        pref.putInteger(testPref+"sensit",   sensitivity);

        pref.putInteger(testPref+"arcgames",   arcadeGames);
        pref.putInteger(testPref+"tagames",   TAGames);
        pref.putInteger(testPref+"hcgames",   hardcoreGames);

        pref.putInteger(testPref+"rebootsU",   rebootsUsed);
        pref.putInteger(testPref+"ballsC",   ballsColl);
        pref.putInteger(testPref+"powupC",   powupColl);

        pref.putInteger(testPref+"highestMul",   highestMul);
        pref.putInteger(testPref+"eReboots",   emergencyReboots);
        pref.putInteger(testPref+"bMism",   ballsMismatched);
        pref.putInteger(testPref+"lcombo",   longest_combo);

        saveRank();
        saveChallenges();
        pref.putInteger(testPref+"coll_vir",   collectedViruses);
        saveCheckpoints();
        pref.flush();
    }

    /**
     * Unlocked by either pack, the B_TJOY_UNL_TA flag, or at least 100 Tapjoy points.
     */
    public boolean isTAUnlocked()
    {
        return isGyronautPackUnlocked() || isUltimatePackUnlocked() || bData[B_TJOY_UNL_TA]
                || GYRO.nat.getTapjoyPoints()>=100;
    }
    public boolean isNoAdsUnlocked()
    {
        return isGyronautPackUnlocked() || isUltimatePackUnlocked() || isChallengerPackUnlocked()
                || bData[B_ULTIMATE_PACK_GOOD_DEAL];
    }
    public boolean isColorSetsUnlocked()
    {
        return isGyronautPackUnlocked() || isUltimatePackUnlocked()
                || bData[B_ULTIMATE_PACK_GOOD_DEAL];
    }
    /**
     * Challenges need 200 Tapjoy points as an alternative to the packs or flag; hardcore below
     * needs 300.
     */
    public boolean areChallengesUnlocked()
    {
        return isChallengerPackUnlocked() || isUltimatePackUnlocked() ||  bData[B_TJOY_UNL_CHAL] ||
                !GYRO.nat.shopIncluded() || GYRO.nat.getTapjoyPoints()>=200;
    }
    public boolean isHardcoreUnlocked()
    {
        return isChallengerPackUnlocked() || isUltimatePackUnlocked() || bData[B_TJOY_UNL_HA] ||
                !GYRO.nat.shopIncluded()|| GYRO.nat.getTapjoyPoints()>=300;
    }

    /**
     * Each pack check is true when the native layer reports no shop, so every unlock check in this
     * class passes then too.
     */
    public boolean isUltimatePackUnlocked()
    {
        return bData[B_ULTIMATE_PACK] || bData[B_ULTIMATE_PACK_GOOD_DEAL]
                || !GYRO.nat.shopIncluded();
    }
    public boolean isChallengerPackUnlocked()
    {
        return bData[B_CHALLENGE_PACK]
                || !GYRO.nat.shopIncluded();
    }
    public boolean isGyronautPackUnlocked()
    {
        return bData[B_GYRONAUT_PACK] || GYRO.nat.gPackInitBought()
                || !GYRO.nat.shopIncluded();
    }

    /**
     * Only while cid's value is 0 does it unlock the first challenge in CHALLENGE order that still
     * holds -1, setting it to 0. It unlocks at most one per call, none when nothing is locked, and
     * does not save.
     */
    public void challengeFinished(int cid)
    {
        if(challenges[cid]==0)
        {
            for(int j=0;j<Challenges.CHALLENGE.length;j++)
            {
                if(challenges[Challenges.CHALLENGE[j].id]==-1)
                {
                    challenges[Challenges.CHALLENGE[j].id]=0;
                    break;
                }
            }
        }
    }
    /**
     * Reads the global GYRO.gState rather than this instance. A negative value gives 0; otherwise
     * the value is multiplied by the star value, so 3 in a marathon challenge gives 30000.
     */
    public int getChallengePoints(ChalDef c)
    {
        return GYRO.gState!=null && GYRO.gState.challenges!=null && GYRO.gState.challenges[c.id]>=0?
                GYRO.gState.challenges[c.id]*getStarValueForChallenge(c):0;
    }
    /**
     * Families not listed take BASIC_STAR_VALUE by child id, so child 2 gives 1500.
     */
    public int getStarValueForChallenge(ChalDef c)
    {
        switch(c.challFamily)
        {
            default:return BASIC_STAR_VALUE[c.getChildId()];
            case CHT_MASTERMIND:
                return 2000;
            case CHT_MARATHON:
                return 10000;
            case CHT_FLOWER_POWER:
                return 4000;
            case CHT_SUBMACHINE_SAYS:
                return 2000;
            case CHT_THREE_FIELD_ROTATION:
            case CHT_DECEPTION:
                return 3000;
            case CHT_DOUBLE_FEATURE:
            case CHT_TOUCH_SENSITIVE:
                return 1000;
        }
    }

    public int getHardcoreBonus()
    {
        return getHardcoreBonus(times[0]);
    }
    /**
     * Rounds time down to a multiple of 10000, then adds 0, 10000, 20000 and so on, one term per
     * started 60000. Example: 125000 gives 120000 plus three terms, 0 + 10000 + 20000, for 150000.
     * A time of 0 or less returns the rounded value with nothing added.
     */
    public int getHardcoreBonus(long time)
    {
        int range=(int)Math.floor(time/10000.0f)*10000;
        int multip=(int)time;
        int v=0;
        while(multip>0)
        {
            range+=10000.0f*v++;
            multip-=60000.0f;
        }
        return range;
    }

    /**
     * Puts the rank without flushing; onExit calls it before its final flush.
     */
    public void saveRank()
    {
        pref.putInteger(testPref+"rank", rank);
    }

}
