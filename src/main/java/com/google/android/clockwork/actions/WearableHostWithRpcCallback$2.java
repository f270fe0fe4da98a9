/*
 * Sends one RPC to every node with a capability: the lookup result arrives here and each node gets
 * its own sendRpc with the same data, path and callback.
 */
package com.google.android.clockwork.actions;

import android.util.Log;

import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;

import java.util.Iterator;

final class WearableHostWithRpcCallback$2
    implements com.google.android.gms.common.api.ResultCallback<CapabilityApi.GetCapabilityResult> {
  private final WearableHostWithRpcCallback outer;
  private final String capability;
  private final DataMap dataMap;
  private final String path;
  private final ResultCallback callback;

  WearableHostWithRpcCallback$2(WearableHostWithRpcCallback outer, String capability, DataMap dataMap, String path,
      ResultCallback callback) {
    this.outer = outer;
    this.capability = capability;
    this.dataMap = dataMap;
    this.path = path;
    this.callback = callback;
  }

  @Override
  public final void onResult(CapabilityApi.GetCapabilityResult result) {
    // On a failed lookup nothing is sent and the callback is never called, since no invocation id
    // or timeout was ever registered.
    if (!result.getStatus().isSuccess()) {
      String capability = this.capability;
      String statusMessage = result.getStatus().getStatusMessage();
      Log.e("HostWithRpcCallback", new StringBuilder(26 + String.valueOf(capability).length() + String.valueOf(statusMessage).length()).append("Failed to get nodes for ").append(capability).append(": ").append(statusMessage).toString());
    } else {
      CapabilityInfo info = result.getCapability();
      Iterator<Node> nodeIterator = info.getNodes().iterator();
      while (nodeIterator.hasNext()) {
        // With a callback, each call stores a fresh invocation id in the shared DataMap before it
        // is sent, so the callback may fire once per node, and never when no node is found.
        outer.sendRpc(nodeIterator.next().getId(), dataMap, path, callback);
      }
    }
  }
}
