/*
 * Receives an RPC carrying a third-party OAuth result and hands it to RemoteAuthService. When the
 * message path matches the OAuth-result constant, the payload is decoded as a DataMap. The
 * response URL, request id and package name are then read by their keys. The package and id pair
 * tells RemoteAuthService which pending request the parsed response belongs to.
 */
package com.google.android.clockwork.wcs.authentication

import android.net.Uri
import android.text.TextUtils
import androidx.wear.phone.interactions.authentication.OAuthResponse
import androidx.wear.phone.interactions.authentication.RemoteAuthService
import com.google.android.clockwork.actions.ResultCallback
import com.google.android.clockwork.actions.RpcWithCallbackListener
import com.google.android.clockwork.authentication.AuthenticationRpcConstants
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageEvent

/** Listener for third party authentication auth result rpc  */
class AuthenticationResultRpcListener : RpcWithCallbackListener {
    override fun onRpcReceived(messageEvent: MessageEvent, callback: ResultCallback) {
        // Messages on any other path are ignored and produce no response.
        if (TextUtils.equals(messageEvent.path, AuthenticationRpcConstants.RPC_PATH_3P_OAUTH_RESULT)) {
            val dataBundle = DataMap.fromByteArray(messageEvent.data)
            val resultUrl = dataBundle.get<String>(KEY_AUTH_RESPONSE_URL)
            val requestId = dataBundle.get<Int>(KEY_AUTH_REQUEST_ID)
            val packageName = dataBundle.get<String>(KEY_AUTH_REQUEST_PACKAGE_NAME)
            // The (package name, request id) pair comes straight from the payload and is passed as
            // read, without checks for missing values.
            val authRequest = Pair(packageName, requestId)
            RemoteAuthService.sendResponseToCallback(
                OAuthResponse.Builder().setResponseUrl(Uri.parse(resultUrl)).build(),
                authRequest
            )
            LogUtil.logD(TAG, "sent response")
        }
    }

    companion object {
        /**
         * The keys below name the payload's fields; a key absent from the DataMap yields null for
         * that field.
         */
        private const val TAG = "AuthRpcListener"
        private const val KEY_AUTH_RESPONSE_URL = "auth_response_url"
        private const val KEY_AUTH_REQUEST_ID = "auth_request_id"
        private const val KEY_AUTH_REQUEST_PACKAGE_NAME = "auth_request_package_name"
    }
}
