// Stand-in for libGDX 0.9 AndroidInput: touches and keys of the game's view and activity.
package com.badlogic.gdx.backends.android;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

/**
 * Touch and key events are queued when Android reports them and handed to the InputProcessor at
 * the start of the next frame (processEvents). The polled state (isTouched, getX, ...) changes as
 * each event is handed on, so while the processor handles an event the polled state is that of
 * the event, and during render() it is that of the last one.
 */
public class AndroidInput implements Input, View.OnTouchListener {
	/** Pointers that are tracked; Android's pointer ids are used as they are. */
	private static final int MAX_POINTERS = 20;
	private static final int MAX_KEYS = 256;

	private static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2, KEY_DOWN = 3, KEY_UP = 4;

	/** A queued touch or key event. */
	private static class Event {
		final int type, x, y, pointer;

		Event(int type, int x, int y, int pointer) {
			this.type = type;
			this.x = x;
			this.y = y;
			this.pointer = pointer;
		}
	}

	private final AndroidApplication app;
	private final ArrayList<Event> events = new ArrayList<Event>();

	private final int[] touchX = new int[MAX_POINTERS];
	private final int[] touchY = new int[MAX_POINTERS];
	private final boolean[] touched = new boolean[MAX_POINTERS];
	private final boolean[] keys = new boolean[MAX_KEYS];
	private boolean justTouched;

	private boolean catchBack;
	private InputProcessor processor;

	public AndroidInput(AndroidApplication app, View view) {
		this.app = app;
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			queueTouch(TOUCH_DOWN, event, event.getActionIndex());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			queueTouch(TOUCH_UP, event, event.getActionIndex());
			break;
		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < event.getPointerCount(); i++)
				queueTouch(TOUCH_UP, event, i);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++)
				queueTouch(TOUCH_DRAGGED, event, i);
			break;
		}
		return true;
	}

	private void queueTouch(int type, MotionEvent event, int index) {
		int pointer = event.getPointerId(index);
		if (pointer >= MAX_POINTERS) return;
		events.add(new Event(type, (int) event.getX(index), (int) event.getY(index), pointer));
	}

	/**
	 * A key went down (true) or up (false).
	 *
	 * @return whether the key is used up here: only the back key, while it is caught
	 */
	boolean onKey(int keyCode, boolean down) {
		if (keyCode >= 0 && keyCode < MAX_KEYS) events.add(new Event(down ? KEY_DOWN : KEY_UP, 0, 0, keyCode));
		return keyCode == Keys.BACK && catchBack;
	}

	boolean isCatchBackKey() {
		return catchBack;
	}

	/** Hands the queued events to the processor and updates the polled state with each one. */
	void processEvents() {
		justTouched = false;
		while (!events.isEmpty()) {
			Event e = events.remove(0);
			switch (e.type) {
			case TOUCH_DOWN:
				touchX[e.pointer] = e.x;
				touchY[e.pointer] = e.y;
				touched[e.pointer] = true;
				justTouched = true;
				if (processor != null) processor.touchDown(e.x, e.y, e.pointer, 0);
				break;
			case TOUCH_UP:
				touchX[e.pointer] = e.x;
				touchY[e.pointer] = e.y;
				touched[e.pointer] = false;
				if (processor != null) processor.touchUp(e.x, e.y, e.pointer, 0);
				break;
			case TOUCH_DRAGGED:
				touchX[e.pointer] = e.x;
				touchY[e.pointer] = e.y;
				if (processor != null) processor.touchDragged(e.x, e.y, e.pointer);
				break;
			case KEY_DOWN:
				keys[e.pointer] = true;
				if (processor != null) processor.keyDown(e.pointer);
				break;
			case KEY_UP:
				keys[e.pointer] = false;
				if (processor != null) processor.keyUp(e.pointer);
				break;
			}
		}
	}

	@Override
	public int getX() {
		return touchX[0];
	}

	@Override
	public int getY() {
		return touchY[0];
	}

	@Override
	public boolean isTouched() {
		return touched[0];
	}

	@Override
	public boolean isTouched(int pointer) {
		return pointer >= 0 && pointer < MAX_POINTERS && touched[pointer];
	}

	@Override
	public boolean justTouched() {
		return justTouched;
	}

	@Override
	public boolean isKeyPressed(int key) {
		return key >= 0 && key < MAX_KEYS && keys[key];
	}

	@Override
	public void vibrate(int milliseconds) {
		((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
	}

	/**
	 * Shows an AlertDialog with the title and an EditText holding text. OK calls
	 * listener.input(the edited text); Cancel, or closing the dialog otherwise, calls
	 * listener.canceled(). The answer comes on the main looper, where the frames run too.
	 */
	@Override
	public void getTextInput(final TextInputListener listener, String title, String text) {
		final EditText input = new EditText(app);
		input.setText(text);
		input.setSingleLine();
		new AlertDialog.Builder(app)
			.setTitle(title)
			.setView(input)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.input(input.getText().toString());
				}
			})
			.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.canceled();
				}
			})
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					listener.canceled();
				}
			})
			.show();
	}

	@Override
	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}
}
