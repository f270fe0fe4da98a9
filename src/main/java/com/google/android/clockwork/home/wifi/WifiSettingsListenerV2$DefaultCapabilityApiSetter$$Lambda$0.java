/*
 * Result callback for adding a capability: it logs an error naming the capability unless the call
 * succeeded or its status code is 4006, which is accepted like success. The result is read as a
 * RemoveLocalCapabilityResult, and only its status is used.
 */
package com.google.android.clockwork.home.wifi;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;

public final class WifiSettingsListenerV2$DefaultCapabilityApiSetter$$Lambda$0 implements ResultCallback {
  private final String capability;

  public final void onResult(Result result) {
    CapabilityApi.RemoveLocalCapabilityResult localRemoveLocalCapabilityResult = (CapabilityApi.RemoveLocalCapabilityResult) result;
    if ((!localRemoveLocalCapabilityResult.mStatus.isSuccess()) && (localRemoveLocalCapabilityResult.mStatus.getStatusCode() != 4006))
      Log.e("WifiSettings.Listener", "Failed to add " + capability + " : " + localRemoveLocalCapabilityResult.mStatus);
  }

  public WifiSettingsListenerV2$DefaultCapabilityApiSetter$$Lambda$0(String capability) {
    this.capability = capability;
  }
}
