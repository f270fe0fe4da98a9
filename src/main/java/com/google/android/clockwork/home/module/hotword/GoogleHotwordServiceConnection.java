/*
 * Passes bind callbacks for the hotword service back into GoogleHotwordServiceClient by writing
 * its isBound and hotwordService fields directly. On connect it wraps the binder as
 * IHotwordService and at once replays the client's current start or stop request, so a start()
 * issued before the connection finished still reaches the service. On disconnect it clears both
 * fields so the next ensureConnected call rebinds.
 */
package com.google.android.clockwork.home.module.hotword;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.hotword.service.IHotwordService;
import com.google.android.hotword.service.IHotwordService$Stub$Proxy;

final class GoogleHotwordServiceConnection implements ServiceConnection {
    private final GoogleHotwordServiceClient client;

    GoogleHotwordServiceConnection(final GoogleHotwordServiceClient client) {
        this.client = client;
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        Log.i("GoogleHotwordClient", "Hotword service disconnected");
        this.client.isBound = false;
        this.client.hotwordService = null;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        Log.i("GoogleHotwordClient", "Hotword service connected");
        final GoogleHotwordServiceClient client = this.client;
        IHotwordService hotwordService;
        if (binder != null) {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.hotword.service.IHotwordService");
            // queryLocalInterface returns the service object itself when it runs in the same
            // process; otherwise calls go through a proxy over the binder.
            hotwordService = queryLocalInterface instanceof IHotwordService ? (IHotwordService)queryLocalInterface : new IHotwordService$Stub$Proxy(binder);
        } else {
            // A null binder leaves hotwordService null, so internalRequestHotword below sends no
            // request.
            hotwordService = null;
        }
        client.hotwordService = hotwordService;
        this.client.internalRequestHotword();
    }
}
