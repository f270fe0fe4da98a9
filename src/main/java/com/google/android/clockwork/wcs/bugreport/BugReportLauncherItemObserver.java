/*
 * Keeps the TakeReportActivity component enabled or disabled to match the bug_report setting, and
 * re-checks whenever an observed setting changes. Both onChange overloads route to
 * updateDevelopmentActivityState. That method reads the flag from SettingsContentResolver on API
 * 28 and below, and from Settings.Global above that.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;

public final class BugReportLauncherItemObserver extends ContentObserver {
    private final Context context;
    private final SettingsContentResolver settingsContentResolver;

    public final void onChange(boolean selfChange) {
        updateDevelopmentActivityState();
    }

    public final void updateDevelopmentActivityState() {
        int i = Build.VERSION.SDK_INT;
        PackageManager packageManager = this.context.getPackageManager();
        ComponentName newComponentName = new ComponentName(this.context, "com.google.android.clockwork.wcs.bugreport.TakeReportActivity");
        // A value of 1 enables the activity (state 1, enabled). Anything else disables it (state
        // 2), including a missing key that defaults to 0. Flag 1 is DONT_KILL_APP, so the app
        // keeps running when the state flips.
        if (i <= 28) {
            SettingsContentResolver resolver = this.settingsContentResolver;
            packageManager.setComponentEnabledSetting(newComponentName, resolver.getIntValueForKey(SettingsContract.BUG_REPORT_URI, "bug_report", 0) == 1 ? 1 : 2, 1);
            return;
        }
        packageManager.setComponentEnabledSetting(newComponentName, Settings.Global.getInt(this.context.getContentResolver(), "bug_report", 0) == 1 ? 1 : 2, 1);
    }

    public final void onChange(boolean selfChange, Uri changeUri) {
        updateDevelopmentActivityState();
    }

    public BugReportLauncherItemObserver(Context context, SettingsContentResolver contentResolver) {
        // With a null handler, onChange is called directly on the notifying thread instead of
        // being posted to a Looper.
        super(null);
        this.context = context;
        this.settingsContentResolver = contentResolver;
    }
}
