/*
 * Declares the platform services the game code calls without knowing the host: purchases,
 * achievements, leaderboards, prompts, links, ads, analytics events and float math helpers.
 * Integer constants give the ids these services take. The achievement ids 0 to 35 and the
 * leaderboard ids 0 to 2 are each gathered in an array for iteration. Methods that take a Callback
 * let the implementation report back later through call(eventId) instead of through a return
 * value.
 */
package pl.wellafen.sub.interfaces;

import java.util.Map;

public interface Native {
	int S_CHROME_SPEED = 0;
	int S_WHEEL_OF_FORTUNE = 1;
	int S_CLOCKWORK_CYAN = 2;
	int S_BOMBERMAN = 3;
	int S_ANTIVIRUS = 4;
	int S_RUSIAN_ROULETTE = 5;
	int S_ONE_WISH = 6;
	int S_KING = 7;
	int S_CHAINING_ADEPT=8;
	int S_CHAINING_EXPERT=9;
	int S_CHAINING_MASTER=10;
	int S_CHAINING_LIKE_BOSS=11;
	int S_CHAINING_FRENZY=12;
	int S_STOP_ALREADY=13;
	int S_WHAT_SORCERY=14;
	int S_DJ=15;
	int S_GOOD_START=16;
	int S_COLOR_ADDICT=17;
	int S_CHAINING_LVL_A=18;
	int S_ROUND_THE_CLOCK=19;
	int S_8BITS=20;
	int S_24_7=21;
	int S_TIME_MACHINE=22;
	int S_SUPERSTAR=23;
	int S_STUNTMAN=24;
	int S_CANT_TOUCH_THIS=25;
	int S_SUBMACHINE_IS_PLEASED=26;
	int S_THE_BRAIN=27;
	int S_PERFECT_BALANCE=28;
	int S_NOT_LOOKING_FOR=29;
	int S_YELLOW_SUBMACHINE=30;
	int S_BMF=31;
	int S_HARDCORE=32;
	int S_SO_HARDCORE=33;
	int S_SO_SO_HARDCORE=34;
	int S_SOOOOO_HARDCORE=35;

	/**
	 * Lists every S_ constant in ascending order, so index i holds id i and the array length, 36,
	 * equals the id count. A new id must be appended here as well, or loops over S_A will miss it.
	 */
	int[] S_A = {
		S_CHROME_SPEED,
		S_WHEEL_OF_FORTUNE,
		S_CLOCKWORK_CYAN,
		S_BOMBERMAN,
		S_ANTIVIRUS,
		S_RUSIAN_ROULETTE,
		S_ONE_WISH,
		S_KING,
		S_CHAINING_ADEPT,
		S_CHAINING_EXPERT,
		S_CHAINING_MASTER,
		S_CHAINING_LIKE_BOSS,
		S_CHAINING_FRENZY,
		S_STOP_ALREADY,
		S_WHAT_SORCERY,
		S_DJ,
		S_GOOD_START,
		S_COLOR_ADDICT,
		S_CHAINING_LVL_A,
		S_ROUND_THE_CLOCK,
		S_8BITS,
		S_24_7,
		S_TIME_MACHINE,
		S_SUPERSTAR,
		S_STUNTMAN,
		S_CANT_TOUCH_THIS,
		S_SUBMACHINE_IS_PLEASED,
		S_THE_BRAIN,
		S_PERFECT_BALANCE,
		S_NOT_LOOKING_FOR,
		S_YELLOW_SUBMACHINE,
		S_BMF,
		S_HARDCORE,
		S_SO_HARDCORE,
		S_SO_SO_HARDCORE,
		S_SOOOOO_HARDCORE,
	};
	
	int L_ARCADE=0;
	int L_TIME_ATTACK=1;
	int L_HARDCORE=2;

	/**
	 * Follows the same pattern for the L_ ids: index equals id, with three entries.
	 */
	int[] L_IDS = {
			L_ARCADE,
			L_TIME_ATTACK,
			L_HARDCORE,			
	};
	
	boolean canIQuit();
	void onMenuFirstLaunch();
	void purchaseItem(int itemId);
	boolean isPurchasedItem(int itemId);
	void askQuestion(Callback callback, String question);
	/**
	 * Lets the caller supply both answer labels; the two-argument form leaves the labels to the
	 * implementation.
	 */
	void askQuestion(Callback callback, String question, String yes, String no);
	void uAchievement(int achievementId);
	int getNumberOfAchivements();
	int getNumberOfUnlockedAchievements();
	void loadAchievements();
	boolean swarmIncluded();
	void swarmInit();
	void swarmPreload();
	void showSwarmDashboard();
	void loadLScores(int level, Callback callback);
	void loadLUserPageScores(int level);
	void postOnWall(String text, long score, String nick);
	float sin(float a);
	float cos(float a);
	float sqrt(float a);
	float toRadians(float a);
	float toDegrees(float a);
	int getLanguage();
	String nameOfAchivSystem();
	String getStoreName();
	String getAppRatingURL();
	void goToFanPage();
	void goToURL(String url);
	void showInfo(String msg);
	boolean askToEnableSwarm();
	boolean showChangelog();
	void onDestroy();
	String getDeviceId();
	boolean showMoreGamesButton();
	float floor(float f);
	float ceil(float f);
	void showNavKeys();
	void hideNavKeys();
	
	int AD_MAIN_MENU = 0;
	int AD_AFTER_GAME = 1;
	
	void showAnnoucement(String string, String string2, Callback callback);
	boolean shopIncluded();
	void sendEmail(String address);
	void sendEmail(String address, String text);
	boolean displayBottomBanner();
	boolean showAd(int ad);
	void hideAd(int ad);
	boolean isAdDisplayed(int ad);
	void onDeathScreenShow();
	void onGameStart();
	boolean areVibrationsEnabled();
	void showLeaderboard(int leaderboardId);
	boolean askAboutRating();
	boolean displayTapjoyOffers();
	void showTapjoyPromotedApps();
	int getTapjoyPoints();
	void awardTapjoyPoints(int amount, Callback callback);
	void spendTapjoyPoints(int amount, Callback callback);
	boolean gPackInitBought();

	/**
	 * Float constants for the float-typed math methods. PI2 is PI/2, about 1.5707964, and PI4 is
	 * PI/4, about 0.7853982, both computed in float.
	 */
	public static final float PI = 3.1415927f;
	public static final float PI2 = PI/2f;
	public static final float PI4 = PI/4f;
	public static final float E = 2.7182817f;
	void lEvent(String event);
	void lEvent(String event, Map<String, String> map);
	void lEvent(String event, Map<String, String> map, boolean timed);
	void lEvent(String event, boolean timed);
	/**
	 * The overload is picked at compile time by argument type. An int score goes to the int
	 * version, while a long widens to the float version and can lose precision above 2^24.
	 */
	void submitLScore(int lId, float score);
	void submitLScore(int lId, int score);
	boolean showAd(int ad, long forcedTimeSinceBought);
	void startAds();
}
