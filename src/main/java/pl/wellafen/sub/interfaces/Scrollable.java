package pl.wellafen.sub.interfaces;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.actors.SEIndicator;

/**
 * A horizontal row of pages: each child is one page, centred in this group's box, the next one
 * (child width + interspace) further right. Dragging moves the row with the finger; on release it
 * glides to the nearest page, or on to the next page in the drag's direction once the drag is
 * longer than the scroll sensitivity, and that page is selected (setS). A touch that moves less
 * than the scroll sensitivity is a tap and calls clicked with Callback.HITTED.
 * <p>
 * Children keep getting their own touches; the row follows the pointer by polling the input, so
 * it scrolls whoever holds the touch.
 */
public class Scrollable extends Group {

	/** While set (a page's actor holds a touch), a touch does not start a drag of the row. */
	public static boolean SCROLLING_BLOCK = false;

	public SEIndicator indicator;
	/** Told Callback.HITTED on a tap, when set. */
	public Callback clicked;
	/** Gap between neighbouring pages. */
	public float interspace = 0;
	/** Row offset, 0 or less: 0 shows page 0 and -i * (page width + interspace) shows page i. */
	public float scrolled = 0;
	/** True while the row is dragged or glides to a page. */
	public boolean moving = false;

	/** Glide speed: the share of the remaining distance covered per second. */
	private static final float GLIDE = 10f;

	private float scrollSens;
	private int selected = 0;

	private boolean dragging = false;
	private float startX, startScrolled, travel;
	private int startPage;

	private boolean gliding = false;
	private float target;

	public Scrollable(float scrollSens, SEIndicator indicator) {
		super();
		this.scrollSens = scrollSens;
		this.indicator = indicator;
		if (indicator != null)
			indicator.setSelected(0);
	}

	/**
	 * Runs when page s becomes the selected one; marks it on the indicator.
	 */
	protected int setS(int s) {
		selected = s;
		if (indicator != null)
			indicator.setSelected(s);
		return s;
	}

	/**
	 * Jumps to page i without gliding and selects it.
	 */
	public void setSelected(int i) {
		dragging = false;
		gliding = false;
		moving = false;
		scrolled = -i * pageWidth();
		setS(i);
		place();
	}

	private float pageWidth() {
		return children.isEmpty() ? 0 : children.get(0).width + interspace;
	}

	private int pageCount() {
		return children.size();
	}

	/**
	 * Puts every page at its place in the row for the current scroll offset.
	 */
	private void place() {
		float pw = pageWidth();
		for (int i = 0, sz = children.size(); i < sz; i++) {
			Actor a = children.get(i);
			a.x = (width - a.width) / 2 + i * pw + scrolled;
			a.y = (height - a.height) / 2;
		}
	}

	/**
	 * Draws the pages, then follows the drag or glide and places the pages for the next frame, so
	 * that what subclasses read from the pages before drawing matches what is drawn.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		place();
		super.draw(batch, parentAlpha);
		if (dragging) {
			if (!Gdx.input.isTouched()) {
				release();
			} else {
				GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
				float dx = GYRO.tmp.x - startX;
				travel = Math.max(travel, Math.abs(dx));
				scrolled = startScrolled + dx;
				if (dx != 0)
					moving = true;
			}
		}
		if (gliding) {
			float d = target - scrolled;
			if (Math.abs(d) < 0.5f) {
				scrolled = target;
				gliding = false;
				moving = false;
			} else {
				scrolled += d * Math.min(1f, GLIDE * GYRO.delta);
			}
		}
		place();
	}

	private void release() {
		dragging = false;
		int n = pageCount();
		if (n == 0) {
			moving = false;
			return;
		}
		if (travel < scrollSens && clicked != null)
			clicked.call(Callback.HITTED);
		float pw = pageWidth();
		int page = Math.round(-scrolled / pw);
		float dx = scrolled - startScrolled;
		if (page == startPage && Math.abs(dx) >= scrollSens)
			page += dx < 0 ? 1 : -1;
		page = Math.max(0, Math.min(n - 1, page));
		target = -page * pw;
		gliding = true;
		moving = true;
		setS(page);
	}

	/**
	 * Inside its box the row takes the touch itself when no page's actor is hit, so a drag can
	 * start anywhere in it. Nothing is hit while input is blocked.
	 */
	@Override
	public Actor hit(float x, float y) {
		if (GYRO.BLOCK_INPUT || x < 0 || x > width || y < 0 || y > height)
			return null;
		Actor a = super.hit(x, y);
		return a != null ? a : this;
	}

	/**
	 * Starts a drag of the row (first pointer only, not while SCROLLING_BLOCK is set), then passes
	 * the touch on to the pages.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		if (pointer == 0 && !SCROLLING_BLOCK && pageCount() > 0) {
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
			startX = GYRO.tmp.x;
			startScrolled = scrolled;
			startPage = Math.max(0, Math.min(pageCount() - 1, Math.round(-scrolled / pageWidth())));
			travel = 0;
			gliding = false;
			dragging = true;
		}
		super.touchDown(x, y, pointer);
		return true;
	}
}
