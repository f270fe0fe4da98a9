/*
 * Holds one parsed lookup result with its expiry time in epoch seconds.
 */
package com.google.android.clockwork.home.ios;

import android.support.annotation.Nullable;

import org.json.JSONObject;

/**
 * Result returned from the search api.
 */
public final class IosAppLookupApiClient$SearchResult {
    @Nullable
    public JSONObject result;
    public long epochExpirationTimeSeconds;

    @Nullable
    public final String getArtworkUrl60() {
        // Null only when no result is set; a missing key gives an empty string.
        return this.result == null ? null : this.result.optString("artworkUrl60");
    }
}
