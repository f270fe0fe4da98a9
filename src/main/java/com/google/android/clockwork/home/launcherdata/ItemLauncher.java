/*
 * Starts activities for launcher items through an AddToRecentsActivityStarter and counts launches
 * of the main settings activity. The Class overload builds an explicit intent, ORs in each flag
 * and passes it to the Intent overload. That overload resolves the target before starting it so
 * the launch can be logged.
 */
package com.google.android.clockwork.home.launcherdata;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.common.content.AddToRecentsActivityStarter;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.settings.SettingsIntents;

import com.google.common.base.Preconditions;

import com.google.common.base.Objects;

/** Class used to launch the user selected item. */
public final class ItemLauncher {
  public final Context context;
  private final PackageManager packageManager;
  private final HomeVisitsLogger homeVisitsLogger;
  private final AddToRecentsActivityStarter activityStarter;

  public ItemLauncher(
      Context context,
      PackageManager packageManager,
      LocalBroadcastManager localBroadcastManager,
      HomeVisitsLogger homeVisitsLogger) {
    this.context = (Context) Preconditions.checkNotNull(context, "context");
    this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
    this.homeVisitsLogger = homeVisitsLogger;
    // The starter gets the same context and package manager; the broadcast manager is used only
    // here and is not kept as a field.
    this.activityStarter =
        new AddToRecentsActivityStarter(context, packageManager, localBroadcastManager);
  }

  public final void launchActivity(Intent intent) {
    // Resolved before starting. A null result still lets the activity start, but launch logging is
    // skipped.
    ComponentName componentName = intent.resolveActivity(packageManager);
    activityStarter.startActivity(intent);
    if (componentName != null) {
      logItemLaunch(componentName.getClassName(), componentName.getPackageName());
    }
  }

  public final void launchActivity(Class activityClass, int... flags) {
    Intent intent = new Intent(context, (Class<?>) activityClass);
    // Flags are combined with addFlags, so passing none leaves the intent's defaults and repeating
    // a flag has no extra effect.
    for (int flag : flags) {
      intent.addFlags(flag);
    }
    launchActivity(intent);
  }

  public final void logItemLaunch(String className, String packageName) {
    // Only an exact match on both the class and the package of the main settings component is
    // counted; every other launch is ignored here. Objects.equal treats two nulls as equal.
    if (Objects.equal(
            className, SettingsIntents.MAIN_SETTINGS_ACTIVITY_COMPONENT.getClassName())
        && Objects.equal(
            packageName, SettingsIntents.MAIN_SETTINGS_ACTIVITY_COMPONENT.getPackageName())) {
      homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_LAUNCH_SETTINGS);
    }
  }
}
