/*
 * Checks that Up from the first menu item wraps the selection to item 6, Exit, and that Fire there
 * makes the phone's current MIDlet something other than the game.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends GameTest {

    @Test
    public void exitLeavesTheGame() throws Exception {
        toMenu();
        press(key(Canvas.UP));
        waitFor("Exit", () -> game.no == 6);
        press(key(Canvas.FIRE));
        waitFor("the phone to leave the game", () -> MIDletBridge.getCurrentMIDlet() != game);
    }
}
