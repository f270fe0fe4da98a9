// Stand-in for the Play services Phenotype client inside a GoogleApiClient. There is no Phenotype
// service on these machines, so the client never connects and the calls made through it fail as
// unavailable.
package com.google.android.gms.phenotype.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.TaskCompletionSource;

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

    /** Registers a package's log sources and properties: there is no service to take them. */
    public void register(String packageName, int version, String[] logSourceNames, byte[] properties,
            String account, TaskCompletionSource<Void> completion) {
        completion.setException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Phenotype service unavailable")));
    }
}
