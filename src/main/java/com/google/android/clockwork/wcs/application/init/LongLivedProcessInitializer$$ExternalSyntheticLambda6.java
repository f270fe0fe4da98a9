/*
 * Phone-settings listener that rebuilds the notification app-icon provider's lookup client from
 * the phone locale stored in home preferences. It reads the language and country codes, both
 * defaulting to empty. It builds a Locale only when a language is present, then installs on the
 * icon registry a new IosAppLookupApiClient made from just the country. With no provider or no
 * language, the call changes nothing.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.SharedPreferences;

import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.wcs.ios.notification.icon.IosAppLookupApiClient;
import com.google.android.clockwork.wcs.ios.notification.icon.IosNotificationAppIconProvider;
import com.google.android.clockwork.wcs.phonesettings.PhoneSettingListener;
import com.google.android.clockwork.wcs.phonesettings.PhoneSettingsChangeListener;

import java.util.Locale;

public final class LongLivedProcessInitializer$$ExternalSyntheticLambda6 implements PhoneSettingsChangeListener {
    public final LongLivedProcessInitializer f$0;

    public LongLivedProcessInitializer$$ExternalSyntheticLambda6(LongLivedProcessInitializer longLivedProcessInitializer) {
        this.f$0 = longLivedProcessInitializer;
    }

    @Override
    public final void onPhoneSettingsChange() {
        Locale locale;
        LongLivedProcessInitializer longLivedProcessInitializer = this.f$0;
        PhoneSettingListener phoneSettingListener = (PhoneSettingListener) longLivedProcessInitializer.phoneSettingsListener.get();
        SharedPreferences sharedPreferences = (SharedPreferences) HomePrefs.INSTANCE.get(phoneSettingListener.appContext);
        String languageCode = sharedPreferences.getString("phone_language_code", "");
        String countryCode = sharedPreferences.getString("phone_country_code", "");
        // An empty language code means no locale. For example, an empty language with country "DE"
        // is ignored entirely.
        if (languageCode.isEmpty()) {
            locale = null;
        } else {
            locale = new Locale(languageCode, countryCode);
        }
        IosNotificationAppIconProvider iosNotificationAppIconProvider = longLivedProcessInitializer.iosNotificationAppIconProvider;
        // The provider field may be null. Both checks must pass before the registry's client is
        // replaced.
        if (iosNotificationAppIconProvider != null && locale != null) {
            String country = locale.getCountry();
            IosAppLookupApiClient iosAppLookupApiClient = new IosAppLookupApiClient(country, iosNotificationAppIconProvider.wcsLogger);
            iosNotificationAppIconProvider.appIconRegistry.setAppLookupApiClient(iosAppLookupApiClient);
        }
    }
}
