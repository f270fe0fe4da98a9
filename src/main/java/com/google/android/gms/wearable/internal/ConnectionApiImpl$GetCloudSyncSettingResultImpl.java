/*
 * Immutable result that carries a Status and whether cloud sync is enabled.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class ConnectionApiImpl$GetCloudSyncSettingResultImpl implements Result {
  /**
   * GetCloudSyncSettingMethodImpl sets this to false in failed results, so false alone does not
   * prove that sync is off.
   */
  public final boolean enabled;
  public final Status status;

  public ConnectionApiImpl$GetCloudSyncSettingResultImpl(Status status, boolean enabled) {
    this.status = status;
    this.enabled = enabled;
  }

  @Override // com.google.android.gms.common.api.Result
  public final Status getStatus() {
    return this.status;
  }
}
