/*
 * Builds a readable message for a map from ApiKey to ConnectionResult. getMessage formats each
 * entry as "name: result", joins the entries with "; ", and puts "None..." in front when no result
 * succeeded, otherwise "Some...".
 */
package com.google.android.gms.common.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ApiKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AvailabilityException extends Exception {
    public final ArrayMap zzgkh;

    public AvailabilityException(ArrayMap arrayMap) {
        this.zzgkh = arrayMap;
    }

    @Override
    public final String getMessage() {
        // Stays true unless at least one result succeeds, so an empty map gets the "None of the
        // queried APIs" prefix followed by nothing.
        boolean allUnavailable = true;
        List rstrList = new ArrayList();
        for (ApiKey key : (Set<ApiKey>) this.zzgkh.keySet()) {
            ConnectionResult connectionResult = (ConnectionResult) this.zzgkh.get(key);
            if (connectionResult.isSuccess()) {
                allUnavailable = false;
            }
            String apiName = String.valueOf(key.getApiName());
            String resultString = String.valueOf(connectionResult);
            // The capacity is the name length plus 2 for ": " plus the result length. For example,
            // "Wearable" with result text "X" gives 8 + 2 + 1 = 11 characters.
            rstrList.add(new StringBuilder((apiName.length() + 2) + resultString.length()).append(apiName).append(": ").append(resultString).toString());
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (allUnavailable) {
            stringBuilder.append("None of the queried APIs are available. ");
        } else {
            stringBuilder.append("Some of the queried APIs are unavailable. ");
        }
        stringBuilder.append(TextUtils.join("; ", rstrList));
        return stringBuilder.toString();
    }
}
