// Stand-in for the Play services usage reporting entry point (see UsageReportingApi).
package com.google.android.gms.usagereporting;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.wearable.internal.CompletedPendingResult;

public final class UsageReporting {
    /**
     * Connecting only sets this flag, so the client counts as connected at once and nothing is
     * bound; a Play services client instead connects to the Play services process before it is
     * usable.
     */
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

    private static final Api.ClientKey<LocalClient> KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("UsageReporting.API",
            new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new LocalClient();
                }
            }, KEY);

    public static final UsageReportingApi UsageReportingApi = new UsageReportingApi() {
        private int optIn = UsageReportingOptInOptions.OPTED_OUT;

        @Override
        public synchronized PendingResult<OptInOptionsResult> getOptInOptions(GoogleApiClient client) {
            boolean optedIn = optIn == UsageReportingOptInOptions.OPTED_IN;
            return new CompletedPendingResult<OptInOptionsResult>(result(Status.RESULT_SUCCESS, optedIn), s -> result(s, false));
        }

        @Override
        public synchronized PendingResult<Status> setOptInOptions(GoogleApiClient client, UsageReportingOptInOptions options) {
            // Only optInUsageReporting is kept, and field3 to field7 and the client argument are
            // ignored; the choice lives in this one static object, so every client in the process
            // shares it, while Play services keeps the setting in its own process.
            optIn = options.optInUsageReporting;
            return CompletedPendingResult.of(Status.RESULT_SUCCESS);
        }
    };

    static UsageReportingApi.OptInOptionsResult result(Status status, boolean optedIn) {
        return new UsageReportingApi.OptInOptionsResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public boolean isOptedInForUsageReporting() {
                return optedIn;
            }
        };
    }

    private UsageReporting() {}
}
