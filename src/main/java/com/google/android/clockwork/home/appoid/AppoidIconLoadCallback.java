/*
 * Receives an asynchronously loaded drawable, tints it with the UI's action drawer color, and sets
 * it as the icon of the menu item at a fixed index.
 */
package com.google.android.clockwork.home.appoid;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.Menu;

import com.google.android.clockwork.common.content.LoadDrawableCallback;

final class AppoidIconLoadCallback implements LoadDrawableCallback {
  private final AppoidUi ui;
  private final Menu menu;
  private final int itemIndex;

  AppoidIconLoadCallback(AppoidUi ui, Menu menu, int itemIndex) {
    this.ui = ui;
    this.menu = menu;
    this.itemIndex = itemIndex;
  }

  @Override
  public final void onLoad(Drawable loadedDrawable) {
    Drawable drawable = loadedDrawable;
    if (loadedDrawable != null) {
      PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(
          ui.actionDrawerColor, PorterDuff.Mode.SRC_IN);
      // mutate() gives this drawable its own state, so the color filter does not tint other
      // drawables that share its constant state.
      drawable = drawable.mutate();
      drawable.setColorFilter(colorFilter);
    }

    // A null result is passed through untinted, which clears the item's icon.
    menu.getItem(itemIndex).setIcon(drawable);
  }
}
