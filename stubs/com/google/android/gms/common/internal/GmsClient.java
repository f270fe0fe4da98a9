// Stand-in for the Play services client library's GmsClient: a BaseGmsClient built by an Api's
// client builder, which tells the GoogleApiClient's listeners when its bind succeeds or fails.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class GmsClient<T extends IInterface> extends BaseGmsClient<T> {
    private final int serviceId;
    private final ClientSettings clientSettings;
    private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    private final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;

    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper);
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public final ClientSettings getClientSettings() {
        return clientSettings;
    }

    public final int getServiceId() {
        return serviceId;
    }

    @Override
    protected void onConnectionChanged(boolean connected) {
        if (connected) {
            if (connectionCallbacks != null) {
                connectionCallbacks.onConnected(null);
            }
        } else if (connectionFailedListener != null) {
            // Every failed or ended bind is reported as SERVICE_MISSING here, whatever the cause,
            // while the library passes on the result that the bind or the service gave.
            connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }
}
