/*
 * Broadcast receiver that ignores the intent's contents. It builds an OemSetupBroadcastManager
 * from the background executor, feature manager and ambient config singletons, then starts
 * loadOemSetupData.
 */
package com.google.android.clockwork.home.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.DefaultAmbientConfig;
import com.google.android.clockwork.settings.utils.FeatureManager;

public class RetailOemSetupReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        new OemSetupBroadcastManager(context, ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor(), null, (FeatureManager) FeatureManager.INSTANCE.get(context), (AmbientConfig) DefaultAmbientConfig.INSTANCE.get(context), true, false).loadOemSetupData();
    }
}
