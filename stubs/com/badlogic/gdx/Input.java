// Stand-in for libGDX 0.9 Input: only what this game calls.
package com.badlogic.gdx;

/**
 * Polled touch and key state plus the event processor. Coordinates are view pixels with the
 * origin at the top left; getX()/getY() are those of pointer 0.
 */
public interface Input {
	/** Answer of getTextInput: input(text) on OK, canceled() otherwise. */
	public interface TextInputListener {
		public void input(String text);

		public void canceled();
	}

	/** Key codes; they have the values of Android's KeyEvent codes. */
	public static class Keys {
		public static final int BACK = 4;
		public static final int B = 30;
		public static final int M = 41;
		public static final int MENU = 82;
	}

	public int getX();

	public int getY();

	/** Whether pointer 0 is down. */
	public boolean isTouched();

	public boolean isTouched(int pointer);

	/** True in the first frame after a touch went down. */
	public boolean justTouched();

	public boolean isKeyPressed(int key);

	public void vibrate(int milliseconds);

	/** Asks for a line of text in a dialog with the given title, starting with text. */
	public void getTextInput(TextInputListener listener, String title, String text);

	/** With true, the back key goes to the InputProcessor instead of closing the activity. */
	public void setCatchBackKey(boolean catchBack);

	public void setInputProcessor(InputProcessor processor);
}
