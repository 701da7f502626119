import java.awt.Graphics2D;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

import static org.junit.Assert.assertTrue;

/**
 * Starts Captain Float in MicroEmulator's headless phone, once for each test class (each class has a JVM
 * of its own, since MicroEmulator keeps its state in statics), presses the phone's keys and reads what
 * the game shows and plays.
 */
public abstract class GameTest {
    /**
     * Set once per class by start; every helper reads it.
     */
    static CaptainFloat game;
    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeClass
    public static void start() throws Exception {
        // System.out is copied into printed, so tones() can count the stub's lines while they
        // still show.
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                printed.write(b);
                out.write(b);
            }
        }, true));
        // Record stores live in memory, so each JVM starts with none; the MIDlet class comes last.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "CaptainFloat"});
        game = (CaptainFloat) MIDletBridge.getCurrentMIDlet();
    }

    /** The lines that the tone player has printed so far. */
    static int tones() {
        // Counts matches; limit -1 keeps the trailing empty part, so a match at the end still
        // counts, and output with none gives 0.
        return printed.toString().split("a tone of", -1).length - 1;
    }

    static int key(int gameAction) {
        // Maps a game action to this phone's key code through the intro canvas.
        return game.intro.getKeyCode(gameAction);
    }

    static DisplayAccess phone() {
        return MIDletBridge.getMIDletAccess(game).getDisplayAccess();
    }

    /**
     * A tap; to hold a key, tests call keyPressed alone.
     */
    static void press(int keyCode) {
        phone().keyPressed(keyCode);
        phone().keyReleased(keyCode);
    }

    /** Waits for the game's timer to paint the next frame of the flight. */
    static void frame() throws Exception {
        // Any change of time counts as a frame.
        int time = game.time;
        waitFor("a frame", () -> game.time != time);
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Polls every 10 ms and fails after 20 s; a condition that throws fails the test at once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** The text that a screen draws (the current one: phone()::paint), painted once more into an image. */
    static String text(Consumer<Graphics> screen) {
        final StringBuilder text = new StringBuilder();
        // Only drawString calls are recorded, one line each, so images and shapes leave no text.
        J2SEMutableImage image = new J2SEMutableImage(game.w, game.h);
        Graphics2D g = (Graphics2D) image.getImage().getGraphics();
        g.setClip(0, 0, game.w, game.h);
        screen.accept(new J2SEDisplayGraphics(g, image) {
            public void drawString(String s, int x, int y, int anchor) {
                text.append(s).append('\n');
            }
        });
        return text.toString();
    }

    /** From the start: past the loading bar and the intro screen, to the menu. */
    static void toMenu() throws Exception {
        waitFor("the intro screen", () -> game.introshown == 5);
        press(key(Canvas.FIRE));
        // Screen 2 is the menu.
        waitFor("the menu", () -> game.screen == 2);
    }

    /** In the menu, Down to the given item (1 Start2play ... 6 Exit). */
    static void select(int item) throws Exception {
        // Moves Down only; the menu wraps after Exit, so every item from 1 to 6 is reached.
        while (game.no != item) {
            int no = game.no;
            press(key(Canvas.DOWN));
            // Waiting for each step keeps presses from outrunning the game.
            waitFor("the selection to move", () -> game.no != no);
        }
    }

    /** From the menu, on Start2play: the map. */
    static void toMap() throws Exception {
        press(key(Canvas.FIRE));
        waitFor("the map", () -> phone().getCurrent() == game.gamecanvas);
    }

    /** From the menu, on Start2play: the map, and Fire there flies to the first place. */
    static void fly() throws Exception {
        toMap();
        press(key(Canvas.FIRE));
        // start 1 is the flight, 0 the map.
        waitFor("the flight", () -> game.start == 1);
    }
}
