/*
 * Hides the given AllFacesView and, when it is set, its hideable container by making both GONE;
 * hiding the view also clears its adapter through the overridden setVisibility.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.view.View;

final class AllFacesHideRunnable implements Runnable {
  private final AllFacesView mAllFacesView;

  AllFacesHideRunnable(AllFacesView allFacesView) {
    mAllFacesView = allFacesView;
  }

  public final void run() {
    mAllFacesView.setVisibility(View.GONE);

    if (mAllFacesView.mHideableContainer != null) {
      mAllFacesView.mHideableContainer.setVisibility(View.GONE);
    }
  }
}
