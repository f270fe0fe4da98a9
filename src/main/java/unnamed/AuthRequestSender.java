/*
 * Sends a third-party OAuth request to the phone through the service's message client. On success
 * it packs the response URI, package name and request id into a DataMap. It sends the serialized
 * map to the chosen option, on a feature path built from "authentication" and "/3p_oauth". The
 * send's outcome goes to AuthRequestCallback.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import com.google.common.util.concurrent.MoreExecutors;

import com.google.android.gms.wearable.DataMap;
import android.net.Uri;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.wcs.authentication.AuthenticationRequestService;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Future;

/**
 * When the future resolves, the auth request goes to the first element of the result. An empty
 * result or a failure passes the request args to MultiTargetHolder.ab instead.
 */
public final class AuthRequestSender extends cqh {
    final AuthRequestArgs requestArgs;
    final Shim responseUri;
    final MultiTargetHolder controller;

    public AuthRequestSender(final MultiTargetHolder controller, final Future future, final AuthRequestArgs requestArgs, final Shim responseUri) {
        super("AuthenticationRequest#sendAuthRequest", future);
        this.controller = controller;
        this.requestArgs = requestArgs;
        this.responseUri = responseUri;
    }

    @Override
    public final void onFailure(final Throwable t) {
        MultiTargetHolder.ab(this.requestArgs);
    }

    @Override
    public final void onSuccess(final Object o) {
        final ImmutableSet openOptions = (ImmutableSet)o;
        // Only the first element is used; ImmutableSet iterates in insertion order, so this is the
        // first one inserted.
        if (!openOptions.isEmpty()) {
            final Object service = this.controller.a;
            final String s = (String) openOptions.iterator().next();
            // responseUri's delegate must hold a Uri; its string form becomes the auth_request_url
            // entry.
            final String string = ((Uri)this.responseUri.delegate).toString();
            final AuthRequestArgs requestArgs = this.requestArgs;
            final String s2 = (String) requestArgs.packageName;
            // Unboxing throws NullPointerException if the request args carry no id.
            final int intValue = (Integer) requestArgs.id;
            final DataMap dataMap = new DataMap();
            dataMap.putString("auth_request_url", string);
            dataMap.putString("auth_request_package_name", s2);
            dataMap.putInt("auth_request_id", intValue);
            LogUtil.debugLoggable("AuthenticationRequest", "sending 3p OAuth request to phone");
            final ListenableFuture send = ((AuthenticationRequestService)service).authTokenStore.a(s, AnimatorResources.buildFeaturePath("authentication", "/3p_oauth"), dataMap.toByteArray());
            // The direct executor runs the callback on whichever thread completes the send.
            send.c(new AuthRequestCallback(send), MoreExecutors.directExecutor());
        }
        else {
            MultiTargetHolder.ab(this.requestArgs);
        }
    }
}
