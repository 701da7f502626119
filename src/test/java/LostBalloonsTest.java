/*
 * Checks that a balloon burst by climbing is parked at x -100. After time 700 it comes back from
 * the right edge. Meeting the captain ties it on again, which brings the count back to 5.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LostBalloonsTest extends GameTest {

    @Test
    public void lostBalloonDriftsBackAfterTime700AndIsTiedOnAgain() throws Exception {
        toMenu();
        fly();
        phone().keyPressed(key(Canvas.UP));
        waitFor("the red balloon to burst", () -> game.ball[0] == 1);
        phone().keyReleased(key(Canvas.UP));
        frame();
        frame();
        assertEquals(-100, game.balx[0]);
        // Setting time past 700 is what lets the parked balloon return.
        game.time = 701;
        waitFor("the red balloon to come back from the right", () -> game.balx[0] > game.w);
        waitFor("the red balloon to drift in", () -> game.balx[0] < game.w);
        // The balloon is moved onto the captain so that the tie-on check meets it at once, and y 0
        // keeps him from sinking away meanwhile.
        game.y = 0;
        game.baly[0] = game.cy;
        game.balx[0] = game.cx + 10;
        waitFor("the red balloon tied on again", () -> game.ball[0] == 0);
        assertEquals(5, game.bal);
    }
}
