package com.google.android.clockwork.wcs.ios.notification.icon;

import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.common.collect.ImmutableSet;

/**
 * Settings for app info lookups against the iTunes lookup API: the country whose store is asked
 * and the logger for the lookup counters. The lookup itself runs in {@link IconNetworkCallback}.
 */
public final class IosAppLookupApiClient {
    /** Upper-case ISO country codes of the app stores the lookup API answers for. */
    public static final ImmutableSet<String> APP_STORE_COUNTRY_CODES = ImmutableSet.of(
            "AE", "AF", "AG", "AI", "AL", "AM", "AO", "AR", "AT", "AU", "AZ", "BA", "BB", "BD", "BE",
            "BF", "BG", "BH", "BJ", "BM", "BN", "BO", "BR", "BS", "BT", "BW", "BY", "BZ", "CA", "CD",
            "CG", "CH", "CI", "CL", "CM", "CN", "CO", "CR", "CV", "CY", "CZ", "DE", "DK", "DM", "DO",
            "DZ", "EC", "EE", "EG", "ES", "FI", "FJ", "FM", "FR", "GA", "GB", "GD", "GE", "GH", "GM",
            "GR", "GT", "GW", "GY", "HK", "HN", "HR", "HU", "ID", "IE", "IL", "IN", "IQ", "IS", "IT",
            "JM", "JO", "JP", "KE", "KG", "KH", "KN", "KR", "KW", "KY", "KZ", "LA", "LB", "LC", "LK",
            "LR", "LT", "LU", "LV", "LY", "MA", "MD", "ME", "MG", "MK", "ML", "MM", "MN", "MO", "MR",
            "MS", "MT", "MU", "MV", "MW", "MX", "MY", "MZ", "NA", "NE", "NG", "NI", "NL", "NO", "NP",
            "NR", "NZ", "OM", "PA", "PE", "PG", "PH", "PK", "PL", "PT", "PW", "PY", "QA", "RO", "RS",
            "RU", "RW", "SA", "SB", "SC", "SE", "SG", "SI", "SK", "SL", "SN", "SR", "ST", "SV", "SZ",
            "TC", "TD", "TH", "TJ", "TM", "TN", "TO", "TR", "TT", "TW", "TZ", "UA", "UG", "US", "UY",
            "UZ", "VC", "VE", "VG", "VN", "VU", "XK", "YE", "ZA", "ZM", "ZW");

    /** Country of the store to ask; null asks the default (US) store. */
    public final String localeCountry;
    public final DefaultWcsLogger wcsLogger;

    public IosAppLookupApiClient(String localeCountry, DefaultWcsLogger wcsLogger) {
        this.localeCountry = localeCountry;
        this.wcsLogger = wcsLogger;
    }
}
