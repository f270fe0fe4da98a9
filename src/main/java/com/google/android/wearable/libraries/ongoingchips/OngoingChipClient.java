/*
 * Lets an app post, update and remove ongoing chips through a bound service. Each public call
 * wraps its work in a Runnable and hands it to whenConnected. When connected, whenConnected posts
 * the task to the main-thread handler; otherwise it queues the task and may start a bind, and the
 * connection callback later drains the queue. After construction, connectedState, chipService and
 * queuedRunnables are read and written under lock, which the connection callback and the tasks
 * share. If the service cannot be resolved or bound, the state becomes NO_VALID_SERVICE: tasks
 * keep being queued, and a bind is retried only once 30 minutes have passed since the last check.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Queue;

public final class OngoingChipClient {
    /**
     * The same intent is used to resolve the service in initialize and to bind in
     * bindToChipService.
     */
    private final Intent startChipServiceIntent;
    /**
     * Uptime of the last resolve or failed bind; whenConnected measures the 30-minute retry window
     * from it.
     */
    private long lastCheckedValidServiceMs;
    public IOngoingChipService chipService;
    public OngoingChipClient$ConnectedState connectedState;
    private final OngoingChipClient$ServiceBinder serviceBinder;
    public final Handler mainThreadHandler;
    private final OngoingChipClient$OngoingChipConnection chipConnection;
    private final PackageManager packageManager;
    /**
     * Tasks waiting for a connection. onServiceConnected moves them to the handler in order, and
     * nothing else removes them.
     */
    public final Queue queuedRunnables;
    public final Object lock;
    public final String packageName;

    /**
     * Creates an instance of the ongoing chip client.
     */
    public static OngoingChipClient create(Context context) {
        // Binding and package lookups use the application context, while the package name sent to
        // the service comes from the passed context.
        Context applicationContext = context.getApplicationContext();
        OngoingChipClient client =
                new OngoingChipClient(
                        new OngoingChipClient$ServiceBinder(applicationContext),
                        context.getPackageName(),
                        new Handler(Looper.getMainLooper()),
                        applicationContext.getPackageManager());
        // initialize runs before the client is returned, so the first call already knows whether
        // the service resolves.
        return client.initialize();
    }

    private OngoingChipClient(OngoingChipClient$ServiceBinder serviceBinder,
                              String packageName,
                              Handler mainThreadHandler,
                              PackageManager packageManager) {
        this.startChipServiceIntent = new Intent("android.wearable.libraries.ongoingchips.ACTION_ONGOING_CHIP")
                .setPackage("com.google.android.wearable.app");
        this.lock = new Object();
        this.chipConnection = new OngoingChipClient$OngoingChipConnection(this);
        this.queuedRunnables = new ArrayDeque();
        this.connectedState = OngoingChipClient$ConnectedState.STATE_DISCONNECTED;
        this.serviceBinder = (OngoingChipClient$ServiceBinder) Preconditions.checkNotNull(serviceBinder);
        this.packageName = (String) Preconditions.checkNotNull(packageName);
        this.mainThreadHandler = (Handler) Preconditions.checkNotNull(mainThreadHandler);
        this.packageManager = packageManager;
    }

    private OngoingChipClient initialize() {
        synchronized(this.lock) {
            this.lastCheckedValidServiceMs = SystemClock.uptimeMillis();
            // A null result means no installed service matches the intent, so the state is set to
            // NO_VALID_SERVICE.
            if(this.packageManager.resolveService(this.startChipServiceIntent, 0) == null) {
                this.connectedState = OngoingChipClient$ConnectedState.NO_VALID_SERVICE;
            } else {
                this.connectedState = OngoingChipClient$ConnectedState.STATE_DISCONNECTED;
            }

            return this;
        }
    }

    /**
     * Creates/updates a chip with the given ID.
     */
    public final void postOrUpdateChip(String chipId, OngoingChip chip) {
        this.whenConnected(new OngoingChipClient$$Lambda$0(this, chipId, chip));
    }

    /**
     * Removes the chip with the given ID.
     */
    public final void removeChip(String chipId) {
        this.whenConnected(new OngoingChipClient$$Lambda$1(this, chipId));
    }

    /**
     * Invokes the runnable when the OngoingChip service is connected. If this requires an async
     * connection, the operation will be queued until the connection happens.
     */
    public final void whenConnected(Runnable r) {
        synchronized(this.lock) {
            boolean skipBinding = true;
            // When already connected, the task is posted rather than run inline, so it executes
            // later on the main thread.
            if(this.connectedState == OngoingChipClient$ConnectedState.STATE_CONNECTED) {
                this.mainThreadHandler.post(r);
                return;
            }

            this.queuedRunnables.add(r);
            // Without a valid service, binding is only retried 30 minutes after the last check.
            if(this.connectedState != OngoingChipClient$ConnectedState.NO_VALID_SERVICE || SystemClock.uptimeMillis() - this.lastCheckedValidServiceMs > 1800000) {
                skipBinding = false;
            }

            // Example: in NO_VALID_SERVICE with the last check at uptime 1,000,000 ms, a call at
            // 2,700,000 ms only queues its task, while a call at 2,800,001 ms goes on to bind.
            if(skipBinding) {
                return;
            }

            // While STATE_CONNECTING, the task just waits in the queue for onServiceConnected;
            // otherwise a new bind starts.
            if(this.connectedState != OngoingChipClient$ConnectedState.STATE_CONNECTING) {
                if(this.connectedState != OngoingChipClient$ConnectedState.STATE_CONNECTED) {
                    this.bindToChipService();
                    return;
                }

                StringBuilder message = new StringBuilder(String.valueOf(this.connectedState).length() + 9);
                message.append("State is ").append(String.valueOf(this.connectedState));
                throw new IllegalStateException(message.toString());
            }

            return;
        }
    }

    /**
     * Called only from whenConnected, with the lock held, which is why it updates connectedState
     * and chipService directly.
     */
    private void bindToChipService() {
        if(Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
            Log.d("OngoingChipClient", "Binding to OngoingChip service");
        }

        OngoingChipClient$ServiceBinder binder = this.serviceBinder;
        Intent intent = this.startChipServiceIntent;
        OngoingChipClient$OngoingChipConnection connection = this.chipConnection;
        // The bind also starts the service if it is not running.
        if(binder.appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            if(Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                Log.d("OngoingChipClient", "Bound to OngoingChip service. Connecting...");
            }

            // STATE_CONNECTING stops later whenConnected calls from binding again until the
            // connection callback runs.
            this.connectedState = OngoingChipClient$ConnectedState.STATE_CONNECTING;
        } else {
            // A failed bind restarts the 30-minute retry window from now.
            this.lastCheckedValidServiceMs = SystemClock.uptimeMillis();
            // Callers reach here only from STATE_DISCONNECTED or NO_VALID_SERVICE, so this branch
            // runs for NO_VALID_SERVICE: it unbinds the connection and clears chipService.
            if(this.connectedState != OngoingChipClient$ConnectedState.STATE_DISCONNECTED) {
                if(Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                    Log.d("OngoingChipClient", "Disconnecting...");
                }

                OngoingChipClient$ServiceBinder unbinder = this.serviceBinder;
                OngoingChipClient$OngoingChipConnection unbindConnection = this.chipConnection;
                unbinder.appContext.unbindService(unbindConnection);
                this.connectedState = OngoingChipClient$ConnectedState.STATE_DISCONNECTED;
                this.chipService = null;
                if(Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                    Log.d("OngoingChipClient", "Disconnected.");
                }
            }

            // Queued tasks stay in the queue and run only if a later bind succeeds.
            this.connectedState = OngoingChipClient$ConnectedState.NO_VALID_SERVICE;
            Log.e("OngoingChipClient", "Failed to bind to OngoingChip service");
        }
    }
}
