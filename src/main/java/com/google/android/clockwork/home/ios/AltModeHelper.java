/*
 * Holds the context, muted-apps list and friendly-name map. At construction it also builds a fixed
 * table that maps three app bundle IDs to localized display names.
 */
package com.google.android.clockwork.home.ios;

import android.content.Context;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableMap;

public final class AltModeHelper {
    public final Context mContext;
    public final FriendlyAppNameMap mFriendlyAppNameMap;
    public final ImmutableMap<String, String> mDefaultBlacklistedApps;
    public final MutedAppsList mMutedAppsList;
    
    public AltModeHelper(Context context, MutedAppsList mutedAppsList, FriendlyAppNameMap friendlyAppNameMap) {
        this.mContext = context;
        this.mMutedAppsList = mutedAppsList;
        this.mFriendlyAppNameMap = friendlyAppNameMap;
        // Names are read from resources once here, so a later locale change leaves the stored
        // values untouched; ImmutableMap.Builder would throw at build if a key repeated.
        this.mDefaultBlacklistedApps = new ImmutableMap.Builder().put("com.apple.mobilecal", this.mContext.getResources().getString(R.string.ios_app_name_apple_calendar)).put("com.google.calendar", this.mContext.getResources().getString(R.string.ios_app_name_google_calendar)).put("com.google.GoogleMobile", this.mContext.getResources().getString(R.string.ios_app_name_google_search)).build();
    }
}
