// Stand-in for the Play Games sign-in helper (BaseGameUtils GameHelper): only what MainActivity calls.
package pl.wellafen.gyro;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signed out at start, and onStart does not sign in. A user-started sign-in connects the client
 * at once and reports success to the listener. The client stays connected until the activity is
 * gone, so stopping and starting the activity keeps the sign-in.
 */
public class GameHelper {

	/** Called when a sign-in ends. */
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private static final String TAG = "GameHelper";

	/** Not connected until beginUserInitiatedSignIn. */
	public GoogleApiClient mGoogleApiClient = new GoogleApiClient();
	GameHelperListener mListener;
	boolean mDebugLog = false;

	/** The clients asked for (9: games and saved games) are all given. */
	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void enableDebugLog(boolean enabled) {
		mDebugLog = enabled;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
	}

	public void onStart(Activity act) {
		debugLog("onStart, signed in: " + isSignedIn());
	}

	public void onStop() {
		debugLog("onStop");
	}

	/** No sign-in activity is ever started, so there is no result to handle. */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	}

	public boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		mGoogleApiClient.connect();
		debugLog("signed in");
		mListener.onSignInSucceeded();
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	void debugLog(String message) {
		if (mDebugLog)
			Log.d(TAG, message);
	}
}
