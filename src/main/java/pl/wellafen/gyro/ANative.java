/*
 * Adapts the game's platform-neutral Native interface to Android. Analytics events go to Flurry,
 * achievement and leaderboard calls go to Google Play Games helpers on MainActivity, and purchase
 * item indexes map to store SKUs and to saved flags in GYRO.gState. Methods that touch the UI,
 * such as dialogs, toasts, intents and video ads, post a Runnable to uiThread, so that work runs
 * on that handler's looper and not on the caller's thread. Dialog answers come back through
 * Callback as 10 for the positive button and 11 for the negative one.
 */
package pl.wellafen.gyro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.badlogic.gdx.utils.Logger;
import com.flurry.android.FlurryAgent;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.Orientation;

import java.util.Map;

import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.interfaces.Native;

public class ANative implements Native {
  /**
   * Its length sizes displayingAd, one flag per entry.
   */
  public static final String[] ADS_IDS = new String[] { "gyro_banner",
      "gyro_fullscreen", "gyro_full_oml" };
  /**
   * purchaseItem indexes this array with the item id, so ids 0 to 3 map to these SKUs in order.
   * isPurchasedItem uses the same ids, and getNumberOfPurchasableItem returns 4 to match the
   * length.
   */
  public static final String[] ITEMS = new String[] {
      "com.vividgames.gyro_removeads",
      "com.vividgames.gyro_challenger_pack",
      "com.vividgames.gyro_ultimate_pack",
      "com.omlgames.ultimate_good_deal"

  };

  /**
   * Same object as act, cast so the GPGS, billing and ad helpers on MainActivity can be reached.
   */
  final MainActivity mAct;
  final Activity act;
  final Activity oact;
  Logger        log = new Logger("MainActivity", Logger.DEBUG);

  // Flurry

  @Override
  public void lEvent(String id) {
    FlurryAgent.logEvent(id);
  }

  @Override
  public void lEvent(String id, boolean timed) {
    FlurryAgent.logEvent(id, timed);
  }

  @Override
  public void lEvent(String id, Map<String, String> params) {
    FlurryAgent.logEvent(id, params);
  }

  @Override
  public void lEvent(String id, Map<String, String> params, boolean timed) {
    FlurryAgent.logEvent(id, params, timed);
  }

  public ANative(final Activity act) {
    this.act = act;
    oact = act;
    // Throws ClassCastException unless the Activity passed in is a MainActivity, so this class
    // only works when built from that activity.
    mAct = (MainActivity) act;
  }

  public void onDestroy() {
  }

  // Ad cross promotion methods
  @Override
  public void onGameStart() {
    
  }

  @Override
  public void onDeathScreenShow() {
    
  }

  // Ads
  public boolean[] displayingAd = new boolean[ADS_IDS.length];

  @Override
  public void startAds() {
    
  }

  @Override
  public boolean showAd(int id) {
    
    return false;
  }

  @Override
  public boolean showAd(int id, long time) {
    
    return false;
  }

  @Override
  public void hideAd(int id) {
    
  }

  @Override
  public boolean isAdDisplayed(int id) {
    
    return false;
  }

  // GPGS
  private static final String appID      = "YOUR_FACEBOOK_APP_ID";     // FACEBOOK
  private static final String achiv      = "ACHIEVEMENTS";
  private static final String ratingURL  = "https://play.google.com/store/apps/details?id=pl.wellafen.gyro";
  private static final String storeName  = "Google Play Store";
  /**
   * The no-argument Handler binds to the looper of the thread that constructs this object, and
   * every post below runs there. Constructing on a thread without a looper throws.
   */
  Handler                     uiThread   = new Handler();

  public void showSwarmDashboard() {
    // When signed in this shows achievements; otherwise it starts sign-in instead.
    if (mAct.getSignedInGPGS())
      mAct.getAchievementsGPGS();
    else
      mAct.loginGPGS();
  }

  public void uAchievement(int id) {
    mAct.unlockAchievementGPGS(id);
  }

  public void submitLScore(int id, int score) {
    mAct.submitScoreGPGS(id, score);
  }

  public void submitLScore(int id, float score) {
    // Math.floor rounds toward negative infinity before the cast, so 12.9 submits 12 and -0.5
    // submits -1, where a bare cast would give 0.
    mAct.submitScoreGPGS(id, (int) Math.floor(score));

  }

  public void loadLScores(int id, Callback c) {
  }

  public void loadLUserPageScores(int id) {
  }

  public void loadLFScores(int leaderboard, Callback c) {
  }

  public void swarmInit() {
    mAct.loginGPGS();
  }

  public void swarmPreload() {
  }

  public boolean gPackInitBought() {
    return false;
  }

  public void showLeaderboard(int id) {

    mAct.getLeaderboardGPGS(id);
  }

  

