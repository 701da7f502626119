/*
 * Stand-in for Nokia's UI API class com.nokia.mid.sound.Sound, the phone's tone player (a device),
 * which no registry serves. It plays nothing: play writes one line to standard output saying that
 * a tone of that many bytes plays, so that whoever runs the game sees which sounds it plays.
 */
package com.nokia.mid.sound;

public class Sound {

    public static final int FORMAT_TONE = 1;

    private final byte[] data;

    public Sound(byte[] data, int type) {
        this.data = data;
    }

    public void play(int loop) {
        // Nokia's plays the tone; this only prints.
        System.out.println("Sound: a tone of " + data.length + " bytes plays");
    }

    public void stop() {
    }
}
