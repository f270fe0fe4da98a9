/*
 * Handles the moment the iOS mode becomes known. In iOS mode it first sets up a ClockworkHomeProxy
 * and registers it with the wearable host. The combined setup in onIosModeAndStreamClientReady
 * needs both this mode and the stream manager, and the two arrive separately. If the stream
 * manager's service connection has already stored the manager, this listener runs the setup
 * itself. Otherwise it stores the mode in mIsIosMode so that the connection can run the setup when
 * it binds.
 */
package com.google.android.clockwork.home;

import android.content.Intent;
import android.os.Message;
import android.os.Trace;

import com.google.android.clockwork.home.cloudsync.ConnectionSetupHelper$IosModeListener;
import com.google.android.clockwork.home.proxy.ClockworkHomeProxy;
import com.google.android.clockwork.host.BaseDispatchingWearableListenerService;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.proxy.ClockworkProxy;

import java.lang.ref.WeakReference;

final class LongLivedProcessInitializer$MyIosModeListener implements ConnectionSetupHelper$IosModeListener {
    public final LongLivedProcessInitializer initializer;
    LongLivedProcessInitializer$MyIosModeListener(LongLivedProcessInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void onIosModeKnown(final boolean isIosMode) {
        if (isIosMode) {
            ClockworkProxy clockworkProxy;
            Trace.beginSection("ClockworkProxy");
            clockworkProxy = new ClockworkHomeProxy(this.initializer.mContext);
            WearableHost.getInstance(this.initializer.mContext).addMessageListenerForFeature("clockwork_proxy", clockworkProxy);
            WearableHost.addConnectedNodesListener(clockworkProxy);
            // Message 3 goes to the proxy's own handler, so whatever that message starts runs on
            // the handler's looper, not in this call.
            Message message = Message.obtain(clockworkProxy.handler, 3);
            clockworkProxy.handler.sendMessage(message);
            // Only a weak reference is kept, so registering the proxy for dumps does not by itself
            // keep it alive.
            BaseDispatchingWearableListenerService.dumpables.put("ClockworkProxy", new WeakReference<>(clockworkProxy));
            this.initializer.mContext.sendBroadcast(new Intent("com.google.android.clockwork.settings.CONFIGURE_PROXY"));
            Trace.endSection();
        }
        if (this.initializer.mStreamManager != null) {
            this.initializer.onIosModeAndStreamClientReady(isIosMode, this.initializer.mStreamManager);
        } else {
            // A non-null Boolean here tells the stream manager connection that the mode is known,
            // and it then runs the combined setup.
            this.initializer.mIsIosMode = Boolean.valueOf(isIosMode);
        }
    }
}
