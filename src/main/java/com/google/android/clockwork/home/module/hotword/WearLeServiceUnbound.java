/*
 * Not-yet-connected state: each permitted request records the start flag and tries to bind the
 * hotwordle service, backing off after failed binds. A new instance is created when the client is
 * built and on each disconnect, so the backoff resets then.
 */
package com.google.android.clockwork.home.module.hotword;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;

final class WearLeServiceUnbound implements WearLeHotwordState {
    /**
     * A value of -1 means no bind has failed yet, which skips the backoff check.
     */
    private long lastTryBind;
    private long nextTryBindDeltaMs;
    private final WearLeHotwordServiceClient client;

    WearLeServiceUnbound(final WearLeHotwordServiceClient client) {
        this.client = client;
        this.lastTryBind = -1L;
        this.nextTryBindDeltaMs = 50L;
    }

    @Override
    public final void requestHotword(final boolean clientStartRequested) {
        // Without the permission, the request is dropped and not
        // recorded.
        if (this.client.context.getPackageManager().checkPermission("android.permission.RECORD_AUDIO", "com.google.android.clockwork.hotwordle") == PackageManager.PERMISSION_GRANTED) {
            this.client.clientStartRequested = clientStartRequested;
            // Inside the backoff window the request is recorded but no bind is tried; for example,
            // 80 ms after a failure with a 100 ms window, this returns.
            if (this.lastTryBind > 0 && SystemClock.elapsedRealtime() - this.lastTryBind < this.nextTryBindDeltaMs) {
                return;
            }
            final Intent intent = new Intent("com.google.android.clockwork.hotwordle.HOTWORD_SERVICE").setPackage("com.google.android.clockwork.hotwordle");
            final WearLeHotwordServiceClient client = this.client;
            // On success, this state stays in place until
            // onServiceConnected replaces it.
            final boolean bindService = client.context.bindService(intent, client.connection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
            if (!bindService) {
                this.lastTryBind = SystemClock.elapsedRealtime();
                // Each failure doubles the window, up to 120000 ms: 50 becomes 100, then 200, then
                // 400. A successful bind leaves both fields unchanged, so only failures cause a
                // wait.
                this.nextTryBindDeltaMs = Math.min(120000L, this.nextTryBindDeltaMs + this.nextTryBindDeltaMs);
                final StringBuilder sb = new StringBuilder(70);
                sb.append("Hotword LE service not available; retrying in ");
                sb.append(this.nextTryBindDeltaMs);
                sb.append(" ms.");
                Log.w("WearLeHotwordClient", sb.toString());
            }
        }
    }
}