  @Override
  public int getNumberOfUnlockedAchievements() {
    
    return 0;
  }

  @Override
  public int getNumberOfAchivements() {
    
    return 0;
  }

  public void loadAchievements() {
    mAct.saveSnap();
  }

  @Override
  public String nameOfAchivSystem() {
    return achiv;
  }

  @Override
  public String getDeviceId() {
    // Needs the phone-state permission. The value is returned unchanged and may be null on devices
    // without a phone radio.
    TelephonyManager tManager = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
    String uid = tManager.getDeviceId();
    return uid;
  }

  @Override
  public boolean areVibrationsEnabled() {
    return  true;
  }

  

  // Math
  @Override
  public float sqrt(float a) {
    return (float) Math.sqrt(a);
  }



  @Override
  public float sin(float a) {
    return (float) Math.sin(a);
  }

  @Override
  public float cos(float a) {
    return (float) Math.cos(a);
  }

  @Override
  public float floor(float a) {
    return (float) Math.floor(a);
  }

  @Override
  public float ceil(float a) {
    return (float) Math.ceil(a);
  }

  @Override
  public float toRadians(float a) {
    // Multiplies by pi/180 in float, so 180 gives about 3.14159.
    return 0.017453292F * a;
  }

  @Override
  public float toDegrees(float a) {
    // Multiplies by 180/pi, so 1 radian gives about 57.3 degrees.
    return 57.295776F * a;
  }

  // Expose Android functionalities

