/*
 * Keeps the module's development-launcher list current when content under the bug-report settings
 * URI changes: each change reloads the list from DevelopmentLauncherProvider and, once a
 * controller exists, makes it refresh items as for a package change.
 */
package com.google.android.clockwork.home.module.launcher;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.google.android.clockwork.home.developer.DevelopmentLauncherProvider;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;

import java.util.List;

final class LauncherModule$1 extends ContentObserver {
  private final LauncherModule $this;

  LauncherModule$1(LauncherModule module, Handler handler) {
    super(handler);
    this.$this = module;
  }

  /**
   * The one-argument form delegates with a null URI, and the URI is never read, so every change
   * under the observed tree causes the same full reload.
   */
  @Override public final void onChange(boolean selfChange) {
    onChange(selfChange, null);
  }

  @Override public final void onChange(boolean selfChange, Uri uri) {
    // Get updated development launchers
    DevelopmentLauncherProvider launchersProvider =
        new DevelopmentLauncherProvider($this.context);
    List<LauncherInfo> latestLaunchers = launchersProvider.getDevelopmentLaunchers();
    // The final shared list is cleared and refilled in place, because the same object is handed to
    // LauncherItemFetcher in initialize.
    $this.developmentLaunchers.clear();

    for (LauncherInfo launcher : latestLaunchers) {
      $this.developmentLaunchers.add(launcher);
    }

    // launcherController is null before initialize and after destroy, so a change arriving then
    // only updates the list.
    if ($this.launcherController != null) {
      $this.launcherController.handleExternalLauncherInfoChange(Intent.ACTION_PACKAGE_CHANGED);
    }
  }
}
