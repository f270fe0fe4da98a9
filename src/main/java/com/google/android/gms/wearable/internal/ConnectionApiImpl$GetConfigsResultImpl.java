/*
 * Immutable result that holds a Status and the connection configurations returned by the wearable
 * service.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConnectionApiImpl$GetConfigsResultImpl implements Result {
  /**
   * This is null, not empty, in the failed result from GetConfigsMethodImpl, and
   * ConnectionClientImpl.getConfigs hands it unchanged to its Task.
   */
  public final ConnectionConfiguration[] configs;
  private final Status status;

  public ConnectionApiImpl$GetConfigsResultImpl(Status status, ConnectionConfiguration[] connectionConfigurationArr) {
    this.status = status;
    this.configs = connectionConfigurationArr;
  }

  @Override // com.google.android.gms.common.api.Result
  public final Status getStatus() {
    return this.status;
  }
}
