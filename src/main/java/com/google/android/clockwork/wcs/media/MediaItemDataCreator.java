/*
 * Holds the media control manager, the intent that starts media controls and the third-party
 * controls enabler, and logs a backend event on each construction. The listener is not final, so
 * it can be replaced after construction.
 */
package com.google.android.clockwork.wcs.media;

import android.app.PendingIntent;

import com.google.android.clockwork.common.logging.LogUtil;

public final class MediaItemDataCreator {

  public MediaControlListener mediaControlListener;
  public final MediaControlManager mediaControlManager;
  public final PendingIntent startMediaControlsIntent;
  public final ThirdPartyMediaControlsEnabler thirdPartyMediaControlsEnabler;

  public MediaItemDataCreator(
      MediaControlManager mediaControlManager,
      PendingIntent startMediaControlsIntent,
      ThirdPartyMediaControlsEnabler thirdPartyMediaControlsEnabler) {
    this.mediaControlManager = mediaControlManager;
    this.startMediaControlsIntent = startMediaControlsIntent;
    // Starts null; nothing in the constructor supplies a listener.
    this.mediaControlListener = null;
    this.thirdPartyMediaControlsEnabler = thirdPartyMediaControlsEnabler;
    // Logs MEDIA_CREATOR_USE_MEDIA_ITEM once per instance created.
    LogUtil.logDOrNotUser("MediaItemDataCreator", "%s",
        MediaControlBackendEventType.MEDIA_CREATOR_USE_MEDIA_ITEM);
  }
}
