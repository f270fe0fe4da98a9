/*
 * Static entry point that queues the cloud sync opt-in/out query on a GoogleApiClient and returns
 * its PendingResult, whose result is a GetCloudSyncOptInOutDoneResultImpl.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class ConnectionApiImpl {
  @Deprecated
  public static final PendingResult getCloudSyncOptInOutDone(GoogleApiClient client) {
    return client.enqueue(new GetCloudSyncOptInOutDoneMethodImpl(client));
  }
}
