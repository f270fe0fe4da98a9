/*
 * Carries whether theater mode was active when TheaterModeModule built it.
 */
package com.google.android.clockwork.home2.module.theatermode;

public final class TheaterModeStateEvent {
    public final boolean mInTheaterMode;

    TheaterModeStateEvent(boolean theaterModeActive) {
        this.mInTheaterMode = theaterModeActive;
    }
}
