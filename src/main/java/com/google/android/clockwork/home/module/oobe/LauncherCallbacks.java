/*
 * Receives UI callbacks from the launcher view and updates the shared LauncherController state.
 * The shown, hidden and cancelled-transition callbacks each clear the controller's
 * transitionInProgress flag. Showing also closes the launcher again when the controller marks it
 * open but the module bus refuses the launcher UI mode. A promote animation toggles the favourite
 * status of the item at the given position and sends an add or remove favourite logging intent. It
 * then persists the favourites order and refreshes the adapter.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.ComponentName;
import android.content.Intent;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.module.launcher.LauncherController;

/**
 * Handles launcher UI callbacks for a {@link LauncherController}.
 */
public final class LauncherCallbacks {
  public final LauncherController launcherController;

  public LauncherCallbacks(LauncherController launcherController) {
    this.launcherController = launcherController;
  }

  public final void onShown() {
    launcherController.transitionInProgress = false;
    // Close the launcher again if it is open but the launcher UI mode can't be entered.
    if (launcherController.isLauncherOpen) {
      if (!launcherController.moduleBus.tryEnterUiMode(UiMode.MODE_LAUNCHER, launcherController)) {
        launcherController.closeLauncher(false);
      }
    }
  }

  public final void onHidden() {
    launcherController.transitionInProgress = false;
  }

  public final void onTransitionCancelled() {
    launcherController.transitionInProgress = false;
  }

  public final void onPromoteAnimationStart(int itemPosition) {
    LauncherInfo launcherInfo = launcherController.launcherDataSet.getLauncherInfo(itemPosition);
    // Current membership decides the direction: a favourite at position 3 is removed and logged as
    // REMOVE_FAVORITE with position 3, while a non-favourite there is added and logged as
    // ADD_FAVORITE.
    if (launcherController.launcherDataSet.isFavorite(itemPosition)) {
      launcherController.launcherDataSet.removeItemFromFavorites(launcherInfo);
      LauncherLoggerRecipe launcherLogger = launcherController.launcherLogger;
      ComponentName componentName = launcherInfo.getComponentName();
      Intent intent = new Intent("com.google.android.wear.home.launcher.REMOVE_FAVORITE");
      intent.putExtra("app_package_name", componentName.getPackageName())
          .putExtra("app_class_name", componentName.getClassName())
          .putExtra("favorite_item_position", itemPosition);
      launcherLogger.enqueueWork(launcherLogger.context, intent);
    } else {
      launcherController.launcherDataSet.addItemToFavorites(launcherInfo);
      LauncherLoggerRecipe launcherLogger = launcherController.launcherLogger;
      ComponentName componentName = launcherInfo.getComponentName();
      Intent intent = new Intent("com.google.android.wear.home.launcher.ADD_FAVORITE");
      intent.putExtra("app_package_name", componentName.getPackageName())
          .putExtra("app_class_name", componentName.getClassName())
          .putExtra("favorite_item_position", itemPosition);
      launcherLogger.enqueueWork(launcherLogger.context, intent);
    }

    // Runs after either branch has changed the data set, so the stored order and the refreshed
    // adapter both include the toggled item.
    launcherController.persistFavouriteLauncherItemsOrder();
    ThreadUtils.checkOnMainThread();
    launcherController.launcherUi.adapter.notifyDataSetChanged();
  }
}
