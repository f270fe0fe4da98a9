/*
 * Binds to the heads-up notification service through the inherited Client. Client turns the raw
 * binder into a HeadsUpNotificationApi with the stub's asInterface and reads the service version
 * with getApiVersion. Remote calls run through execute and come back as ListenableFutures.
 * setRemoteControl wraps the caller's remote control in a binder stub so the service can ask it to
 * hide or show the window, then maps the returned status onto the client's codes.
 */
package com.google.android.libraries.wear.wcs.client.hun;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationApi;
import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationApi$Stub;
import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationRemoteControlApi;
import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationRemoteControlApi$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;


/**
 * Implementation of {@link HeadsUpNotificationClient} using RPC.
 */
public final class DefaultHeadsUpNotificationClient extends Client<HeadsUpNotificationApi> implements
    HeadsUpNotificationClient {

  public DefaultHeadsUpNotificationClient(ClientConfiguration configuration,
      ConnectionManager connectionManager) {
    super(configuration, connectionManager, HeadsUpNotificationApi$Stub::asInterface,
        HeadsUpNotificationApi::getApiVersion);
  }

  /** Binder stub that forwards the service's calls to a local remote control. */
  private static final class ApiProxy extends HeadsUpNotificationRemoteControlApi$Stub {

    /**
     * Each call from the service is forwarded here directly, with no switch of thread.
     */
    private final HeadsUpNotificationRemoteControl server;

    /** Constructs a proxy for the {@code server} */
    ApiProxy(HeadsUpNotificationRemoteControl server) {
      this.server = server;
    }

    @Override
    public void hideWindow() {
      server.hideWindow();
    }

    @Override
    public void showWindow() {
      server.showWindow();
    }
  }

  @HeadsUpNotificationClientStatusCode
  private static int toClientStatusCode(int apiStatusCode) {
    // Only status 1 becomes FAILURE; 0 and any other value, such as 2 or -1, become SUCCESS.
    switch (apiStatusCode) {
      case 1:
        return HeadsUpNotificationClientStatusCode.FAILURE;
      default:
        return HeadsUpNotificationClientStatusCode.SUCCESS;
    }
  }

  @Override
  public int getLocalApiVersion() {
    return 1;
  }

  @Override
  public ListenableFuture<Integer> getRemoteApiVersion() {
    return execute(HeadsUpNotificationApi::getApiVersion);
  }

  @Override
  public ListenableFuture<Integer> setRemoteControl(
      HeadsUpNotificationRemoteControl remoteControl) {
    // Null is passed to the service unwrapped, while a non-null control gets a fresh ApiProxy on
    // each call.
    return execute(api -> toClientStatusCode(
        api.setRemoteControl(remoteControl != null ? new ApiProxy(remoteControl) : null)));
  }
}
