/*
 * Drives a first-level flight into the kingpin fight and checks that a super-magnet counts a hit
 * only when it passes at his height. Corks end the level only on the sixtieth. A second hit on
 * level 2 shows the closing screen. Before the kingpin arrives, key 0 throws nothing.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class KingpinTest extends GameTest {

    /** Keeps the captain afloat and the needles away while he fights the kingpin. */
    static void clear() {
        game.y = 0;
        for (int i = 0; i < game.pinx.length; i++)
            game.pinx[i] = 1000;
    }

    /** Key 0 throws a super-magnet; just before it reaches x 120 it is set at the kingpin's height or below. */
    static void magnet(boolean hit) throws Exception {
        clear();
        press(Canvas.KEY_NUM0);
        waitFor("a super-magnet near the kingpin", () -> game.mag == 1 && game.magx >= 100);
        // magy set 15 below pinny counts as a hit; 100 below misses, so the two calls in the test
        // differ only here.
        game.magy = game.pinny + (hit ? 15 : 100);
        waitFor("the super-magnet spent", () -> game.mag == 0);
    }

    static void ignored(int keyCode) throws Exception {
        press(keyCode);
        frame();
        frame();
        assertEquals(0, game.mag);
    }

    @Test
    public void magnetsAndCorksHurtTheKingpinAndTheThirdLevelEndsTheGame() throws Exception {
        toMenu();
        fly();
        ignored(Canvas.KEY_NUM0);
        clear();
        // Jumping time to 1201 brings the kingpin in until pinnx reaches w - 50.
        game.time = 1201;
        waitFor("the kingpin to come in", () -> game.pinnx == game.w - 50);
        int pinny = game.pinny;
        waitFor("the kingpin to move", () -> game.pinny < pinny);

        magnet(false);
        assertEquals(0, game.pinnhits);
        magnet(true);
        assertEquals(1, game.pinnhits);
        ignored(Canvas.KEY_NUM0);
        // Fifty-nine corks leave pinnhits at 1, so the next Fire is the one that brings the
        // kingpin down.
        for (int i = 1; i < 60; i++)
            press(key(Canvas.FIRE));
        waitFor("59 corks", () -> game.cntcork == 59);
        assertEquals(1, game.pinnhits);
        press(key(Canvas.FIRE));
        waitFor("the kingpin to fall and the map of the next level", () -> game.lev == 1 && game.start == 0);

        press(key(Canvas.FIRE));
        waitFor("the second level", () -> game.start == 1);
        frame();
        int bgx = game.bgx;
        frame();
        // On the second level the background scrolls 2 pixels per frame.
        assertEquals(bgx - 2, game.bgx);
        // Jumping to level 2 with the kingpin already in place, two more magnet hits end the game.
        game.lev = 2;
        game.time = 1251;
        game.pinnx = game.w - 50;
        magnet(true);
        magnet(true);
        waitFor("the end", () -> phone().getCurrent() == game.gameover);
        assertEquals("CaptainFloat,You've saved the \nworld... for now!!\n", text(phone()::paint));
    }
}
