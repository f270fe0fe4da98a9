/*
 * Wraps the media browser activity; setUiCallbacks stores the given callbacks object directly on
 * the activity.
 */
package com.google.android.clockwork.home.media.browser;

final class MediaBrowserController$Ui {
  public final MediaBrowserActivity activity;

  MediaBrowserController$Ui(MediaBrowserActivity activity) {
    this.activity = activity;
  }

  public final void setUiCallbacks(MediaBrowserController$UiCallbacks uiCallbacks) {
    activity.uiCallbacks = uiCallbacks;
  }
}
