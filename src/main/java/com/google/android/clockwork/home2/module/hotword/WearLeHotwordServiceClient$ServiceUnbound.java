/*
 * Client state while no service interface is held. Each request records the wanted listen flag
 * and, outside the backoff window, asks the system to bind; the connection callback later switches
 * to the bound state and replays the flag. Failed binds widen the window exponentially.
 */
package com.google.android.clockwork.home2.module.hotword;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Log;

final class WearLeHotwordServiceClient$ServiceUnbound implements WearLeHotwordServiceClient$State {
    private final WearLeHotwordServiceClient mClient;
    /**
     * -1 means no bind has failed yet, so the first request always binds.
     */
    public long mLastTryBind;
    /**
     * Minimum wait after a failed bind before trying again; it is doubled on each failure.
     */
    public long mNextTryBindDeltaMs;

    WearLeHotwordServiceClient$ServiceUnbound(WearLeHotwordServiceClient client) {
        this.mClient = client;
        this.mLastTryBind = -1;
        this.mNextTryBindDeltaMs = 50;
    }

    @Override
    public final void requestHotword(boolean shouldListen) {
        this.mClient.mClientStartRequested = shouldListen;
        boolean shouldBind;
        // Example: after one failure the delta is 100 ms, so a request 60 ms later only records
        // the flag, and one 120 ms later binds again. Requests inside the window still update
        // mClientStartRequested.
        if (this.mLastTryBind <= 0 || SystemClock.elapsedRealtime() - this.mLastTryBind >= this.mNextTryBindDeltaMs) {
            shouldBind = true;
        } else {
            shouldBind = false;
        }
        if (shouldBind) {
            Intent intent = new Intent("com.google.android.clockwork.hotwordle.HOTWORD_SERVICE").setPackage("com.google.android.clockwork.hotwordle");
            // On success mLastTryBind is left unchanged, so requests made before
            // onServiceConnected arrives bind again immediately.
            if (!this.mClient.mContext.bindService(intent, this.mClient.mConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT)) {
                // Back off exponentially before the next bind attempt, capped at two minutes.
                this.mLastTryBind = SystemClock.elapsedRealtime();
                // Trace: 50 doubles to 100, 200, 400 and on up to 102400 ms after eleven failures;
                // the twelfth would give 204800, so the delta stays at 120000 from then on.
                this.mNextTryBindDeltaMs = Math.min(DateUtils.SECOND_IN_MILLIS * 120, this.mNextTryBindDeltaMs << 1);
                long nextTryMs = this.mNextTryBindDeltaMs;
                Log.w(WearLeHotwordServiceClient.TAG, new StringBuilder(70).append("Hotword LE service not available; retrying in ").append(nextTryMs).append(" ms.").toString());
            }
        }
    }
}
