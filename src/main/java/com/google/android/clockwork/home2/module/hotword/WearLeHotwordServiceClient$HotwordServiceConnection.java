/*
 * Bridges Android's service-binding callbacks into the client's state machine. On connect it wraps
 * the binder as an IHotwordService, installs a bound state, and replays the last requested start
 * or stop, so a request made while unbound still takes effect. On disconnect it falls back to an
 * unbound state, which rebinds on the next request.
 */
package com.google.android.clockwork.home2.module.hotword;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.clockwork.hotwordle.service.IHotwordService;
import com.google.android.clockwork.hotwordle.service.IHotwordService$Stub$Proxy;

final class WearLeHotwordServiceClient$HotwordServiceConnection implements ServiceConnection {
    private final WearLeHotwordServiceClient mClient;

    WearLeHotwordServiceClient$HotwordServiceConnection(WearLeHotwordServiceClient client) {
        mClient = client;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        if (Log.isLoggable(WearLeHotwordServiceClient.TAG, Log.DEBUG)) {
            Log.d(WearLeHotwordServiceClient.TAG, "onServiceDisconnected");
        }
        // A fresh unbound state starts with no failed attempt recorded, so the next start or stop
        // binds again at once.
        mClient.mState = new WearLeHotwordServiceClient$ServiceUnbound(this.mClient);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (Log.isLoggable(WearLeHotwordServiceClient.TAG, Log.DEBUG)) {
            Log.d(WearLeHotwordServiceClient.TAG, "onServiceConnected");
        }
        this.mClient.mState =
                new WearLeHotwordServiceClient$ServiceBound(this.mClient, asHotwordService(service));
        // mClientStartRequested was recorded by the unbound state before binding; ServiceBound
        // writes the same value back and then makes the matching remote call.
        this.mClient.mState.requestHotword(this.mClient.mClientStartRequested);
    }

    private static IHotwordService asHotwordService(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // For a service in this process, the local implementation is used directly. Otherwise the
        // binder is wrapped in a proxy that marshals each call across processes.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.clockwork.hotwordle.service.IHotwordService");
        if (localInterface != null && (localInterface instanceof IHotwordService)) {
            return (IHotwordService) localInterface;
        }
        return new IHotwordService$Stub$Proxy(binder);
    }
}
