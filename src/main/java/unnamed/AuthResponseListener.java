/*
 * Receives OAuth responses from the phone. A message on the auth RPC path is decoded from a
 * DataMap into a URL, a request id and a package name. These are delivered through AuthBase.send
 * with result code -1 and the parsed URI. Messages on any other path are ignored.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.wearable.internal.MessageEventParcelable;

public final class AuthResponseListener implements MessageReceiver {
    @Override
    public final void onMessageReceived(final MessageEventParcelable messageEventParcelable, final RpcCallback rpcCallback) {
        if (!TextUtils.equals(messageEventParcelable.b, AuthRpcPaths.MESSAGE_PATH)) {
            return;
        }
        final DataMap fromByteArray = DataMap.fromByteArray(messageEventParcelable.c);
        final String s = (String)fromByteArray.get("auth_response_url");
        final Integer n = (Integer)fromByteArray.get("auth_request_id");
        final String s2 = (String)fromByteArray.get("auth_request_package_name");
        // Uri.parse throws NullPointerException when the message has no auth_response_url.
        final Uri parse = Uri.parse(s);
        AuthBase.send(AuthResponseFactory.create(-1, parse), new AuthRequestArgs(s2, n));
        LogUtil.debugLoggable("AuthRpcListener", "sent response");
    }
}