  @Override
  public void askQuestion(final Callback call, final String s, final String y,
      final String n) {
    uiThread.post(new Runnable() {
      public void run() {
        // Nothing is shown if the activity is finishing, because a dialog on a finishing activity
        // can fail to attach to a window. In that case call is never invoked.
        if (!act.isFinishing()) {
          AlertDialog.Builder builder = new AlertDialog.Builder(act);
          // With cancelling disabled, back or an outside tap cannot dismiss the dialog, so the
          // callback gets exactly one of 10 or 11 per shown dialog.
          builder.setMessage(s).setCancelable(false)
              .setPositiveButton(y, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                  call.call(10);
                }
              })
              .setNegativeButton(n, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                  call.call(11);
                }
              });
          AlertDialog alert = builder.create();
          alert.show();
        }
      }
    });
  }

  public void showAnnoucement(final String s, final String c, final Callback cal) {
    uiThread.post(new Runnable() {
      public void run() {
        if (!act.isFinishing()) {
          AlertDialog.Builder builder = new AlertDialog.Builder(act);
          // Here s is the title and c is the body, while the two askQuestion overloads use s as
          // the message.
          builder.setMessage(c).setCancelable(false).setTitle(s)
              .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                  // cal may be null for a plain notice, and 10 is reported only when a callback is
                  // given.
                  if (cal != null)
                    cal.call(10);
                }
              });
          AlertDialog alert = builder.create();
          alert.show();
        }
      }
    });
  }

  public void askQuestion(final Callback call, final String s) {
    // Fills in English button labels and goes through the same 10/11 callback codes.
    askQuestion(call, s, "Yes", "No");
  }

  public void goToURL(final String s) {
    uiThread.post(new Runnable() {
      public void run() {
        // If no installed app can view the URI, startActivity throws on the handler's thread, not
        // to the caller.
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
      }
    });
  }

  public void showInfo(final String s) {
    uiThread.post(new Runnable() {
      public void run() {
        Toast.makeText(act, s, Toast.LENGTH_LONG).show();
      }
    });

  }

  public void sendEmail(final String s) {
    uiThread.post(new Runnable() {
      public void run() {
        Activity a = act;
        // Climbs to the outermost parent activity so the chooser starts from the top-level
        // activity when act is embedded as a child.
        while (a.getParent() != null) {
          a = a.getParent();
        }

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // EXTRA_EMAIL takes an array of addresses, so s becomes the single recipient and no
        // subject or body is set.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { s });
        a.startActivity(Intent.createChooser(emailIntent, ""));
      }
    });

  }

  public void sendEmail(final String s, final String c) {
    uiThread.post(new Runnable() {
      public void run() {
        Activity a = act;
        while (a.getParent() != null) {
          a = a.getParent();
        }
        Intent msg = new Intent(Intent.ACTION_SEND);
        msg.setType("text/plain");
        // Unlike the one-argument overload, s is the subject and c the body, and no recipient is
        // filled in.
        msg.putExtra(Intent.EXTRA_SUBJECT, s);
        msg.putExtra(Intent.EXTRA_TEXT, c);
        a.startActivity(Intent.createChooser(msg, ""));
      }
    });
  }

  public void postOnWall(final String name, final long points,
      final String mode) {
    uiThread.post(new Runnable() {
      public void run() {

        String link = "http://www.facebook.com/examplegames";
        String picture = "http://images.example/gfx/fejs.jpg";
        String caption = "http://gamestudio.example";
        String desc;
        String postTo = "http://gamestudio.example";
        String msg = "I just scored " + points + " points in GYRO - " + mode
            + " Mode!";
        desc = "GYRO is an easy to play, but hard to master arcade game with intuitive touch controls, addictive gameplay, cool minimalistic graphics and gazillions of points to collect! Get it now from Google Play and start spinning!";

        // Matched case-insensitively. In Hardcore mode points is treated as a duration and
        // formatted by GYRO.formatTime, so the post reports time survived instead of a score.
        if (mode.equalsIgnoreCase("Hardcore")) {
          msg = "I just survived " + GYRO.formatTime(points) + " in GYRO - "
              + mode + " Mode!";
        }
        // Opens the mobile Facebook feed dialog in a browser, passing the app id, link, picture,
        // message, caption and description as query parameters. redirect_uri is where the dialog
        // returns after posting.
        String dlgUrl = "http://m.facebook.com/dialog/feed?app_id="
            + appID  + "&link=" + link + "&picture="
            + picture + "&name=" + msg + "&caption="
            + caption + "&description=" + desc + "&redirect_uri=" + postTo
            + "&display=touch";
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dlgUrl)));

      }
    });
  }

  public void goToFanPage() {
    uiThread.post(new Runnable() {
      public void run() {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri
            .parse("http://m.facebook.com/examplegamesteam")));
      }
    });
  }

  @Override
  public void purchaseItem(final int itemId) {
    uiThread.post(new Runnable() {
      @Override
      public void run() {
        // An itemId outside 0 to 3 throws inside the Runnable on the handler's thread, so the
        // caller of purchaseItem sees no error.
        mAct.buyItem(ITEMS[itemId]);
      }
    });
  }

  @Override
  public boolean isPurchasedItem(int id) {
    boolean purchased = false;
    // Ids 0 to 3 read the saved flags bData[28] to bData[31] in the same order as ITEMS. Any other
    // id reports false.
    switch (id) {
      case 0:
        purchased = GYRO.gState.bData[28];
        break;
      case 1:
        purchased = GYRO.gState.bData[29];
        break;
      case 2:
        purchased = GYRO.gState.bData[30];
        break;
      case 3:
        purchased = GYRO.gState.bData[31];
        break;
      default:
        break;
    }
    return purchased;

  }

  public int getNumberOfPurchasableItem() {
    return 4;
  }

  public int getTapjoyPoints() {
    return GYRO.gState.unlockPoints;
  }

  public void awardTapjoyPoints(int amount, Callback call) {
    // The amount is added without a check and written out at once by flushData before the callback
    // fires. call must be non-null because it is invoked unconditionally.
    GYRO.gState.unlockPoints += amount;
    GYRO.gState.flushData();
    call.call(10);
  }

  public void spendTapjoyPoints(int amount, Callback call) {
  }

  public void showTapjoyPromotedApps() {
    uiThread.post(new Runnable() {
      public void run() {
        // Does nothing when the activity has no Vungle publisher. Otherwise it plays one ad in
        // immersive mode with sound on, oriented to match the video.
        if (mAct.vunglePub != null) {

          AdConfig globalAdConfig = new AdConfig();

          globalAdConfig.setImmersiveMode(true);

          globalAdConfig.setSoundEnabled(true);
          globalAdConfig.setOrientation(Orientation.matchVideo);
          mAct.vunglePub.playAd(globalAdConfig);

        }
      }
    });
  }

  public boolean showMoreGamesButton() {
    return true;
  }

  public boolean shopIncluded() {

    return true;
  }

  @Override
  public void hideNavKeys() {
  }

  @Override
  public boolean askToEnableSwarm() {
    return false;
  }

  public boolean askAboutRating() {
    return true;
  }

  public void showNavKeys() {
  }

  @Override
  public boolean showChangelog() {
    return false;
  }

  @Override
  public boolean swarmIncluded() {
    return true;
  }

  public boolean displayTapjoyOffers() {
    return true;
  }

  public boolean displayBottomBanner() {
    return false;
  }

  @Override
  public int getLanguage() {
    // Passes the locale's three-letter ISO 639-2 code, for example "eng" for English, to
    // GYRO.recogniseLanguage, which turns it into the game's language index.
    return GYRO
        .recogniseLanguage(act.getResources().getConfiguration().locale
            .getISO3Language());
  }

  public void onMenuFirstLaunch() {
    // Asks the activity's billing helper to reload owned purchases from Google Play the first time
    // the menu opens.
    mAct.bp.loadOwnedPurchasesFromGoogle();
  }

  @Override
  public boolean canIQuit() {
    return true;
  }

  @Override
  public String getAppRatingURL() {
    return ratingURL;
  }

  @Override
  public String getStoreName() {
    return storeName;
  }
}
