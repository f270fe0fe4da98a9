// Stand-in for the Play services Phenotype client inside a GoogleApiClient. There is no Phenotype
// service on these machines, so the client never connects and the calls made through it fail as
// unavailable.
package com.google.android.gms.phenotype.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class PhenotypeClientImpl implements Api.Client {
    public final Context mContext;
    public final Looper mLooper;
    public final ClientSettings mClientSettings;

    public PhenotypeClientImpl(Context context, Looper looper, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.mContext = context;
        this.mLooper = looper;
        this.mClientSettings = clientSettings;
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
