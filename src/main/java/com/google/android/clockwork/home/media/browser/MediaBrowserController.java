/*
 * Connects a remote media browser to the activity's UI. init stores the UI, gives it the callbacks
 * object, and only then subscribes.
 */
package com.google.android.clockwork.home.media.browser;

import com.google.common.base.Preconditions;

final class MediaBrowserController {
  private final android.media.browse.MediaBrowser.SubscriptionCallback subscriptionCallback =
      new MediaBrowserController$MySubscriptionCallback(this);

  private final MediaBrowserController$UiCallbacks uiCallbacks;
  public final MediaBrowser mediaBrowser;
  public MediaBrowserController$Ui ui;

  public MediaBrowserController(MediaBrowser mediaBrowser) {
    this.uiCallbacks = new MediaBrowserController$UiCallbacks(this);
    this.mediaBrowser = (MediaBrowser) Preconditions.checkNotNull(mediaBrowser);
  }

  public final void init(MediaBrowserController$Ui ui) {
    // init may run only once: a second call throws IllegalStateException, and a null ui throws
    // NullPointerException. ui is set before subscribe because the subscription callback ignores
    // results while ui is null.
    Preconditions.checkState(this.ui == null, "initialized already");

    this.ui = (MediaBrowserController$Ui) Preconditions.checkNotNull(ui);
    ui.setUiCallbacks(uiCallbacks);
    mediaBrowser.subscribe(subscriptionCallback);
  }
}
