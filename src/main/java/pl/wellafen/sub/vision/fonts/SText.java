package pl.wellafen.sub.vision.fonts;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.sub.vision.Art;

/**
 * A text drawn with one of the shared fonts (Art.fonts[font]).
 * <p>
 * Layout: (x, y) is the top-left corner of a box wrapWidth wide; each line is aligned inside that
 * box and lines go down from y by the font's line height. Lines break at '\n' and, when wrapWidth
 * is above 0, between words that would pass wrapWidth (a word is never split). With wrapWidth 0
 * nothing wraps, so CENTER centres the text on x and RIGHT ends it at x.
 * <p>
 * setNumber/setNumberF write a number into ctext and show it until the next setText.
 */
public class SText {

	public static final char[] NUMBERS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

	/** Character that setNumber leaves in unused leading places of ctext; it is not drawn. */
	private static final char BLANK = 0;

	public String text = "";
	/** Number buffer: setNumber writes the digits right-aligned, callers may patch ctext[0]. */
	public char[] ctext;
	/** The value last written by setNumber/setNumberF. */
	public int settedNumber;

	/** Index into Art.fonts. */
	public int font;
	public HAlignment alignment = HAlignment.LEFT;
	public float wrapWidth;
	public float scale = 1;
	public Color c = new Color(1, 1, 1, 1);
	public float alpha = 1;
	public float x, y;
	/** While false, draw draws nothing. */
	public boolean active = true;
	/**
	 * Fade-in progress, -1 (hidden) to 1 (fully shown, the default). The text appears line by line
	 * from the top, or character by character from the front while front is set.
	 */
	public float fadeInA = 1;
	public boolean front = false;
	/** Filled by calcBounds and draw: width of the widest line, height from the top of the first
	 * line to the baseline of the last. */
	public TextBounds bounds = new TextBounds();

	private boolean showNumber = false;
	private final StringBuilder number = new StringBuilder();

	private int[] lineStart = new int[8], lineEnd = new int[8];
	private float[] lineWidth = new float[8];
	private int lines;

	public SText(int font, float wrapWidth) {
		this.font = font;
		this.wrapWidth = wrapWidth;
	}

	public void setText(String text) {
		this.text = text;
		showNumber = false;
	}

	/**
	 * Shows v right-aligned in n places; unused leading places are left blank and take no room.
	 * Does nothing when the same number in the same length is already shown.
	 */
	public void setNumber(int v, int n) {
		if (showNumber && settedNumber == v && ctext != null && ctext.length == n)
			return;
		setNumberF(v, n);
	}

	/**
	 * setNumber that always rewrites ctext, even for the same value.
	 */
	public void setNumberF(int v, int n) {
		if (ctext == null || ctext.length != n)
			ctext = new char[n];
		settedNumber = v;
		showNumber = true;
		long a = Math.abs((long) v);
		int i = n - 1;
		do {
			ctext[i--] = NUMBERS[(int) (a % 10)];
			a /= 10;
		} while (a > 0 && i >= 0);
		if (v < 0 && i >= 0)
			ctext[i--] = '-';
		while (i >= 0)
			ctext[i--] = BLANK;
	}

	/**
	 * The characters shown: text, or the number in ctext without its blank places.
	 */
	private CharSequence shown() {
		if (!showNumber)
			return text;
		number.setLength(0);
		for (int i = 0; i < ctext.length; i++)
			if (ctext[i] != BLANK)
				number.append(ctext[i]);
		return number;
	}

	public TextBounds calcBounds() {
		BitmapFont f = Art.fonts[font];
		f.setScale(scale);
		layout(f, shown(), wrapWidth);
		f.setScale(1);
		return bounds;
	}

	/**
	 * The scale at which the widest line, unwrapped, is w wide. An empty text keeps its scale.
	 */
	public float getScaleToMatchWidth(float w) {
		BitmapFont f = Art.fonts[font];
		f.setScale(1);
		layout(f, shown(), 0);
		float widest = bounds.width;
		if (widest <= 0)
			return scale;
		return w / widest;
	}

	/**
	 * y for this text so that it starts gap below the bottom of t (gap is usually negative: -20
	 * puts it 20 lower).
	 */
	public float getYPosRelativeTo(SText t, float gap) {
		return t.y - t.calcBounds().height + gap;
	}

	public TextBounds draw(SpriteBatch batch) {
		return draw(batch, 1f);
	}

