/*
 * Forwards every global layout pass of the card's view tree to the owning card so it re-checks
 * whether its SurfaceView lies on screen. The card adds it on bind and removes it on rebind and
 * recycle.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.view.ViewTreeObserver;

final class DisplayIntentVirtualDisplayCardLayoutListener
    implements ViewTreeObserver.OnGlobalLayoutListener {
  private final DisplayIntentVirtualDisplayCard owner;

  DisplayIntentVirtualDisplayCardLayoutListener(DisplayIntentVirtualDisplayCard owner) {
    this.owner = owner;
  }

  @Override
  public void onGlobalLayout() {
    this.owner.updateSurfaceViewVisibility();
  }
}
