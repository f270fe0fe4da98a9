/*
 * Task-based client for connection configurations. Each call builds a method object on the wrapped
 * GoogleApiClient and queues it on that same client. getConfigs adapts the pending result to a
 * Task whose value is the configuration array, and removeConfig queues a removal by name.
 */
package com.google.android.gms.wearable.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.ConnectionClient;

public final class ConnectionClientImpl extends ConnectionClient {
  public ConnectionClientImpl(Context context, GoogleApi$zza settings) {
    super(context, settings);
  }

  @Override
  public final Task getConfigs() {
    // mWrapper is the GoogleApiClient inherited from the parent client, and the same client both
    // builds and queues the method.
    GoogleApiClient googleApiClient = this.mWrapper;
    GetConfigsMethodImpl getConfigsMethodImpl = new GetConfigsMethodImpl(googleApiClient);
    // The method is queued first, and then the same object goes to toTask, which maps its result
    // to the configs array.
    googleApiClient.enqueue(getConfigsMethodImpl);
    // Unwraps the configuration array from the result
    return PendingResultUtil.toTask(getConfigsMethodImpl, result -> ((ConnectionApiImpl$GetConfigsResultImpl) result).configs);
  }

  @Override
  public final void removeConfig(String str) {
    GoogleApiClient googleApiClient = this.mWrapper;
    RemoveConfigMethodImpl removeConfigMethodImpl = new RemoveConfigMethodImpl(googleApiClient, str);
    googleApiClient.enqueue(removeConfigMethodImpl);
    PendingResultUtil.toVoidTask(removeConfigMethodImpl);
  }
}
