/*
 * A one-shot pre-draw listener that scrolls to the initial position, then unregisters itself and
 * lets the frame draw.
 */
package com.google.android.clockwork.home.appoid;

import android.view.ViewTreeObserver;

final class InitialScrollPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  private final AppoidUi ui;
  private final boolean forceScrollToBottom;
  private final boolean smooth;

  InitialScrollPreDrawListener(AppoidUi ui, boolean forceScrollToBottom, boolean smooth) {
    this.ui = ui;
    this.forceScrollToBottom = forceScrollToBottom;
    this.smooth = smooth;
  }

  @Override
  public final boolean onPreDraw() {
    // A requested scroll is capped at the maximum. Without a request, forceScrollToBottom picks
    // the maximum; otherwise the first section's position is used, or 0 when there are no
    // sections. For example, a request of 500 with a maximum of 300 scrolls to 300.
    ui.scrollTo(ui.requestedInitialScroll != -1 ? Math.min(ui.requestedInitialScroll,
        ui.getMaximumInitialScroll()) : forceScrollToBottom
            ? ui.getMaximumInitialScroll() : !ui.sections.isEmpty()
                ? ((AppoidSection) ui.sections.get(0)).getDesiredInitialScrollPosition() : 0, smooth);
    ui.scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
    return true;
  }
}
