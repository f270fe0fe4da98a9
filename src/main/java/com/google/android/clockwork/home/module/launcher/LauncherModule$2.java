/*
 * Phenotype flag listener that re-reads whether SplashColorCache should resolve splash colors and
 * asks the controller to refresh its items only when that answer changes; it does nothing while no
 * controller exists.
 */
package com.google.android.clockwork.home.module.launcher;

import android.content.Intent;

import com.google.android.clockwork.home.launcherdata.SplashColorCache;
import com.google.android.clockwork.home.phenotype.listener.PhenotypeFlagListener;

final class LauncherModule$2 implements PhenotypeFlagListener {
  private final LauncherModule $this;

  LauncherModule$2(LauncherModule module) {
    $this = module;
  }

  @Override
  public final void onPhenotypeFlagsChanged() {
    if ($this.launcherController != null) {
      SplashColorCache splashColorCache = $this.splashColorCache;
      boolean wasResolving = splashColorCache.resolveSplashColor;
      splashColorCache.resolveSplashColor = splashColorCache.shouldResolveSplashColor();
      // Refreshing only on a flip means flag updates that leave splash resolution unchanged do not
      // reload every item.
      if (wasResolving != splashColorCache.resolveSplashColor) {
        $this.launcherController.handleExternalLauncherInfoChange(Intent.ACTION_PACKAGE_CHANGED);
      }
    }
  }
}
