/*
 * Serialises work sent to one complication provider: actions go into a FIFO queue, a binding is
 * started when none exists, and a background DrainActionsRunnable sends the actions once the
 * service is connected. Updates are tracked per complication id with a callback and a timeout
 * runnable; finishing an update, whether called directly or by UpdateTimeoutRunnable, runs the
 * callback and then unbinds if no actions or updates remain. The manager's lock guards the queue
 * and both maps, and the binder's lock is taken inside it, so locks are always taken in the order
 * manager then binder.
 */
package com.google.android.clockwork.home.complications;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.gsf.GservicesValue;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Manages bound connections to complication providers and keeps track of tasks within those
 * connections.
 */
public final class ProviderConnectionManager {
    /**
     * Callbacks and timeout runnables for active update calls. If an update does not finish
     * before its timeout expires, it is treated as finished and the connection to the
     * complication provider may be unbound.
     */
    public final SparseArray updateCallbacks = new SparseArray();
    /**
     * Keyed by complication id like updateCallbacks; an entry is removed together with cancelling
     * its runnable on timeoutHandler.
     */
    public final SparseArray timeoutRunnables = new SparseArray();

    /**
     * Holds ProviderAction objects in arrival order; the head is removed only after it was sent.
     */
    public final Queue pendingActions = new ArrayDeque();
    public final Object lock = new Object();

    public final MinimalHandler timeoutHandler;
    public final GservicesValue timeoutDurationGkey;
    public final ProviderConnectionManager$ServiceBinder serviceBinder;
    private final Executor backgroundExecutor;

    private final ProviderConnectionManager$ServiceBinder$OnConnectedCallback onConnectedCallback =
            new ProviderConnectionManager$ServiceBinder$OnConnectedCallback(this);

    public ProviderConnectionManager(
            ProviderConnectionManager$ServiceBinder serviceBinder,
            MinimalHandler timeoutHandler,
            Executor backgroundExecutor,
            GservicesValue timeoutDurationGkey) {
        this.serviceBinder = serviceBinder;
        this.timeoutHandler = timeoutHandler;
        this.backgroundExecutor = backgroundExecutor;
        this.timeoutDurationGkey = timeoutDurationGkey;
    }

    /**
     * Entries are taken out under the lock but the callback runs after the lock is released; a
     * second call for the same id finds nothing and only rechecks whether to unbind.
     */
    final void doUpdateFinished(int complicationId) {
        UpdateEndedCallback callback;
        synchronized (lock) {
            callback = (UpdateEndedCallback) updateCallbacks.get(complicationId);
            updateCallbacks.remove(complicationId);
            Runnable timeoutRunnable = (Runnable) timeoutRunnables.get(complicationId);
            if (timeoutRunnable != null) {
                // Cancelling the posted timeout keeps it from finishing the same id again later.
                timeoutHandler.removeCallbacks(timeoutRunnable);
                timeoutRunnables.remove(complicationId);
            }
        }

        if (callback != null) {
            callback.onUpdateEnded();
        }

        unbindIfNothingInProgress();
    }

    final void unbindIfNothingInProgress() {
        synchronized (lock) {
            // Both the queue and the update map must be empty, so the binding stays up while any
            // update still awaits its finish call or timeout.
            if (pendingActions.isEmpty() && updateCallbacks.size() == 0) {
                if (Log.isLoggable("ComplicationPCM", Log.DEBUG)) {
                    Log.d("ComplicationPCM", "Unbinding from service");
                }
                serviceBinder.unbind();
            }
        }
    }

    /**
     * Enqueues an action for the provider. If there is no connection to the provider
     * yet, a binding is started and the action is kept until the connection completes.
     */
    final void enqueueProviderAction(ProviderConnectionManager$ServiceBinder$ProviderAction action) {
        synchronized (lock) {
            pendingActions.add(action);
            // When bound but not yet connected, the action is only queued here.
            if (serviceBinder.isBound()) {
                if (serviceBinder.isConnected()) {
                    // Each enqueue while connected schedules a drain; concurrent drains take turns
                    // on the queue head because each send-and-remove happens under the manager
                    // lock.
                    doActionsInBackground();
                }

            } else {
                synchronized (serviceBinder.lock) {
                    // isBound released the binder lock after checking, so the null check is
                    // repeated under that lock before a connection is created.
                    if (serviceBinder.serviceConnection == null) {
                        serviceBinder.serviceConnection = new ProviderServiceBinder$ProviderServiceConnection(
                                serviceBinder, onConnectedCallback);

                        Intent intent = new Intent(
                                "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST");
                        intent.setComponent(serviceBinder.providerComponent);
                        try {
                            boolean result = serviceBinder.context.bindService(
                                    intent, serviceBinder.serviceConnection, Context.BIND_AUTO_CREATE);
                            if (!result) {
                                Log.w("ComplicationPSB", "Could not bind to provider "
                                        + serviceBinder.providerComponent.flattenToShortString());
                                // The action stays queued with no binding, and since
                                // serviceConnection becomes null the next enqueue tries to bind
                                // again.
                                serviceBinder.context.unbindService(serviceBinder.serviceConnection);
                                serviceBinder.serviceConnection = null;
                            }
                        } catch (SecurityException e) {
                            Log.w("ComplicationPSB", "Security exception binding to provider "
                                    + serviceBinder.providerComponent.flattenToShortString(), e);
                            // A SecurityException leaves no binding, so the connection is cleared
                            // without unbinding and the next enqueue retries.
                            serviceBinder.serviceConnection = null;
                        }

                        // The connection timeout starts only after a successful bind with the
                        // feature flag on; it unbinds if no provider service has arrived when it
                        // fires.
                        if (serviceBinder.serviceConnection != null
                                && serviceBinder.featureFlags.isComplicationConnectionTimeoutEnabled()) {
                            serviceBinder.startConnectionTimeout();
                        }
                    }
                }
            }
        }
    }

    /** Returns immediately and runs the pending actions on a background thread. */
    final void doActionsInBackground() {
        // A new DrainActionsRunnable per call; the calling thread returns at once while the
        // executor sends the queued actions.
        backgroundExecutor.execute(new DrainActionsRunnable(this, "ProviderConnectionManager"));
    }
}
