/*
 * Base class for game screens, built around a content group whose first actor is a full-screen
 * background sprite. show forwards to onShow, and per-frame work runs through the no-argument
 * render, which calls tick; the framework's render(float) is left empty. hide puts the group's
 * offset back to zero, undoing any slide done through SScreenAccessor. The asset name arrays and
 * their load/unload flags are fields only, and the asset hooks here do nothing.
 */
package pl.wellafen.sub.vision.stage;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.sprites.SSprite;

public abstract class SScreen implements Screen, Callback {
	protected String[] requiredTextures;
	protected String[] requiredSounds;
	protected String[] requiredMusic;
	
	protected boolean[] loadTexture;
	protected boolean[] unloadTexture;
	
	protected boolean[] loadSound;
	protected boolean[] unloadSound;
	
	protected boolean[] loadMusic;
	protected boolean[] unloadMusic;
	
	protected SpriteActor background;
	protected GYRO gyro;
	public Group cntnt;
	public SColor bgColor;
	
	public SScreen(GYRO gyro) {
		this.gyro = gyro;
		background = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
		background.fillScreen();
		background.expiliteDisableBlending = true;
		cntnt = new Group();
		cntnt.addActor(background);
		bgColor = new SColor();
	}
	
	protected abstract void onShow();
	protected abstract void tick();
	@Override
	public final void show() {
		onShow();
	}
	
	@Override
	public final void hide() {
		// The content may have been tweened off-origin, so it is reset to start at 0,0 on the next
		// show.
		cntnt.x = 0;
		cntnt.y = 0;
	}

	@Override
	public void dispose() {
		// Disposal only resets the content position via hide.
		hide();
	}
	
	protected void setBackgroundColor(Color c) {
		bgColor.set(c);
		// bgColor and the background sprite's colour are kept equal.
		background.color.set(c);
	}

	@Override
	public final void render(float delta) {
	}
	
	public final void render() {
		this.tick();
	}

	@Override
	public void resize(int width, int height) {
		// Refits the background to the new screen size.
		background.fillScreen();
	}

	protected SScreen getLoadingScreen() { return null;	}
	
	protected void markAssetsToLoad() {
	}
	
	protected void markAssetsToUnload() {
		
	}
}
