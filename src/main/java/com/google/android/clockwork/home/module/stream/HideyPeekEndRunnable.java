package com.google.android.clockwork.home.module.stream;

/**
 * A runnable that ends the hideypeek with an animation.
 */
final class HideyPeekEndRunnable implements Runnable {
    private final HideyPeekController controller;

    @Override
    public final void run() {
        // Always asks for animation; endHideyPeek still jumps without animating when the stream is
        // not interactive.
        controller.endHideyPeek(true);
    }

    HideyPeekEndRunnable(HideyPeekController controller) {
        this.controller = controller;
    }
}
