/*
 * Forwards every scroll change in the card's view tree to the owning card so it shows or hides its
 * SurfaceView by on-screen position. The card adds it on bind and removes it on rebind and
 * recycle.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.view.ViewTreeObserver;

final class DisplayIntentVirtualDisplayCardScrollListener
    implements ViewTreeObserver.OnScrollChangedListener {
  private final DisplayIntentVirtualDisplayCard owner;

  DisplayIntentVirtualDisplayCardScrollListener(DisplayIntentVirtualDisplayCard owner) {
    this.owner = owner;
  }

  @Override
  public void onScrollChanged() {
    this.owner.updateSurfaceViewVisibility();
  }
}
