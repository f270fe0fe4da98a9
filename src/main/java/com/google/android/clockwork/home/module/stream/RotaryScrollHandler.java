package com.google.android.clockwork.home.module.stream;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;

/**
 * Tracks whether a rotary scroll is in progress and owns the timeout that snaps the stream
 * afterwards.
 */
public final class RotaryScrollHandler implements Dumpable {

    // A flag for saying if we are "doing" a rotary scroll.
    public boolean inRotaryMode = false;

    /**
     * Stream position recorded for the current rotary scroll; reported in dumpState.
     */
    public float startingPosition;

    // Snaps the stream to the closest item once the rotary scroll times out.
    public final Runnable rotaryScrollTimeoutHandler = new RotaryScrollTimeoutRunnable(this);

    public final StreamLayout streamLayout;
    public final RotaryInputReader rotaryInputReader;

    RotaryScrollHandler(StreamLayout streamLayout, RotaryInputReader rotaryInputReader) {
        this.streamLayout = streamLayout;
        this.rotaryInputReader = rotaryInputReader;
    }

    /**
     * Called to cancel a pending {@link #rotaryScrollTimeoutHandler}.
     */
    public final void cancelRotaryScrollTimeout() {
        // The flag is cleared both here and in the timeout runnable, so it ends false whether the
        // timeout fires or is cancelled.
        inRotaryMode = false;
        streamLayout.removeCallbacks(rotaryScrollTimeoutHandler);
    }

    @Override
    public final void dumpState(IndentingPrintWriter pw, boolean z) {
        pw.println("RotaryScrollHandler");
        pw.increaseIndent();
        pw.printPair("mInRotaryMode", inRotaryMode);
        pw.printPair("mStartingPosition", startingPosition);
        pw.print("\n");
        pw.decreaseIndent();
    }
}
