package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearSwitchPreference;

import java.util.Map;

/**
 * What the notification settings screen of one app works with: the context and preference manager
 * that build the screen, the channel store, the app, and its channels by group (key "" holds the
 * channels without a group).
 */
public final class ButtonListModel {
    public final Object context;
    public final Object preferenceManager;
    public final Object channelStore;
    public final Object packageName;
    public final Object appName;
    public final Object channelGroups;

    public ButtonListModel(Context context, PreferenceManager preferenceManager,
            ContentProviderHelper channelStore, String packageName, String appName) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        this.channelStore = channelStore;
        this.packageName = packageName;
        this.appName = appName;
        Map channelGroups = channelStore.getSettingsMap(context, packageName);
        this.channelGroups = channelGroups;
    }

    /** The app switch's summary tells whether the app's notifications are on. */
    public static void updateSwitchSummary(WearSwitchPreference preference, boolean enabled) {
        preference.setSummary(enabled ? R.string.notification_app_switch_on : R.string.notification_app_switch_off);
    }

    /** Sets the app switch and its summary together. */
    public static void setSwitchChecked(WearSwitchPreference preference, boolean checked) {
        preference.setChecked(checked);
        updateSwitchSummary(preference, checked);
    }
}
