/*
 * Defines a fixed set of telemetry counters whose names describe app-icon metadata requests,
 * bitmap downloads, cache saves and loads, and country fallback. Each constant pairs a prefix with
 * a qualified name of the form prefix-name, a colon, then its own suffix. That name is built once,
 * when the enum is initialised. Because the enum implements ClockworkCounter, reporting code takes
 * any constant and reads getQualifiedName for the counter key and getSource for where it comes
 * from.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter;
import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter$Source;

public enum HomeIosCounter implements ClockworkCounter {
    /**
     * Every constant shares the WEAR_HOME_IOS prefix, so all of them report the same source and
     * differ only by suffix.
     */
    WEAR_HOME_IOS_APP_ICON_FETCHER_NO_ICON_AVAILABLE(HomeCounterPrefix.WEAR_HOME_IOS,
            "app-icon-fetcher-no-icon-available"),
    WEAR_HOME_IOS_APP_ICON_FETCHER_ICON_RECEIVED(HomeCounterPrefix.WEAR_HOME_IOS,
            "app-icon-fetcher-icon-received"),
    WEAR_HOME_IOS_APP_ICON_NETWORK_RETRYING(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-network-retrying"),
    WEAR_HOME_IOS_APP_ICON_FETCHER_EXCEPTION(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-fetcher-exception"),
    WEAR_HOME_IOS_APP_ICON_CACHE_NAME_GENERATOR_EXCEPTION(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-cache-name-generator-exception"),
    WEAR_HOME_IOS_APP_ICON_LOADER_USED_LAST_CACHED_BITMAP(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-loader-used-last-cached-bitmap"),
    WEAR_HOME_IOS_APP_ICON_LOADER_LAST_CACHED_BITMAP_NOT_FOUND(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-loader-last-cached-bitmap-not-found"),
    WEAR_HOME_IOS_APP_ICON_LOADER_LAST_CACHED_BITMAP_CANNOT_BE_USED(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-loader-last-cached-bitmap-cannot-be-used"),
    WEAR_HOME_IOS_APP_ICON_METADATA_WITH_NO_ICON(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-metadata-with-no-icon"),
    WEAR_HOME_IOS_APP_ICON_URL_REQUEST_SUCCESS(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-url-request-success"),
    WEAR_HOME_IOS_APP_ICON_SAVE_BITMAP_TO_CACHE_ATTEMPT(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-save-bitmap-to-cache-attempt"),
    WEAR_HOME_IOS_APP_ICON_SAVE_BITMAP_TO_CACHE_ATTEMPT_FAIL(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-save-bitmap-to-cache-attempt-fail"),
    WEAR_HOME_IOS_APP_ICON_GET_BITMAP_FROM_FILE(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-get-bitmap-from-file"),
    WEAR_HOME_IOS_APP_ICON_GET_BITMAP_FROM_FILE_FAIL(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-get-bitmap-from-file-fail"),
    WEAR_HOME_IOS_APP_ICON_METADATA_INIT_EXCEPTION(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-metadata-init-exception"),
    WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-metadata-request"),
    WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_HTTP_OK(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-metadata-request-http-ok"),
    WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_SUCCESS(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-metadata-request-success"),
    WEAR_HOME_IOS_APP_ICON_METADATA_RESPONSE_PARSE_FAIL(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-metadata-response-parse-fail"),
    WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_NO_NETWORK(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-metadata-request-no-network"),
    WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_HTTP_NOT_OK(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-metadata-request-http-not-ok"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_HTTP_OK(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-bitmap-request-http-ok"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_SUCCESS(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-bitmap-request-success"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_NO_NETWORK(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-bitmap-request-no-network"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_HTTP_NOT_OK(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-bitmap-request-http-not-ok"),
    /**
     * These three constants separate icon URL requests that used the locale's country, fell back
     * to the US country, or hit a wrong country.
     */
    WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WITH_LOCALE_COUNTRY(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-url-request-with-locale-country"),
    WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WITH_US_COUNTRY_AS_FALLBACK(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-url-request-with-us-country-as-fallback"),
    WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WRONG_COUNTRY(HomeCounterPrefix.WEAR_HOME_IOS, "app-icon-url-request-wrong-country");

    /**
     * Kept so getSource can return the prefix's source.
     */
    public final HomeCounterPrefix prefix;
    /**
     * Holds the full qualified string, not the bare suffix, and is separate from the enum's
     * built-in name(), which still returns the constant's identifier.
     */
    public final String name;

    private HomeIosCounter(HomeCounterPrefix prefix, String name) {
        this.prefix = prefix;
        // The parameter name shadows the field here, so the format uses the passed suffix. For a
        // prefix whose name is P, the suffix "app-icon-url-request-success" yields
        // "P:app-icon-url-request-success".
        this.name = String.format("%s:%s", new Object[]{prefix.name, name});
    }

    @Override
    public final String getQualifiedName() {
        // Returns the combined string built in the constructor.
        return this.name;
    }

    @Override
    public final ClockworkCounter$Source getSource() {
        // The source comes from the prefix, so constants that share a prefix share a source.
        return this.prefix.source;
    }
}
