/*
 * Handles boot completion. It starts BootCompletedService under a wake lock through the injected
 * starter, then broadcasts either the enable or the disable multicore action, as a flag selects.
 * Any other intent, or a null one, is only logged.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;
import android.content.Intent;

import unnamed.LogUtil;
import unnamed.BaseReceiver;
import unnamed.WearFlags;
import unnamed.Provider2;
import unnamed.Shim;

public class BootCompletedReceiver extends BaseReceiver {
    public Provider2 serviceStarterProvider;

    @Override
    public final void onReceive(Context context, final Intent intent) {
        // Runs for every intent, including invalid ones, before serviceStarterProvider is read.
        initialize(context);
        if (intent != null && "android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            ((Shim) serviceStarterProvider.get()).startWakefulServiceSafely(context,
                    new Intent().setClassName(context, "com.google.android.clockwork.home.application.BootCompletedService"));

            // Exactly one of the two actions is broadcast on each boot, chosen by the current flag
            // value.
            Intent multicoreIntent = (Boolean) WearFlags.enableMulticoreViaPowerhint.retrieve()
                    ? new Intent("com.google.android.wearable.home.action.ENABLE_MULTICORE")
                    : new Intent("com.google.android.wearable.home.action.DISABLE_MULTICORE");
            context.sendBroadcast(multicoreIntent);
        } else {
            LogUtil.warn("BootCompletedReceiver", new StringBuilder(55).append("Invalid intent started BootCompletedReceiver: ").append(String.valueOf(intent)).toString());
        }
    }
}
