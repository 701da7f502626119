/*
 * Checks how the Up key moves the captain during a flight, and what happens when he flies too low
 * or too high. Holding Up lifts him and letting go lets him sink. Falling too low costs a life
 * with a tone. Climbing too high bursts balloons one by one, and with no balloon left he spins and
 * the game ends with lives still in hand.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FlightTest extends GameTest {

    /** How far the captain moves in the next frame. */
    static int climb() throws Exception {
        // Two frames are awaited because y is read after a full frame, so the difference covers
        // exactly one frame: 3 with Up held, -1 once it is released.
        frame();
        int y = game.y;
        frame();
        return y - game.y;
    }

    @Test
    public void upLiftsLowCostsALifeHighBurstsBalloonsAndNoneFalls() throws Exception {
        toMenu();
        fly();
        phone().keyPressed(key(Canvas.UP));
        assertEquals(3, climb());
        phone().keyReleased(key(Canvas.UP));
        assertEquals(-1, climb());

        int tones = tones();
        // Placing the captain at y 65 is low enough for a life to go, after which y and cy are
        // reset to 0 and 80 and one more tone has printed.
        game.y = 65;
        waitFor("a life lost", () -> game.liv == 2);
        assertEquals(0, game.y);
        assertEquals(80, game.cy);
        assertEquals(tones + 1, tones());

        phone().keyPressed(key(Canvas.UP));
        waitFor("a balloon burst, with a tone", () -> game.bal == 4 && tones() == tones + 2);
        waitFor("fewer balloons", () -> game.bal < 4);
        // With one balloon gone, holding Up lifts him 2 per frame instead of 3.
        assertEquals(2, climb());
        waitFor("no balloon", () -> game.bal == 0);
        waitFor("a spin", () -> game.ang != 0);
        waitFor("game over", () -> phone().getCurrent() == game.gameover);
        assertEquals(2, game.liv);
    }
}
