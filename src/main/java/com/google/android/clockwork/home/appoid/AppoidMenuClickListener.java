/*
 * A menu item click listener that fires one AppoidAction and returns true to mark the click as
 * handled.
 */
package com.google.android.clockwork.home.appoid;

import android.view.MenuItem;

final class AppoidMenuClickListener implements MenuItem.OnMenuItemClickListener {
  private final AppoidAction action;

  AppoidMenuClickListener(AppoidAction action) {
    this.action = action;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    action.fireAction();
    return true;
  }
}
