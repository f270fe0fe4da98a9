/*
 * Builds the user-settings manager on a named background runnable and wires it into the process.
 * The manager is installed as the process-wide instance, listens for "user_settings" data, gets
 * its decision listener attached and is added to dump output. It then syncs from existing data
 * items and registers its retry receiver last.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.host.BaseDispatchingWearableListenerService;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.usersettings.UserSettingsManager;

final class LongLivedProcessInitializer$5 extends AbstractCwRunnable {
    final LongLivedProcessInitializer initializer;
    final Context context;

    @Override
    public final void run() {
        // The wearable host comes from the initializer's holder via get(), so it is resolved only
        // when this runnable runs.
        UserSettingsManager userSettingsManager = new UserSettingsManager(this.context, WearableHost.getSharedClient(), (WearableHost) this.initializer.wearableHost.get());
        UserSettingsManager.INSTANCE.init(userSettingsManager);
        userSettingsManager.wearableHost.addDataListenerForFeature("user_settings", userSettingsManager.networkListener);
        userSettingsManager.stateDecider.listener = userSettingsManager.decisionListener;
        BaseDispatchingWearableListenerService.addDumpable("UserSettingsManager", userSettingsManager);
        // Listener wiring is done before this initial sync from stored data items.
        userSettingsManager.syncFromDataItems();
        userSettingsManager.context.registerReceiver(userSettingsManager.receiver, new IntentFilter("com.google.android.clockwork.usersettings.action.RETRY"));
    }

    public LongLivedProcessInitializer$5(LongLivedProcessInitializer longLivedProcessInitializer, Context context) {
        super("UserSettingsManager.init");
        this.initializer = longLivedProcessInitializer;
        this.context = context;
    }
}
