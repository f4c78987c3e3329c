/*
 * Drives MainActivity under Robolectric in fixed 16 ms steps of the main looper, so game time
 * moves only when a method here calls frames. Touches are given in stage coordinates, turned into
 * view pixels and sent straight to the game view, each followed by a frame so the game sees it;
 * dialogs are read and answered through Robolectric's shadows. run maps one text command to these
 * methods, keeping the last down or move point for a bare up, and report prints what changed since
 * the last report.
 */
package pl.wellafen.gyro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGL;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs MainActivity under Robolectric as a user would: frames, touches in stage coordinates, the
 * back key, dialogs, text input, lifecycle and screenshots. Used by the start (Play) and the tests.
 */
public class Driver {
	/**
	 * About 60 frames a second; every wait is counted in whole frames of this length.
	 */
	static final long FRAME_MS = 16;

	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	final PrintStream out;
	Dialog seenDialog;
	CharSequence seenToast;

	public Driver(PrintStream out) {
		this.out = out;
		start();
	}

	/** Builds a new MainActivity and lets it run until the game has been created. */
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		frames(2);
	}

	/** Lets the main looper run for the given game time, frame by frame. */
	public void frames(int n) {
		// idleFor moves the looper's clock on and runs every task that falls due in that time.
		for (int i = 0; i < n; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
	}

	public void waitSeconds(float s) {
		// Rounded to whole frames with at least one: 0.1 s is round(6.25) = 6 frames, 0.25 s is
		// round(15.625) = 16, and 0.001 s still runs 1.
		frames(Math.max(1, Math.round(s * 1000 / FRAME_MS)));
	}

	public View gameView() {
		return MainActivity.layout.getChildAt(0);
	}

	/** Stage coordinates (700 x 1280, y up) to view pixels (y down). */
	float[] toPixels(float x, float y) {
		// left and bottom are the stage point at the screen's lower left corner; subtracting them
		// and dividing by SCALE gives pixels, with y counted down from the top, so a point on the
		// top edge, y = bottom + SCREEN_HEIGHT, lands on pixel row 0.
		float left = GYRO.STAGE_W / 2 - GYRO.SCREEN_WIDTH / 2;
		float bottom = GYRO.STAGE_H / 2 - GYRO.SCREEN_HEIGHT / 2;
		return new float[] { (x - left) / GYRO.SCALE, (GYRO.SCREEN_HEIGHT - (y - bottom)) / GYRO.SCALE };
	}

	void touch(int action, float x, float y) {
		float[] p = toPixels(x, y);
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same instant and no meta keys are set; the event goes
		// to the game view, not the activity, and recycle returns it to the pool.
		MotionEvent e = MotionEvent.obtain(t, t, action, p[0], p[1], 0);
		gameView().dispatchTouchEvent(e);
		e.recycle();
	}

	public void down(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
		frames(1);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/**
	 * Kept by run so that a script's bare up lifts the finger where the last down or move left it;
	 * both start at 0.
	 */
	float lastX, lastY;

	public void tap(float x, float y) {
		// Six frames in all, counting the one each touch runs, so the press and the release land
		// in different frames.
		down(x, y);
		frames(2);
		up(x, y);
		frames(2);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/** The dialog in front, or null. */
	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// The latest dialog stays known after it is dismissed, so isShowing decides whether it is
		// still in front.
		return d != null && d.isShowing() ? d : null;
	}

	public boolean answer(boolean yes) {
		Dialog d = dialog();
		if (!(d instanceof AlertDialog))
			return false;
		((AlertDialog) d).getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the tasks the click posted before the game frames go on.
		shadowOf(Looper.getMainLooper()).idle();
		frames(2);
		return true;
	}

	public boolean type(String text) {
		Dialog d = dialog();
		// The first EditText in the dialog's view tree takes the text, which is then confirmed
		// with the positive button; false when there is no dialog or no field.
		EditText field = d == null ? null : findEdit(d.getWindow().getDecorView());
		if (field == null)
			return false;
		field.setText(text);
		return answer(true);
	}

	static EditText findEdit(View v) {
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = findEdit(((ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	public void pause() {
		controller.pause();
		frames(1);
	}

	public void resume() {
		controller.resume();
		frames(2);
	}

	/** A new MainActivity on the same saved data, as after the app was closed and started again. */
	public void restart() {
		controller.pause().stop().destroy();
		// Cleared so that the new activity loads the state again from the saved data instead of
		// finding the old static one.
		GYRO.gState = null;
		start();
	}

	public String screen() {
		// The simple class name, so tests compare with names such as Menu; none before the game or
		// its first screen exists.
		return GYRO.me == null || GYRO.me.getScreen() == null ? "none" : GYRO.me.getScreen().getClass().getSimpleName();
	}

	public Bitmap frame() {
		return ((AndroidGL) Gdx.gl).getFrame();
	}

	public void shot(String file) throws IOException {
		try (FileOutputStream f = new FileOutputStream(file)) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, f);
		}
	}

	/** Prints the screen in front and any dialog, toast or started activity that appeared. */
	public void report(String line) {
		StringBuilder b = new StringBuilder("> ").append(line).append("  [screen: ").append(screen()).append(']');
		Dialog d = dialog();
		// Only a dialog or toast not seen at the last report is printed; both are remembered
		// either way, so a dialog that closes and later shows again is printed again.
		if (d != null && d != seenDialog) {
			b.append("\n  dialog: ").append(describe(d));
		}
		seenDialog = d;
		CharSequence toast = ShadowToast.getTextOfLatestToast();
		if (toast != null && toast != seenToast)
			b.append("\n  toast: ").append(toast);
		seenToast = toast;
		Intent i;
		// Drains the queue, so each started activity is printed once.
		while ((i = shadowOf(activity).getNextStartedActivity()) != null)
			b.append("\n  intent: ").append(i.getAction()).append(' ').append(i.getDataString() == null ? "" : i.getDataString())
					.append(i.getExtras() == null ? "" : " " + i.getExtras());
		if (activity.isFinishing())
			b.append("\n  activity finished");
		out.println(b);
	}

	static String describe(Dialog d) {
		StringBuilder b = new StringBuilder();
		if (d instanceof AlertDialog) {
			ShadowAlertDialog s = shadowOf((AlertDialog) d);
			if (s.getTitle() != null)
				b.append('"').append(s.getTitle()).append("\" ");
			if (s.getMessage() != null)
				b.append(s.getMessage()).append(' ');
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
				TextView t = ((AlertDialog) d).getButton(which);
				if (t != null && t.getVisibility() == View.VISIBLE && t.getText().length() > 0)
					b.append('[').append(t.getText()).append("] ");
			}
			if (findEdit(d.getWindow().getDecorView()) != null)
				b.append("(text input)");
		}
		return b.toString().trim();
	}

	/** Runs one script line; returns false if it cannot be read. */
	public boolean run(String line) throws IOException {
		// Limit 2 keeps the rest of the line whole for type, so "type hello world" enters "hello
		// world"; the other commands split it into words.
		String[] w = line.trim().split("\\s+", 2);
		String[] a = w.length > 1 ? w[1].split("\\s+") : new String[0];
		try {
			switch (w[0]) {
			case "wait":
				waitSeconds(Float.parseFloat(a[0]));
				return true;
			case "tap":
				tap(Float.parseFloat(a[0]), Float.parseFloat(a[1]));
				return true;
			case "down":
				lastX = Float.parseFloat(a[0]);
				lastY = Float.parseFloat(a[1]);
				down(lastX, lastY);
				return true;
			case "move":
				lastX = Float.parseFloat(a[0]);
				lastY = Float.parseFloat(a[1]);
				move(lastX, lastY);
				return true;
			case "up":
				up(lastX, lastY);
				return true;
			case "back":
				back();
				return true;
			case "answer":
				// Any word other than yes or no returns false without touching the dialog.
				return (a[0].equals("yes") || a[0].equals("no")) && answer(a[0].equals("yes"));
			case "type":
				return type(w.length > 1 ? w[1] : "");
			case "pause":
				pause();
				return true;
			case "resume":
				resume();
				return true;
			case "restart":
				restart();
				return true;
			case "shot":
				shot(a[0]);
				return true;
			case "screen":
				return true;
			default:
				return false;
			}
		} catch (RuntimeException e) {
			// A missing word or a bad number means the line cannot be read: "tap 10" fails on a[1]
			// and "wait x" on parseFloat, both giving false; any other failure propagates.
			if (e instanceof NumberFormatException || e instanceof ArrayIndexOutOfBoundsException)
				return false;
			throw e;
		}
	}
}
