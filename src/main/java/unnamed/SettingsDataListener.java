/*
 * Applies a snapshot of phone settings, decoded from a changed Wearable data item, to the watch.
 * Under the owner's lock it records the source authority, then handles the 24-hour format, the
 * system locale with its fallbacks, the Wi-Fi country code and the companion Bluetooth address.
 * Most of this is done by handing intents to the owner's timeZoneSender and caching what was sent
 * in owner fields, so unchanged values are not resent. Registered listeners get the snapshot after
 * the lock is released.
 */
package unnamed;

import com.google.android.clockwork.settings.SystemLocales;
import com.google.android.gms.wearable.DataItem;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import com.google.common.base.Preconditions;

final class SettingsDataListener implements DataItemListener {

    final WatchSettingsSyncer owner;

    public SettingsDataListener(WatchSettingsSyncer watchSettingsSyncer) {
        owner = watchSettingsSyncer;
    }

    @Override
    public final void onDataItemChanged(DataItem dataItem) {
        SettingsSnapshot snapshot = SettingsSnapshot.fromBytes(dataItem.getData());
        LogUtil.debugFormat("Clockwork.Settings", "onDataItemChanged: %s", snapshot);
        synchronized (owner.lock) {
            // Only the first item's URI authority is kept; later items never replace a non-empty
            // value.
            if (TextUtils.isEmpty(owner.cachedId)) {
                owner.cachedId = dataItem.getUri().getAuthority();
            }
            // Read before onPhoneSettingsChanged runs; a missing key counts as false.
            boolean is24Hour = snapshot.settings.getBoolean("settings.IS_24_HOUR", false);
            owner.onPhoneSettingsChanged(snapshot);
            // A null flag means nothing has been recorded yet, so the first snapshot always
            // records its value. The intent goes out only while auto time mode is 0, but the flag is
            // updated in every state, so a change seen in another state is never sent later.
            if (owner.autoLaunchFlag == null || owner.autoLaunchFlag.booleanValue() != is24Hour) {
                if (owner.phoneState.getMin() == 0) {
                    owner.timeZoneSender.handle(SettingsIntents.create24HourIntent(is24Hour));
                }
                owner.autoLaunchFlag = Boolean.valueOf(is24Hour);
            }
            // Read before this snapshot may overwrite it below, so the comparisons further down
            // use the previous request.
            String lastLanguageRequest = ((SharedPreferences) HomePrefsMigrations.COMBINED_PREFS.getInstance(owner.context)).getString("last_lang_req", null);
            boolean isLoggable = LogUtil.shouldLogDebug("Clockwork.Settings");
            if (snapshot.settings.containsKey("settings.locale.LANGUAGE")) {
                String languageCode = snapshot.settings.getString("settings.locale.LANGUAGE");
                // The raw phone language and country are saved before any matching, so the stored
                // pair may differ from the locale finally applied.
                String countryCode = snapshot.getCountry();
                ((SharedPreferences) HomePrefsMigrations.COMBINED_PREFS.getInstance(owner.context)).edit().putString("phone_language_code", languageCode).putString("phone_country_code", countryCode).apply();
                Locale currentLocale = owner.context.getResources().getConfiguration().locale;
                Context context = owner.context;
                Preconditions.checkNotNull(context);
                Locale requestedLocale = new Locale(languageCode, countryCode);
                // China devices without enable_all_languages set to 1 use SupportedLocales.
                // Otherwise SDK R and above use SystemLocales, and older releases use the inline
                // list. The setting is read from the settings table up to P and from
                // Settings.Global after that.
                Locale[] supportedLocales = ((FeatureManager) FeatureManager.LOG.get(context)).isChinaDevice() && !((Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) ? new ContentResolverSettings(context.getContentResolver()).getInt(ChannelContract.SETTINGS_TABLE_URI, "enable_all_languages", 0) == 1 : Settings.Global.getInt(context.getContentResolver(), "enable_all_languages", 0) == 1) ? SupportedLocales.SUPPORTED_LOCALES : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? SystemLocales.LOCALES : new Locale[]{new Locale("en", "US"), new Locale("en", "XA"), new Locale("cs", "CZ"), new Locale("da", "DK"), new Locale("de", "DE"), new Locale("en", "GB"), new Locale("es", "ES"), new Locale("es", "419"), new Locale("es", "US"), new Locale("fi", "FI"), new Locale("fr", "FR"), new Locale("fr", "CA"), new Locale("hi", "IN"), new Locale("id", "ID"), new Locale("it", "IT"), new Locale("ja", "JP"), new Locale("ko", "KR"), new Locale("nb", "NO"), new Locale("nl", "NL"), new Locale("pl", "PL"), new Locale("pt", "BR"), new Locale("pt", "PT"), new Locale("ru", "RU"), new Locale("sv", "SE"), new Locale("th", "TH"), new Locale("tr", "TR"), new Locale("vi", "VN"), new Locale("zh", "CN"), new Locale("zh", "HK"), new Locale("zh", "TW")};
                boolean languageSupported = false;
                boolean exactMatch = false;
                boolean usedSetupLocale = false;
                // languageSupported notes any entry sharing the requested language, except
                // Chinese; exactMatch needs an equal Locale and ends the scan. Example: fr_BE
                // against the inline list matches fr_FR by language only, so the locale becomes
                // plain fr. zh_SG matches nothing and falls back to the setup locale.
                for (Locale supportedLocale : supportedLocales) {
                    if (!(languageSupported || !supportedLocale.getLanguage().equalsIgnoreCase(requestedLocale.getLanguage()) || supportedLocale.getLanguage().equalsIgnoreCase("zh"))) {
                        languageSupported = true;
                    }
                    if (supportedLocale.equals(requestedLocale)) {
                        exactMatch = true;
                        break;
                    }
                }
                if (!exactMatch) {
                    if (languageSupported) {
                        requestedLocale = new Locale(languageCode);
                    } else {
                        // Fall back to the locale chosen during setup.
                        FeatureManager featureManager = (FeatureManager) FeatureManager.LOG.get(context);
                        String setupLocale;
                        // Up to P the setup locale is a key/value row in the settings table,
                        // scanned until the first setup_locale key; later releases read it from
                        // Settings.Global.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            setupLocale = null;
                            Cursor cursor = context.getContentResolver().query(ChannelContract.SETTINGS_TABLE_URI, null, null, null, null);
                            if (cursor != null) {
                                try {
                                    int keyColumn = cursor.getColumnIndex("key");
                                    int valueColumn = cursor.getColumnIndex("value");
                                    while (cursor.moveToNext()) {
                                        if ("setup_locale".equals(cursor.getString(keyColumn))) {
                                            setupLocale = cursor.getString(valueColumn);
                                            break;
                                        }
                                    }
                                } finally {
                                    cursor.close();
                                }
                            }
                        } else {
                            setupLocale = Settings.Global.getString(context.getContentResolver(), "setup_locale");
                        }
                        // With no setup locale recorded, China devices fall back to zh-CN and
                        // others to en-US.
                        requestedLocale = Locale.forLanguageTag(setupLocale == null
                                ? (featureManager.isChinaDevice() ? Locale.SIMPLIFIED_CHINESE : Locale.US).toLanguageTag() : setupLocale);
                        usedSetupLocale = true;
                    }
                }
                if (isLoggable) {
                    LogUtil.debugLoggableFormat("Clockwork.Settings", "got new locale: %s --> %s", currentLocale, requestedLocale);
                }
                // Only language, country and variant are compared, so a difference in script or
                // extensions alone counts as no change.
                if (TextUtils.equals(requestedLocale.getLanguage(), currentLocale.getLanguage()) && TextUtils.equals(requestedLocale.getCountry(), currentLocale.getCountry()) && TextUtils.equals(requestedLocale.getVariant(), currentLocale.getVariant())) {
                    if (isLoggable) LogUtil.debugLoggable("Clockwork.Settings", "not starting locale service");
                    // With no locale change, the setup-locale fallback still triggers out-of-box
                    // setup and a wake lock. This happens only when the phone language differs
                    // from the last recorded request, so the same unsupported language does not
                    // relaunch it on every snapshot.
                    if (usedSetupLocale && !TextUtils.equals(lastLanguageRequest, languageCode)) {
                        owner.launchOobeIfNeeded();
                        owner.holdWakeLock();
                    }
                } else {
                    if (isLoggable) LogUtil.debugLoggable("Clockwork.Settings", "starting locale service");
                    // When the locale changes, the set-locale intent is handled and a wake lock is
                    // held; setup launches only for a fallback locale.
                    owner.timeZoneSender.handle(SettingsIntents.createSetLocaleIntent(requestedLocale));
                    if (usedSetupLocale) {
                        owner.launchOobeIfNeeded();
                    }
                    owner.holdWakeLock();
                }
                // The last request is updated only on a change, keeping it as the baseline for the
                // check above on the next snapshot.
                if (!TextUtils.equals(lastLanguageRequest, languageCode)) {
                    SharedPreferences.Editor edit = ((SharedPreferences) HomePrefsMigrations.COMBINED_PREFS.getInstance(owner.context)).edit();
                    edit.putString("last_lang_req", languageCode);
                    edit.apply();
                }
            } else if (isLoggable) LogUtil.debugLoggable("Clockwork.Settings", "not checking for new locale at all");
            // Standalone watches skip the Wi-Fi country code entirely.
            if (!((FeatureManager) FeatureManager.LOG.get(owner.context)).isStandalone(owner.context)) {
                String countryIso = snapshot.settings.getString("settings.COUNTRY_ISO");
                // Values shorter than two characters are rejected. The intent is sent only when
                // the code differs from the last one sent, and cachedString is updated only after
                // sending.
                if (TextUtils.isEmpty(countryIso) || countryIso.length() < 2) {
                    if (isLoggable) LogUtil.debugLoggable("Clockwork.Settings", "Unable to get country code ISO.");
                } else if (owner.cachedString == null || !owner.cachedString.equals(countryIso)) {
                    owner.timeZoneSender.handle(
                            new Intent("com.google.android.clockwork.settings.SET_WIFI_COUNTRY_CODE")
                                            .setComponent(SettingsIntents.wifiCountryCodeService)
                                    .putExtra("country.iso", countryIso));
                    owner.cachedString = countryIso;
                }
            }
            DataStore dataStore = owner.dataStore;
            // The companion address is broadcast on every snapshot, even when unchanged.
            // owner.dataStore must be a BroadcastSender, or the cast throws ClassCastException.
            String macAddress = snapshot.settings.getString("settings.bluetooth.COMPANION_MAC_ADDRESS");
            Intent putExtra = new Intent("com.google.android.clockwork.settings.bluetooth.COMPANION_MAC")
                    .setComponent(SettingsIntents.bluetoothCompanionReceiver)
                    .putExtra("companionMacAddress", macAddress);
            ((BroadcastSender) dataStore).context.sendBroadcast(putExtra);
        }
        // Runs after owner.lock is released.
        for (ValueCallback listener : (List<ValueCallback>) owner.listeners) {
            // Each listener receives the same snapshot object, in list order.
            listener.onValue(snapshot);
        }
    }
}
