/*
 * Fetches metadata for one app from the iTunes lookup endpoint by its bundle id and wraps the
 * first JSON result together with an expiry time. The URL gets the bundle id URL-encoded as UTF-8,
 * the request goes through the supplied HTTP client, and the response body is parsed as JSON. A
 * null response or a parse failure is logged and yields null.
 */
package com.google.android.clockwork.home.ios.notification;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/** Queries app meta data for an application from the iTunes lookup API. */
final class IosAppLookupApiClient {
  /** Queries the apps meta data based on its bundle id. */
  public static IosAppLookupApiClient$SearchResult queryAppInfoByBundleId(
      String bundleId, HttpGetClient httpClient, boolean useAltCacheDir) {
    String valueOf = String.valueOf(bundleId);
    Log.d(
        "AltAppLookupApiClient",
        valueOf.length() != 0 ? "Trying to load app info for ".concat(valueOf) : new String("Trying to load app info for "));
    try {
      HttpGetClient$Response doHttpGet = httpClient.doHttpGet(makeSearchApiUrlForBundleId(bundleId), false);
      if (doHttpGet != null) {
        // The response bytes are decoded with the platform default charset.
        String str = new String(doHttpGet.responseData);
    JSONObject jSONObject = new JSONObject(str);
        // Only the first element of the results array is kept; a missing or empty array throws
        // JSONException, which the catch below turns into a null return.
        JSONObject jSONObject2 = jSONObject.getJSONArray("results").getJSONObject(0);
        IosAppLookupApiClient$SearchResult appLookupResult = new IosAppLookupApiClient$SearchResult();
        appLookupResult.result = jSONObject2;
        // The stored expiration is never less than 1800 seconds from now, even when the response
        // carries an earlier value.
        appLookupResult.epochExpirationTimeSeconds =
            Math.max(doHttpGet.epochExpirationTimeSeconds, System.currentTimeMillis() / 1000L + 1800L);
        return appLookupResult;
      }
      String valueOf2 = String.valueOf(bundleId);
      Log.e(
          "AltAppLookupApiClient",
          valueOf2.length() != 0 ? "Failed to download app info for ".concat(valueOf2) : new String("Failed to download app info for "));
      return null;
    } catch (JSONException e) {
      Log.e("AltAppLookupApiClient", "Failed to parse app info response", e);
      return null;
    }
  }

  private static String makeSearchApiUrlForBundleId(String bundleId) {
    try {
      // For bundle id "com.example.app" this gives the base URL followed by com.example.app, while
      // a space is encoded, so "a b" becomes "a+b".
      String str = "https://itunes.apple.com/lookup?bundleId=";
      String valueOf = String.valueOf(URLEncoder.encode(bundleId, "UTF-8"));
      return valueOf.length() != 0 ? str.concat(valueOf) : new String(str);
    } catch (UnsupportedEncodingException e) {
      Log.e("AltAppLookupApiClient", "Failed to encode UTF-8", e);
      return null;
    }
  }

  
}
