/*
 * Bundles three startup tasks behind one HintDisplay, selected by variant, with getName giving
 * each its task name. Variant 0 needs a HomeHelper target and starts watching the vibration
 * setting so its notification controller can refresh the pattern. Variant 1 enables a development
 * OOBE launcher activity, except on user builds and emulators. Any other variant registers a
 * calendar receiver and fires it once. stop does nothing.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwTaskName;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.clockwork.home.module.oobe.OobeLauncherActivity;
import com.google.android.clockwork.sysui.experiences.calendar.CalendarProviderChangeEventReceiver;

import java.util.List;
import com.google.common.collect.ImmutableList;

public final class StartupInitializer implements HintDisplay {
    private final int variant;
    /**
     * A HomeHelper for variant 0 and a Context otherwise; start casts it to match.
     */
    private final Object target;

    @Override
    public final void start() {
        switch (this.variant) {
            case 0: {
                Object controller = ((HomeHelper) this.target).notifController;
                // On API 28 and below the change is watched through SettingsWatcher on the
                // wearable vibration URI; newer releases observe Settings.Global default_vibration
                // directly.
                if (Build.VERSION.SDK_INT <= 28) {
                    HomeUpdateNotifController notifController = (HomeUpdateNotifController) controller;
                    Object watcher = notifController.settingsWatcher;
                    Uri vibrationUri = WearableSettings.VIBRATION_SETTING_URI;
                    SettingsChangeCallback callback = new SettingsChangeCallback(notifController, 7);
                    ((SettingsWatcher) watcher).watch(vibrationUri, callback);
                    return;
                }
                HomeUpdateNotifController notifController = (HomeUpdateNotifController) controller;
                Object contentResolver = notifController.contentResolver;
                Uri uriFor = Settings.Global.getUriFor("default_vibration");
                // The no-argument Handler binds to the calling thread's Looper, so this branch
                // needs a thread that has one, and onChange is delivered on that thread.
                Handler handler = new Handler();
                VibrationSettingObserver observer = new VibrationSettingObserver(notifController, handler);
                ((ContentResolver) contentResolver).registerContentObserver(uriFor, true, observer);
                return;
            }
            case 1:
                // Skipped on user builds and on emulators, so only other build types on real
                // hardware enable the activity.
                if (!"user".equals(Build.TYPE) && !AnimatorResources.isEmulator()) {
                    PackageManager packageManager = ((Context) this.target).getPackageManager();
                    Context context = (Context) this.target;
                    // The two 1 arguments are PackageManager's enabled state and its DONT_KILL_APP
                    // flag, so the app keeps running while the component is switched on.
                    packageManager.setComponentEnabledSetting(new ComponentName(context, OobeLauncherActivity.class), 1, 1);
                }
                return;
            default: {
                CalendarProviderChangeEventReceiver receiver = new CalendarProviderChangeEventReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.PROVIDER_CHANGED");
                filter.addDataScheme(CalendarUris.PROVIDER_URI.getScheme());
                filter.addDataAuthority("com.google.android.wearable.provider.calendar", null);
                // One receiver serves both filters: provider changes on the calendar authority,
                // and the explicit event-notification update action.
                List filters = ImmutableList.of(filter,
                        new IntentFilter("com.google.android.wearable.action.UPDATE_EVENT_NOTIFICATIONS"));
                int count = ((RegularImmutableList) filters).size;
                for (int i = 0; i < count; i++) {
                    IntentFilter intentFilter = (IntentFilter) filters.get(i);
                    ((Context) this.target).registerReceiver(receiver, intentFilter);
                }
                Context context = (Context) this.target;
                // An explicit broadcast to the receiver class makes it run once right away instead
                // of waiting for the first provider change.
                context.sendBroadcast(new Intent(context, CalendarProviderChangeEventReceiver.class));
                return;
            }
        }
    }

    @Override
    public final CwTaskName getName() {
        switch (this.variant) {
            case 0:
                return new CwTaskName("StreamPatternLoaderInitializer");
            case 1:
                return new CwTaskName("OobeDevLauncherInitializer");
            default:
                return new CwTaskName("CalendarEventReceiverInitializer");
        }
    }

    public StartupInitializer(Context context, int variant) {
        this.variant = variant;
        this.target = context;
    }

    public StartupInitializer(HomeHelper homeHelper, int variant) {
        this.variant = variant;
        this.target = homeHelper;
    }

    @Override
    public final int getHintType() {
        // Variants 0 and 1 report hint type 1, and every other variant reports 2.
        switch (this.variant) {
            case 0:
            case 1:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public final void stop() {
    }
}
