// Stand-in for the Play services wearable data layer's entry point: its Api, the
// GoogleApiClient-based APIs and the Task-based clients, all answered on the watch side
// (internal.WatchDataLayer); no phone is connected.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.wearable.internal.LocalCapabilityApi;
import com.google.android.gms.wearable.internal.LocalDataApi;
import com.google.android.gms.wearable.internal.LocalMessageApi;
import com.google.android.gms.wearable.internal.LocalNodeApi;

public class Wearable {
    /** The data layer's client inside a GoogleApiClient: the store is in process, so it is always reachable. */
    static final class LocalClient implements Api.Client {
        private boolean connected;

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
    }

    private static final Api.ClientKey<LocalClient> CLIENT_KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
            new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                        GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
                    return new LocalClient();
                }
            };

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Wearable.API", CLIENT_BUILDER, CLIENT_KEY);

    public static final DataApi DataApi = new LocalDataApi();
    public static final NodeApi NodeApi = new LocalNodeApi();
    public static final MessageApi MessageApi = new LocalMessageApi();
    public static final CapabilityApi CapabilityApi = new LocalCapabilityApi();
    public static final ConnectionApi ConnectionApi = new ConnectionApi.Local();
    public static final AncsApi AncsApi = new AncsApi.Local();

    private Wearable() {}

    public static DataClient getDataClient(Context context) {
        return new DataClient(context);
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient(context);
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient(context);
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient(context);
    }
}
