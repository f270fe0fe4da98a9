/*
 * Result callback for removing a capability: it logs an error naming the capability unless the
 * call succeeded or its status code is 4007, which is accepted like success. Only the status of
 * the result is read, and nothing is retried.
 */
package com.google.android.clockwork.home.wifi;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;

public final class WifiSettingsListenerV2$DefaultCapabilityApiSetter$$Lambda$1 implements ResultCallback {
  private final String capability;

  public final void onResult(Result result) {
    CapabilityApi.RemoveLocalCapabilityResult localRemoveLocalCapabilityResult = (CapabilityApi.RemoveLocalCapabilityResult)result;
    if ((!localRemoveLocalCapabilityResult.mStatus.isSuccess()) && (localRemoveLocalCapabilityResult.mStatus.getStatusCode() != 4007))
      Log.e("WifiSettings.Listener", "Failed to remove " + capability + " : " + localRemoveLocalCapabilityResult.mStatus);
  }

  public WifiSettingsListenerV2$DefaultCapabilityApiSetter$$Lambda$1(String capability) {
    this.capability = capability;
  }
}
