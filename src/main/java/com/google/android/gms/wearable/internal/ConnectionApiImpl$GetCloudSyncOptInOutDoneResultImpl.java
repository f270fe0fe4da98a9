/*
 * Immutable result that pairs a Status with a flag saying whether cloud sync opt-in or opt-out has
 * been completed.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

@Deprecated
public final class ConnectionApiImpl$GetCloudSyncOptInOutDoneResultImpl implements Result {
  public final Status status;
  /**
   * This is false in the failed result that GetCloudSyncOptInOutDoneMethodImpl builds, so check
   * the status first.
   */
  public final boolean isDone;

  public ConnectionApiImpl$GetCloudSyncOptInOutDoneResultImpl(Status status, boolean isDone) {
    this.status = status;
    this.isDone = isDone;
  }

  @Override // com.google.android.gms.common.api.Result
  public final Status getStatus() {
    return this.status;
  }
}
