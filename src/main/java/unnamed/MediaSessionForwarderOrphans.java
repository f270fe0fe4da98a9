package unnamed;

import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

/**
 * MediaSessionForwarder's owner kind (split from it): nothing constructs it and MediaSessionOwner
 * is declared nowhere; kind 0 (the media controls controller) stays in MediaSessionForwarder.
 * Out of the build.
 */
public final class MediaSessionForwarderOrphans {
  final Object target;
  private final int kind;

  public MediaSessionForwarderOrphans(MediaSessionOwner owner, int kind) {
    this.kind = kind;
    this.target = owner;
  }

  public final void onActiveMediaSessionChanged(MediaSessionInfo info) {
    switch (kind) {
      default:
        ((MediaSessionOwner)target).host.onMediaSessionsChanged();
        return;
    }
  }

  public final void onAllSessionsRemoved() {
    switch (kind) {
      default:
        ((MediaSessionOwner)target).host.onMediaSessionsChanged();
        return;
    }
  }
}
