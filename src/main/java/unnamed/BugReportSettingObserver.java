/*
 * Keeps TakeReportActivity's enabled state in line with the bug_report setting read through
 * SettingsReader. Every change notification, with or without a URI, rereads the setting and
 * enables or disables the activity component. updateComponentState is public, so the current value
 * can also be applied directly before any change arrives.
 */
package unnamed;

import com.google.android.clockwork.settings.SettingsContract;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;

import com.google.android.clockwork.home.bugreport.TakeReportActivity;

public final class BugReportSettingObserver extends ContentObserver {
    private final Context context;
    private final SettingsReader settingsReader;

    public final void updateComponentState() {
        final PackageManager packageManager = context.getPackageManager();
        final ComponentName takeReportActivity = new ComponentName(context, TakeReportActivity.class);
        // Only the value 1 enables the activity. An unset setting defaults to 0, which, like any
        // other value, disables it.
        final int setting =
                settingsReader.getInt(SettingsContract.BUG_REPORT_URI, "bug_report", 0);
        packageManager.setComponentEnabledSetting(takeReportActivity,
                (setting != 1)
                        ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 1);
    }

    @Override
    public final void onChange(boolean selfChange) {
        updateComponentState();
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        updateComponentState();
    }

    public BugReportSettingObserver(Context context, SettingsReader settingsReader) {
        // With a null Handler, onChange runs on the thread that delivers the notification rather
        // than on a chosen looper.
        super(null);
        this.context = context;
        this.settingsReader = settingsReader;
    }
}
