/*
 * Checks that the loading bar fills first, then the intro screen plays one tone, and then the menu
 * shows its six items.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends GameTest {

    @Test
    public void loadingBarThenIntroWithItsToneThenTheMenu() throws Exception {
        waitFor("the loading bar to fill", () -> game.count > 10 && game.screen == 0);
        waitFor("the intro screen and its tone", () -> game.screen == 1 && tones() == 1);
        waitFor("the intro screen", () -> game.introshown == 5);
        // The left soft key also leaves the intro screen, where other tests use Fire.
        press(-6);
        waitFor("the menu", () -> game.screen == 2);
        assertEquals("Start2play\nGame2play\nHow2play\nSound(on)\nTop Score\nExit\n", text(phone()::paint));
    }
}
