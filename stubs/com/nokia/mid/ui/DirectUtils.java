/*
 * Stand-in for Nokia's UI API class com.nokia.mid.ui.DirectUtils, which no registry serves.
 * getDirectGraphics hands out a DirectGraphics that draws through the given MIDP Graphics,
 * turning the image with Graphics.drawRegion and a Sprite transform.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils {

    public static DirectGraphics getDirectGraphics(final Graphics g) {
        return new DirectGraphics() {
            public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
                // the manipulation is a counter-clockwise turn in degrees; Sprite turns clockwise
                int transform = Sprite.TRANS_NONE;
                // Flips and combined values draw unturned here; Nokia's honours flip flags.
                if (manipulation == 90)
                    transform = Sprite.TRANS_ROT270;
                else if (manipulation == 180)
                    transform = Sprite.TRANS_ROT180;
                else if (manipulation == 270)
                    transform = Sprite.TRANS_ROT90;
                g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
            }
        };
    }
}
