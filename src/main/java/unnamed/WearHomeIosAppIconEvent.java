/*
 * Enumerates app icon log events in the WEAR_HOME_IOS group as TileInfo values. Each constant
 * pairs the group with a suffix, and the constructor fixes qualifiedName as the group's name, a
 * colon and that suffix. getTitle returns that string and getPriority returns the group's
 * priority. LogEventAdapter turns the title into a consent label and the priority into a device
 * type.
 */
package unnamed;

import static unnamed.WcsGroup.WEAR_HOME_IOS;

public enum WearHomeIosAppIconEvent implements TileInfo {
    /**
     * Only the suffix string reaches qualifiedName, so renaming a constant keeps the logged name,
     * while editing a suffix changes it.
     */
    WEAR_HOME_IOS_APP_ICON_FETCHER_NO_ICON_AVAILABLE(
            WEAR_HOME_IOS,
            "app-icon-fetcher-no-icon-available"),
    WEAR_HOME_IOS_APP_ICON_FETCHER_ICON_RECEIVED(
            WEAR_HOME_IOS,
            "app-icon-fetcher-icon-received"),
    WEAR_HOME_IOS_APP_ICON_NETWORK_RETRYING(
            WEAR_HOME_IOS,
            "app-icon-network-retrying"),
    WEAR_HOME_IOS_APP_ICON_FETCHER_EXCEPTION(
            WEAR_HOME_IOS,
            "app-icon-fetcher-exception"),
    WEAR_HOME_IOS_APP_ICON_CACHE_NAME_GENERATOR_EXCEPTION(
            WEAR_HOME_IOS,
            "app-icon-cache-name-generator-exception"),
    WEAR_HOME_IOS_APP_ICON_LOADER_USED_LAST_CACHED_BITMAP(
            WEAR_HOME_IOS,
            "app-icon-loader-used-last-cached-bitmap"),
    WEAR_HOME_IOS_APP_ICON_LOADER_LAST_CACHED_BITMAP_NOT_FOUND(
            WEAR_HOME_IOS,
            "app-icon-loader-last-cached-bitmap-not-found"),
    WEAR_HOME_IOS_APP_ICON_LOADER_LAST_CACHED_BITMAP_CANNOT_BE_USED(
            WEAR_HOME_IOS,
            "app-icon-loader-last-cached-bitmap-cannot-be-used"),
    WEAR_HOME_IOS_APP_ICON_METADATA_WITH_NO_ICON(
            WEAR_HOME_IOS,
            "app-icon-metadata-with-no-icon"),
    WEAR_HOME_IOS_APP_ICON_URL_REQUEST_SUCCESS(
            WEAR_HOME_IOS,
            "app-icon-url-request-success"),
    WEAR_HOME_IOS_APP_ICON_SAVE_BITMAP_TO_CACHE_ATTEMPT(
            WEAR_HOME_IOS,
            "app-icon-save-bitmap-to-cache-attempt"),
    WEAR_HOME_IOS_APP_ICON_SAVE_BITMAP_TO_CACHE_ATTEMPT_FAIL(
            WEAR_HOME_IOS,
            "app-icon-save-bitmap-to-cache-attempt-fail"),
    WEAR_HOME_IOS_APP_ICON_GET_BITMAP_FROM_FILE(
            WEAR_HOME_IOS,
            "app-icon-get-bitmap-from-file"),
    WEAR_HOME_IOS_APP_ICON_GET_BITMAP_FROM_FILE_FAIL(
            WEAR_HOME_IOS,
            "app-icon-get-bitmap-from-file-fail"),
    WEAR_HOME_IOS_APP_ICON_METADATA_INIT_EXCEPTION(
            WEAR_HOME_IOS,
            "app-icon-metadata-init-exception"),
    WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST(
            WEAR_HOME_IOS,
            "app-icon-metadata-request"),
    WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_HTTP_OK(
            WEAR_HOME_IOS,
            "app-icon-metadata-request-http-ok"),
    WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_SUCCESS(
            WEAR_HOME_IOS,
            "app-icon-metadata-request-success"),
    WEAR_HOME_IOS_APP_ICON_METADATA_RESPONSE_PARSE_FAIL(
            WEAR_HOME_IOS,
            "app-icon-metadata-response-parse-fail"),
    WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_NO_NETWORK(
            WEAR_HOME_IOS,
            "app-icon-metadata-request-no-network"),
    WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_HTTP_NOT_OK(
            WEAR_HOME_IOS,
            "app-icon-metadata-request-http-not-ok"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_HTTP_OK(
            WEAR_HOME_IOS,
            "app-icon-bitmap-request-http-ok"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_SUCCESS(
            WEAR_HOME_IOS,
            "app-icon-bitmap-request-success"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_NO_NETWORK(
            WEAR_HOME_IOS,
            "app-icon-bitmap-request-no-network"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_HTTP_NOT_OK(
            WEAR_HOME_IOS,
            "app-icon-bitmap-request-http-not-ok"),
    WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WITH_LOCALE_COUNTRY(
            WEAR_HOME_IOS,
            "app-icon-url-request-with-locale-country"),
    /**
     * Suffixes must stay distinct within the group, because the suffix is the only per-event text
     * in the title, and LogEventAdapter labels would otherwise collide.
     */
    WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WITH_US_COUNTRY_AS_FALLBACK(
            WEAR_HOME_IOS,
            "app-icon-url-request-with-us-country-as-fallback"),
    WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WRONG_COUNTRY(
            WEAR_HOME_IOS,
            "app-icon-url-request-wrong-country");

    /**
     * Public and final; every constant here uses WEAR_HOME_IOS, so getPriority returns the same
     * value for all of them.
     */
    public final WcsGroup category;
    public final String qualifiedName;

    private WearHomeIosAppIconEvent(WcsGroup category, String name) {
        this.category = category;
        // Computed once per constant when the enum initializes. Example:
        // WEAR_HOME_IOS_APP_ICON_NETWORK_RETRYING becomes the group name followed by
        // ":app-icon-network-retrying".
        this.qualifiedName = String.format("%s:%s", category.name, name);
    }

    @Override
    public final String getTitle() {
        // Returns the precomputed string, so titles are not reformatted on each call;
        // LogEventAdapter uses it as the label.
        return qualifiedName;
    }

    @Override
    public final int getPriority() {
        // Read from the group on each call; LogEventAdapter maps it to a device type and throws
        // when it is 0.
        return category.priority;
    }

}
