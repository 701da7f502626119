/*
 * Stand-in for Nokia's UI API interface com.nokia.mid.ui.DirectGraphics, which no registry serves.
 * Only the member that CaptainFloat calls: drawing an image turned by 0, 90, 180 or 270 degrees.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

    void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
