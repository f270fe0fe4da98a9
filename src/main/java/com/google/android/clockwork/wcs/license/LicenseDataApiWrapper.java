/*
 * Wraps a GoogleApiClient to build the URI of the license data item on the local wearable node.
 * The local node lookup is awaited in place, and a failed status is turned into a logged
 * DataApiException.
 */
package com.google.android.clockwork.wcs.license;

import android.net.Uri;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.NodeApiImpl;
import com.google.android.gms.wearable.internal.NodeApiImpl$GetLocalNodeResultImpl;
import com.google.common.base.Preconditions;
import com.google.frameworks.client.logging.android.ClientLoggingParameter;

public final class LicenseDataApiWrapper {
  public final GoogleApiClient client;

  public LicenseDataApiWrapper(GoogleApiClient client) {
    Preconditions.checkNotNull(client);
    this.client = client;
  }

  /**
   * Returns quietly on success. Otherwise it logs "description: status code" and throws, so
   * callers may read the result's fields only after this returns.
   */
  public static void throwIfUnsuccessful(Status status, String description) throws
    LicenseDataApiWrapper$DataApiException {
    if (status.isSuccess()) {
      return;
    }
    String statusString = String.valueOf(new ClientLoggingParameter(status.mStatusCode));
    String message = String.valueOf(new ClientLoggingParameter(description));
    LogUtil.logE("LicenseDataApiWrapper",
        new StringBuilder(String.valueOf(message).length() + 2 + String.valueOf(statusString)
            .length()).append(message).append(": ").append(statusString).toString());
    throw new LicenseDataApiWrapper$DataApiException(status);
  }

  public final Uri getDataItemUri() throws LicenseDataApiWrapper$DataApiException {
    // The awaited result is cast to the implementation type to reach its status and node fields.
    NodeApiImpl$GetLocalNodeResultImpl localNodeResult = (NodeApiImpl$GetLocalNodeResultImpl)
        WearableHost.await(NodeApiImpl.getLocalNode(client));
    // Checked before node is read, since node is used only on success.
    throwIfUnsuccessful(localNodeResult.status, "could not get local node");
    String localNodeId = localNodeResult.node.id;
    // The URI combines the local node id with the fixed license path.
    return WearableHostUtil.wearUri(localNodeId, "/license/open_source_licence");
  }
}
