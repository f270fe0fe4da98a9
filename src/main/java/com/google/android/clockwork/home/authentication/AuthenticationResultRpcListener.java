/*
 * Handles the RPC that brings back the result of a third-party OAuth request and passes the
 * response URL to the callback that started it. Pending callbacks live in
 * AuthenticationRequestService's shared callbacks map, keyed by the requesting package name and
 * request id; a match is removed from the map and then given a Bundle holding the parsed URL.
 */
package com.google.android.clockwork.home.authentication;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.RpcWithCallbackListener;
import com.google.android.clockwork.authentication.AuthenticationRpcConstants;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;

import unnamed.RequestCallback;

public final class AuthenticationResultRpcListener implements RpcWithCallbackListener {
    public final void onRpcReceived(MessageEvent e, ResultCallback callback) {
        // Messages on any other path are ignored without logging.
        if (TextUtils.equals(e.getPath(), AuthenticationRpcConstants.RPC_PATH_3P_OAUTH_RESULT)) {
            DataMap data = DataMap.fromByteArray(e.getData());
            String responseUrl = (String) data.get("auth_response_url");
            Integer requestId = (Integer) data.get("auth_request_id");
            // The key must match the one used when the callback was stored, pairing package name
            // with request id, so two packages with the same id do not collide.
            Pair<String, Integer> key = Pair.create((String) data.get("auth_request_package_name"), requestId);
            Uri uri = Uri.parse(responseUrl);
            RequestCallback cb = (RequestCallback) AuthenticationRequestService.callbacks.get(key);
            if (cb == null) {
                Log.e("AuthenticationRequest", "Couldn't call request callback. No callback found.");
            } else {
                // Removing before delivery means a repeated reply for the same key finds no
                // callback and only logs an error.
                AuthenticationRequestService.callbacks.remove(key);
                Bundle bundle = new Bundle();
                bundle.putParcelable("responseUrl", uri);
                if (Log.isLoggable("AuthenticationRequest", Log.DEBUG)) {
                    Log.d("AuthenticationRequest", "Calling request callback");
                }
                AuthenticationRequestService.deliverResult(bundle, cb);
            }
            // This debug log is written whether or not a callback was found.
            if (Log.isLoggable("AuthRpcListener", Log.DEBUG)) {
                Log.d("AuthRpcListener", "sent response");
            }
        }
    }
}
