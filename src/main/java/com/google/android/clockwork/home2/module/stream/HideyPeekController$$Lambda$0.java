/*
 * Wraps a call to endHideyPeek(true) on the given controller as a Runnable.
 */
package com.google.android.clockwork.home2.module.stream;

/** Ends the hidey peek with animation. */
public final class HideyPeekController$$Lambda$0 implements Runnable {
    public final HideyPeekController controller;

    @Override
    public final void run() {
        // true asks for an animated scroll out of the peek position.
        controller.endHideyPeek(true);
    }

    public HideyPeekController$$Lambda$0(HideyPeekController controller) {
        this.controller = controller;
    }
}
