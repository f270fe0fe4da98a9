package com.google.android.clockwork.home.media;

import android.content.Context;
import android.media.session.MediaSession;

/** Wraps around a MediaSession. */
public final class MediaSessionWrapper {
  public final Context context;
  public MediaSession mediaSession;

  public MediaSessionWrapper(Context context) {
    this.context = context;
  }

  /** @return Whether or not the media session currently exists. */
  public boolean isSessionEmpty() {
    // Empty only means no session is assigned; the public field can be set or cleared by any
    // caller.
    return mediaSession == null;
  }
}
