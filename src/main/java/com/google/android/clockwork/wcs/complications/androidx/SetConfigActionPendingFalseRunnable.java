/*
 * Clears a config's pending config-action state after the provider has been configured. It first
 * writes the config back to the store for the given favorite. Only when that write succeeds does
 * it put a copy with configActionPending false into the controller's slot map and activate it. The
 * caller's config object is never modified.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import android.content.ComponentName;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

public final class SetConfigActionPendingFalseRunnable implements Runnable {
  private final AndroidxCompatComplicationManager manager;
  private final ComplicationConfig config;
  private final int watchFaceFavoriteId;

  public SetConfigActionPendingFalseRunnable(
      AndroidxCompatComplicationManager androidxCompatComplicationManager,
      int watchFaceFavoriteId,
      ComplicationConfig complicationConfig) {
    this.manager = androidxCompatComplicationManager;
    this.watchFaceFavoriteId = watchFaceFavoriteId;
    this.config = complicationConfig;
  }

  @Override
  public void run() {
    AndroidxCompatComplicationManager androidxCompatComplicationManager = manager;
    int i = watchFaceFavoriteId;
    ComplicationConfig complicationConfig = config;
    AndroidxCompatComplicationController androidxCompatComplicationController =
        androidxCompatComplicationManager.controller;
    AndroidxCompatComplicationStore androidxCompatComplicationStore =
        androidxCompatComplicationController.store;
    ComponentName watchFaceComponent = complicationConfig.getWatchFaceComponent();
    int watchFaceSlotId = complicationConfig.getWatchFaceSlotId();
    // The store write comes first. If it fails, the method logs and returns, leaving the map and
    // activation unchanged, so memory never gets ahead of storage.
    if (!androidxCompatComplicationStore.setComplicationConfigForFavorite(
        watchFaceComponent,
        i,
        watchFaceSlotId,
        complicationConfig.getProvider(),
        complicationConfig.getType(),
        true)) {
      LogUtil.logE(
          "ComplicationController",
          String.valueOf(complicationConfig)
              .length()
              != 0
          ? "Could not update config_action_pending to FALSE for complication config: ".concat(String.valueOf(complicationConfig))
          : new String(
              "Could not update config_action_pending to FALSE for complication config: "));
      return;
    }
    // toBuilder makes a new config, so the instance passed in still reports pending.
    ComplicationConfig build = complicationConfig.toBuilder().setConfigActionPending(false).build();
    // Replacing the slot entry keeps the map equal to what is now stored, which
    // ApplyWatchFaceConfigsRunnable later compares against.
    androidxCompatComplicationController.activeConfigsBySlotId.put(
        build.getWatchFaceSlotId(), build);
    androidxCompatComplicationController.activateComplication(build);
  }
}
