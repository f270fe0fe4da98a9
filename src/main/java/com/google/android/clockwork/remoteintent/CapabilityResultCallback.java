/*
 * Handles the result of a Wearable capability lookup by sending a stored intent to a node that has
 * the capability. The constructor keeps the sender and the intent. When the lookup finishes,
 * onResult checks the status, takes one node from the capability info and asks RemoteIntentSender
 * to start the intent there as an activity. A failed status or an empty node set is only logged,
 * and nothing is sent.
 */
package com.google.android.clockwork.remoteintent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi.GetCapabilityResult;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;

public final class CapabilityResultCallback
  implements ResultCallback
{
  private final RemoteIntentSender sender;
  private final Intent intent;
  private final com.google.android.clockwork.actions.ResultCallback callback;
  private final Bundle options;
  
  public CapabilityResultCallback(RemoteIntentSender paramRemoteIntentSender, Intent paramIntent) {
    sender = paramRemoteIntentSender;
    intent = paramIntent;
    callback = null;
    options = null;
  }
  
  /** Sends the intent to the first node that reports the capability. */
  @Override
  public final void onResult(Result result) {
    // The cast assumes this callback was set on a getCapability result; any other Result type
    // throws ClassCastException here.
    GetCapabilityResult localGetCapabilityResult = (GetCapabilityResult)result;
    if (!localGetCapabilityResult.getStatus().isSuccess())
    {
      String valueOf = String.valueOf(localGetCapabilityResult.getStatus());
      Log.e("RemoteIntent", "Failed to getCapability: " + valueOf);
    } else
    {
      CapabilityInfo localCapabilityInfo = localGetCapabilityResult.getCapability();
      // A null node set and an empty one are handled the same way.
      if ((localCapabilityInfo.getNodes() != null) && (!localCapabilityInfo.getNodes().isEmpty()))
      {
        // The node is whichever one the set's iterator returns first; no ordering is applied.
        Node node = (Node)localCapabilityInfo.getNodes().iterator().next();
        // Both the callback and the options are null, so the message carries no activity_options
        // entry.
        sender.startRemoteActivity(node.getId(), intent, null, null);
      } else
      {
        Log.e("RemoteIntent", "Unable to find any nodes implementing capability.");
      }
    }
  }
}
