/*
 * Moves WearLeHotwordServiceClient between states on bind callbacks. Connecting installs a
 * WearLeServiceBound around the service interface and resends the last requested start flag, so a
 * request made while binding still takes effect. Disconnecting installs a fresh
 * WearLeServiceUnbound, whose backoff starts over and whose next request rebinds.
 */
package com.google.android.clockwork.home.module.hotword;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.clockwork.hotwordle.service.IHotwordService;
import com.google.android.clockwork.hotwordle.service.IHotwordService$Stub$Proxy;

final class WearLeHotwordServiceConnection implements ServiceConnection {
    private final WearLeHotwordServiceClient client;

    WearLeHotwordServiceConnection(final WearLeHotwordServiceClient client) {
        this.client = client;
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        if (Log.isLoggable("WearLeHotwordClient", Log.DEBUG)) {
            Log.d("WearLeHotwordClient", "onServiceDisconnected");
        }
        this.client.state = new WearLeServiceUnbound(this.client);
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        if (Log.isLoggable("WearLeHotwordClient", Log.DEBUG)) {
            Log.d("WearLeHotwordClient", "onServiceConnected");
        }
        final WearLeHotwordServiceClient client = this.client;
        IHotwordService hotwordService;
        if (binder != null) {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.clockwork.hotwordle.service.IHotwordService");
            // A service in the same process returns its own object; a remote one gets a proxy over
            // the binder.
            hotwordService = queryLocalInterface instanceof IHotwordService ? (IHotwordService)queryLocalInterface : new IHotwordService$Stub$Proxy(binder);
        } else {
            hotwordService = null;
        }
        client.state = new WearLeServiceBound(client, hotwordService);
        // Replays clientStartRequested, which WearLeServiceUnbound recorded before it bound.
        this.client.state.requestHotword(this.client.clientStartRequested);
    }
}
