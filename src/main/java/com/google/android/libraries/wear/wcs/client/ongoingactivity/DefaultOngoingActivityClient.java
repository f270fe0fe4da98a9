/*
 * Multiplexes any number of local OngoingActivityClientListener objects onto one remote callback
 * stub of a bound OngoingActivityApi service. The listener set is the shared state: the first
 * subscribe registers the stub remotely, and the unsubscribe that empties the set unregisters it.
 * Remote change callbacks fan out to every listener in the set.
 */
package com.google.android.libraries.wear.wcs.client.ongoingactivity;

import com.google.common.util.concurrent.Futures;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.collect.Sets;

import com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApi;
import com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApi$Stub;
import com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApiListener;
import com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApiListener$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.ipc.client.internal.ListenerKey;

import java.util.List;
import java.util.Set;

import unnamed.LogUtil;

/**
 * Default implementation of OngoingActivityClient.
 */

public final class DefaultOngoingActivityClient extends Client<OngoingActivityApi>
    implements OngoingActivityClient {
    private static final String TAG = "DefaultOAClient";

    /**
     * Passed to both registerListener and unregisterListener so the two calls refer to the same
     * internal listener registration.
     */
    private static final ListenerKey ONGOINGACTIVITY_API_LISTENER_KEY =
        new ListenerKey("wcs.sdk.ongoingActivity.listener");

    /**
     * The internal listener implementation that can be subscribed to the Ongoing Activity API
     * implementation. Upon receiving changes from remote, notifies all registered listeners.
     */
    private final OngoingActivityApiListener ongoingActivityApiListener =
        new OngoingActivityApiListener$Stub() {
            @Override
            public void onOngoingActivityChange(List items) {
                // Copied once per callback so every listener receives the same immutable list
                // rather than the remote caller's mutable one.
                ImmutableList itemList = ImmutableList.copyOf(items);

                // Delivery holds the set's monitor, calling each listener in turn on the callback
                // thread.
                synchronized (listeners) {
                    for (OngoingActivityClientListener listener : listeners) {
                        listener.onOngoingActivityChanged(itemList);
                    }
                }
            }
        };

    /** Currently registered listeners. */
    final Set<OngoingActivityClientListener> listeners = Sets.newConcurrentHashSet();

    public DefaultOngoingActivityClient(
        ClientConfiguration config,
        ConnectionManager connectionManager
    ) {
        // Supplies the base Client with the binder-to-interface converter and a remote API version
        // reader.
        super(
            config,
            connectionManager,
            OngoingActivityApi$Stub::asInterface,
            (ongoingActivityApi) -> ongoingActivityApi.getApiVersion());
    }

    @Override
    public synchronized ListenableFuture subscribe(
        OngoingActivityClientListener listener) {
        // Subscribing an already present listener is a no-op that reports SUCCESS without touching
        // the remote side.
        if (listeners.contains(listener)) {
            return Futures.immediateFuture(OngoingActivityApiResult.SUCCESS);
        }

        listeners.add(listener);
        // Only the first listener registers the stub remotely: A subscribes, the size becomes 1
        // and registration runs; B then makes it 2 and gets SUCCESS at once.
        if (listeners.size() > 1) {
            return Futures.immediateFuture(OngoingActivityApiResult.SUCCESS);
        }

        // The future completes with the remote subscribe status converted by
        // convertApiStatusToResult.
        ListenableFuture internalListenerApiFuture =
            registerListener(
                ONGOINGACTIVITY_API_LISTENER_KEY,
                ongoingActivityApi ->
                    convertApiStatusToResult(ongoingActivityApi.subscribe(ongoingActivityApiListener)));
        return internalListenerApiFuture;
    }

    @Override
    public synchronized ListenableFuture unsubscribe(
        OngoingActivityClientListener listener) {
        // Unknown listeners are rejected with INVALID_PARAM_LISTENER_NOT_REGISTERED and leave the
        // set unchanged.
        if (!listeners.contains(listener)) {
            LogUtil.warn(TAG, "Failed to unsubscribe a non-existent client.");
            return Futures.immediateFuture(OngoingActivityApiResult.INVALID_PARAM_LISTENER_NOT_REGISTERED);
        }

        listeners.remove(listener);
        // The remote stub stays registered while any listener remains; only removing the last one
        // unregisters it.
        if (!listeners.isEmpty()) {
            return Futures.immediateFuture(OngoingActivityApiResult.SUCCESS);
        }

        ListenableFuture uninstallApiFuture =
            unregisterListener(
                ONGOINGACTIVITY_API_LISTENER_KEY,
                ongoingActivityApi ->
                    convertApiStatusToResult(ongoingActivityApi.unsubscribe(ongoingActivityApiListener)));
        return uninstallApiFuture;
    }


    /**
     * Maps the remote integer status: 0 to SUCCESS, 1 to UNKNOWN_FAILURE, 2 and 3 to
     * INVALID_PARAM_LISTENER_NOT_REGISTERED, and any other value to SUCCESS.
     */
    private static int convertApiStatusToResult(int numberedStatus) {
        switch (numberedStatus) {
            case 0:
                return OngoingActivityApiResult.SUCCESS;
            case 1:
                return OngoingActivityApiResult.UNKNOWN_FAILURE;
            case 2:
                return OngoingActivityApiResult.INVALID_PARAM_LISTENER_NOT_REGISTERED;
            case 3:
                return OngoingActivityApiResult.INVALID_PARAM_LISTENER_NOT_REGISTERED;
            default:
                return OngoingActivityApiResult.SUCCESS;
        }
    }

    @Override
    public ListenableFuture getActiveOngoingActivityItems() {
        // Runs against the bound service and copies the returned items into an ImmutableList.
        return execute(
            ongoingActivityApi -> ImmutableList.copyOf(ongoingActivityApi.getActiveOngoingActivityItems()));
    }

    @Override
    public int getLocalApiVersion() {
        return 1;
    }

    @Override
    public ListenableFuture getRemoteApiVersion() {
        return execute(ongoingActivityApi -> ongoingActivityApi.getApiVersion());
    }
}
