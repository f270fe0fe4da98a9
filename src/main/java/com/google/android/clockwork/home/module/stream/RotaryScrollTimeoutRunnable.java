/*
 * Ends a rotary scroll session by clearing the handler's rotary flag and smooth-scrolling the
 * stream to its closest item, fading the scroll bar only when no smooth scroll is running.
 */
package com.google.android.clockwork.home.module.stream;

/**
 * This is a {@link Runnable} that does a final scroll of the {@link StreamLayout}
 */
final class RotaryScrollTimeoutRunnable implements Runnable {
    private final RotaryScrollHandler scrollHandler;

    @Override
    public final void run() {
        RotaryScrollHandler rotaryScrollHandler = scrollHandler;
        rotaryScrollHandler.inRotaryMode = false;

        StreamLayout streamLayout = rotaryScrollHandler.streamLayout;
        streamLayout.smoothScrollToPosition(streamLayout.getClosestIndex());
        // When no smooth scroll is running after the request, the scroll bar is faded at once
        // here.
        if (!streamLayout.isSmoothScrolling()) {
            streamLayout.scrollBarDecorator.fadeOutScrollBar();
        }
    }

    RotaryScrollTimeoutRunnable(RotaryScrollHandler rotaryScrollHandler) {
        this.scrollHandler = rotaryScrollHandler;
    }
}
