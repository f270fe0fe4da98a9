/*
 * Keeps the debug broadcast receiver registered only while the device counts as being in developer
 * or debug mode. Each onChange re-reads that state and compares it with isReceiverRegistered, so a
 * receiver is registered or unregistered only when the state flips. The receiver's
 * requireMainThread decides whether registration goes through the app context or the background
 * registrar, and unregistration follows the same path. onChange is synchronized, so concurrent
 * callbacks cannot register the receiver twice.
 */
package com.google.android.clockwork.wcs.externaltools;

import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.BackgroundBroadcastRegistrar;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.BuildUtils;

import dagger.Lazy;

/**
 * Register/Unregister debug broadcast receiver if development setting is toggled.
 */

public final class DevelopmentSettingObserver extends ContentObserver {

    private static final String TAG = "DevelopmentSettingObserver";
    private final Context appContext;
    private final BackgroundBroadcastRegistrar backgroundBroadcastRegistrar;
    private final Lazy<DebugSurfaceBroadcastReceiver> debugSurfaceBroadcastReceiver;
    /**
     * This starts false, so the first onChange that sees the enabled state registers the receiver.
     */
    private boolean isReceiverRegistered = false;

    public DevelopmentSettingObserver(
            Context appContext, Lazy<DebugSurfaceBroadcastReceiver> debugSurfaceBroadcastReceiver) {
        super(/* Handler= */ null);
        this.appContext = appContext;
        this.backgroundBroadcastRegistrar = (BackgroundBroadcastRegistrar) BackgroundBroadcastRegistrar.INSTANCE.get(appContext);
        this.debugSurfaceBroadcastReceiver = debugSurfaceBroadcastReceiver;
    }

    /**
     * Non-user builds always count as enabled. On user builds the global
     * development_settings_enabled value must be nonzero, and a missing value defaults to 0, which
     * means disabled.
     */
    private boolean isDeviceInDeveloperOrDebugMode() {
        return !BuildUtils.IS_USER_BUILD
                || Settings.Global.getInt(
                        appContext.getContentResolver(), "development_settings_enabled", /* def= */ 0)
                        != 0;
    }

    @Override
    public synchronized void onChange(boolean selfChange) {
        boolean isEnabled = isDeviceInDeveloperOrDebugMode();
        if (isEnabled) {
            if (!isReceiverRegistered) {
                LogUtil.logI(TAG, "Registering Debug broadcast receiver.");
                LongLivedBroadcastReceiver receiver = debugSurfaceBroadcastReceiver.get();
                // The registration path is chosen here, and the unregister branch below must make
                // the same choice to remove the receiver from where it was added.
                if (receiver.requireMainThread()) {
                    appContext.registerReceiver(
                            receiver.getBroadcastReceiver(),
                            receiver.getIntentFilter(),
                            receiver.getPermission(),
                            /* scheduler= */ null);
                } else {
                    backgroundBroadcastRegistrar.registerReceiver(
                            receiver.getBroadcastReceiver(),
                            receiver.getIntentFilter(),
                            receiver.getPermission());
                }
            }
        } else {
            if (isReceiverRegistered) {
                LogUtil.logI(TAG, "Unregistering Debug broadcast receiver.");
                LongLivedBroadcastReceiver receiver = debugSurfaceBroadcastReceiver.get();
                if (receiver.requireMainThread()) {
                    appContext.unregisterReceiver(receiver.getBroadcastReceiver());
                } else {
                    // This unregisters through the registrar's own context, matching the
                    // background registration above.
                    backgroundBroadcastRegistrar.appContext.unregisterReceiver(receiver.getBroadcastReceiver());
                }
            }
        }
        // Taken from the setting read above, so the next call acts only on a change between enabled and
        // disabled.
        isReceiverRegistered = isEnabled;
    }
}
