/*
 * Listens for two retail broadcasts, and on either one reloads OEM setup data on a background
 * thread through an OemSetupBroadcastManager. goAsync keeps the broadcast open until that
 * background work calls finish. The constructor only stores the Lazy dependencies, and they are
 * resolved inside the background task.
 */
package com.google.android.clockwork.wcs.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.DefaultAmbientConfig;
import com.google.android.clockwork.settings.utils.FeatureManager;

import dagger.Lazy;

public final class RetailOemSetupReceiver extends BroadcastReceiver
        implements LongLivedBroadcastReceiver {

    public final Lazy executors;
    public final Lazy watchFaceBackgroundJobs;
    public final Lazy oemWatchFacesConfiguration;

    public RetailOemSetupReceiver(
            Lazy executors,
            Lazy watchFaceBackgroundJobs,
            Lazy oemWatchFacesConfiguration) {
        this.executors = executors;
        this.watchFaceBackgroundJobs = watchFaceBackgroundJobs;
        this.oemWatchFacesConfiguration = oemWatchFacesConfiguration;
    }

    @Override
    public BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        // Both actions lead to the same handling. onReceive does not check which action arrived.
        filter.addAction("com.google.android.clockwork.action.RETAIL_OEM_SETUP");
        filter.addAction("com.google.android.clockwork.home.retail.action.STARTED_RETAIL_DREAM");
        return filter;
    }

    @Override
    public String getPermission() {
        return null;
    }

    @Override
    public boolean requireMainThread() {
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The pending result keeps the broadcast alive after onReceive returns. It must be
        // finished from the background task once loading is done.
        final BroadcastReceiver.PendingResult pendingResult = goAsync();
        ((IExecutors) executors.get()).getBackgroundExecutor().execute(
                new WrappedCwRunnable("RetailOemSetupReceiver#onReceive", () -> {
                    // A fresh manager is built for each broadcast, using the same background
                    // executor and the stored Lazy dependencies.
                    OemSetupBroadcastManager manager = new OemSetupBroadcastManager(
                        context,
                        ((IExecutors) executors.get()).getBackgroundExecutor(),
                        null,
                        null,
                        (FeatureManager) FeatureManager.INSTANCE.get(context),
                        (AmbientConfig) DefaultAmbientConfig.INSTANCE.get(context),
                        watchFaceBackgroundJobs,
                        true,
                        false,
                        oemWatchFacesConfiguration
                    );

                    manager.loadOemSetupData();
                    // Finishing here, after loading, keeps the broadcast open for the whole load.
                    pendingResult.finish();
                }));
    }
}
