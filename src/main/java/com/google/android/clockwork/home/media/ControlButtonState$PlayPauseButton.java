/*
 * Int constants for the play/pause button state, numbered 1 to 3; VALUES lists them.
 */
package com.google.android.clockwork.home.media;

final class ControlButtonState$PlayPauseButton {
    public static final int NONE_2 = 1;
    public static final int PAUSE_ = 3;
    public static final int PLAY_ = 2;
    private static final int[] VALUES;

    static {
        VALUES = new int[]{NONE_2, PLAY_, PAUSE_};
    }
}
