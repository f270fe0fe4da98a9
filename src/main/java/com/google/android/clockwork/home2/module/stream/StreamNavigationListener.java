package com.google.android.clockwork.home2.module.stream;

/**
 * Listener that lets the stream trigger UI navigation and get feedback about it.
 */
public interface StreamNavigationListener {
    /**
     * @return true if the navigation was performed
     */
    boolean navigateIn();

    /**
     * @return true if scrolled to a distinct previous position
     */
    boolean smoothScrollToPreviousPosition();

    /**
     * @return true if scrolled to a distinct next position
     */
    boolean smoothScrollToNextPosition();
}
