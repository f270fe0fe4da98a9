// Stand-in for the clockwork system library's SidekickManager (outside code no registry serves):
// the link to the watch's low-power display processor. These machines have none, so every request
// is answered with a failure result.
package com.google.android.clockwork.sidekick;

import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;

public class SidekickManager {
  /** Result code of a request that was carried out. */
  public static final int RESULT_OK = 0;
  /** Result code of a request that no display processor carried out. */
  public static final int RESULT_NO_SIDEKICK = 1;

  /** Receives the result code of a request. */
  public interface Callback {
    void onResult(int result);
  }

  public SidekickManager() {}

  public void sendWatchFace(
      WatchFaceDecomposition watchFace, boolean asBackgroundWallpaper, Callback callback) {
    callback.onResult(RESULT_NO_SIDEKICK);
  }

  /** Removes whatever watch face the display processor shows; with none present, nothing. */
  public void clearWatchFace() {}

  public void replaceWatchFaceComponents(WatchFaceDecomposition watchFace, Callback callback) {
    callback.onResult(RESULT_NO_SIDEKICK);
  }
}
