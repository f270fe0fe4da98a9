/*
 * Carries one parsed lookup result and its expiry in epoch seconds; the artwork getter returns
 * null when there is no result.
 */
package com.google.android.clockwork.home.ios.notification;

import org.json.JSONObject;

public final class IosAppLookupApiClient$SearchResult {
  public JSONObject result;
  public long epochExpirationTimeSeconds;

  
  public final String getArtworkUrl60() {
    if (result != null) {
      return result.optString("artworkUrl60");
    }
    return null;
  }
}
