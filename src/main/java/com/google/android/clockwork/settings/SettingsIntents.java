/*
 * Builds explicit Intents that name a fixed ComponentName in the settings or home package, so only
 * that component receives the request. Each public factory pairs an action string with its target
 * and attaches the extras that target reads, under key names kept private here so callers never
 * handle raw keys. The time methods go through getBaseTimeIntent, so they all share
 * TIME_SERVICE_COMPONENT. None of the methods delivers anything; the caller chooses how to send
 * the returned Intent.
 */
package com.google.android.clockwork.settings;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Locale;

/**
 * Helper for creating Intents that will be handled by various services in Settings.
 */
public final class SettingsIntents {
    // Time and Time Zone.
    public static final ComponentName TIME_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.TimeService");
    /**
     * The action strings and extra keys below are the contract with the receiving components, so a
     * renamed key here means the receiver no longer finds the value under the old name.
     */
    private static final String ACTION_SET_TIME = "com.google.android.clockwork.settings.SET_TIME";
    private static final String EXTRA_SET_TIME_CURRENT_TIME_MILLIS = "currentTimeMillis";
    /**
     * Carried as a second long beside the time value in the same SET_TIME Intent.
     */
    private static final String EXTRA_SET_TIME_SENT_AT_TIME = "sentAtTime";
    private static final String ACTION_SET_TIMEZONE =
            "com.google.android.clockwork.settings.SET_TIMEZONE";
    /**
     * Holds the time zone id string passed to getSetTimeZoneIntent, unchanged.
     */
    private static final String EXTRA_TIMEZONE = "timezone";
    private static final String ACTION_SET_24HOUR =
            "com.google.android.clockwork.settings.SET_24HOUR";
    private static final String EXTRA_IS_24HOUR = "is24Hour";
    /**
     * Sent to TimeChangeService, which lives in a different package from TIME_SERVICE_COMPONENT,
     * so it does not go through getBaseTimeIntent.
     */
    private static final String ACTION_REEVALUATE_PHONE_TIME_ZONE =
            "com.google.android.clockwork.settings.REEVALUATE_PHONE_TIME_ZONE";
    /**
     * The class name is split over two literals, but + on string constants joins them at compile
     * time into one name.
     */
    private static final ComponentName TIME_CHANGE_SERVICE_COMPONENT =
            new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork"
                    + ".home.settings.TimeChangeService");

    // Locale.
    public static final ComponentName AIRPLANE_MODE_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.AirplaneModeService");
    private static final String ACTION_SET_LOCALE =
            "com.google.android.clockwork.settings.SET_LOCALE";
    private static final ComponentName LOCALE_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.LocaleService");
    /**
     * A Locale is sent as three separate string extras, one for each of language, country and
     * variant, rather than as one object.
     */
    private static final String EXTRA_LOCALE_LANGUAGE = "locale.language";
    private static final String EXTRA_LOCALE_COUNTRY = "locale.country";
    private static final String EXTRA_LOCALE_VARIANT = "locale.variant";

    private static final String ACTION_ENABLE_HFP =
            "com.google.android.clockwork.settings.action.enable_hfp";
    /**
     * Both HFP extras are booleans, and getEnableHFPIntent sets each of them to true.
     */
    private static final String EXTRA_HFP_ENABLED = "hfpEnabled";
    private static final String EXTRA_HFP_SET_BY_USER = "setByUser";
    private static final String ACTION_SET_WIFI_COUNTRY_CODE =
            "com.google.android.clockwork.settings.SET_WIFI_COUNTRY_CODE";
    /**
     * Holds the ISO country string passed to getSetWifiCountryCodeIntent, unchanged.
     */
    private static final String EXTRA_COUNTRY_ISO = "country.iso";
    private static final String ACTION_CONFIGURE_DOZE =
            "com.google.android.clockwork.settings.CONFIGURE_DOZE";
    /**
     * true asks the doze service to disable doze, and false asks it to re-enable doze.
     */
    private static final String EXTRA_DOZE_DISABLED = "dozeDisabled";
    private static final ComponentName CONFIG_DOZE_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.ConfigureDozeService");

    private static final ComponentName RETAIL_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.RetailService");

    private static final ComponentName UPDATE_LOCK_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.UpdateLockHolderService");

    private static final ComponentName CONFIG_CHOSEN_APPS_SERVICE =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.ConfigureChosenAppsService");

    private static final String ACTION_SEND_COMPANION_MAC =
            "com.google.android.clockwork.settings.bluetooth.COMPANION_MAC";
    /**
     * Holds the companion MAC address string, passed through without any format check.
     */
    private static final String EXTRA_COMPANION_MAC = "companionMacAddress";

    private static final ComponentName COMPANION_MAC_ADDRESS_RECEIVER =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.BluetoothCompanionReceiver");

    // Wifi.
    public static final String ACTION_CHANGE_WIFI_STATE =
            "com.google.android.clockwork.settings.CHANGE_WIFI_STATE";
    /**
     * This service is the target of getChangeWifiStateIntent, which uses the public
     * ACTION_CHANGE_WIFI_STATE.
     */
    private static final ComponentName WIFI_SETTINGS_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.wifi.WifiSettingsService");
    private static final ComponentName WIFI_SETTINGS_ACTIVITY_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.wifi.WifiSettingsActivity");
    private static final ComponentName WIFI_SETTINGS_RELAY_SERVICE_COMPONENT =
            new ComponentName("com.google.android.wearable.app",
                    "com.google.android.clockwork.home.wifi.WifiSettingsRelayService");

    // Main settings.
    public static final ComponentName MAIN_SETTINGS_ACTIVITY_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.MainSettingsActivity");
    private static final ComponentName DEVELOPER_OPTIONS_COMPONENT =
            new ComponentName("com.google.android.wearable.app",
                    "com.google.android.clockwork.home.developer.DeveloperOptionsActivity");

    // Cellular.
    private static final ComponentName SIM_LOCKED_DIALOG_COMPONENT = new ComponentName
            ("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.cellular.SimLockedDialog");

    private static final ComponentName WIFI_COUNTRY_CODE_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.wifi.WifiCountryCodeService");

    // Fitness
    public static final String ACTION_DISABLE_FITNESS_DURING_SETUP =
            "com.google.android.clockwork.settings.DISABLE_FITNESS_DURING_SETUP";
    /**
     * Public, so the receiving side can read the extra with the same constant the factory method
     * writes under.
     */
    public static final String EXTRA_FITNESS_DISABLED_DURING_SETUP =
            "fitnessDisabledDuringSetup";
    private static final ComponentName DISABLE_FITNESS_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.DisableFitnessService");

    // Wallet
    private static final ComponentName PAY_ON_STEM_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.PayOnStemService");

    // Cell Broadcasts.
    private static final ComponentName CELL_BROADCAST_CONFIG_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.cellbroadcast",
                    "com.google.android.clockwork.cmas.CellBroadcastConfigService");

    // Mobile signal detector.
    @Deprecated
    private static final ComponentName MOBILE_SIGNAL_DETECTOR_SERVICE_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.mobilesignaldetector",
                    "com.google.android.clockwork.mobilesignaldetector.DetectorService");

    // Cloud sync.
    private static final ComponentName CLOUD_SYNC_OPT_IN_COMPONENT_NAME =
            new ComponentName("com.google.android.wearable.app",
                    "com.google.android.clockwork.home.cloudsync.CloudSyncOptInService");
    /**
     * Public, so callers can build their own launch Intent for this activity.
     */
    public static final ComponentName CLOUD_SYNC_SETTINGS_ACTIVITY_COMPONENT_NAME =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.CloudSyncOptInSettingsActivity");
    private static final ComponentName COMPANION_MCCMNC_COMPONENT =
            new ComponentName("com.google.android.wearable.app",
                    "com.google.android.clockwork.home.settings.FetchCompanionMccmncReceiver");

    // Unsupported language
    public static final ComponentName UNSUPPORTED_LANGUAGE_DIALOG_COMPONENT_NAME =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.UnsupportedLanguageDialog");

    private static final ComponentName HFP_CLIENT_COMPONENT =
            new ComponentName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.connectivity.HFPBroadcastReceiver");

    /**
     * Returns constructed base {@link Intent} for time/TZ intents.
     */
    private static Intent getBaseTimeIntent(String action) {
        // setComponent returns the same Intent, which lets callers chain putExtra calls and makes
        // the Intent explicit for the time service.
        return new Intent(action).setComponent(TIME_SERVICE_COMPONENT);
    }

    /**
     * Returns an {@link Intent} for setting the time in {@link TimeService}.
     */
    public static Intent getSetTimeIntent(long currentTimeMillis, long sentAtTime) {
        // Uses the long overload of putExtra, so the receiver must read both values as longs; e.g.
        // (1000L, 900L) gives currentTimeMillis=1000 and sentAtTime=900.
        return getBaseTimeIntent(ACTION_SET_TIME)
                .putExtra(EXTRA_SET_TIME_CURRENT_TIME_MILLIS, currentTimeMillis)
                .putExtra(EXTRA_SET_TIME_SENT_AT_TIME, sentAtTime);
    }

    /**
     * Returns an {@link Intent} for setting the timezone in {@link TimeService}.
     */
    public static Intent getSetTimeZoneIntent(String timezone) {
        // The time zone id is stored as given, with no check that it names a real zone.
        return getBaseTimeIntent(ACTION_SET_TIMEZONE).putExtra(EXTRA_TIMEZONE, timezone);
    }

    /**
     * Returns an {@link Intent} for setting the 24-hour time format preference in
     * {@link TimeService}.
     */
    public static Intent getSetIs24HourIntent(boolean is24Hour) {
        // Stored as a boolean extra, so the receiver reads it back as a boolean.
        return getBaseTimeIntent(ACTION_SET_24HOUR).putExtra(EXTRA_IS_24HOUR, is24Hour);
    }

    /**
     * Returns an {@link Intent} for telling {@code TimeChangeService} to re-evaluate the phone time
     * zone.
     */
    public static Intent getReevaluatePhoneTimeZoneIntent() {
        // Carries no extras; the action alone is the request.
        return new Intent(ACTION_REEVALUATE_PHONE_TIME_ZONE)
                .setComponent(TIME_CHANGE_SERVICE_COMPONENT);
    }

    /**
     * Returns an {@link Intent} for setting {@link Locale} in {@link LocaleService}.
     */
    public static Intent getSetLocaleIntent(Locale locale) {
        // locale must not be null, since its getters are called directly; e.g. new Locale("fr",
        // "CA") gives language "fr" and country "CA".
        return new Intent(ACTION_SET_LOCALE).setComponent(LOCALE_SERVICE_COMPONENT)
                .putExtra(EXTRA_LOCALE_LANGUAGE, locale.getLanguage())
                .putExtra(EXTRA_LOCALE_COUNTRY, locale.getCountry())
                .putExtra(EXTRA_LOCALE_VARIANT, locale.getVariant());
    }

    /**
     * Returns an {@link Intent} for enabling the HFP profile, marked as set by the user.
     */
    public static Intent getEnableHFPIntent() {
        // Both extras are always true, so this Intent can only enable HFP, never disable it.
        return new Intent(ACTION_ENABLE_HFP).setComponent(HFP_CLIENT_COMPONENT)
                .putExtra(EXTRA_HFP_ENABLED, true).putExtra(EXTRA_HFP_SET_BY_USER, true);
    }

    /**
     * Returns an {@link Intent} for setting the Wi-Fi country code in
     * {@code WifiCountryCodeService}.
     */
    public static Intent getSetWifiCountryCodeIntent(String countryIso) {
        // countryIso is attached exactly as passed; any normalising is left to the receiver.
        return new Intent(ACTION_SET_WIFI_COUNTRY_CODE)
                .setComponent(WIFI_COUNTRY_CODE_SERVICE_COMPONENT)
                .putExtra(EXTRA_COUNTRY_ISO, countryIso);
    }

    /**
     * Returns an {@link Intent} for telling {@link ConfigureDozeService} to disable (or re-enable)
     * doze.
     */
    public static Intent getConfigureDozeIntent(boolean dozeDisabled) {
        // The flag is the disabled state, so passing false is the request to re-enable doze.
        return new Intent(ACTION_CONFIGURE_DOZE).setComponent(CONFIG_DOZE_SERVICE_COMPONENT)
                .putExtra(EXTRA_DOZE_DISABLED, dozeDisabled);
    }

    /**
     * Returns an {@link Intent} to send companion mac address to
     * {@code BluetoothCompanionReceiver}.
     */
    public static Intent getSendCompanionMacAddressIntent(String companionMacAddress) {
        // Targets a broadcast receiver component, so the caller should deliver it as a broadcast.
        return new Intent(ACTION_SEND_COMPANION_MAC)
                .setComponent(COMPANION_MAC_ADDRESS_RECEIVER)
                .putExtra(EXTRA_COMPANION_MAC, companionMacAddress);
    }

    /**
     * Returns an {@link Intent} to inform {@code WifiSettingsService} of a Wi-Fi state change.
     */
    public static Intent getChangeWifiStateIntent() {
        // No extras; the receiving service is only told that the Wi-Fi state changed.
        return new Intent(SettingsIntents.ACTION_CHANGE_WIFI_STATE)
                .setComponent(WIFI_SETTINGS_SERVICE_COMPONENT);
    }

    /**
     * Returns an {@link Intent} to tell {@link DisableFitnessService} whether fitness is disabled
     * during setup.
     */
    public static Intent getDisableFitnessDuringSetupIntent(boolean fitnessDisabledDuringSetup) {
        // Written under the public key constant, matching what the receiver reads.
        return new Intent(ACTION_DISABLE_FITNESS_DURING_SETUP)
                .setComponent(DISABLE_FITNESS_SERVICE_COMPONENT)
                .putExtra(EXTRA_FITNESS_DISABLED_DURING_SETUP, fitnessDisabledDuringSetup);
    }


}
