/*
 * A one-shot global layout listener. When the UI has drawer actions, it peeks the action drawer
 * through its controller and then blocks auto-peek for a short time. After its first callback it
 * removes itself from the scroll view's observer.
 */
package com.google.android.clockwork.home.appoid;

import android.support.wear.widget.drawer.WearableDrawerLayout;
import android.support.wear.widget.drawer.WearableDrawerView;
import android.support.wear.widget.drawer.WearableDrawerController;
import android.util.Log;
import android.view.ViewTreeObserver;

final class DrawerPeekLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final AppoidUi ui;

  DrawerPeekLayoutListener(AppoidUi ui) {
    this.ui = ui;
  }

  @Override
  public final void onGlobalLayout() {
    if (ui.hasDrawerActions) {
      WearableDrawerController controller = ui.actionDrawer.mController;
      WearableDrawerLayout drawerLayout = controller.mDrawerLayout;
      WearableDrawerView drawerView = controller.mDrawerView;
      if (drawerView == null) {
        // Both checks throw, rather than peek, if the drawer is missing or is neither the layout's
        // top drawer nor its bottom drawer.
        throw new IllegalArgumentException("peekDrawer(WearableDrawerView) received a null drawer.");
      }
      if (drawerView != drawerLayout.mTopDrawerView && drawerView != drawerLayout.mBottomDrawerView) {
        throw new IllegalArgumentException("peekDrawer(WearableDrawerView) received a drawer that isn't a child.");
      }
      // Before the layout has been laid out, the peek is only recorded in the flag for the
      // matching drawer instead of being done now.
      if (!drawerLayout.isLaidOut()) {
        if (Log.isLoggable("WearableDrawerLayout", Log.DEBUG)) {
          Log.d("WearableDrawerLayout", "WearableDrawerLayout not laid out yet. Postponing peek.");
        }
        if (drawerView == drawerLayout.mTopDrawerView) {
          drawerLayout.mShouldPeekTopDrawerAfterLayout = true;
        } else if (drawerView == drawerLayout.mBottomDrawerView) {
          drawerLayout.mShouldPeekBottomDrawerAfterLayout = true;
        }
      } else {
        drawerLayout.maybePeekDrawer(drawerView);
      }
      // Auto-peek is turned off here and turned back on by enableAutoPeekRunnable 900 ms later.
      ui.actionDrawer.mCanAutoPeek = false;
      ui.rootView.postDelayed(ui.enableAutoPeekRunnable, 900L);
    }
    // This runs whether or not there are drawer actions, so the listener fires only once.
    ui.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
