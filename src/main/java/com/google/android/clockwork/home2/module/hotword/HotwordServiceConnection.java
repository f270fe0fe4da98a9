/*
 * Receives bind callbacks for GoogleHotwordServiceClient and keeps its mHotwordService and
 * mIsBound fields in step with the connection. On connect it stores the service interface and
 * resends the current start or stop request, so a request made before the connection finished
 * still takes effect. On disconnect it clears both fields so the next ensureConnected binds again.
 */
package com.google.android.clockwork.home2.module.hotword;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.hotword.service.IHotwordService;
import com.google.android.hotword.service.IHotwordService$Stub$Proxy;

final class HotwordServiceConnection implements ServiceConnection {
    private final GoogleHotwordServiceClient mClient;

    HotwordServiceConnection(GoogleHotwordServiceClient client) {
        mClient = client;
    }

    @Override  // ServiceConnection
    public void onServiceConnected(ComponentName unused, IBinder service) {
        Log.i(GoogleHotwordServiceClient.TAG, "Hotword service connected");
        IHotwordService hotwordService;
        if (service == null) {
            hotwordService = null;
        } else {
            // Use the local implementation if available, otherwise a remote proxy.
            IInterface localInterface =
                    service.queryLocalInterface("com.google.android.hotword.service.IHotwordService");
            // queryLocalInterface returns the service object itself when it lives in this process;
            // otherwise calls go through a binder proxy.
            hotwordService = localInterface instanceof IHotwordService
                    ? (IHotwordService) localInterface
                    : new IHotwordService$Stub$Proxy(service);
        }
        mClient.mHotwordService = hotwordService;
        // Sends the state recorded by the latest start or stop, which may have been skipped while
        // the service was null.
        mClient.internalRequestHotword();
    }

    @Override  // ServiceConnection
    public void onServiceDisconnected(ComponentName unused) {
        Log.i(GoogleHotwordServiceClient.TAG, "Hotword service disconnected");
        // Clearing mIsBound lets the next ensureConnected reach internalBind and bind again.
        mClient.mIsBound = false;
        mClient.mHotwordService = null;
    }
}
