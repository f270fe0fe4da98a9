/*
 * Holds the muted-apps list, the friendly name map and the context. At construction it builds a
 * fixed map from three calendar and search bundle IDs to their localized display names.
 */
package com.google.android.clockwork.home.ios;

import android.content.Context;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableMap;

public final class IosMutedAppsHelper {
    public final MutedAppsList mutedAppsList;
    public final Context context;
    public final FriendlyAppNameMap friendlyAppNameMap;
    public final ImmutableMap defaultBlacklistedApps;

    public IosMutedAppsHelper(Context c, MutedAppsList muteList, FriendlyAppNameMap nameMap) {
        this.context = c;
        this.mutedAppsList = muteList;
        this.friendlyAppNameMap = nameMap;
        // Names are read from resources once, so they follow the locale at construction;
        // ImmutableMap rejects duplicate keys and null values.
        this.defaultBlacklistedApps = new ImmutableMap.Builder().put("com.apple.mobilecal", this.context.getResources().getString(R.string.ios_app_name_apple_calendar)).put("com.google.calendar", this.context.getResources().getString(R.string.ios_app_name_google_calendar)).put("com.google.GoogleMobile", this.context.getResources().getString(R.string.ios_app_name_google_search)).build();
    }
}
