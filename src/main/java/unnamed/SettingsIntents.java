/*
 * Builds explicit Intents aimed at fixed settings and home components, so that each action reaches
 * one named service. The component names are created once in the static initializer. Some are
 * public for callers to target directly, while the locale and doze services are private and
 * reached only through their factory methods. Each factory sets the action, the component and any
 * extras, relying on Intent setters returning the same Intent for chaining.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

public final class SettingsIntents {
    /**
     * Target of createIntent, and so of the 24-hour and time-zone intents.
     */
    public static final ComponentName timeService;
    /**
     * Public names with no factory method here; callers build their own Intents around them.
     */
    public static final ComponentName airplaneModeService;
    private static final ComponentName localeService;
    public static final ComponentName timeChangeService;
    public static final ComponentName hfpBroadcastReceiver;
    public static final ComponentName wifiSettingsService;
    public static final ComponentName bluetoothCompanionReceiver;
    public static final ComponentName wifiCountryCodeService;
    public static final ComponentName cloudSyncOptInSettingsActivity;
    public static final ComponentName mainSettingsActivity;
    private static final ComponentName configureDozeService;
    public static final ComponentName unsupportedLanguageDialog;

    /**
     * Shared helper for the time service; the 24-hour and time-zone intents both start from it, so
     * they differ only in action and extras.
     */
    public static android.content.Intent createIntent(String action) {
        return new Intent(action).setComponent(SettingsIntents.timeService);
    }

    /**
     * The boolean travels as the "dozeDisabled" extra to the configure-doze service.
     */
    public static android.content.Intent createConfigureDozeIntent(boolean dozeDisabled) {
        String action = "com.google.android.clockwork.settings.CONFIGURE_DOZE";
        return new Intent(action).setComponent(SettingsIntents.configureDozeService).putExtra("dozeDisabled", dozeDisabled);
    }

    /**
     * Carries no extras and targets the time-change component, which sits in the wearable app
     * package rather than the settings package.
     */
    public static android.content.Intent createReevaluateTimeZoneIntent() {
        String action = "com.google.android.clockwork.settings.REEVALUATE_PHONE_TIME_ZONE";
        return new Intent(action).setComponent(SettingsIntents.timeChangeService);
    }

    /**
     * Sends the 24-hour preference as the boolean extra "is24Hour".
     */
    public static android.content.Intent create24HourIntent(boolean is24Hour) {
        Intent intent = createIntent("com.google.android.clockwork.settings.SET_24HOUR");
        return intent.putExtra("is24Hour", is24Hour);
    }

    /**
     * Splits the Locale into three string extras; for Locale.UK these are language "en", country
     * "GB" and an empty variant.
     */
    public static android.content.Intent createSetLocaleIntent(Locale locale) {
        Intent intent = new Intent("com.google.android.clockwork.settings.SET_LOCALE");
        ComponentName component = SettingsIntents.localeService;
        intent = intent.setComponent(component);
        String language = locale.getLanguage();
        intent = intent.putExtra("locale.language", language);
        String country = locale.getCountry();
        intent = intent.putExtra("locale.country", country);
        String variant = locale.getVariant();
        intent = intent.putExtra("locale.variant", variant);
        return intent;
    }

    /**
     * The time-zone ID is passed as given, with no check that it names a known zone.
     */
    public static android.content.Intent createSetTimezoneIntent(String timezoneId) {
        Intent intent = createIntent("com.google.android.clockwork.settings.SET_TIMEZONE");
        return intent.putExtra("timezone", timezoneId);
    }

    static {
        // Names are built once when the class loads. Most point into the settings package, while
        // timeChangeService uses the wearable app package.
        timeService = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.TimeService");
        new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.RetailService");
        airplaneModeService = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.AirplaneModeService");
        localeService = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.LocaleService");
        configureDozeService = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.ConfigureDozeService");
        bluetoothCompanionReceiver = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.BluetoothCompanionReceiver");
        wifiSettingsService = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.wifi.WifiSettingsService");
        new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.wifi.WifiSettingsActivity");
        mainSettingsActivity = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.MainSettingsActivity");
        wifiCountryCodeService = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.wifi.WifiCountryCodeService");
        new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.home.wifi.WifiSettingsRelayService");
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.developer.DeveloperOptionsActivity");
        }
        else {
            new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.home.developer.DeveloperOptionsActivity");
        }
        new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.cellular.SimLockedDialog");
        timeChangeService = new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.home.settings.TimeChangeService");
        new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.home.settings.FetchCompanionMccmncReceiver");
        hfpBroadcastReceiver = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.connectivity.HFPBroadcastReceiver");
        new ComponentName("com.google.android.apps.wearable.cellbroadcast", "com.google.android.clockwork.cmas.CellBroadcastConfigService");
        new ComponentName("com.google.android.apps.wearable.mobilesignaldetector", "com.google.android.clockwork.mobilesignaldetector.DetectorService");
        new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.home.cloudsync.CloudSyncOptInService");
        cloudSyncOptInSettingsActivity = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.CloudSyncOptInSettingsActivity");
        unsupportedLanguageDialog = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.UnsupportedLanguageDialog");
    }
}
