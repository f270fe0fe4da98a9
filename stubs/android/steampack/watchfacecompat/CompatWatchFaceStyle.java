// Stand-in for the platform's hidden CompatWatchFaceStyle (not in android-all, not served).
package android.steampack.watchfacecompat;

import android.support.wearable.watchface.WatchFaceStyle;

/** Reads a watch face style the way the system compatibility layer does. */
public final class CompatWatchFaceStyle {
  public final WatchFaceStyle style;
  /** True when the face left the status bar gravity unset (0), so the system picks it. */
  public final boolean gravityUnset;
  /**
   * True when the face hides the system status bar, so it draws the status (charging, airplane
   * mode, connection, ...) itself and needs it sent.
   */
  public final boolean drawsOwnStatus;

  public CompatWatchFaceStyle(WatchFaceStyle style) {
    this.style = style;
    this.gravityUnset = style.statusBarGravity == 0;
    this.drawsOwnStatus = style.hideStatusBar;
  }
}
