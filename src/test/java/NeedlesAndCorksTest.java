/*
 * Checks that a needle aimed at the green balloon bursts it with a tone and returns to its start
 * position. A cork that meets a needle removes both and scores. The paused flight canvas shows the
 * score.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NeedlesAndCorksTest extends GameTest {

    @Test
    public void needleBurstsABalloonAndACorkRemovesANeedleForPoints() throws Exception {
        toMenu();
        fly();
        int tones = tones();
        // a needle flies in at the green balloon
        game.piny[0] = game.baly[2] + game.y + 3;
        game.pinx[0] = game.balx[2] + 1;
        waitFor("the green balloon to burst, with a tone", () -> game.ball[2] == 1 && tones() == tones + 1);
        assertEquals(4, game.bal);
        // A needle that bursts a balloon goes back to its starting x, pinx0.
        assertEquals(game.pinx0[0], game.pinx[0]);

        press(key(Canvas.FIRE));
        waitFor("a cork, with a tone", () -> game.ck[game.lastcork] == 1 && tones() == tones + 2);
        int cork = game.lastcork;
        // The needle is set at the cork's height, 40 pixels to its right, so the two meet within a
        // few frames.
        game.piny[1] = game.cky[cork];
        game.pinx[1] = game.ckx[cork] + 40;
        waitFor("the cork to hit the needle", () -> game.score == 1);
        assertEquals(0, game.ck[cork]);
        assertEquals(game.pinx0[1], game.pinx[1]);

        // Key code -6 is the left soft key, which pauses the flight.
        press(-6);
        waitFor("the pause", () -> phone().getCurrent() == game.intro);
        // The flight canvas is no longer current, so it is painted into an off-screen image to
        // read its score line.
        assertTrue(text(game.gamecanvas::paint).startsWith("Score: 2\n"));
    }
}
