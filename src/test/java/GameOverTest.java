/*
 * Checks that losing the last life shows the game-over screen, plays two tones, writes two record
 * stores, and that Fire from there leads to a menu whose first item is Play Again. Starting from
 * that menu resets start, score and lives.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GameOverTest extends GameTest {

    /**
     * Reads the first byte of record 1, which holds the first record added to a store.
     */
    static int stored(String name) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, false);
        int value = store.getRecord(1)[0];
        store.closeRecordStore();
        return value;
    }

    @Test
    public void lastLifeLostEndsTheGameStoresTheBestAndPlayAgainStartsOver() throws Exception {
        toMenu();
        fly();
        game.score = 7;
        game.liv = 1;
        int tones = tones();
        // With liv at 1, dropping to y 71 loses the last life, so game over follows.
        game.y = 71;
        waitFor("game over, with its tone", () -> phone().getCurrent() == game.gameover && tones() == tones + 2);
        assertEquals("R.I.P. CaptainFloat!!\n", text(phone()::paint));
        // A score of 7 is expected to leave 2 in Captain1 and 1 in Cap1.
        assertEquals(2, stored("Captain1"));
        assertEquals(1, stored("Cap1"));

        press(key(Canvas.FIRE));
        waitFor("the menu", () -> phone().getCurrent() == game.intro && game.screen == 2);
        assertTrue(text(phone()::paint).startsWith("Play Again\n"));
        press(key(Canvas.FIRE));
        waitFor("the map", () -> phone().getCurrent() == game.gamecanvas);
        assertEquals(0, game.start);
        assertEquals(0, game.score);
        assertEquals(3, game.liv);
    }
}
