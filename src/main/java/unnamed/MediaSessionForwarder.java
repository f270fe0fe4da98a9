package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.libraries.wear.wcs.client.media.ActiveMediaSessionListener;
import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

/** Forwards media session events from WCS. */
public final class MediaSessionForwarder implements ActiveMediaSessionListener {
  /**
   * Holds the MediaControlsController of kind 0 (the owner kind is MediaSessionForwarderOrphans).
   */
  final Object target;
  private final int kind;

  public MediaSessionForwarder(MediaControlsController controller, int kind) {
    this.kind = kind;
    this.target = controller;
  }

  /**
   * Kind 0 must run on the main thread and rebinds the views.
   */
  @Override
  public final void onActiveMediaSessionChanged(MediaSessionInfo info) {
    switch (kind) {
      case 0:
        ThreadUtils.checkOnMainThread();
        ((MediaControlsController)target).bindSessionInfo(info);
        return;
    }
  }

  @Override
  public final void onAllSessionsRemoved() {
    switch (kind) {
      case 0:
        ThreadUtils.checkOnMainThread();
        ((MediaControlsController)target).eventLogger.logEvent(WearEvent.MEDIA_CONTROL_ACTIVITY_CLOSED_LAST_ITEM_DELETED);
        ((MediaControlsController)target).onDismiss.run();
        return;
    }
  }
}
