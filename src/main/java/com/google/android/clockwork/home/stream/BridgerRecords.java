/*
 * Keeps the two-way mapping between remote stream item ids and local stream item id/revision
 * pairs, together with a list of recent remote cancels and the package name. Lookups in both
 * directions read the same BiMap, so each remote id is bound to at most one local id/revision and
 * each local id/revision to at most one remote id. Removing by remote id also drops the reverse
 * binding. Callers reach the fields directly and also through the three lookup/removal methods.
 */
package com.google.android.clockwork.home.stream;

import android.os.SystemClock;

import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Records backing data used by the Bridger. Note that its objects are not meant to be thread-safe--
 * synchronization should happen outside of this class.
 */
final class BridgerRecords {
    /**
     * One second, held in milliseconds (1000).
     */
    public static final long REMOTE_STREAM_ITEM_REMOVAL_TRACKING_DURATION_MS =
        TimeUnit.SECONDS.toMillis(1);
    /**
     * Starts empty in the constructor and is raw-typed, so element types are not checked.
     */
    public final List inFlightRemoteStreamItemCancels;
    /**
     * A Guava HashBiMap, whose put rejects a value already bound to a different key unless
     * forcePut is used, which keeps the two directions one-to-one.
     */
    public BiMap<RemoteStreamItemId, StreamItemIdAndRevision> bridgedItemsMap;
    public final MyPackageName packageName;

    public BridgerRecords(final MyPackageName packageName) {
        this.bridgedItemsMap = HashBiMap.create();
        this.inFlightRemoteStreamItemCancels = new ArrayList();
        this.packageName = packageName;
    }

    /**
     * The inverse view is backed by the same map, so this also removes the matching
     * local-to-remote entry; an unknown id changes nothing.
     */
    public final void removeItem(final RemoteStreamItemId remoteStreamItemId) {
        this.bridgedItemsMap.remove(remoteStreamItemId);
    }

    public final StreamItemIdAndRevision getLocalStreamItemIdFromRemote(final RemoteStreamItemId remoteStreamItemId) {
        // Returns null when the remote id has not been bridged.
        return this.bridgedItemsMap.get((Object) remoteStreamItemId);
    }

    public final RemoteStreamItemId getRemoteStreamItemIdFromLocal(final StreamItemIdAndRevision streamItemIdAndRevision) {
        // inverse() is a live view of the same map rather than a copy, so it reflects every put
        // and remove; returns null when nothing maps to this local id.
        return this.bridgedItemsMap.inverse().get(streamItemIdAndRevision);
    }

    /**
     * Represents a remote stream item cancel that recently happened.
     */
    static final class InFlightRemoteStreamItemCancel {
        public final StreamItemIdAndRevision streamItemId;
        public final long timestampMs;

        public InFlightRemoteStreamItemCancel(
                final StreamItemIdAndRevision streamItemIdAndRevision) {
            this.streamItemId = streamItemIdAndRevision;
            // elapsedRealtime counts from boot and keeps running through deep sleep, so ages
            // computed from it are not moved by wall-clock changes.
            this.timestampMs = SystemClock.elapsedRealtime();
        }
    }
}
