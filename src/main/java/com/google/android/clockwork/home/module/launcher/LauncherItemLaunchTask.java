/*
 * Runs a single item launch. It starts the item with the item launcher's context, logs the item's
 * class and package names, then records the item in the launcher history.
 */
package com.google.android.clockwork.home.module.launcher;

import com.google.android.clockwork.home.launcherdata.ItemLauncher;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.module.oobe.LauncherCallbacks;

/** Launches a launcher item, logs the launch and saves the item as recent. */
public final class LauncherItemLaunchTask implements Runnable {
  private final LauncherCallbacks callbacks;
  private final LauncherInfo info;

  @Override
  public final void run() {
    LauncherCallbacks callbacks = this.callbacks;
    LauncherInfo info = this.info;
    ItemLauncher itemLauncher = callbacks.launcherController.itemLauncher;
    info.launch(itemLauncher.context);
    itemLauncher.logItemLaunch(info.getLauncherClassName(), info.getLauncherPackageName());
    // The history entry is saved only after launch and logging return. The history is reached
    // through the controller held by the callbacks.
    callbacks.launcherController.launcherHistory.saveRecent(info);
  }

  public LauncherItemLaunchTask(LauncherCallbacks callbacks, LauncherInfo info) {
    this.callbacks = callbacks;
    this.info = info;
  }
}
