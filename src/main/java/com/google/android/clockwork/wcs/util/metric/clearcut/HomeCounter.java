/*
 * Defines the wear home telemetry counters and lets each one act both as a ClockworkCounter and as
 * a TileInfo. Every constant here is built with the WEAR_HOME prefix, so all qualified names start
 * with wear-home and all report the wearable source. The iOS icon counters therefore read as
 * wear-home:ios-app-icon-request rather than using the wear-home-ios prefix. The qualified name
 * serves as both counter name and title, and getPriority derives its number from the prefix's
 * source.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter;
import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter$Source;
import unnamed.TileInfo;

public enum HomeCounter implements ClockworkCounter, TileInfo {
    WEAR_HOME_START_INTENT_SERVICE_WRITE_SYNC_COMPLETE_REQUEST
    (HomeCounterPrefix.WEAR_HOME, "start-intent-service-write-sync-complete-request"),
    WEAR_HOME_START_INTENT_SERVICE_WRITE_SYNC_COMPLETE_SUCCESS
    (HomeCounterPrefix.WEAR_HOME, "start-intent-service-write-sync-complete-success"),
    WEAR_HOME_START_INTENT_SERVICE_WRITE_HOME_INFO
    (HomeCounterPrefix.WEAR_HOME, "start-intent-service-write-home-info"),
    WEAR_HOME_START_INTENT_SERVICE_WATCH_FACE_WORKAROUND_CHECK
    (HomeCounterPrefix.WEAR_HOME, "start-intent-service-watch-face-workaround-check"),
    WEAR_HOME_START_INTENT_SERVICE_WATCH_FACE_WORKAROUND_APPLY
    (HomeCounterPrefix.WEAR_HOME, "start-intent-service-watch-face-workaround-apply"),
    WEAR_HOME_HIGH_MEMORY_USAGE_NOTIFICATION
    (HomeCounterPrefix.WEAR_HOME, "high-home-memory-usage-notification"),
    WEAR_HOME_TIME_SYNC_COMPANION_CONNECT
    (HomeCounterPrefix.WEAR_HOME, "time-sync-companion-connect"),
    WEAR_HOME_LONG_LIVED_PROCESS_START_WITH_DUMMY_EXPERIMENT
    (HomeCounterPrefix.WEAR_HOME, "long-lived-process-start-with-dummy-experiment"),
    WEAR_HOME_RAMP_UP_POLICY_ENABLED
    (HomeCounterPrefix.WEAR_HOME, "ramp-up-policy-enabled"),
    WEAR_HOME_IOS_APP_ICON_URL_CACHE_HIT
    (HomeCounterPrefix.WEAR_HOME, "ios-app-icon-url-cache-hit"),
    WEAR_HOME_IOS_APP_ICON_URL_REQUEST
    (HomeCounterPrefix.WEAR_HOME, "ios-app-icon-url-request"),
    WEAR_HOME_IOS_APP_ICON_URL_REWRITE_FAILURE
    (HomeCounterPrefix.WEAR_HOME, "ios-app-icon-url-rewrite-fail"),
    WEAR_HOME_IOS_APP_ICON_REQUEST(HomeCounterPrefix.WEAR_HOME, "ios-app-icon-request"),
    WEAR_HOME_IOS_APP_ICON_URL_FAILURE
    (HomeCounterPrefix.WEAR_HOME, "ios-app-icon-url-fail"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_CACHE_HIT
    (HomeCounterPrefix.WEAR_HOME, "ios-app-icon-bitmap-cache-hit"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_FAILURE
    (HomeCounterPrefix.WEAR_HOME, "ios-app-icon-bitmap-fail"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST
    (HomeCounterPrefix.WEAR_HOME, "ios-app-icon-bitmap-request"),
    WEAR_HOME_LICENSE_REQUEST(HomeCounterPrefix.WEAR_HOME, "license-request"),
    WEAR_HOME_LICENSE_READ(HomeCounterPrefix.WEAR_HOME, "license-read"),
    WEAR_HOME_LICENSE_READ_SUCCESS(HomeCounterPrefix.WEAR_HOME, "license-read-success"),
    WEAR_HOME_LICENSE_READ_BAD_FORMAT(HomeCounterPrefix.WEAR_HOME, "license-read-bad-format"),
    WEAR_HOME_LICENSE_READ_IO_EXCEPTION(HomeCounterPrefix.WEAR_HOME, "license-read-io-exception"),
    WEAR_HOME_LICENSE_READ_DATA_API_FAIL(HomeCounterPrefix.WEAR_HOME, "license-read-data-api-fail"),
    WEAR_HOME_LICENSE_READ_NO_SYSTEM_NOTICE
    (HomeCounterPrefix.WEAR_HOME, "license-read-no-system-notice"),
    WEAR_HOME_LICENSE_READ_NOT_FOUND_EXCEPTION
    (HomeCounterPrefix.WEAR_HOME, "license-read-not-found-exception"),
    WEAR_HOME_LICENSE_GENERATE_HTML_WITH_NO_VALID_XML
    (HomeCounterPrefix.WEAR_HOME, "license-generate-html-with-no-valid-xml"),
    WEAR_HOME_LICENSE_GENERATE_CACHE_HTML_FAIL
    (HomeCounterPrefix.WEAR_HOME, "license-generate-cache-html-fail"),
    WEAR_HOME_LICENSE_GENERATE_CACHE_HTML_REQUEST
    (HomeCounterPrefix.WEAR_HOME, "license-generate-cache-html-request"),
    WEAR_HOME_FIRST_PARTY_LICENCE_ATTEMPTED
    (HomeCounterPrefix.WEAR_HOME, "first-party-licence-attempted"),
    WEAR_HOME_FIRST_PARTY_LICENCE_PROVIDED
    (HomeCounterPrefix.WEAR_HOME, "first-party-licence-provided");
    /**
     * Holds the qualified prefix:suffix text; the inherited name() still returns the constant's
     * own name.
     */
    public final String name;
    public final HomeCounterPrefix prefix;

    /**
     * Only the string argument reaches the qualified name, so renaming a constant leaves it
     * unchanged, while editing the string changes it. For example,
     * WEAR_HOME_IOS_APP_ICON_URL_REWRITE_FAILURE is reported as
     * wear-home:ios-app-icon-url-rewrite-fail.
     */
    HomeCounter(HomeCounterPrefix prefix, String name) {
        this.prefix = prefix;
        // Formatted once at construction; with WEAR_HOME this gives, for example,
        // wear-home:license-read-success.
        this.name = String.format("%s:%s", new Object[]{prefix.name, name});
    }

    @Override
    public final String getQualifiedName() {
        return this.name;
    }

    @Override
    public final ClockworkCounter$Source getSource() {
        return this.prefix.source;
    }

    /**
     * The title is the same qualified string that getQualifiedName returns, for example
     * wear-home:license-request.
     */
    @Override
    public final String getTitle() {
        return this.name;
    }

    /** The source device as a number, as the unnamed metric groups report it (1 = WEARABLE). */
    @Override
    public final int getPriority() {
        // ordinal() follows the declaration order of ClockworkCounter$Source, so reordering that
        // enum would change this value.
        return this.prefix.source.ordinal() + 1;
    }
}
