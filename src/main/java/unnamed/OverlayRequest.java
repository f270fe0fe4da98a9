/*
 * Holds one attach request for the hint overlay service: the activity, the overlay, its presenter
 * and a timeout in milliseconds. OverlayServiceConnection keeps it until the service connects.
 */
package unnamed;

import android.app.Activity;

import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlay;

public final class OverlayRequest {
  final Activity activity;
  final HintOverlay overlay;
  final HintOverlayManager presenter;
  public final long timeoutMs;

  public OverlayRequest(Activity activity, HintOverlayManager presenter, HintOverlay overlay, long timeoutMs) {
    this.activity = activity;
    this.presenter = presenter;
    this.overlay = overlay;
    this.timeoutMs = timeoutMs;
  }
}
