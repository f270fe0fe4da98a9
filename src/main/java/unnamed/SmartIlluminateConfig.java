/*
 * Holds whether smart illuminate is enabled and refreshes it on demand from settings; the observer
 * class calls refresh on each settings change.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.google.android.clockwork.settings.SettingsContract;

public final class SmartIlluminateConfig {
    private static final String TAG = "SmartIllumConfig";
    public boolean enabled;
    public final Context context;
    public ContentObserver observer = null;
    public Handler handler = null;

    public void refresh(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
           int settingsInt = SettingsContract.queryIsValueEqualsForKeyStrict(context.getContentResolver(),
               SettingsContract.SMART_ILLUMINATE_ENABLED_URI, "smart_illuminate_enabled");
           // On API 28 and below, a -1 from the strict query counts as a read error and turns the
           // feature off.
           if (settingsInt == -1) {
               Log.e(TAG, "Error retrieving smart illuminate enabled state.");
               enabled = false;
           } else {
               boolean smartIlluminateOn = settingsInt == 1;
               enabled = smartIlluminateOn;
           }
        } else {
            // Above API 28, a missing setting defaults to 1, so the feature reads as enabled.
            enabled = Settings.Global.getInt(context.getContentResolver(), "smart_illuminate_enabled", 1) == 1;
        }
    }

    public SmartIlluminateConfig(Context context) {
        // Keeps the application context, so holding this object does not retain a caller's
        // Activity.
        this.context = context.getApplicationContext();
    }
}
