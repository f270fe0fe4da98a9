package com.google.android.clockwork.home.uimodetray;

/**
 * Consulted before the close key closes the tray; a null provider counts as always at start.
 */
public interface ScrollPositionProvider {

  /**
   * Returns whether user is at the start of the list (scroll view typically).
   * The close key only closes the tray when the user is at the start of the list.
   */
  boolean isAtStart();
}
