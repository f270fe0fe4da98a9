/*
 * Adds per-child translations for launcher items on top of the base layout manager's per-child
 * update.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.Context;
import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

/**
 * Handles the animation for the LauncherView
 */
public final class CircularLauncherChildLayoutManager extends LauncherChildLayoutManager {
  public CircularLauncherChildLayoutManager(Context context) {
    super(context);
  }

  @Override
  public void updateChild(View child, WearableRecyclerView parent) {
    // Base transformation first; the offsets below are layered on its result.
    super.updateChild(child, parent);

    // Other child types get only the base update.
    if (child instanceof LauncherItemView) {
      LauncherItemView itemView = (LauncherItemView) child;
      // Example: fav icon width 40, icon width 60, mProgressToCenter 0.5 give offset 10 and
      // textOffset -15. The text panel moves -15 in x, and the fav icon moves -5 in both x and y.
      float offset = (itemView.mFavIcon.getWidth() * mProgressToCenter) / 2f;
      float textOffset = (-itemView.mIcon.getWidth() * mProgressToCenter) / 2f;

      itemView.mTextPanel.setTranslationX(textOffset);
      itemView.mFavIcon.setTranslationX(textOffset + offset);
      itemView.mFavIcon.setTranslationY(offset + textOffset);
    }
  }
}
