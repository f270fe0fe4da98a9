package com.google.android.clockwork.home.stream;

/**
 * Allows the stream to respond to navigation messages like scrolling up & down.
 */
public interface StreamNavigationListener {

  /**
   * Navigates into the current item.
   */
  boolean navigateIn();

  /**
   * Scroll to the next position.
   */
  boolean smoothScrollToNextPosition();

  /**
   * Scroll to the previous position.
   */
  boolean smoothScrollToPreviousPosition();
}
