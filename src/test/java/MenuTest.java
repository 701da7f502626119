/*
 * Checks the menu: Up and Down move and wrap the selection, the story and keys screens return to
 * the menu, the sound item switches, and Top Score shows what the two record stores hold.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MenuTest extends GameTest {

    /**
     * The menu is reached once for the whole class, so the tests share one game and each one must
     * end back on the menu.
     */
    @BeforeClass
    public static void menu() throws Exception {
        toMenu();
    }

    @Test
    public void upAndDownMoveTheSelectionAndWrapAtBothEnds() throws Exception {
        select(1);
        press(key(Canvas.UP));
        waitFor("Exit", () -> game.no == 6);
        // selecty moves 15 per item from 70 for item 1, so item 6 sits at 70 + 5 × 15 = 145 and
        // item 2 at 85.
        assertEquals(145, game.selecty);
        press(key(Canvas.DOWN));
        waitFor("Start2play", () -> game.no == 1);
        assertEquals(70, game.selecty);
        press(key(Canvas.DOWN));
        waitFor("Game2play", () -> game.no == 2);
        assertEquals(85, game.selecty);
    }

    /** Select on a menu item opens a screen; the text it shows. */
    static String open(int item, int screen) throws Exception {
        select(item);
        press(key(Canvas.FIRE));
        // The wait is on the screen number, because opening an item may not change the phone's
        // current displayable.
        waitFor("screen " + screen, () -> game.screen == screen);
        return text(phone()::paint);
    }

    /** Select again goes back to the menu. */
    static void back() throws Exception {
        press(key(Canvas.FIRE));
        waitFor("the menu", () -> game.screen == 2);
    }

    @Test
    public void storyAndKeysScreensGoBackToTheMenu() throws Exception {
        assertTrue(open(2, 3).contains("Captain Float must save the world"));
        back();
        assertTrue(open(3, 4).contains("Key 0 :fire super-magnets"));
        back();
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
        // With nothing stored yet, Top Score reads 0 Points.
        assertTrue(open(5, 5).contains("\n0 Points"));
        back();
        // Storing 7 in Captain1 and 2 in Cap1 is expected to make Top Score read 46 Points.
        store("Captain1", 7);
        store("Cap1", 2);
        assertTrue(open(5, 5).contains("\n46 Points"));
        back();
    }

    static void store(String name, int value) throws Exception {
        // Opening with create true makes the store if it is missing, so the added record is its
        // first one, record 1.
        RecordStore store = RecordStore.openRecordStore(name, true);
        store.addRecord(new byte[] {(byte) value}, 0, 1);
        store.closeRecordStore();
    }
}
