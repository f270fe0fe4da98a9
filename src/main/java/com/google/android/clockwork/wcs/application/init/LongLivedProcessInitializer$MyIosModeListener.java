/*
 * Callback run once the iOS-mode state is known. In iOS mode before Android R it starts the
 * clockwork proxy: it registers the proxy for "clockwork_proxy" messages and connected-node
 * changes, posts message 3 to the proxy's handler, adds it to dump output and broadcasts a
 * proxy-configure intent. On R and later it only logs. It then passes the mode with the migration
 * stream manager to the initializer, or, if that manager is not set yet, stores the mode on the
 * initializer.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.os.Trace;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.proxy.ClockworkProxy;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.proxy.ClockworkHomeProxy;
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager;
import com.google.android.clockwork.host.BaseDispatchingWearableListenerService;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.wcs.cloudsync.ConnectionSetupHelper;

final class LongLivedProcessInitializer$MyIosModeListener implements ConnectionSetupHelper.IosModeListener {
    final LongLivedProcessInitializer initializer;

    public LongLivedProcessInitializer$MyIosModeListener(LongLivedProcessInitializer longLivedProcessInitializer) {
        this.initializer = longLivedProcessInitializer;
    }

    @Override
    public final void onIosModeKnown(boolean isIosMode) {
        if (isIosMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                LogUtil.logDOrNotUser("Initialiser", "ClockworkProxy is disabled");
            } else {
                Trace.beginSection("ClockworkProxy");
                WearableHost wearableHost = WearableHost.getInstance(this.initializer.context);
                ClockworkProxy clockworkProxy = new ClockworkHomeProxy(this.initializer.context);
                wearableHost.addMessageListenerForFeature("clockwork_proxy", clockworkProxy);
                wearableHost.addConnectedNodesListener(clockworkProxy);
                // Message 3 is queued on the proxy's own handler, so it is processed on that
                // handler's thread after the listener registrations above have finished.
                Message obtain = Message.obtain(clockworkProxy.handler, 3);
                clockworkProxy.handler.sendMessage(obtain);
                BaseDispatchingWearableListenerService.addDumpable("ClockworkProxy", clockworkProxy);
                this.initializer.context.sendBroadcast(new Intent("com.google.android.clockwork.settings.CONFIGURE_PROXY"));
                // endSection closes the section opened by beginSection above and must run on the
                // same thread to pair with it.
                Trace.endSection();
            }
        }
        FeatureFlags.INSTANCE.get(this.initializer.context).isPhenotypeUpdateAppPropsEnabled();
        MigrationStreamManager migrationStreamManager = this.initializer.migrationStreamManager;
        // Which path runs depends only on whether the stream manager field is null at this moment;
        // when it is, isIosMode is saved on the initializer instead.
        if (migrationStreamManager != null) {
            this.initializer.onIosModeAndStreamClientReady(isIosMode, migrationStreamManager);
            return;
        }
        LongLivedProcessInitializer longLivedProcessInitializer = this.initializer;
        longLivedProcessInitializer.isIosMode = isIosMode;
    }
}
