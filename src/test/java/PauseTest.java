/*
 * Checks that the left soft key pauses a flight and freezes its timer. Continue2play then resumes
 * the same flight near the time it left off.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PauseTest extends GameTest {

    @Test
    public void leftSoftKeyPausesAndContinue2playGoesBackToTheSameFlight() throws Exception {
        toMenu();
        fly();
        game.time = 300;
        frame();
        press(-6);
        waitFor("the menu", () -> phone().getCurrent() == game.intro && game.screen == 2);
        int time = game.time;
        assertTrue(text(phone()::paint).startsWith("Continue2play\n"));
        // The 300 ms wait shows that time stays still while the game is paused.
        Thread.sleep(300);
        assertEquals(time, game.time);
        press(key(Canvas.FIRE));
        waitFor("the flight again", () -> game.time > time);
        assertEquals(1, game.start);
        // A time below 310 means the flight went on from about 300 rather than starting over.
        assertTrue(game.time < 310);
    }
}
