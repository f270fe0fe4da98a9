/*
 * Drives hotword detection for the hotwordle package through a state object that handles every
 * start or stop request: unavailable when the package is missing, unbound while binding, and bound
 * once connected. WearLeHotwordServiceConnection swaps the state on bind callbacks, and the states
 * record the last requested start flag in clientStartRequested. The public methods check that they
 * run on the main thread.
 */
package com.google.android.clockwork.home.module.hotword;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

/**
 * Client for the hotword service running in Wearle instances.
 */
public final class WearLeHotwordServiceClient implements HotwordServiceClient {
    public final Context context;
    public final WearLeHotwordServiceConnection connection;
    public boolean clientStartRequested;
    public WearLeHotwordState state;

    WearLeHotwordServiceClient(final Context context) {
        this.context = context.getApplicationContext();
        this.connection = new WearLeHotwordServiceConnection(this);
        this.clientStartRequested = false;
        // The package check runs only here, and WearLeServiceUnavailable never binds, so for a
        // missing package this instance stays unavailable.
        this.state = (this.isHotwordServiceAvailable() ? new WearLeServiceUnbound(this) : new WearLeServiceUnavailable());
    }

    private final boolean isHotwordServiceAvailable() {
        try {
            // Flags of 0 only test that the package is installed; NameNotFoundException means it
            // is not.
            this.context.getPackageManager().getPackageInfo("com.google.android.clockwork.hotwordle", 0);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    @Override
    public final void start() {
        ThreadUtils.checkOnMainThread();
        this.state.requestHotword(true);
    }

    @Override
    public final void stop() {
        ThreadUtils.checkOnMainThread();
        this.state.requestHotword(false);
    }

    @Override
    public final boolean isStarted() {
        ThreadUtils.checkOnMainThread();
        return this.clientStartRequested;
    }

    /**
     * Left empty because WearLeServiceUnbound retries binding on each start or stop request.
     */
    @Override
    public final void ensureConnected() {
    }
}
