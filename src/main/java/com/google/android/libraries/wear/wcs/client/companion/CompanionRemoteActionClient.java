package com.google.android.libraries.wear.wcs.client.companion;

import android.content.Intent;

import com.google.common.util.concurrent.ListenableFuture;

/** Client for asynchronously sending remote actions to the companion device. */
public interface CompanionRemoteActionClient {

  /**
   * Fixed identifier for this client type. Callers compare against this exact string.
   */
  String ID = "CompanionRemoteAction";

  /** Sends an Intent to remote companion device. */
  ListenableFuture sendRemoteAction(Intent intent, RemoteActionCallback callback);
}
