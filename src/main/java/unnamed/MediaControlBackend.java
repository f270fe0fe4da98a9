/*
 * Bridges MediaControlManager callbacks to the session and playback listeners, and turns requests
 * into UI actions on the dispatcher. The constructor registers this object for both active-session
 * and playback-state callbacks. The listener fields are assigned from outside, and each callback
 * is dropped while its listener is null.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.client.media.ActiveMediaSessionListener;
import com.google.android.libraries.wear.wcs.client.media.MediaPlaybackStateListener;

import java.util.List;

public final class MediaControlBackend implements PlaybackStateCallback, LicenseCallback, StateDumpable {
  public final ExecutorProvider executorHolder;
  public final WatchFaceSupport mediaDispatcher;
  public ActiveMediaSessionListener sessionListener;
  public MediaPlaybackStateListener playbackListener;

  public MediaControlBackend(WatchFaceSupport mediaDispatcher, ExecutorProvider executor) {
    this.mediaDispatcher = mediaDispatcher;
    executorHolder = executor;
    ((MediaControlManager) mediaDispatcher.primaryDependency).addActiveSessionCallback(this);
    ((MediaControlManager) mediaDispatcher.primaryDependency).addPlaybackStateCallback(this);
  }

  @Override
  public final void onUpdate(MediaItemData data) {
    if (sessionListener != null) {
      sessionListener.onActiveMediaSessionChanged(WearUtils2.toMediaSessionInfo(data));
    }
  }

  public final void requestMediaSessions() {
    mediaDispatcher.performUiAction(MediaControlAction.SKIP_NEXT);
  }

  /**
   * The package name travels inside a SendCustomActionCommand.
   */
  public final void selectMediaSession(String packageName) {
    mediaDispatcher.performUiAction(new SendCustomActionCommand(packageName));
  }

  @Override
  public final String getName() {
    return "HomeMediaControlBackend";
  }

  @Override
  public final void onClear() {
    if (sessionListener != null) {
      sessionListener.onAllSessionsRemoved();
    }
  }

  @Override
  public final void onLoaded(List list) {
  }

  @Override
  public final void dumpState(IndentingPrinter ip, boolean verbose) {
  }

  @Override
  public final void onStateChanged(boolean canSkipNext, boolean canSkipPrev, boolean canPause) {
    if (playbackListener != null) {
      playbackListener.onPaused(canSkipNext, canSkipPrev, canPause);
    }
  }

  @Override
  public final void onStateCleared() {
    if (playbackListener != null) {
      playbackListener.onPlaying();
    }
  }

  public final void requestRefresh() {
    mediaDispatcher.performUiAction(MediaControlAction.SKIP_PREVIOUS);
  }
}
