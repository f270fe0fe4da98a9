// Stand-in for the Play services smart device API's entry point. Account transfer is not set
// up on these machines: its clients never connect, so a GoogleApiClient with them reports the
// API unavailable, and the transfer calls fail with API_NOT_CONNECTED.
package com.google.android.gms.smartdevice;

import android.content.Context;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.smartdevice.d2d.BootstrapConfigurations;
import com.google.android.gms.smartdevice.d2d.BootstrapOptions;
import com.google.android.gms.smartdevice.d2d.DirectTransferListener;
import com.google.android.gms.smartdevice.d2d.SourceDeviceApi;
import com.google.android.gms.smartdevice.d2d.TargetDeviceApi;
import com.google.android.gms.wearable.internal.CompletedPendingResult;

public final class SmartDevice {
    private SmartDevice() {}

    /** A client with no service behind it. */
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

    static Api<Api.ApiOptions.NoOptions> notSetUpApi(String name) {
        return new Api<>(name, new Api.AbstractClientBuilder<NotSetUpClient, Api.ApiOptions.NoOptions>() {
            @Override
            public NotSetUpClient buildClient(Context context, Looper looper, ClientSettings settings,
                    Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                    GoogleApiClient.OnConnectionFailedListener failedListener) {
                return new NotSetUpClient();
            }
        }, new Api.ClientKey<NotSetUpClient>());
    }

    /**
     * The transfer methods in D2D return this status for every call. They ignore the client,
     * configurations, sockets and listener, and the result is already complete when returned. In
     * Play services these calls send the request to the service through the given GoogleApiClient,
     * and the result comes back from the service.
     */
    static PendingResult<Status> notConnected() {
        return CompletedPendingResult.of(new Status(CommonStatusCodes.API_NOT_CONNECTED));
    }

    /** The device-to-device transfer APIs. */
    public static final class D2D {
        private D2D() {}

        public static final Api<Api.ApiOptions.NoOptions> SOURCE_DEVICE_API = notSetUpApi("SmartDevice.D2D.SOURCE_DEVICE_API");
        public static final Api<Api.ApiOptions.NoOptions> TARGET_DEVICE_API = notSetUpApi("SmartDevice.D2D.TARGET_DEVICE_API");

        public static final SourceDeviceApi SourceDeviceApi = new SourceDeviceApi() {
            @Override
            public PendingResult<Status> startDirectTransfer(GoogleApiClient client, BootstrapConfigurations configurations,
                    ParcelFileDescriptor[] sockets, DirectTransferListener listener) {
                return notConnected();
            }

            @Override
            public PendingResult<Status> abortDirectTransfer(GoogleApiClient client) {
                return notConnected();
            }
        };

        public static final TargetDeviceApi TargetDeviceApi = new TargetDeviceApi() {
            @Override
            public PendingResult<Status> startDirectTransfer(GoogleApiClient client, BootstrapOptions options,
                    ParcelFileDescriptor[] sockets, DirectTransferListener listener) {
                return notConnected();
            }

            @Override
            public PendingResult<Status> abortDirectTransfer(GoogleApiClient client) {
                return notConnected();
            }
        };
    }
}
