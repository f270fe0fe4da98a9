/*
 * Ties the SurfaceView's lifecycle to the owning card's virtual display. On creation it stores the
 * surface and either creates the display and launches the intent, or hands the surface to an
 * existing display. Size changes resize the display at the screen density. On destruction the
 * surface is released and detached while the display itself is kept.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

final class DisplayIntentVirtualDisplayCardSurfaceCallback
    implements SurfaceHolder.Callback {
  private final DisplayIntentVirtualDisplayCard owner;

  DisplayIntentVirtualDisplayCardSurfaceCallback(
          DisplayIntentVirtualDisplayCard owner) {
    this.owner = owner;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    owner.surface = holder.getSurface();
    if (owner.virtualDisplay == null) {
      owner.initVirtualDisplay();
      owner.startActivity();
    } else {
      // The display may have been created without a surface during binding, so it is re-targeted
      // rather than recreated, which keeps the running activity.
      owner.virtualDisplay.setSurface(owner.surface);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    if (owner.virtualDisplay != null) {
      DisplayMetrics metrics = new DisplayMetrics();
      owner.container.getDisplay().getMetrics(metrics);
      owner.virtualDisplay.resize(width, height, metrics.densityDpi);
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    owner.surface.release();
    owner.surface = null;
    if (owner.virtualDisplay != null) {
      // Detaching the surface leaves the virtual display alive, so surfaceCreated can attach a new
      // one later.
      owner.virtualDisplay.setSurface(null);
    }
  }
}
