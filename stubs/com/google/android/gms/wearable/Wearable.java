// Stand-in for the Play services wearable data layer's entry point: its Api, the
// GoogleApiClient-based APIs and the Task-based clients, all answered on the watch side
// (internal.WatchDataLayer), where the phone's side connects its node.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.wearable.internal.CapabilityClientImpl;
import com.google.android.gms.wearable.internal.ConnectionClientImpl;
import com.google.android.gms.wearable.internal.DataClientImpl;
import com.google.android.gms.wearable.internal.LocalCapabilityApi;
import com.google.android.gms.wearable.internal.WearableClientImpl;
import com.google.android.gms.wearable.internal.LocalDataApi;
import com.google.android.gms.wearable.internal.LocalMessageApi;
import com.google.android.gms.wearable.internal.LocalNodeApi;

public class Wearable {
    private static final Api.ClientKey<WearableClientImpl> CLIENT_KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<WearableClientImpl, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
            new Api.AbstractClientBuilder<WearableClientImpl, Api.ApiOptions.NoOptions>() {
                // This builder ignores every argument and returns a bare client, whereas the Play
                // services builder passes the context, looper and callbacks to the client it
                // creates.
                @Override
                public WearableClientImpl buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                        GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
                    return new WearableClientImpl();
                }
            };

    /**
     * This stub declares the Api with NoOptions, unlike the library, whose Wearable.API takes
     * Wearable.WearableOptions.
     */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Wearable.API", CLIENT_BUILDER, CLIENT_KEY);

    public static final DataApi DataApi = new LocalDataApi();
    public static final NodeApi NodeApi = new LocalNodeApi();
    public static final MessageApi MessageApi = new LocalMessageApi();
    public static final CapabilityApi CapabilityApi = new LocalCapabilityApi();
    public static final ConnectionApi ConnectionApi = new ConnectionApi.Local();
    public static final AncsApi AncsApi = new AncsApi.Local();
    public static final AmsApi AmsApi = new AmsApi.Local();
    public static final ChannelApi ChannelApi = new ChannelApi.Local();

    private Wearable() {}

    public static DataClient getDataClient(Context context) {
        return new DataClientImpl(context, GoogleApi$zza.zzaNy);
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient(context);
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient(context);
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClientImpl(context, GoogleApi$zza.zzaNy);
    }

    public static ConnectionClient getConnectionClient(Context context) {
        return new ConnectionClientImpl(context, GoogleApi$zza.zzaNy);
    }
}
