// Stand-in for the Play services location client inside a GoogleApiClient. There is no location
// service on these machines (no fix), so the client never connects and location calls made through
// it fail as unavailable.
package com.google.android.gms.location.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class LocationClientImpl implements Api.Client {
    /** Makes the location client of LocationServices.API. */
    public static final class Builder extends Api.AbstractClientBuilder<LocationClientImpl, Object> {
        public Builder() {}

        @Override
        public LocationClientImpl buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            return new LocationClientImpl(context, looper);
        }
    }

    public final Context mContext;
    public final Looper mLooper;

    public LocationClientImpl(Context context, Looper looper) {
        this.mContext = context;
        this.mLooper = looper;
    }

    /** Nothing to connect to: the client stays disconnected. */
    @Override
    public void connect() {}

    @Override
    public void disconnect() {}

    @Override
    public boolean isConnected() {
        return false;
    }
}