	public TextBounds draw(SpriteBatch batch, float parentAlpha) {
		if (!active)
			return bounds;
		BitmapFont f = Art.fonts[font];
		f.setScale(scale);
		CharSequence s = shown();
		layout(f, s, wrapWidth);
		float lineHeight = f.getLineHeight() * scale;
		float a = c.a * alpha * parentAlpha;
		int chars = 0;
		for (int l = 0; l < lines; l++)
			chars += lineEnd[l] - lineStart[l];
		int charIdx = 0;
		for (int l = 0; l < lines; l++) {
			float lx = x;
			if (alignment == HAlignment.CENTER)
				lx += (wrapWidth - lineWidth[l]) / 2;
			else if (alignment == HAlignment.RIGHT)
				lx += wrapWidth - lineWidth[l];
			float ly = y - l * lineHeight;
			if (fadeInA >= 1) {
				f.setColor(c.r, c.g, c.b, clamp(a));
				f.draw(batch, s, lx, ly, lineStart[l], lineEnd[l]);
			} else if (!front) {
				f.setColor(c.r, c.g, c.b, clamp(a * fade(l / (float) lines)));
				f.draw(batch, s, lx, ly, lineStart[l], lineEnd[l]);
			} else {
				for (int i = lineStart[l]; i < lineEnd[l]; i++, charIdx++) {
					f.setColor(c.r, c.g, c.b, clamp(a * fade(charIdx / (float) chars)));
					f.draw(batch, s, lx + f.getBounds(s, lineStart[l], i).width, ly, i, i + 1);
				}
			}
		}
		f.setScale(1);
		return bounds;
	}

	/**
	 * Alpha at position p (0 first, towards 1 last) of the fade-in: fadeInA -1 shows nothing and
	 * 1 shows all, with a soft front.
	 */
	private float fade(float p) {
		return clamp(fadeInA + 1 - p);
	}

	private static float clamp(float v) {
		return v < 0 ? 0 : (v > 1 ? 1 : v);
	}

	/**
	 * Splits s into lines at the font's current scale and fills bounds.
	 */
	private void layout(BitmapFont f, CharSequence s, float wrap) {
		lines = 0;
		int len = s.length();
		int start = 0;
		while (true) {
			int nl = start;
			while (nl < len && s.charAt(nl) != '\n')
				nl++;
			if (wrap > 0)
				wrapParagraph(f, s, start, nl, wrap);
			else
				addLine(f, s, start, nl);
			if (nl >= len)
				break;
			start = nl + 1;
		}
		float w = 0;
		for (int l = 0; l < lines; l++)
			w = Math.max(w, lineWidth[l]);
		bounds.width = w;
		bounds.height = f.getCapHeight() + (lines - 1) * f.getLineHeight() * scale;
	}

	/**
	 * Breaks [start, end) between words so that each line fits wrap, when it can. Spaces at a
	 * break are dropped.
	 */
	private void wrapParagraph(BitmapFont f, CharSequence s, int start, int end, float wrap) {
		int ls = start;
		int lastFit = -1;
		int i = start;
		while (i < end) {
			int j = i;
			while (j < end && !Character.isWhitespace(s.charAt(j)))
				j++;
			if (lastFit > ls && f.getBounds(s, ls, j).width > wrap) {
				addLine(f, s, ls, lastFit);
				ls = lastFit;
				while (ls < end && Character.isWhitespace(s.charAt(ls)))
					ls++;
				i = ls;
				lastFit = -1;
				continue;
			}
			lastFit = j;
			i = j;
			while (i < end && Character.isWhitespace(s.charAt(i)))
				i++;
		}
		// the last line keeps its trailing spaces, which callers use to leave room
		addLine(f, s, ls, end);
	}

	private void addLine(BitmapFont f, CharSequence s, int start, int end) {
		if (lines == lineStart.length) {
			int[] ns = new int[lines * 2], ne = new int[lines * 2];
			float[] nw = new float[lines * 2];
			System.arraycopy(lineStart, 0, ns, 0, lines);
			System.arraycopy(lineEnd, 0, ne, 0, lines);
			System.arraycopy(lineWidth, 0, nw, 0, lines);
			lineStart = ns;
			lineEnd = ne;
			lineWidth = nw;
		}
		lineStart[lines] = start;
		lineEnd[lines] = end;
		lineWidth[lines] = end > start ? f.getBounds(s, start, end).width : 0;
		lines++;
	}
}
