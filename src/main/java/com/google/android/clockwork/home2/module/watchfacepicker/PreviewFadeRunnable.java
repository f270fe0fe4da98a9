/*
 * Fades a preview held in a ViewGroupOverlay to transparent and then removes it from that overlay;
 * moveWatchFaceToFavorites runs it once its scale-and-move animation ends.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.view.View;
import android.view.ViewGroupOverlay;

final class PreviewFadeRunnable implements Runnable {
  final View preview;
  final ViewGroupOverlay targetContainer;

  PreviewFadeRunnable(View preview, ViewGroupOverlay targetContainer) {
    this.preview = preview;
    this.targetContainer = targetContainer;
  }

  public final void run() {
    preview
        .animate()
        .alpha(0f)
        .withEndAction(
            new Runnable() {
              @Override
              public void run() {
                targetContainer.remove(preview);
              }
            });
  }
}
