// Stand-in for the Play services location client inside a GoogleApiClient. There is no Play
// services location service on these machines: the client connects at once to its stand-in in
// this process (PlatformLocationService), which answers from the platform's LocationManager.
package com.google.android.gms.location.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

public class LocationClientImpl extends BaseGmsClient<IGoogleLocationManagerService$Stub$Proxy> {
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

    public final LocationClientHelper locationClient;
    private final PlatformLocationService service;
    private boolean connected;

    public LocationClientImpl(Context context, Looper looper) {
        super(context, looper);
        this.locationClient = new LocationClientHelper(context, this);
        this.service = new PlatformLocationService(context);
    }

    @Override
    public void connect() {
        connected = true;
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public IGoogleLocationManagerService$Stub$Proxy getService() {
        checkConnected();
        return new IGoogleLocationManagerService$Stub$Proxy(service);
    }

    /** The service's binder client, as the location helper asks for it. */
    public IGoogleLocationManagerService$Stub$Proxy getService$ar$class_merging() {
        return getService();
    }
}
