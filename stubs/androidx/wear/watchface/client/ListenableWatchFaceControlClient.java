// Stand-in for the androidx wear watchface client library's ListenableWatchFaceControlClient (not served by any registry).
package androidx.wear.watchface.client;

import android.content.Context;

import androidx.wear.watchface.style.UserStyleData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A watch face control client whose connection and instances arrive as futures. No watch face
 * control service runs on these machines, so a connection is never made.
 */
public interface ListenableWatchFaceControlClient extends WatchFaceControlClient {

  /** The future fails: no watch face in {@code watchFacePackageName} answers here. */
  static ListenableFuture<ListenableWatchFaceControlClient> createWatchFaceControlClient(
      Context context, String watchFacePackageName) {
    return Futures.immediateFailedFuture(new IllegalStateException(
        "No watch face control service to bind in " + watchFacePackageName));
  }

  /** The running instance named {@code id}, made with the given config, state and style if new. */
  ListenableFuture<InteractiveWatchFaceClient> listenableGetOrCreateInteractiveWatchFaceClient(
      String id, DeviceConfig deviceConfig, WatchUiState watchUiState, UserStyleData userStyle);
}
