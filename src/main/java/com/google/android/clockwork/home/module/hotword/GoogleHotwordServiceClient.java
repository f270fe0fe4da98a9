package com.google.android.clockwork.home.module.hotword;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.hotword.service.IHotwordService;

/**
 * A hotword service client that communicates with GSA.
 * Note that currently there can be only one client at a time.
 */
public final class GoogleHotwordServiceClient implements HotwordServiceClient {
    /**
     * Wait after a failed bind before trying again. It starts at 50 ms, doubles on each failure
     * and is capped at 120000 ms.
     */
    private long nextTryBindDeltaMs;
    private final Context context;
    private final GoogleHotwordServiceConnection connection;

    /** if service is bound. We still need to wait for the service to be connected.*/
    public boolean isBound;

    /**
     * Starts true, so the first bind attempt is never held back. After that it holds the result of
     * the latest bindService call.
     */
    private boolean isAvailable = true;
    private boolean hotwordStart = false;

    public IHotwordService hotwordService = null;

    /**
     * Elapsed-realtime stamps. -1 means never set, and the "> 0" checks treat that as no prior
     * attempt.
     */
    private long lastTryBind = -1L;
    private long lastBindSuccess = -1L;

    /**
     * If we are bound but not receiving a service connected callback for an extended amount of
     * time, let's re-bind to the service again.
     */
    private static final long timeoutReBind = 20000L; // 20 seconds

    public GoogleHotwordServiceClient(final Context context) {
        isBound = false;
        nextTryBindDeltaMs = 50L;
        this.context = context.getApplicationContext();
        this.connection = new GoogleHotwordServiceConnection(this);
    }

    /**
     * Ensures that a service connection exists and is valid.
     */
    @Override
    public final void ensureConnected() {
        if (this.isBound) {
            // A bound binder that has died is dropped and bound afresh within the same call.
            if (this.hotwordService != null && !this.hotwordService.asBinder().isBinderAlive()) {
                // The service is dead, time to unbind and rebind.
                Log.i("GoogleHotwordClient", "releasing dead hotword service connection and rebinding");
                this.context.unbindService(this.connection);
                this.isBound = false;
                this.hotwordService = null;
                // Fall through and rebind
            } else {
                if (this.hotwordService != null) {
                    // Bound and connected to a valid service. We are good.
                    return;
                }
                // We are bound but not connected. Our client has called start() on the hotword
                // client, and we have been trying bind. However, we have yet to receive the
                // callback service connection callback.
                Log.i("GoogleHotwordClient", "ensureConnected while bound and waiting for connection to complete.");
                // Example: bound 5000 ms ago with no connection callback yet, so wait 15000 ms
                // more. If no bind has ever succeeded, rebind at once.
                if (this.lastBindSuccess > 0 && SystemClock.elapsedRealtime() - this.lastBindSuccess < GoogleHotwordServiceClient.timeoutReBind) {
                    // We have yet to time out.
                    final long remainingTimeMs = GoogleHotwordServiceClient.timeoutReBind - (SystemClock.elapsedRealtime() - this.lastBindSuccess);
                    Log.i("GoogleHotwordClient", new StringBuilder(59).append("Will wait at least ").append(remainingTimeMs).append(" ms before rebinding").toString());
                    return;
                }
                // Clearing isBound below lets the bind step run again in this same call.
                Log.i("GoogleHotwordClient", "Timing out and rebinding connection");
                // Fall through and rebind.
                this.isBound = false;
            }
        }

        // Binding if not already bound.
        if (!this.isBound) {
            // Don't attempt to bind if we have never tried, or if we have exceeded the wait bounds.
            // New starts or stops will trigger a bind attempt (which are re-requested shortly),
            // so debouncing equates to bind-requests.
            if (!this.isAvailable && this.lastTryBind > 0
                    && SystemClock.elapsedRealtime() - this.lastTryBind < this.nextTryBindDeltaMs) {
                // Still inside the backoff window after a failed bind. The next start or stop will
                // retry.
                return;
            }

            if (Log.isLoggable("GoogleHotwordClient", Log.DEBUG)) {
                Log.d("GoogleHotwordClient", "Binding to hotword service");
            }

            final Intent intent = new Intent("com.google.android.googlequicksearchbox.HOTWORD_SERVICE")
                    .setPackage("com.google.android.googlequicksearchbox");
            // The result is also stored in isAvailable,
            // which turns on the backoff check above.
            this.isBound = (this.isAvailable = this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT));

            if (this.isBound) {
                // Successfully called bindService, but have yet to receive service connection call.
                if (Log.isLoggable("GoogleHotwordClient", Log.DEBUG)) {
                    Log.d("GoogleHotwordClient", "Successfully bound to hotword service");
                }
                this.nextTryBindDeltaMs = 50L;
                this.lastBindSuccess = SystemClock.elapsedRealtime();
            } else {
                // Failed to call binding service. Exponential backoff.
                this.lastTryBind = SystemClock.elapsedRealtime();
                // Example: the first failure waits 100 ms, then 200, 400 and so on up to 102400.
                // After that the wait stays at 120000 ms.
                this.nextTryBindDeltaMs = Math.min(120000L, this.nextTryBindDeltaMs + this.nextTryBindDeltaMs);
                final StringBuilder sb = new StringBuilder(66);
                sb.append("Hotword service not available; retrying in ");
                sb.append(this.nextTryBindDeltaMs);
                sb.append(" ms");
                Log.w("GoogleHotwordClient", sb.toString());
            }
        }
    }

    @Override
    public final void start() {
        // The flag is set before connecting, so onServiceConnected sends this value if the service
        // is not connected yet.
        this.hotwordStart = true;
        this.ensureConnected();
        this.internalRequestHotword();
    }

    @Override
    public final void stop() {
        this.hotwordStart = false;
        this.ensureConnected();
        this.internalRequestHotword();
    }

    @Override
    public final boolean isStarted() {
        return this.hotwordStart;
    }

    /**
     * Sends the current start flag. It is skipped while unconnected, and the connection callback
     * calls this again. If the target package lacks RECORD_AUDIO, nothing is sent, not even a
     * stop.
     */
    final void internalRequestHotword() {
        final boolean hasPermission = this.context.getPackageManager().checkPermission("android.permission.RECORD_AUDIO", "com.google.android.googlequicksearchbox") == PackageManager.PERMISSION_GRANTED;
        if (Log.isLoggable("GoogleHotwordClient", Log.DEBUG)) {
            Log.d("GoogleHotwordClient", String.format("internalRequestHotword start=%b hasAudioPerm=%b", this.hotwordStart, hasPermission));
        }

        if (!hasPermission) {
            Log.w("GoogleHotwordClient", String.format("Hotword service in package %s doesn't have audio permissions.", "com.google.android.googlequicksearchbox"));
        } else if (this.hotwordService != null) {
            try {
                if (Log.isLoggable("GoogleHotwordClient", Log.DEBUG)) {
                    Log.d("GoogleHotwordClient", String.format("requestHotwordDetection start=%b isHotwordServiceRunning=%b", this.hotwordStart, this.hotwordService.isHotwordServiceRunning()));
                }
                this.hotwordService.requestHotwordDetection(this.context.getPackageName(), this.hotwordStart);
            } catch (RemoteException ex) {
                // Not retried here. The next start, stop or connection sends the flag again.
                Log.w("GoogleHotwordClient", "requestHotwordDetection - remote call failed", ex);
            }
        }
    }
}
