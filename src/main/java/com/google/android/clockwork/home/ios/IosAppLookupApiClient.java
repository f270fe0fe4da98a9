/*
 * Looks up an app's store record by bundle ID: it builds a lookup URL with the encoded ID, fetches
 * it through the given HttpGetClient, and keeps the first entry of the JSON results array. A
 * failed download or parse is logged and yields null. The returned result carries an expiry at
 * least 30 minutes ahead.
 */
package com.google.android.clockwork.home.ios;

import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.clockwork.home.ios.notification.HttpGetClient;
import com.google.android.clockwork.home.ios.notification.HttpGetClient$Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/** Utility methods for querying iTunes, via apple search api. */
final class IosAppLookupApiClient {
  private static final String TAG = "AltAppLookupApiClient";

  /**
   * Queries iTunes for info for the given app bundle ID.
   *
   * @return SearchResult object, or null
   */
  @Nullable
  public static IosAppLookupApiClient$SearchResult queryAppInfoByBundleId(
      String bundleId, HttpGetClient httpGetClient, boolean allowFetch) {
    Log.d(TAG, "Trying to load app info for " + bundleId);

    HttpGetClient$Response response;
    try {
      // allowFetch is passed to the HTTP client unchanged, and a null response is treated as a
      // failed download.
      response = httpGetClient.doHttpGet(makeSearchApiUrlForBundleId(bundleId), allowFetch);
      if (response == null) {
        Log.e(TAG, "Failed to download app info for " + bundleId);
        return null;
      }

      // Decodes with the platform default charset, which is UTF-8 on Android.
      String jsonStr = new String(response.responseData);
      JSONObject parsedJson =
          new JSONObject(jsonStr).getJSONArray("results").getJSONObject(0);
      IosAppLookupApiClient$SearchResult result = new IosAppLookupApiClient$SearchResult();
      result.result = parsedJson;
      // Never less than 1800 seconds from now; an earlier response expiry becomes now plus 1800.
      result.epochExpirationTimeSeconds =
          Math.max(
              response.epochExpirationTimeSeconds,
              System.currentTimeMillis() / 1000L + 1800L /* 30 min */);
      return result;
    } catch (JSONException e) {
      Log.e(TAG, "Failed to parse app info response", e);
      return null;
    }
  }

  @Nullable
  private static String makeSearchApiUrlForBundleId(String bundleId) {
    try {
      // Encoding stops characters such as & or spaces in the ID from breaking the query; for
      // example "a b" becomes "a+b".
      String encodedBundleId = URLEncoder.encode(bundleId, "UTF-8");
      return "https://itunes.apple.com/lookup?bundleId=" + encodedBundleId;
    } catch (UnsupportedEncodingException e) {
      Log.e(TAG, "Failed to encode UTF-8", e);
      return null;
    }
  }
}
