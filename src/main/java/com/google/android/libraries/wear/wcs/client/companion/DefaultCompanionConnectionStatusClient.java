/*
 * Multiplexes any number of local CompanionConnectionListener objects onto one service-side
 * listener registered over IPC. The first subscribe registers apiListener with the service through
 * subscribeV2. Later subscribers only join the local set and are handed the cached status at once.
 * Each service update is stored in cachedStatus and sent to a snapshot of the set. When the last
 * listener unsubscribes, the cache is cleared and apiListener is unregistered through
 * unsubscribeV2.
 */
package com.google.android.libraries.wear.wcs.client.companion;

import com.google.common.collect.ImmutableList;

import com.google.android.clockwork.wcs.api.companion.CompanionConnectionApiListener;
import com.google.android.clockwork.wcs.api.companion.CompanionConnectionApiListener$Stub;
import com.google.android.clockwork.wcs.api.companion.CompanionConnectionStatusApi;
import com.google.android.clockwork.wcs.api.companion.CompanionConnectionStatusApi$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.ipc.client.internal.ListenerKey;
import com.google.android.libraries.wear.wcs.contract.companion.CompanionConnection;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.LogUtil;

/**
 * An implementation of CompanionConnectionStatusClient that provides the ability to obtain companion
 * connection status asynchronously by registering a listener.
 */
public class DefaultCompanionConnectionStatusClient extends Client
    implements CompanionConnectionStatusClient {

  private static final String TAG = "DefaultConnStatusClient";
  /**
   * registerListener and unregisterListener both use this key, so the single service registration
   * made on the first subscribe is the one removed on the last unsubscribe.
   */
  private static final ListenerKey COMPANION_CONNECTION_STATUS_LISTENER_KEY =
      new ListenerKey("wcs.sdk.companion.companion_connection_status_listener");

  /** Service Api Listener registered with the server to listen to connection updates */
  private final CompanionConnectionApiListener apiListener =
      new CompanionConnectionApiListener$Stub() {

        @Override
        public void onCompanionConnectionUpdate(CompanionConnection connection) {
          // The cache is written before the fan-out, so a listener that subscribes during this
          // callback is not in the snapshot but still receives this status from the cache.
          cachedStatus = connection;
          // Iterate over a snapshot so listeners can (un)subscribe during the callback.
          for (Object l : ImmutableList.copyOf(listeners)) {
            ((CompanionConnectionListener) l).onCompanionConnectionUpdate(connection);
          }
        }
      };

  /** All registered listeners that want to receive status updates */
  final Set listeners = Collections.synchronizedSet(new HashSet<>());

  /**
   * Volatile because the binder callback writes it while subscribe reads it on the caller's
   * thread; null means no update has arrived yet or every listener has left.
   */
  volatile CompanionConnection cachedStatus;

  public DefaultCompanionConnectionStatusClient(
      ClientConfiguration config, ConnectionManager connMgr) {
    super(config, connMgr, CompanionConnectionStatusApi$Stub::asInterface,
      service -> ((CompanionConnectionStatusApi) service).getApiVersion());
  }

  /**
   * Registers {@code listener} for connection status updates. A listener subscribing while others
   * are already registered immediately receives the last known status, if any.
   */
  @Override
  public ListenableFuture subscribe(CompanionConnectionListener listener) {
    if (listeners.contains(listener)) {
      LogUtil.warn(TAG,
          "Listener has already been registered.");
      return Futures.immediateFuture(CompanionClientResult.SUCCESS);
    }

    boolean isFirst;
    // The add and the size check run under the set's own lock, so at most one of several
    // concurrent subscribers can see a size of 1 and register with the service.
    synchronized (listeners) {
      listeners.add(listener);
      isFirst = listeners.size() == 1;
    }

    // Example: with an empty set, A subscribes, the size becomes 1 and the service registration
    // starts; then B subscribes, the size becomes 2, B gets the cached status and SUCCESS at once.
    if (isFirst) {
      // Register the service listener when the first client listener subscribes itself.
      return registerListener(
          COMPANION_CONNECTION_STATUS_LISTENER_KEY,
          service -> {
            int status = ((CompanionConnectionStatusApi) service).subscribeV2(apiListener);
            int result = convertApiStatusToClientResult(status);

            // A failed registration removes the listener, so the set is empty again and a retry
            // counts as a first subscriber. Example: subscribeV2 returns 3, which maps to FAILURE,
            // and A is removed.
            if (result != CompanionClientResult.SUCCESS) {
              listeners.remove(listener);
            }

            return result;
          });
    } else {
      // When no update has arrived yet, the new listener simply waits for the next service
      // callback.
      if (cachedStatus != null) {
        listener.onCompanionConnectionUpdate(cachedStatus);
      }

      return Futures.immediateFuture(CompanionClientResult.SUCCESS);
    }
  }

  @Override
  public ListenableFuture unsubscribe(CompanionConnectionListener listener) {
    // An unknown listener yields FAILURE without touching the set, which matches the interface
    // contract.
    if (!listeners.contains(listener)) {
      LogUtil.warn(TAG,
          "Listener cannot be unsubscribed as it has not been registered.");
      return Futures.immediateFuture(CompanionClientResult.FAILURE);
    }

    listeners.remove(listener);

    if (listeners.isEmpty()) {
      // Clearing the cache stops a status from the ended registration being replayed to
      // subscribers of a later one.
      cachedStatus = null;
      return unregisterListener(
          COMPANION_CONNECTION_STATUS_LISTENER_KEY,
          service -> {
            int status = ((CompanionConnectionStatusApi) service).unsubscribeV2(apiListener);
            return convertApiStatusToClientResult(status);
          });
    }

    return Futures.immediateFuture(CompanionClientResult.SUCCESS);
  }

  private static int convertApiStatusToClientResult(int status) {
    // Only 0 maps to SUCCESS; any other code, for example 2 or -1, becomes FAILURE.
    if (status == 0) {
      return CompanionClientResult.SUCCESS;
    }
    return CompanionClientResult.FAILURE;
  }

  @Override
  public int getLocalApiVersion() {
    return 1;
  }

  @Override
  public ListenableFuture getRemoteApiVersion() {
      return execute(service -> ((CompanionConnectionStatusApi) service).getApiVersion());
  }
}
