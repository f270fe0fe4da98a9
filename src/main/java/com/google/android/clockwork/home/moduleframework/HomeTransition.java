package com.google.android.clockwork.home.moduleframework;

/**
 * Callbacks usable by whatever system manages UI modes for views that support
 * that notion.
 */
public interface HomeTransition {
  /**
   * Called to exit the current UI mode by transitioning to the home screen.
   */
  void goHome();
}
