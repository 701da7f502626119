import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MenuTest extends GameTest {

    @BeforeClass
    public static void menu() throws Exception {
        toMenu();
    }

    @Test
    public void upAndDownMoveTheSelectionAndWrapAtBothEnds() throws Exception {
        select(1);
        press(key(Canvas.UP));
        waitFor("Exit", () -> game.no == 6);
        assertEquals(145, game.selecty);
        press(key(Canvas.DOWN));
        waitFor("Start2play", () -> game.no == 1);
        assertEquals(70, game.selecty);
        press(key(Canvas.DOWN));
        waitFor("Game2play", () -> game.no == 2);
        assertEquals(85, game.selecty);
    }

    @Test
    public void storyAndKeysScreensGoBackToTheMenu() throws Exception {
        select(2);
        press(key(Canvas.FIRE));
        waitFor("the story", () -> game.screen == 3);
        assertTrue(text(phone()::paint).contains("Captain Float must save the world"));
        press(key(Canvas.FIRE));
        waitFor("the menu", () -> game.screen == 2);
        select(3);
        press(key(Canvas.FIRE));
        waitFor("the keys", () -> game.screen == 4);
        assertTrue(text(phone()::paint).contains("Key 0 :fire super-magnets"));
        press(key(Canvas.FIRE));
        waitFor("the menu", () -> game.screen == 2);
    }

    @Test
    public void soundSwitchTurnsOffAndOn() throws Exception {
        select(4);
        press(key(Canvas.FIRE));
        waitFor("sound off", () -> game.sound == 1);
        assertTrue(text(phone()::paint).contains("Sound(off)"));
        press(key(Canvas.FIRE));
        waitFor("sound on", () -> game.sound == 0);
        assertTrue(text(phone()::paint).contains("Sound(on)"));
    }

    @Test
    public void topScoreShowsTheStoredBest() throws Exception {
        select(5);
        press(key(Canvas.FIRE));
        waitFor("the top score", () -> game.screen == 5);
        assertTrue(text(phone()::paint).contains("\n0 Points"));
        press(key(Canvas.FIRE));
        waitFor("the menu", () -> game.screen == 2);
        store("Captain1", 7);
        store("Cap1", 2);
        press(key(Canvas.FIRE));
        waitFor("the top score", () -> game.screen == 5);
        assertTrue(text(phone()::paint).contains("\n46 Points"));
        press(key(Canvas.FIRE));
        waitFor("the menu", () -> game.screen == 2);
    }

    static void store(String name, int value) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, true);
        store.addRecord(new byte[] {(byte) value}, 0, 1);
        store.closeRecordStore();
    }
}
