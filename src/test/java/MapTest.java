/*
 * Checks that on the map Left and Right move among three places, wrapping past either end, and
 * that Fire starts a flight to the chosen place.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapTest extends GameTest {

    @Test
    public void rightAndLeftMoveAmongThreePlacesAndFireFliesToTheChosenOne() throws Exception {
        toMenu();
        toMap();
        assertTrue(text(phone()::paint).startsWith("Where will you go now?\n"));
        // Left from place 0 wraps round to place 2, and Right from 2 wraps back to 0.
        press(key(Canvas.LEFT));
        waitFor("the third place", () -> game.place == 2);
        press(key(Canvas.RIGHT));
        waitFor("the first place", () -> game.place == 0);
        press(key(Canvas.RIGHT));
        waitFor("the second place", () -> game.place == 1);
        press(key(Canvas.FIRE));
        waitFor("the flight", () -> game.start == 1);
        assertEquals(1, game.place);
        // After flying to place 1, h1 is expected to be 1.
        assertEquals(1, game.h1);
    }
}
