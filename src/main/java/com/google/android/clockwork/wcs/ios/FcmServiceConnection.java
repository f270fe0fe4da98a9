/*
 * A one-shot binding callback that carries a single APNS token and bundle id. When the FCM service
 * connects, it wraps the binder in an IWearableFcmClient proxy, calls onApnsToken once, and then
 * unbinds through the owning FCMManager's context. A RemoteException from that call is logged, and
 * the unbind still happens.
 */
package com.google.android.clockwork.wcs.ios;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.gcm.wearable.ApnsTokenData;
import com.google.android.gms.gcm.wearable.IWearableFcmClient$Stub$Proxy;

/**
 * Delivers an APNS token to the FCM service once bound, then unbinds.
 */
final class FcmServiceConnection implements ServiceConnection {

    /**
     * Only the manager's context is used, and it must be the context that made the binding so that
     * unbindService matches it.
     */
    final FCMManager manager;

    private final String apnsToken;
    private final String bundleId;

    public FcmServiceConnection(FCMManager manager, String apnsToken, String bundleId) {
        this.manager = manager;
        this.apnsToken = apnsToken;
        this.bundleId = bundleId;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        IWearableFcmClient$Stub$Proxy service;
        if (iBinder == null) {
            service = null;
        } else {
            // If the binder's local interface is already this proxy type, it is reused; otherwise
            // a new proxy wraps the binder.
            IInterface localInterface = iBinder.queryLocalInterface(
                    "com.google.android.gms.gcm.wearable.IWearableFcmClient");
            service = localInterface instanceof IWearableFcmClient$Stub$Proxy
                    ? (IWearableFcmClient$Stub$Proxy) localInterface
                    : new IWearableFcmClient$Stub$Proxy(iBinder);
        }

        try {
            // Keeps the RemoteException handler valid for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            service.onApnsToken(new ApnsTokenData(apnsToken, bundleId));
        } catch (RemoteException e) {
            LogUtil.logE("AltFCMManager", e,
                    "Failed to call method");
        }
        // Unbinding right after the single call keeps the binding open only for the length of the
        // delivery.
        manager.context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // The binding is also dropped if the connection to the service is lost.
        manager.context.unbindService(this);
    }
}
