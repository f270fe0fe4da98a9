package com.google.android.clockwork.home.module.launcher;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.Gravity;

import com.google.android.clockwork.home.launcherdata.LauncherInfo$IconReadyCallback;

/**
 * Receives the loaded icon for a request and passes it, sized to the store's icon size, to its
 * future.
 */
final class IconReadyHandler implements LauncherInfo$IconReadyCallback {
  private final IconStore.ImageFuture future;
  private final IconStore owner;
  private final boolean isRecent;

  /**
   * Creates a handler
   * @param owner {@link IconStore} thats grouping load of icons
   * @param future the view that should be updated with the result
   * @param isRecent whether the icon is drawn over the recents background
   */
  IconReadyHandler(IconStore owner, IconStore.ImageFuture future, boolean isRecent) {
    this.owner = owner;
    this.future = future;
    this.isRecent = isRecent;
  }

  @Override
  public void onIconReady(Drawable drawable) {
    // Only the latest request for this future is applied
    if (this == owner.iconRequests.get(future)) {
      // A null load result falls back to the default icon.
      Drawable iconDrawable = drawable == null ? owner.defaultIcon : drawable;
      // A separate instance from the constant state, so the setBounds below does not change the
      // source drawable.
      Drawable result = iconDrawable.getConstantState().newDrawable();
      if (isRecent) {
        // Each recent result gets its own copy of the background.
        owner.drawableLayers[0] = owner.recentsBackground.getConstantState().newDrawable();
        ScaleDrawable scaled = new ScaleDrawable(result, Gravity.CENTER, 0.3F, 0.3F);
        // ScaleDrawable draws nothing at level 0. At level 1 the icon shrinks by almost the full
        // 0.3, so 100 px becomes about 70 px.
        scaled.setLevel(1);
        Drawable[] drawableLayers = owner.drawableLayers;
        drawableLayers[1] = scaled;
        result = new LayerDrawable(drawableLayers);
      }
      int iconSize = owner.iconSize;
      result.setBounds(0, 0, iconSize, iconSize);
      future.setDrawable(result);
      // Now that request is completed remove from the map
      owner.iconRequests.remove(future);
    }
  }
}
