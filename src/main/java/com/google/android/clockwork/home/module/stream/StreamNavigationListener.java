package com.google.android.clockwork.home.module.stream;

/** An interface to handle stream navigation events triggered by wrist gestures. */
public interface StreamNavigationListener {
    /**
     * The three stream moves a wrist gesture can be mapped onto.
     */
    boolean navigateIn();

    boolean smoothScrollToNextPosition();

    boolean smoothScrollToPreviousPosition();
}
