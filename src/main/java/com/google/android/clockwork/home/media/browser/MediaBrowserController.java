package com.google.android.clockwork.home.media.browser;

import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;

final class MediaBrowserController {
  private final android.media.browse.MediaBrowser.SubscriptionCallback subscriptionCallback =
      new MediaBrowserController$MySubscriptionCallback(this);

  private final MediaBrowserController$UiCallbacks uiCallbacks;
  public final MediaBrowser mediaBrowser;
  public MediaBrowserController$Ui ui;

  public MediaBrowserController(MediaBrowser mediaBrowser) {
    this.uiCallbacks = new MediaBrowserController$UiCallbacks(this);
    this.mediaBrowser = (MediaBrowser) BinderProvider$Initializer.checkNotNull(mediaBrowser);
  }

  public final void init(MediaBrowserController$Ui ui) {
    // init may run only once per controller.
    BinderProvider$Initializer.checkState(this.ui == null, "initialized already");

    this.ui = (MediaBrowserController$Ui) BinderProvider$Initializer.checkNotNull(ui);
    ui.setUiCallbacks(uiCallbacks);
    // The callback and subscribed flag are set before the first subscribe message, so both are in
    // place when replies arrive. The first send uses the 5 s expiry.
    BinderProvider$Initializer.checkState(!mediaBrowser.subscribed, "already subscribed");
    mediaBrowser.callback =
        (android.media.browse.MediaBrowser.SubscriptionCallback)
            BinderProvider$Initializer.checkNotNull(subscriptionCallback);
    mediaBrowser.subscribed = true;
    mediaBrowser.sendSubscribeMessageAndScheduleAnother(true);
  }
}
