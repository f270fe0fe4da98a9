/*
 * Holds the bookkeeping for bridged stream items: a two-way map from remote item ids to local ids
 * with revisions, plus a revision map, a last-processed remote revision and a list of pending
 * remote cancels. Both lookup directions read the same bidirectional map, so removing a remote id
 * also drops its local counterpart.
 */
package com.google.android.clockwork.stream.bridger;

import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.stream.StreamAuditor;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class BridgerRecords {
    public static final long REMOTE_STREAM_ITEM_REMOVAL_TRACKING_DURATION_MS;
    /**
     * HashBiMap.put rejects a second key mapped to an equal value, so each local id belongs to at
     * most one remote id.
     */
    public BiMap bridgedItemsMap;
    public final Map lastBridgedOutRevisions;

    private long lastProcessedRemoteRevision;
    public final List inFlightRemoteStreamItemCancels;
    public final MyPackageName packageName;
    public final StreamAuditor streamAuditor;

    public final void removeItem(final RemoteStreamItemId remoteId) {
        this.bridgedItemsMap.remove(remoteId);
    }

    public final StreamItemIdAndRevision getLocalStreamItemIdFromRemote(final RemoteStreamItemId remoteId) {
        return (StreamItemIdAndRevision)bridgedItemsMap.get(remoteId);
    }

    public final RemoteStreamItemId getRemoteStreamItemIdFromLocal(final StreamItemIdAndRevision localId) {
        // inverse() is a live view of the same map, so this lookup reflects removals made through
        // removeItem.
        return (RemoteStreamItemId)bridgedItemsMap.inverse().get(localId);
    }

    static {
        REMOTE_STREAM_ITEM_REMOVAL_TRACKING_DURATION_MS = TimeUnit.SECONDS.toMillis(1);
    }



    public BridgerRecords(final MyPackageName packageName, final StreamAuditor streamAuditor) {
        this.bridgedItemsMap = HashBiMap.create();
        this.lastBridgedOutRevisions = new HashMap();
        // -1 marks that no remote revision has been processed yet.
        this.lastProcessedRemoteRevision = -1L;
        this.inFlightRemoteStreamItemCancels = new ArrayList();
        this.packageName = packageName;
        this.streamAuditor = streamAuditor;
    }
}
