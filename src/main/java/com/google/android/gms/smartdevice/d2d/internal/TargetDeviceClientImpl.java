/*
 * Connection client for the target device service. It mirrors the source client, but uses a
 * different start action, interface descriptor and proxy type. The integer passed to the base
 * constructor also differs, 76 here instead of 75.
 */
package com.google.android.gms.smartdevice.d2d.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.smartdevice.Features;

public final class TargetDeviceClientImpl extends GmsClient {
    public TargetDeviceClientImpl(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 76, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    protected final String getStartServiceAction() {
        return "com.google.android.gms.smartdevice.d2d.TargetDeviceService.START";
    }

    protected final String getServiceDescriptor() {
        return "com.google.android.gms.smartdevice.d2d.internal.ITargetDeviceService";
    }

    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder produces a null interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.smartdevice.d2d.internal.ITargetDeviceService");
        // A local object of the proxy type is returned as it is; any other binder is wrapped in a
        // new ITargetDeviceService$Stub$Proxy.
        if (queryLocalInterface instanceof ITargetDeviceService$Stub$Proxy) {
            return (ITargetDeviceService$Stub$Proxy) queryLocalInterface;
        }
        return new ITargetDeviceService$Stub$Proxy(iBinder);
    }

    public final boolean usesClientTelemetry() {
        return true;
    }

    public final Feature[] getApiFeatures() {
        return Features.ALL_FEATURES;
    }

    public final int getMinApkVersion() {
        return 12800000;
    }

    public final Feature[] getRequiredFeatures() {
        // No features are required for this client.
        return new Feature[0];
    }
}
