/*
 * Turns do-not-disturb on by asking the StreamManagerFacade from its provider for interruption
 * filter 2, unless bedtime mode must be switched off first. Also holds the preferences, state
 * holder and showDialog flag that the dialog listeners read and write.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.provider.Settings;

public final class DoNotDisturbEnabler {
    public boolean bedtimeWasOn;
    public final Provider2 actionDispatcherProvider;
    private final ContentResolver resolver;
    public final Shim settingsSource2;
    public boolean showDialog;
    public final SharedPreferences preferences;
    public WearableHelper stateHolder;
    public final Vibrator vibrator;

    public DoNotDisturbEnabler(Activity activity, SharedPreferences preferences,
                               Provider2 actionDispatcherProvider, Shim settingsSource) {
        this.resolver = activity.getContentResolver();
        this.preferences = preferences;
        this.actionDispatcherProvider = actionDispatcherProvider;
        this.settingsSource2 = settingsSource;
        this.vibrator = activity.getSystemService(Vibrator.class);
    }

    public final void enableDoNotDisturb() {
        CustomDisplayUtil.logUserUpdate("DoNotDisturbEnabler", "DoNotDisturb", "ENABLED");
        // The global bedtime_mode setting is checked only when the settings shim reads false.
        // Example: shim false with bedtime_mode 1 sets bedtimeWasOn, writes bedtime_mode 0 and
        // returns without sending the filter. Shim false with bedtime_mode 0, or shim true, goes
        // straight to sendDndMode.
        if (!this.settingsSource2.getBooleanValue()) {
            if (Settings.Global.getInt(this.resolver, "bedtime_mode", 0) == 1) {
                this.bedtimeWasOn = true;
                Settings.Global.putInt(this.resolver, "bedtime_mode", 0);
                return;
            }
            sendDndMode();
            return;
        }
        sendDndMode();
    }

    public final void sendDndMode() {
        StreamManagerFacade appComponentImpl = (StreamManagerFacade) this.actionDispatcherProvider.get();
        appComponentImpl.requestInterruptionFilter(2);
    }
}
