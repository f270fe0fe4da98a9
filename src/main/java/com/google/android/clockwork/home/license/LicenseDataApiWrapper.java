/*
 * Wraps a connected API client in the blocking Wearable Data API calls that licence publishing
 * needs. Each call waits for its pending result through WearableHost.await. getDataItemUri first
 * looks up the local node, then builds a wear URI with that node's id and a fixed licence path.
 * getPublishedDataItem reads the data item at that URI. A failed local-node lookup is logged at
 * SEVERE and thrown as a DataApiException.
 */
package com.google.android.clockwork.home.license;

import android.net.Uri;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataApi.DataItemResult;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.NodeApi.GetLocalNodeResult;
import com.google.common.flogger.GoogleLogger;

import java.util.logging.Level;

import com.google.common.base.Preconditions;

import com.google.android.gms.wearable.Wearable;

/**
 * Wraps GoogleApiClient to simplify Data API interactions needed for publishing licenses.
 */
public final class LicenseDataApiWrapper {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/clockwork/home/license/LicenseDataApiWrapper");
    public final GoogleApiClient client;

    public LicenseDataApiWrapper(GoogleApiClient client) {
        this.client = (GoogleApiClient) Preconditions.checkNotNull(client);
    }

    /**
     * Makes two round trips, the node lookup and then getDataItem. The item result is returned
     * without its status being checked, so callers must inspect it.
     */
    final DataItemResult getPublishedDataItem() throws DataApiException {
        return (DataItemResult) WearableHost.await(Wearable.DataApi.getDataItem(this.client, getDataItemUri()));
    }

    final Uri getDataItemUri() throws DataApiException {
        GetLocalNodeResult result = (GetLocalNodeResult) WearableHost.await(Wearable.NodeApi.getLocalNode(this.client));
        throwIfUnsuccessful(result.mStatus, "could not get local node");
        // The local node's id names this node as the item's owner, so the URI points at the item
        // this node publishes.
        return WearableHostUtil.wearUri(result.getNode().getId(), "/license/open_source_licence");
    }

    /**
     * Static so other classes can reuse it; it logs the message with the status, then throws. A
     * successful status passes through silently.
     */
    public static void throwIfUnsuccessful(Status status, String logMsg) throws DataApiException {
        if (!status.isSuccess()) {
            LicenseDataApiWrapper.logger.at(Level.SEVERE).withInjectedLogSite("com/google/android/clockwork/home/license/LicenseDataApiWrapper", "throwIfUnsuccessful", 129, "LicenseDataApiWrapper.java").log("%s: %s", logMsg, status);
            throw new DataApiException(status);
        }
    }

    /**
     * Checked exception whose message is the failing status's string form.
     */
    public static final class DataApiException extends Exception {
        private final Status status;

        public DataApiException(Status status) {
            super(status.toString());
            this.status = status;
        }
    }
}
