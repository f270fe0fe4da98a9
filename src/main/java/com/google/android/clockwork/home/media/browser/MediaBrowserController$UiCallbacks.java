/*
 * Gives the activity, through setUiCallbacks, a reference back to the controller.
 */
package com.google.android.clockwork.home.media.browser;

final class MediaBrowserController$UiCallbacks {
  public final MediaBrowserController controller;

  MediaBrowserController$UiCallbacks(MediaBrowserController controller) {
    this.controller = controller;
  }
}
