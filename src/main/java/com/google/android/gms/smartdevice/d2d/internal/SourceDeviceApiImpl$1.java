package com.google.android.gms.smartdevice.d2d.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class SourceDeviceApiImpl$1 extends Api.AbstractClientBuilder {
    /**
     * Builds a new SourceDeviceClientImpl for each connection. The options object must be
     * Api.ApiOptions.NoOptions, or the cast throws ClassCastException. The options are never
     * passed on to the client.
     */
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) obj;
        return new SourceDeviceClientImpl(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    public SourceDeviceApiImpl$1() {}
}
