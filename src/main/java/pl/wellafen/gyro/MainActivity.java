/*
 * Hosts a libGDX game inside an Android activity and connects it to in-app billing, Vungle and
 * Flurry ads, and Google Play Games sign-in, leaderboards, achievements and snapshot saves.
 * onCreate builds the game listener around an ANative instance, starts each service, and stacks
 * the game view under an ad FrameLayout in one RelativeLayout. Purchase results go from the
 * billing handler into GYRO.gState flags 28 to 31 and into STATE_ON_INIT_CACHE, which onResume ORs
 * back into a freshly initialised state so a purchase seen while the state was null is kept. A
 * successful sign-in starts a background snapshot load, and saveSnap writes the state back on a
 * worker thread. Lifecycle callbacks are forwarded to GameHelper, Vungle, billing and Flurry.
 */
package pl.wellafen.gyro;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.Logger;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pl.wellafen.sub.interfaces.Callback;

public class MainActivity  extends AndroidApplication implements GameHelper.GameHelperListener, FlurryAdListener{
	
	static Logger logger = new Logger("MainActivity",Logger.DEBUG);
	public static boolean GYRO_EXPL_PAUSE_CALL = false;
	
	public BillingProcessor bp;
	public static final String buildMessage = "GYRO 2.0.2";
	/**
	 * Assigned to this activity in onCreate; the Vungle unavailable-ad toast uses it as its
	 * Context.
	 */
	public static Context context;
	public static RelativeLayout layout;
	public static FrameLayout adMasterView;
	public static ANative nat;
	public static ApplicationListener gyro;
	
	/**
	 * Points passed to nat.awardTapjoyPoints after a Vungle video has been watched successfully.
	 */
	static final int POINTS_FOR_VUNGLE_VIDEO = 10;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Pass on the activity result to the helper for handling
		if (!bp.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		gameHelper.onActivityResult(requestCode, resultCode, data);	
	}
	
	public void buyItem(String label)
	{
		// The outcome comes back through bpHandler, either onProductPurchased or onBillingError.
		bp.purchase(label);
	}
	
	Handler uiThread;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		context = this;
		// A Handler built here on the main thread is bound to that thread's looper, so the Vungle
		// callbacks can post UI work through it.
		uiThread = new Handler();
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		cfg.useAccelerometer = true;
		cfg.useCompass = false;
		// The wakelock stays off because FLAG_KEEP_SCREEN_ON, set above, already keeps the display
		// awake.
		cfg.useWakelock = false;
		nat = new ANative(this);
		// The game listener is built around the same ANative instance that the Vungle and Flurry
		// callbacks below call into.
		gyro = new GYRO(nat);

		// Vungle, billing and Play Games are started before the views are built, so bp and
		// gameHelper exist before any activity result or lifecycle callback reaches them.
		onCreateVungle();
		onCreateBilling();
		onCreateGooglePlay();
		RelativeLayout.LayoutParams				lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		
		this.adMasterView = new FrameLayout(this);
		this.adMasterView.setLayoutParams(lp);
		this.adMasterView.setVisibility(FrameLayout.VISIBLE);
		
		MainActivity.layout = new RelativeLayout(this);
		MainActivity.layout.setLayoutParams(lp);
		// cfg must be fully filled in before this call, because initializeForView builds the
		// render view from it.
		View gameView = initializeForView(gyro, cfg);
		MainActivity.layout.addView(gameView);
		// Children added later are drawn above earlier ones, so the ad frame overlays the game
		// view.
		MainActivity.layout.addView(this.adMasterView);
		setContentView(layout);
		
		onCreateFlurry();
		
