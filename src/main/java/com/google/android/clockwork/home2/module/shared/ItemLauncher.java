/*
 * Starts an activity for an intent, then tells in-process listeners through a local broadcast that
 * the launcher was used, and counts launches of the main settings activity. After starting the
 * activity, launchActivity resolves the intent to a component. That component feeds both the
 * broadcast extra and logItemLaunch.
 */
package com.google.android.clockwork.home2.module.shared;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

/**
 * Handles launching of an item.
 */
public final class ItemLauncher {
  public final Context mContext;
  private final PackageManager mPackageManager;
  private final LocalBroadcastManager mBroadcastManager;
  private final HomeVisitsLogger mHomeVisitsLogger;

  public ItemLauncher(Context context, PackageManager packageManager,
      LocalBroadcastManager broadcastManager, HomeVisitsLogger homeVisitsLogger) {
    this.mContext = (Context) Preconditions.checkNotNull(context, "context");
    this.mPackageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
    this.mBroadcastManager = (LocalBroadcastManager) Preconditions.checkNotNull(broadcastManager);
    this.mHomeVisitsLogger = homeVisitsLogger;
  }

  public void launchActivity(Intent intent) {
    mContext.startActivity(intent);

    // Resolution happens after startActivity, so if starting throws, no broadcast or log follows.
    // resolveActivity returns null when no activity matches.
    ComponentName componentName = intent.resolveActivity(mPackageManager);
    Intent broadcast = new Intent();
    broadcast.setAction("com.google.android.clockwork.action.LAUNCHER_USED");
    // The extra is put even when componentName is null, so receivers of this broadcast must cope
    // with a null component.
    broadcast.putExtra("component_name", componentName);
    mBroadcastManager.sendBroadcast(broadcast);
    if (componentName != null) {
      logItemLaunch(componentName.getClassName(), componentName.getPackageName());
    }
  }

  public void logItemLaunch(String className, String packageName) {
    // Objects.equal tolerates nulls. Both class and package must match the main settings
    // component, so a same-named class in another package is not counted.
    if (Objects.equal(className, SettingsIntents.MAIN_SETTINGS_ACTIVITY_COMPONENT.getClassName())
        && Objects.equal(
            packageName, SettingsIntents.MAIN_SETTINGS_ACTIVITY_COMPONENT.getPackageName())) {
      mHomeVisitsLogger.cwEventLogger.incrementCounter(Counter.WEAR_HOME_LAUNCH_SETTINGS);
    }
  }
}
