package com.google.android.libraries.wear.wcs.client.media;

import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

/**
 * A listener interface listening to the changes or removal of the active session for the media
 * control API.
 *
 * <p>Note: These callbacks occur on the client's main thread, never on a remote binder
 * thread.
 */
public interface ActiveMediaSessionListener {
  /** Triggered when the active Media Session changes. */
  void onActiveMediaSessionChanged(MediaSessionInfo activeMediaSessionInfo);

  /** Triggered when all Media Sessions are removed. */
  void onAllSessionsRemoved();
}
