/*
 * Delivers the result of the future that fetches the active media session to
 * MediaControlsController.bindSessionInfo. On failure it logs and binds null, so the controller
 * clears the album art and switches to the ambient layout.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

import java.util.concurrent.Future;

/** Receives the result of fetching the active media session. */
public final class ActiveSessionCallback extends NamedFutureCallback {
  final MediaControlsController controller;

  public ActiveSessionCallback(MediaControlsController controller, Future f) {
    super("MediaContentsCtlGetActiveMediaSession", f);
    this.controller = controller;
  }

  @Override
  public final void onFailure(Throwable t) {
    LogUtil.error("MediaContentsCtl", "There was some problem in getting active media session");
    controller.bindSessionInfo(null);
  }

  @Override
  public final void onSuccess(Object sessionInfo) {
    // A null result passes through the cast and reaches the same null branch of bindSessionInfo as
    // a failure.
    MediaSessionInfo info = (MediaSessionInfo)sessionInfo;
    controller.bindSessionInfo(info);
  }
}
