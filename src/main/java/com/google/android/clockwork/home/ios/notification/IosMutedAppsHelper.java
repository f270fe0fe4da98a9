/*
 * Bundles the muted-apps list and the friendly app name map with a context. At construction it
 * also builds a fixed map from three iOS bundle ids to their localized display names. The names
 * are read from the context's resources once, so a later locale change does not show up in the
 * map.
 */
package com.google.android.clockwork.home.ios.notification;

import android.content.Context;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableMap;

/** Helper class to provide UI information about an app. */
public final class IosMutedAppsHelper {
    public final MutedAppsList mutedAppsList;
    public final FriendlyAppNameMap friendlyAppNameMap;
    public final Context context;
    public final ImmutableMap defaultBlacklistedApps;

    public IosMutedAppsHelper(
            Context context, MutedAppsList mutedAppsList, FriendlyAppNameMap friendlyAppNameMap) {
        this.context = context;
        this.mutedAppsList = mutedAppsList;
        this.friendlyAppNameMap = friendlyAppNameMap;
        // ImmutableMap.builder throws at build time on a duplicate key, so each bundle id may
        // appear only once; the map keeps insertion order, with the calendar apps first.
        this.defaultBlacklistedApps =
                ImmutableMap.builder()
                        .put(
                                "com.apple.mobilecal",
                                this.context.getResources().getString(R.string.ios_app_name_apple_calendar))
                        .put(
                                "com.google.calendar",
                                this.context
                                        .getResources()
                                        .getString(R.string.ios_app_name_google_calendar))
                        .put(
                                "com.google.GoogleMobile",
                                this.context.getResources().getString(R.string.ios_app_name_google_search))
                        .build();
    }
}
