// Stand-in for the Play services fitness API's entry point. Fitness is not set up on these
// machines: the HISTORY_API client never connects, so a GoogleApiClient with it reports the
// API unavailable and its calls fail.
package com.google.android.gms.fitness;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class Fitness {
    /** A client of a fitness API: there is no fitness service to connect to. */
    static final class NotSetUpClient implements Api.Client {
        @Override
        public void connect() {}

        @Override
        public void disconnect() {}

        @Override
        public boolean isConnected() {
            return false;
        }
    }

    private static final Api.ClientKey<NotSetUpClient> HISTORY_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = new Api<>("Fitness.HISTORY_API",
            new Api.AbstractClientBuilder<NotSetUpClient, Api.ApiOptions.NoOptions>() {
                @Override
                public NotSetUpClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new NotSetUpClient();
                }
            }, HISTORY_KEY);

    private Fitness() {}
}