		FlurryAgent.onPageView();
	}
	
	public VunglePub vunglePub;
	void onCreateVungle()
	{
		// The null guard makes a repeated call a no-op, so the SDK is initialised and the listener
		// registered only once.
		if (vunglePub == null) {
	        // initialize the Vungle ad network SDK
	        vunglePub = VunglePub.getInstance();
	        vunglePub.init(this, VUNGLE_ID);
	        vunglePub.setEventListener(mVungleEvents);        
	    }
	}
	
	private static final String TAG = "MainActivity";
	public static final String apiKey = "YOUR_FLURRY_API_KEY";
	
	void onCreateFlurry()
	{
        // This session is paired with FlurryAgent.onEndSession in onDestroy, and ad events come
        // back to this activity's FlurryAdListener methods.
        FlurryAgent.onStartSession(this, apiKey);
        
        FlurryAds.setAdListener(this);
        FlurryAgent.setVersionName(buildMessage);
        FlurryAds.enableTestAds(false);
	}
	
	String VUNGLE_ID = "YOUR_VUNGLE_APP_ID";
	
	/**
	 * As a field initialiser this listener exists before onCreate runs, so onCreateVungle can
	 * register it straight away.
	 */
	EventListener mVungleEvents = new EventListener() {
        @Override
        public void onAdEnd(final boolean wasSuccessfulView) {
        	// Only a successful view pays out; a skipped or failed video returns without awarding
        	// points.
        	if (!wasSuccessfulView)
        		return;
        	TweenCallback cb = new TweenCallback() {
        		@Override
        		public void onEvent(int type, BaseTween<?> source) {
        			nat.awardTapjoyPoints(POINTS_FOR_VUNGLE_VIDEO, new Callback(){
        				@Override
        				public void call(int status) {
        					// The status argument is not inspected, so markDoneItems runs whatever
        					// status the award reports.
        					GYRO.shop.taff.markDoneItems();
        				}
        			});
        		}
        	};
        	// The award callback fires one second after the tween is started on GYRO.tM, rather
        	// than inside the Vungle callback itself.
        	Tween.call(cb).delay(1f).start(GYRO.tM);
        }

        @Override
        public void onAdStart() {
        	Log.d("Native","ad start!");
        	nat.lEvent("Vungle video started");
        }

        @Override
        public void onAdUnavailable(String etc) {
        	Log.d("Native","ad unavaliable: " + etc);
        	nat.lEvent("Vungle ad cannot be played.");
        	// Posting through uiThread makes the toast show on the main thread, whichever thread
        	// delivers this callback.
        	uiThread.post(new Runnable(){
        	    @Override
        	    public void run() {
        	    	Toast.makeText(MainActivity.context, "Sorry, the ad cannot be played at this moment.", Toast.LENGTH_LONG).show();
        	    }
        	});
        }

        @Override
        public void onCachedAdAvailable() {
        	nat.lEvent("Vungle cached video av!");
        }
        
        @Override
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        }

    };

	/**
	 * Slot k mirrors ownership of ANative.ITEMS[k] and keeps purchase results that arrive while
	 * GYRO.gState is null, so that onResume can merge them in later.
	 */
	boolean[] STATE_ON_INIT_CACHE = new boolean[4];
	
	void onCreateBilling()
	{
		// bpHandler below receives every purchase, restore and error callback from this processor.
		bp = new BillingProcessor(this, billingApiKey, bpHandler);
		this.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}
	
	BillingProcessor.IBillingHandler bpHandler = new BillingProcessor.IBillingHandler() {
		
		@Override
		public void onPurchaseHistoryRestored() {
			// For each ITEMS entry, the item counts as owned only when transaction details exist
			// and carry a non-empty purchase token; a null details object, a null token or an
			// empty token all write false.
			if (MainActivity.this.bp != null)
			{
				for (int i = 0; i < ANative.ITEMS.length; i++) {
					TransactionDetails tDetails = MainActivity.this.bp.getPurchaseTransactionDetails(ANative.ITEMS[i]);
					if (tDetails != null)
					{
						if (tDetails.purchaseToken != null)
						{
							if (tDetails.purchaseToken.length() > 0)
								updateSavedSKUState(ANative.ITEMS[i], true);
							else
								updateSavedSKUState(ANative.ITEMS[i], false);
						} else
							updateSavedSKUState(ANative.ITEMS[i], false);
					} else
						updateSavedSKUState(ANative.ITEMS[i], false);
				}
			}
		}
		
		@Override
		public void onProductPurchased(String productId,
				TransactionDetails details) {
			// Marks the product owned straight away; a product id outside ITEMS changes nothing,
			// because updateSavedSKUState matches ITEMS only.
			updateSavedSKUState(productId, true);
		}
		
		@Override
		public void onBillingInitialized() {

		}
		
		@Override
		public void onBillingError(int arg0, Throwable arg1) {
			// The same toast is shown for every error code and throwable.
			Toast.makeText(MainActivity.this, "There was an error during your purchase. Sorry, please try again", Toast.LENGTH_LONG).show();
		}
		
		// Maps ITEMS[k] to gState.bData[28 + k] and to cache slot k; for example ITEMS[2] sets
		// bData[30] and STATE_ON_INIT_CACHE[2]. The cache is written even when gState is null, and
		// a null productId throws a NullPointerException at equals.
		void updateSavedSKUState(String productId, boolean newState)
		{
			if (productId.equals(ANative.ITEMS[0]))
			{
				if (GYRO.gState != null)
					GYRO.gState.bData[28] = newState;
				STATE_ON_INIT_CACHE[0] = newState;
			}
			
			if (productId.equals(ANative.ITEMS[1]))
			{
				if (GYRO.gState != null)				
					GYRO.gState.bData[29] = newState;
				STATE_ON_INIT_CACHE[1] = newState;
			}
			
			if (productId.equals(ANative.ITEMS[2]))
			{
				if (GYRO.gState != null)
					GYRO.gState.bData[30] = newState;
				STATE_ON_INIT_CACHE[2] = newState;
			}
			if (productId.equals(ANative.ITEMS[3]))
			{
				if (GYRO.gState != null)
					GYRO.gState.bData[31] = newState;
				STATE_ON_INIT_CACHE[3] = newState;
			}
		}
	};
	
	
	AndroidApplicationConfiguration cfg;
	
	@Override
	public void spaceDidReceiveAd(String adSpace) {
		Log.d("Native", "Space received ad: " + adSpace);
	}
	
	@Override
	public void spaceDidFailToReceiveAd(String adSpace) {
		Log.d("Native", "Failed to receive ad: " + adSpace);
	}

	@Override
	public void onAdClicked(String arg0) {
	}

	@Override
	public void onAdClosed(String arg0) {
		// When a Flurry ad closes, nat.startAds is called again.
		nat.startAds();
	}

	@Override
	public void onAdOpened(String arg0) {
		Log.d("Native", "Ad opened: " + arg0);
	}

	@Override
	public void onApplicationExit(String arg0) {
		
	}

	@Override
	public void onRenderFailed(String arg0) {
		Log.d("Native", "Render failed: " + arg0);
	}

	@Override
	public void onRendered(String arg0) {
		Log.d("Native", "On render: " + arg0);
	}

	@Override
	public void onVideoCompleted(String arg0) {
		
	}

	@Override
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
		// Answers false for every ad space and type.
		return false;
	}
	
	private String billingApiKey = "YOUR_BILLING_LICENSE_KEY"; 
	GameHelper gameHelper;
	/**
	 * Used as the snapshot name for both load and save, and also written as the snapshot
	 * description, which loadSnapshot requires to match.
	 */
	String currentSaveName = "gyrosnap_lol_fin";
	
	void onCreateGooglePlay()
	{
		if (this.gameHelper == null) {
			// games and saved-games (snapshot) clients
			gameHelper = new GameHelper(this, 9);
			gameHelper.enableDebugLog(true);               
			// This activity is the GameHelperListener, so sign-in results come back to
			// onSignInSucceeded and onSignInFailed.
			gameHelper.setup(this);
		}
	}
	@Override
	public void onSignInFailed() {
		
	}
	
	@Override
	public void onSignInSucceeded() {
		// The cloud save is read only after sign-in has connected the client.
		loadFromSnapshot();
	}
	
    /**
     * Request codes for the Play Games screens; their results pass through onActivityResult,
     * billing first and then gameHelper.
     */
    final static int REQUEST_LEADERBOARD = 100;
    final static int REQUEST_ACHIEVEMENTS = 101;
	
	void loadFromSnapshot() {
        // Does nothing unless gameHelper exists and its client is connected.
        if (gameHelper != null)
        {
            if (gameHelper.mGoogleApiClient.isConnected())
            {
                AsyncTask<Void, Void, Integer> task = new AsyncTask<Void,Void,Integer>()
                {
                    @Override
                    protected Integer doInBackground(Void... params) {                    	
                        // await blocks the calling thread, which is why the open runs in
                        // doInBackground and not on the UI thread; true creates the snapshot if
                        // none exists under currentSaveName.
                        Snapshots.OpenSnapshotResult result =
                        	Games.Snapshots.open(gameHelper.mGoogleApiClient,
                            		currentSaveName, true).await();
                        int status = result.getStatus().getStatusCode();
                        
                        if (status == GamesStatusCodes.STATUS_OK) {
                            loadSnapshot(result.getSnapshot());
                            // The data has already been read, so the snapshot is closed without
                            // committing any change.
                            Games.Snapshots.discardAndClose(gameHelper.mGoogleApiClient, result.getSnapshot());
                        }
                        // The status is returned, but onPostExecute leaves it unused.
                        return status;
                    }
                    
                    @Override
                    protected void onPostExecute(Integer status) {
                    	
                    }
                };
                task.execute();
            }
        }		
	}
	
    public void saveSnap()
    {
        if (gameHelper != null)
        {
            // A null gameHelper or a disconnected client skips the whole save, including the
            // onExit call.
            if (gameHelper.mGoogleApiClient.isConnected())
            {
                AsyncTask<Void, Void, Integer> task = new AsyncTask<Void,Void,Integer>()
                {
                    @Override
                    protected Integer doInBackground(Void... params) {
                        Snapshots.OpenSnapshotResult result =
                        	Games.Snapshots.open(gameHelper.mGoogleApiClient,
                            		currentSaveName, true).await();
                        int status = result.getStatus().getStatusCode();
                        
                        if (status == GamesStatusCodes.STATUS_OK) {
                        	saveSnapshot(result.getSnapshot());
                        }
                        return status;
                    }
                    
                    @Override
                    protected void onPostExecute(Integer status) {
                    	
                    }
                };
                // onExit runs on the calling thread before the task is queued, so whatever it does
                // to the state has happened before the worker serialises it.
                GYRO.gState.onExit();
                task.execute();
            }
        }
    	
    }
    
    /**
     * Writes the serialised state and commits it with currentSaveName as the description. A null
     * snapshot or null data writes and commits nothing.
     */
    void saveSnapshot(Snapshot snapshot) {
        if (snapshot != null)
        {
        	byte[] data = GYRO.gState.saveGameStateToGooglePlay();
            if (data != null)
            {
            	snapshot.writeBytes(data);
            	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:ss");
            	String timeOfSave = dateFormat.format(Calendar.getInstance().getTime());            	
                SnapshotMetadataChange metaChange = new SnapshotMetadataChange.Builder().setDescription(currentSaveName).build();
                // commitAndClose both stores the written bytes and releases the open snapshot.
                Games.Snapshots.commitAndClose(gameHelper.mGoogleApiClient, snapshot, metaChange);

                snapshot.toString();                
            }

        }
    }
    
    void loadSnapshot(Snapshot snapshot) {
        // Snapshots whose metadata or description is missing, or whose description differs from
        // currentSaveName, are ignored and leave the state untouched.
        if (snapshot != null && snapshot.getMetadata() != null 
                && snapshot.getMetadata().getDescription() != null
                && snapshot.getMetadata().getDescription().equals(currentSaveName))
        {
        	GYRO.gState.loadGameStateFromGooglePlay(snapshot.readFully());        	
        }
    }
	
    public void showSavedGamesUI()
    {
    	int MAX_SNAPSHOT_RESULTS = 5;
    	// Opens the saved-games picker titled "Saved games", with add and delete both allowed and
    	// at most five entries shown; it returns under request code 0.
    	Intent intent = Games.Snapshots.getSelectSnapshotIntent(gameHelper.mGoogleApiClient,
    			"Saved games", true, true, MAX_SNAPSHOT_RESULTS);

       startActivityForResult(intent, 0);
    }
	
    public boolean getSignedInGPGS()
    {
    	if (gameHelper != null)
    	{
    		return gameHelper.isSignedIn();
    	} else
    		return false;
    }
    
    public void loginGPGS()
    {
    	try
    	{
    		// runOnUiThread runs the sign-in at once when already on the UI thread and posts it
    		// there otherwise, so the game thread can call this method; any exception thrown here
    		// is swallowed.
    		runOnUiThread(new Runnable(){
    			@Override
    			public void run() {
    				if (gameHelper != null)
    					gameHelper.beginUserInitiatedSignIn();
    			}
    		});
    	} catch (Exception e)
    	{
    		
    	}
    }
    
    public void submitScoreGPGS(int leaderboard,int score)
    {
    	// Does nothing unless the user is signed in. leaderboard indexes the leaderboards array,
    	// so index 1 submits to leaderboard_time_attack, and any index outside 0 to 2 throws.
    	if ((gameHelper != null) && (gameHelper.isSignedIn()))
    	{
    		Games.Leaderboards.submitScore(gameHelper.getApiClient(),
    				getResources().getString(leaderboards[leaderboard]), score);
    	} 
    }
    
    public void getLeaderboardGPGS(int leaderboard)
    {
    	if (gameHelper != null)
    	{
    		// When the user is not signed in, this starts sign-in instead of showing the board;
    		// with a null gameHelper nothing happens.
    		if (gameHelper.isSignedIn()) {
    			Intent intent =
    					Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(),
    							getResources().getString(leaderboards[leaderboard]));

    			startActivityForResult(intent, REQUEST_LEADERBOARD);
    		} else
    		{
    			loginGPGS();
    		}
    	} 
    }
    
    public void unlockAchievementGPGS(int achievement)
    {
    	// achievement indexes the achievements array; for example, 3 unlocks
    	// achievement_bomberman, and any index outside 0 to 35 throws.
    	if ((gameHelper != null) && (gameHelper.isSignedIn()))
    	{
    		Games.Achievements.unlock(gameHelper.getApiClient(), getResources().getString(achievements[achievement]));
    	} 
    }
    
    public void getAchievementsGPGS()
    {
    	if ((gameHelper != null) && (gameHelper.isSignedIn()))
    	{
       	Intent intent = Games.Achievements.getAchievementsIntent(gameHelper.getApiClient());
        startActivityForResult(intent, REQUEST_ACHIEVEMENTS);
    	}
    }
    
    /**
     * String resource ids, turned into Play Games ids through getResources().getString at the
     * moment of each call.
     */
    int[] leaderboards = new int[] {
    		R.string.leaderboard_arcade,
    		R.string.leaderboard_time_attack,
    		R.string.leaderboard_hardcore
    };
    
    int[] achievements = new int[] {
    		R.string.achievement_chrome_speed,
    		R.string.achievement_wheel_of_fortune,
    		R.string.achievement_clockwork_cyan,
    		R.string.achievement_bomberman,
    		R.string.achievement_antivirus,
    		R.string.achievement_russian_roulette,
    		R.string.achievement_you_have_one_wish,
    		R.string.achievement_king_on_the_castle,
    		R.string.achievement_chaining_adept,
    		R.string.achievement_chaining_expert,
    		R.string.achievement_chaining_master,
    		R.string.achievement_chaining_like_a_boss,
    		R.string.achievement_chaining_frenzy,
    		R.string.achievement_ok_stop_it_already,
    		R.string.achievement_what_sorcery_is_this,
    		R.string.achievement_dj,
    		R.string.achievement_good_start,
    		R.string.achievement_color_addict,					
    		R.string.achievement_chaining_lvl_asian,
    		R.string.achievement_round_the_clock,
    		R.string.achievement_6502_in_1,
    		R.string.achievement_247,
    		R.string.achievement_time_machine,
    		R.string.achievement_superstar,
    		R.string.achievement_stuntman,
    		R.string.achievement_cant_touch_this,
    		R.string.achievement_submachine_is_pleased,
    		R.string.achievement_the_brain,
    		R.string.achievement_perfect_balance,
    		R.string.achievement_these_are_not_the_balls_you_are_looking_for,
    		R.string.achievement_yellow_submachine,
    		R.string.achievement_bmf,
    		R.string.achievement_hardcore,
    		R.string.achievement_so_hardcore,
    		R.string.achievement_soo_hardcore,
    		R.string.achievement_soooo_hardcore1
    };
	
    @Override
    public void onStart() {
        super.onStart();
        // gameHelper follows the activity's visibility: it gets onStart here and onStop below.
        if (gameHelper != null)
        	gameHelper.onStart(this);
    }
	
	
    @Override
    public void onStop() {
        super.onStop();
        if (gameHelper != null)
        	gameHelper.onStop();
    }
	
	@Override
	public void onBackPressed() {		
		super.onBackPressed();
 	}

	@Override
	public void onResume() {
		super.onResume();
		if (vunglePub != null)
			vunglePub.onResume();
		// initGState must run first because gState is read right after it. OR-merging with the
		// cache never clears a flag that is already true; for example, bData[29] false with cache
		// slot 1 true gives true.
		GYRO.initGState();
		GYRO.gState.bData[28] = GYRO.gState.bData[28] || STATE_ON_INIT_CACHE[0];
		GYRO.gState.bData[29] = GYRO.gState.bData[29] || STATE_ON_INIT_CACHE[1];
		GYRO.gState.bData[30] = GYRO.gState.bData[30] || STATE_ON_INIT_CACHE[2];
		GYRO.gState.bData[31] = GYRO.gState.bData[31] || STATE_ON_INIT_CACHE[3];
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (vunglePub != null)
			vunglePub.onPause();
	}

	@Override
	public void onDestroy() {
		// The processor is released and nulled, and the Flurry session is ended, before the
		// activity is torn down.
		if (bp != null) {
			bp.release();
			bp = null;
		}
		FlurryAgent.onEndSession(this);
		super.onDestroy();
	}
}
