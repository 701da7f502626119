/*
 * Checks that with sound switched off, a cork, a burst balloon, a lost life and game over all
 * print no tone line.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SoundOffTest extends GameTest {

    @Test
    public void withSoundOffCorksBurstsFallsAndGameOverPlayNoTone() throws Exception {
        toMenu();
        select(4);
        press(key(Canvas.FIRE));
        waitFor("sound off", () -> game.sound == 1);
        // The selection moves back to Start2play, since fly needs that item to be selected.
        select(1);
        fly();
        int tones = tones();
        press(key(Canvas.FIRE));
        waitFor("a cork", () -> game.ck[game.lastcork] == 1);
        game.piny[0] = game.baly[2] + game.y + 3;
        game.pinx[0] = game.balx[2] + 1;
        waitFor("a balloon to burst", () -> game.bal == 4);
        game.y = 71;
        waitFor("a life lost", () -> game.liv == 2);
        game.liv = 1;
        game.y = 71;
        waitFor("game over", () -> phone().getCurrent() == game.gameover);
        // The pause leaves time for a late tone line to print before the count is compared.
        Thread.sleep(200);
        assertEquals(tones, tones());
    }
}
