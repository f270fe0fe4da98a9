package com.google.android.clockwork.home.moduleframework;

/**
 * Callback used to bring a full-screen UI mode view on screen.
 */
public interface RootView$ChildOnScreenCallback {
  /** Called in response to performing an accessibility action to bring a view on screen. */
  boolean bringOnScreen();
}
