/*
 * Menu button for the network swarm of the selected game mode. hit returns null for mode 0, for a
 * locked mode tile, or when swarmIncluded is false, so touchDown runs only for an eligible mode.
 * touchDown asks for swarm consent while the stored flag is false, and otherwise opens that mode's
 * leaderboard.
 */
package pl.wellafen.buttons.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.HashMap;
import java.util.Map;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.modeselect.actors.ModeTile;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.Languages;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.actors.CircleButtonActor;

/**
 * Button that opens the network swarm
 */
public class BWorld extends CircleButtonActor {

    public BWorld(GYRO gyro) {
        super(gyro, "men", 35);
        sprite.alpha = 0.6f;
        scaleY = .7f;
        scaleX = .7f;
    }

    @Override
    public void draw(SpriteBatch sbatch, float parentAlpha) {
        if (!GYRO.nat.swarmIncluded()) {
            alpha = .5f;
        }
        // Offsets the sprite from the actor position by half its scaled width and height; for
        // example, a width of 100 at scale 0.7 shifts it left by 35.
        sprite.setPosition(x - (width * scaleX / 2), y
                - (height * scaleY / 2));
        sprite.setScale(scaleX, scaleY);
        sprite.draw(sbatch, sprite.alpha * parentAlpha * alpha);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {

        // The mode tile is found by using aMode as an index into the scroll's actors, so that list
        // must hold a ModeTile at each mode index.
        if (!GYRO.BLOCK_INPUT && ((ModeTile) GYRO.mSelect.scroll.getActors().get(GYRO.gState.aMode)).isUnlocked() && GYRO.gState.aMode != 0) {
            if (!GYRO.gState.bData[GameState.B_USE_SWARM]) {
                GYRO.nat.askQuestion(new Callback() {
                    @Override
                    public void call(int type) {
                        // 10 is the "accepted" answer
                        if (type == 10) {
                            GYRO.gState.bData[GameState.B_USE_SWARM] = true;
                            GYRO.nat.swarmInit();
                        } else {
                            GYRO.gState.bData[GameState.B_USE_SWARM] = false;
                        }
                        // Logs the stored choice rather than the raw answer code, then saves the
                        // flags; after a decline the flag stays false, so the next tap asks again.
                        Map<String, String> newMap = new HashMap<String, String>();
                        newMap.put("Accepted", String.valueOf(GYRO.gState.bData[GameState.B_USE_SWARM]));
                        GYRO.nat.lEvent("Swarm Prompt", newMap);
                        GYRO.gState.saveBData();
                    }
                }, GYRO.L.l[Languages.L_SWARM_PROMPT]);

            } else {

                // Modes 1, 2 and 3 open leaderboards 0, 1 and 2; any other mode opens none but
                // still consumes the touch.
                if (GYRO.gState.aMode == 2) {
                    GYRO.nat.showLeaderboard(1);
                } else if (GYRO.gState.aMode == 3) {
                    GYRO.nat.showLeaderboard(2);
                } else if (GYRO.gState.aMode == 1) {
                    GYRO.nat.showLeaderboard(0);
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public Actor hit(float x, float y) {
        if (GYRO.gState.aMode == 0 || !((ModeTile) GYRO.mSelect.scroll.getActors().get(GYRO.gState.aMode)).isUnlocked()) {
            return null;
        }

        if (!GYRO.nat.swarmIncluded()) {
            return null;
        }

        return super.hit(x, y);

    }
}
