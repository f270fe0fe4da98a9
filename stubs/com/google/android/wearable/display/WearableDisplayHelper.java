// Stand-in for the wearable shared library's WearableDisplayHelper (not served by any registry).
package com.google.android.wearable.display;

import android.graphics.RectF;

/**
 * The part of the round screen hidden by the case (the "flat tire"). It comes from the watch's
 * shared library; this machine has none, so the screen reports no obstruction.
 */
public final class WearableDisplayHelper {
  private WearableDisplayHelper() {}

  public static RectF getObstruction() {
    return new RectF();
  }
}
