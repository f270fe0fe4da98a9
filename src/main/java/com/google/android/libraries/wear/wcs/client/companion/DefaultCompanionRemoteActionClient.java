/*
 * Sends Intents to the companion device through the remote action service. sendRemoteAction makes
 * one IPC call via Client.execute. It wraps the caller's RemoteActionCallback in a binder stub
 * that forwards the later success or error result. The returned future carries only the service's
 * immediate status, converted to a CompanionClientResult.
 */
package com.google.android.libraries.wear.wcs.client.companion;

import android.content.Intent;

import com.google.android.clockwork.wcs.api.companion.CompanionRemoteActionApi;
import com.google.android.clockwork.wcs.api.companion.CompanionRemoteActionApi$Stub;
import com.google.android.clockwork.wcs.api.companion.RemoteActionApiCallback;
import com.google.android.clockwork.wcs.api.companion.RemoteActionApiCallback$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.wcs.contract.companion.RemoteActionErrorCode;
import com.google.android.libraries.wear.wcs.contract.companion.RemoteActionMessageId;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * An implementation of CompanionRemoteActionClient that provides the ability to send remote
 * actions to the companion device asynchronously.
 */
public class DefaultCompanionRemoteActionClient extends Client
    implements CompanionRemoteActionClient {

  public DefaultCompanionRemoteActionClient(ClientConfiguration config, ConnectionManager connMgr) {
    // asInterface turns the bound service into the API type, and the second lambda tells Client
    // how to query the remote API version.
    super(config, connMgr, CompanionRemoteActionApi$Stub::asInterface,
      service -> ((CompanionRemoteActionApi) service).getApiVersion());
  }

  private static int convertApiStatusToClientResult(int status) {
    // Only status 0 is SUCCESS; any other value, for example 5, becomes FAILURE.
    if (status == 0) {
      return CompanionClientResult.SUCCESS;
    }
    return CompanionClientResult.FAILURE;
  }

  @Override
  public ListenableFuture sendRemoteAction(Intent intent, RemoteActionCallback callback) {
    // A fresh stub is created for each call, so each request's outcome reaches the callback passed
    // with that request.
    return execute(
        service ->
            convertApiStatusToClientResult(
                ((CompanionRemoteActionApi) service)
                    .sendRemoteAction(
                        intent, new RemoteActionApiStubCallback(callback))));
  }

  /** Forwards remote action results from the service to the client's callback. */
  static class RemoteActionApiStubCallback extends RemoteActionApiCallback$Stub {

    /**
     * This is the caller's callback, invoked from the binder thread when the service reports an
     * outcome.
     */
    private final RemoteActionCallback callback;

    public RemoteActionApiStubCallback(RemoteActionCallback callback) {
      this.callback = callback;
    }

    @Override
    public void error(@RemoteActionErrorCode int errorCode) {
      // The error code is passed through unchanged, with no mapping.
      callback.error(errorCode);
    }

    @Override
    public void success(@RemoteActionMessageId int messageId) {
      callback.success(messageId);
    }
  }
}
