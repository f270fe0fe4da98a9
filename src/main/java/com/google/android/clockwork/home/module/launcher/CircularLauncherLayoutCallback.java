package com.google.android.clockwork.home.module.launcher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.google.android.clockwork.home2.module.launcher.LauncherItemView;

/**
 * A layout callback for the circular launcher that shifts the text panel and favorite icon of
 * each item as it moves towards the center.
 */
public final class CircularLauncherLayoutCallback extends LauncherLayoutCallback {

  public CircularLauncherLayoutCallback(Context context) {
    super(context);
  }

  @Override
  public void onLayoutFinished(View child, RecyclerView parent) {
    super.onLayoutFinished(child, parent);
    if (child instanceof LauncherItemView) {
      LauncherItemView itemView = (LauncherItemView) child;
      int favIconWidth = itemView.mFavIcon.getWidth();
      // Shift the text panel left by half the icon width, scaled by the progress to center
      float offset = -itemView.mIcon.getWidth() * progressToCenter / 2;
      itemView.mTextPanel.setTranslationX(offset);

      // The favorite icon follows the text panel but is held back by half its own width. With icon
      // 48, favorite icon 16 and progress 1, the panel moves -24 and the favorite icon -16 on both
      // axes.
      offset +=  favIconWidth * progressToCenter / 2;
      itemView.mFavIcon.setTranslationX(offset);
      itemView.mFavIcon.setTranslationY(offset);
    }
  }
}
