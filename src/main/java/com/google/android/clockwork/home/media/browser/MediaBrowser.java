package com.google.android.clockwork.home.media.browser;

import android.os.Bundle;

/**
 * Subscribes to the children of a media item of a media app on a remote node.
 */
public interface MediaBrowser {
  /** Starts the one subscription allowed at a time; replies go to the callback. */
  void subscribe(android.media.browse.MediaBrowser.SubscriptionCallback callback);

  void unsubscribe();

  /** Asks the remote app to play the item, with optional extras. */
  void play(String mediaId, Bundle extras);
}
