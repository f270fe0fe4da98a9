package com.google.android.libraries.wear.wcs.client.companion;

import com.google.common.util.concurrent.ListenableFuture;

/** Client for asynchronously requesting companion connection status. */
public interface CompanionConnectionStatusClient {

  /**
   * Fixed identifier for this client type. Changing the string changes the value that callers
   * compare against.
   */
  String ID = "CompanionConnectionStatus";

  /** Returns the version of the API that this client supports. */
  int getLocalApiVersion();

  /** Returns the version of the API that the remote service supports. */
  ListenableFuture getRemoteApiVersion();

  /**
   * Registers the given {@code listener} to receive updates about the companion device connection
   * status.
   *
   * <p>{@code SUCCESS} is returned without a new registration if this listener has already been
   * registered.
   */
  ListenableFuture subscribe(CompanionConnectionListener listener);

  /**
   * Unregisters the given {@code listener} from receiving updates about the companion device
   * connection status. If this listener has not been already registered via {@link
   * #subscribe(CompanionConnectionListener)}, then the unsubscription request will be denied and
   * the returned future will fire immediately with an error.
   *
   * <p>{@code FAILURE} is returned if this listener has not been already {@code subscribe}d.
   */
  ListenableFuture unsubscribe(CompanionConnectionListener listener);
}
