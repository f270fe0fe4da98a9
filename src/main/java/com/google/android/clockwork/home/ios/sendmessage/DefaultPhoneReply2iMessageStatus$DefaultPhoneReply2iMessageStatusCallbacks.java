/*
 * Receives both the one-off capability query result and later capability change events, and writes
 * into the shared status object whether any connected node advertises the capability. onResult
 * updates the flag only when the status is a success; on failure it logs a warning and leaves the
 * previous value, false until something sets it. onCapabilityChanged overwrites the flag on every
 * event. Both paths log the new value through a debug helper.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.util.Log;

import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;

/** Callback handler for capability results. */
final class DefaultPhoneReply2iMessageStatus$DefaultPhoneReply2iMessageStatusCallbacks
    implements ResultCallback, CapabilityApi.CapabilityListener {
  private final DefaultPhoneReply2iMessageStatus status;

  DefaultPhoneReply2iMessageStatus$DefaultPhoneReply2iMessageStatusCallbacks(
      DefaultPhoneReply2iMessageStatus defaultPhoneReply2iMessageStatus) {
    this.status = defaultPhoneReply2iMessageStatus;
  }

  @Override
  public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    // An empty node set switches support off again, and any node at all switches it on.
    this.status.hasCapability = !capabilityInfo.getNodes().isEmpty();
    boolean hasCapability = this.status.hasCapability;
    RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug(
        "PhoneR2iStatus", new StringBuilder(32).append("Capability changes result: ").append(hasCapability).toString());
  }

  @Override
  public final void onResult(Result result) {
    // The cast holds because this callback is only registered on a getCapability call.
    CapabilityApi.GetCapabilityResult capabilityResult = (CapabilityApi.GetCapabilityResult) result;
    if (capabilityResult.mStatus.isSuccess()) {
      CapabilityInfo capabilityInfo = capabilityResult.getCapability();
      // A null node set and an empty one both count as unsupported.
      this.status.hasCapability =
          capabilityInfo.getNodes() != null && !capabilityInfo.getNodes().isEmpty();
      boolean hasCapability = this.status.hasCapability;
      RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug(
          "PhoneR2iStatus", new StringBuilder(28).append("Get capability result: ").append(hasCapability).toString());
      return;
    }
    String statusString = String.valueOf(capabilityResult.mStatus);
    int length = String.valueOf(statusString).length();
    Log.w(
        "PhoneR2iStatus",
        new StringBuilder(length + 34).append("Fail to get capability with error ").append(statusString).toString());
  }
}
