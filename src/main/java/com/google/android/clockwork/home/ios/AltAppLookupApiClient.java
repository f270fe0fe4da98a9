/*
 * Looks up an app's public store record by bundle ID over HTTP and wraps the first match with an
 * expiration time. queryAppInfoByBundleId builds the lookup URL with makeSearchApiUrlForBundleId,
 * fetches it through HttpGetClient, parses the JSON and returns a SearchResult. It returns null
 * when the download yields no response or the JSON can't be parsed.
 */
package com.google.android.clockwork.home.ios;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

final class AltAppLookupApiClient {
    public static SearchResult queryAppInfoByBundleId(String bundleId) {
        SearchResult result = null;
        Log.d("AltAppLookupApiClient", String.valueOf(bundleId).length() != 0 ? "Trying to load app info for ".concat(String.valueOf(bundleId)) : new String("Trying to load app info for "));
        try {
            HttpGetClient.Response response = new HttpGetClient(90000).doHttpGet(makeSearchApiUrlForBundleId(bundleId));
            if (response == null) {
                Log.e("AltAppLookupApiClient", String.valueOf(bundleId).length() != 0 ? "Failed to download app info for ".concat(String.valueOf(bundleId)) : new String("Failed to download app info for "));
            } else {
                // An empty results array makes getJSONObject(0) throw JSONException, so finding no
                // match also ends in a null return; any extra matches are ignored.
                JSONObject result2 = new JSONObject(new String(response.mResponseData)).getJSONArray("results").getJSONObject(0);
                result = new SearchResult();
                result.mResult = result2;
                // The stored expiration is never less than 1800 seconds from now, so a zero from
                // the response becomes now plus 1800.
                result.mEpochExpirationTimeSeconds = Math.max(response.mEpochExpirationTimeSeconds, System.currentTimeMillis() / 1000 + 1800);
            }
        } catch (JSONException e) {
            Log.e("AltAppLookupApiClient", "Failed to parse app info response", e);
        }
        return result;
    }
    
    private static String makeSearchApiUrlForBundleId(String bundleId) {
        try {
            // The bundle ID is form-encoded so reserved characters can't break the query, e.g. "a
            // b&c" becomes "a+b%26c".
            return String.valueOf("https://itunes.apple.com/lookup?bundleId=").concat(String.valueOf(URLEncoder.encode(bundleId, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            Log.e("AltAppLookupApiClient", "Failed to encode UTF-8", e);
            return null;
        }
    }
    
    public final static class SearchResult {
        public long mEpochExpirationTimeSeconds;
        public JSONObject mResult;
        
        public final String getArtworkUrl60() {
            // optString yields an empty string, not null, when the key is absent, so null here
            // only means no record was stored.
            return mResult == null ? null : mResult.optString("artworkUrl60");
        }
    }
}
