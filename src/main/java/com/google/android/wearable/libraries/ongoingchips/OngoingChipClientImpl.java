/*
 * Keeps a bound connection to the ongoing chip service and runs chip requests once it is live.
 * whenConnected posts a runnable to the main-thread handler at once when connected; otherwise it
 * queues the runnable and, unless a recent bind failed, binds through ServiceBinder's context with
 * OngoingChipConnection as the callback. That connection's onServiceConnected stores the service
 * proxy, marks the client connected and posts every queued runnable. connectedState, chipService
 * and queuedRunnables are read and written under lock, and runnables such as RemoveChipRunnable
 * take the same lock before calling chipService.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The newer chip client; the project's OngoingChipClient is the older version, a class, so this one
 * stands alone.
 */
public final class OngoingChipClientImpl {
    public IOngoingChipService$Stub$Proxy chipService;
    /**
     * Uptime in milliseconds of the last failed bind; whenConnected uses it to hold off new bind
     * attempts.
     */
    public long lastCheckedValidServiceMs;
    public final String packageName;
    public final Intent startChipServiceIntent;
    private final ServiceBinder serviceBinder;
    /** Guards the connection state, the chip service and the queued runnables. */
    public final Object lock = new Object();

    /**
     * One connection object per client, so the same instance is passed to both bindService and
     * unbindService.
     */
    private final OngoingChipConnection chipConnection = new OngoingChipConnection(this);

    /**
     * Methods to invoke once the connection has been established. This should be accessed while
     * holding the lock.
     */
    public final Queue queuedRunnables;

    /**
     * Every chip runnable runs through this handler, whether posted at once or drained from the
     * queue after connecting.
     */
    public final Handler mainThreadHandler;

    /** 1: not connected, 2: connecting, 3: connected, 4: binding failed. */
    public int connectedState;

    public final PackageManager packageManager;

    public OngoingChipClientImpl(
        ServiceBinder serviceBinder,
        String packageName,
        Handler mainThreadHandler,
        PackageManager packageManager,
        Intent startChipServiceIntent) {
        this.queuedRunnables = new ArrayDeque();
        this.connectedState = 1;
        this.serviceBinder = serviceBinder;
        // checkNotNull throws NullPointerException for a null package name; the name is written
        // into every chip request.
        this.packageName = (String) Preconditions.checkNotNull(packageName);
        this.mainThreadHandler = mainThreadHandler;
        this.packageManager = packageManager;
        this.startChipServiceIntent = startChipServiceIntent;
    }

    /**
     * Runs the runnable on the main thread once the service is connected, binding first when
     * needed; always called with or takes the lock, so state checks and queueing are atomic.
     */
    public final void whenConnected(Runnable runnable) {
        synchronized (this.lock) {
            if (this.connectedState == 3) {
                this.mainThreadHandler.post(runnable);
                return;
            }
            // Queued before any bind, so onServiceConnected finds it and posts it.
            this.queuedRunnables.add(runnable);
            // A bind is tried unless the last attempt failed less than 1,800,000 ms (30 minutes)
            // ago; e.g. a failure at uptime 1,000,000 makes a call at 2,000,000 only queue, while
            // a call at 2,900,000 binds again.
            if (this.connectedState != 4 ||
                SystemClock.uptimeMillis() - this.lastCheckedValidServiceMs > 1800000) {
                int i = this.connectedState;
                // State 2 means a bind is already pending, so the runnable just waits in the
                // queue.
                if (i != 2) {
                    if (i == 3) {
                        StringBuilder sb = new StringBuilder("State is ");
                        String valueOf = String.valueOf("STATE_CONNECTED");
                        sb.append(valueOf.length() != 0 ? "STATE_CONNECTED" : "STATE_CONNECTED");
                        throw new IllegalStateException(sb.toString());
                    }
                    if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                        Log.d("OngoingChipClient", "Binding to OngoingChip service");
                    }
                    ServiceBinder serviceBinder = this.serviceBinder;
                    Intent intent = this.startChipServiceIntent;
                    OngoingChipConnection chipConnection = this.chipConnection;
                    // Context.BIND_AUTO_CREATE creates the service if it is not
                    // running.
                    if (serviceBinder.appContext.bindService(intent, chipConnection, Context.BIND_AUTO_CREATE)) {
                        if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                            Log.d("OngoingChipClient", "Bound to OngoingChip service. Connecting...");
                        }
                        // Stays 2 until OngoingChipConnection reports the connection and sets 3.
                        this.connectedState = 2;
                    } else {
                        // Starts the 30-minute wait before the next bind attempt.
                        this.lastCheckedValidServiceMs = SystemClock.uptimeMillis();
                        int i2 = this.connectedState;
                        // When the previous state was not 1, such as 4 after an earlier failure,
                        // the connection is unbound and the proxy cleared before marking failure.
                        if (i2 != 1) {
                            if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                                Log.d("OngoingChipClient", "Disconnecting...");
                            }
                            ServiceBinder serviceBinder2 = this.serviceBinder;
                            OngoingChipConnection chipConnection2 = this.chipConnection;
                            serviceBinder2.appContext.unbindService(chipConnection2);
                            this.connectedState = 1;
                            this.chipService = null;
                            if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                                Log.d("OngoingChipClient", "Disconnected.");
                            }
                        }
                        // The queued runnables stay queued and run only after a later bind
                        // succeeds.
                        this.connectedState = 4;
                        Log.e("OngoingChipClient", "Failed to bind to OngoingChip service");
                    }
                }
            }
        }
    }

    /**
     * The remove request is sent on the main thread once the service is connected.
     */
    public final void removeChip() {
        whenConnected(new RemoveChipRunnable(this));
    }
}
