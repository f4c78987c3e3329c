/*
 * Turns the multiplier power-up display into a plain multiplier readout: starting a power-up and
 * disabling them do nothing. Each draw writes "x" and the current multiplier, at least 2, into the
 * centred text. Each draw also raises the stored highest multiplier. call(2) clears the active
 * power-up and hides the value.
 */
package pl.wellafen.gyro.game.hardcore.actors.fanRelated;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.PowUpDisplay;
import pl.wellafen.gyro.game.hardcore.Hardcore;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;

public class HPupDisplay extends PowUpDisplay {
    public HPupDisplay(Hardcore game, MeshBatch mbatch) {
        super(game, mbatch, game.fan, 60f);
    }

    @Override
    public void startPowUP(int type, int color) {
    }

    @Override
    public void disableAllPowerups() {

    }

    @Override
    public void draw(SpriteBatch sbatch, float parentAlpha) {
        super.draw(sbatch, parentAlpha);
        // The number is written into three characters and the first is then overwritten with 'x';
        // a multiplier below 2 is still shown as 2.
        multipValue.text.setNumber(Math.max(2, (int) game.multipVal.get()), 3);
        multipValue.text.ctext[0] = 'x';
        multipValue.text.alignment = BitmapFont.HAlignment.CENTER;
        multipValue.x = 0;
        multipValue.text.wrapWidth = 700;
        // Lifts the text by half a scaled line height so it sits vertically centred on the
        // display's origin.
        multipValue.y = (Art.fonts[multipValue.text.font].getLineHeight() * multipValue.scaleX) / 2;

        // The record takes the raw multiplier, so it is not lifted to 2 as the shown text is.
        GYRO.gState.highestMul = Math.max(GYRO.gState.highestMul, (int) game.multipVal.get());

    }

    @Override
    public void call(int id) {
        super.call(id);

        switch (id) {

            case 2:
                // After the base reset, no power-up is active, the value text is hidden and the
                // multiplier meter is left at 0.6 alpha.
                activePowUp = 0;
                multipValue.alpha = 0;
                multip.alpha = 0.6f;
                break;
        }
    }
}
