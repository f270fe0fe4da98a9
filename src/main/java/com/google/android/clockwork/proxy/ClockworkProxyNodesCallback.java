/*
 * Handles the connected-nodes lookup started by controller message 3. On success it passes the
 * node list to proxy.onConnectedNodes; on failure it logs the status and posts message 3 to the
 * proxy's handler again one second later, so the lookup repeats after every failure.
 */
package com.google.android.clockwork.proxy;

import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.NodeApi;

final class ClockworkProxyNodesCallback implements ResultCallback {
  private final ClockworkProxy proxy;

  ClockworkProxyNodesCallback(ClockworkProxy proxy) {
    this.proxy = proxy;
  }

  @Override
  public final void onResult(Result result) {
    NodeApi.GetConnectedNodesResult getConnectedNodesResult =
        (NodeApi.GetConnectedNodesResult) result;
    if (getConnectedNodesResult.getStatus().isSuccess()) {
      proxy.onConnectedNodes(getConnectedNodesResult.getNodes());
    } else {
      String valueOf =
          String.valueOf(getConnectedNodesResult.getStatus());
      Log.w(
          "ClockworkProxy",
          new StringBuilder(valueOf.length() + 79)
              .append("checkProxyEnablement: failed checking if nodes are connected, ")
              .append("scheduling retry:")
              .append(valueOf)
              .toString());
      // Retries with a fixed 1000 ms delay and no attempt limit.
      Message retry = Message.obtain(proxy.handler, 3);
      proxy.handler.sendMessageDelayed(retry, 1000L);
    }
  }
}
