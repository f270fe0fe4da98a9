/*
 * Activity that finishes the moment it is created, with a static helper that turns it on or off as
 * a package manager component.
 */
package com.google.android.clockwork.home.module.timeonlymode;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class TimeOnlyModeAssistActivity extends Activity {

  public static void setAssistEnabled(Context context, boolean assistEnabled) {
    ComponentName activityName =
        new ComponentName(context, TimeOnlyModeAssistActivity.class);
    PackageManager packageManager = context.getPackageManager();
    int componentState =
        packageManager.getComponentEnabledSetting(activityName);
    int newComponentState =
        assistEnabled != true
            ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            : PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    // Writes only when the state differs; a never-set component reads back as DEFAULT, so the
    // first call always writes. DONT_KILL_APP keeps the app process running.
    if (componentState != newComponentState) {
      packageManager.setComponentEnabledSetting(activityName,
          newComponentState, PackageManager.DONT_KILL_APP);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Finishing in onCreate means no UI is shown.
    finish();
  }
}
