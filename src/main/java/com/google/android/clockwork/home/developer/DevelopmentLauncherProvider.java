/*
 * Builds the list of development launchers and enables or disables the bug report activity from a
 * settings value. The list holds at most one OOBE launcher and is empty on user builds or in the
 * emulator.
 */
package com.google.android.clockwork.home.developer;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.home.module.oobe.LauncherInfoOobeLauncher;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides development activity launchers.
 */
public final class DevelopmentLauncherProvider {

  private final Context context;
  private final SettingsContentResolver settingsContentResolver;

  public DevelopmentLauncherProvider(Context context) {
    this.context = context;
    this.settingsContentResolver = new SettingsContentResolver(context.getContentResolver());
  }

  /**
   * Returns a list of development launchers.
   */
  public final List getDevelopmentLaunchers() {
    List launchers = new ArrayList<>();
    // Example: Build.TYPE "userdebug" on a real device gives one launcher; "user" gives an empty
    // list.
    if (!"user".equals(Build.TYPE) && !CalendarFilter.inEmulator()) {
      launchers.add(new LauncherInfoOobeLauncher(context));
    }
    return launchers;
  }

  /**
   * Enables/disables the bug report activity according to Settings.
   */
  public final void determineDevelopmentPackages() {
    // A missing key yields the default 0, which disables the activity.
    int value = settingsContentResolver.getIntValueForKey(
        SettingsContract.BUG_REPORT_URI, "bug_report", 0);
    PackageManager pm = context.getPackageManager();
    ComponentName cmpName = new ComponentName(context.getPackageName(),
        "com.google.android.clockwork.home.bugreport.TakeReportActivity");
    // Only a value of exactly 1 enables; 0, 2 or any other value disables. DONT_KILL_APP keeps
    // this running app alive while its own component state changes.
    pm.setComponentEnabledSetting(cmpName, value == 1
        ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
  }
}
