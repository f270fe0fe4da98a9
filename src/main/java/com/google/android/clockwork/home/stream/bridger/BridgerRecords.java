package com.google.android.clockwork.home.stream.bridger;

import android.os.SystemClock;

import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A class that encapsulates a few pieces of data useful to the bridger. Used as a data
 * structure consolidator for bridger code.
 */
public final class BridgerRecords {
  /**
   * Period of time to track {@link InFlightRemoteStreamItemCancel}s, before considering them to be
   * removed from the stream.
   */
  public static final long REMOTE_STREAM_ITEM_REMOVAL_TRACKING_DURATION_MS =
      TimeUnit.SECONDS.toMillis(1);

  public final MyPackageName packageName;

  /** The mirror of bridged items: remote stream item id to local stream item id and revision. */
  public BiMap<RemoteStreamItemId, StreamItemIdAndRevision> bridgedItemsMap = HashBiMap.create();

  /** Collection of notifications the watch wants to cancel but the phone hasn't acked yet */
  public final List<InFlightRemoteStreamItemCancel> inFlightRemoteStreamItemCancels = new ArrayList<>();

  public BridgerRecords(MyPackageName packageName) {
    this.packageName = packageName;
  }

  /**
   * Inverse lookup on the BiMap, where each local id and revision maps to at most one remote id.
   * The revision is part of the key, so another revision of the same item does not match. Returns
   * null when the item is not bridged.
   */
  public final RemoteStreamItemId getRemoteStreamItemIdFromLocal(StreamItemIdAndRevision streamItemId) {
    return bridgedItemsMap.inverse().get(streamItemId);
  }

  public final StreamItemIdAndRevision getLocalStreamItemIdFromRemote(
      RemoteStreamItemId remoteStreamItemId) {
    // Returns null when no local item is bridged for this remote id.
    return bridgedItemsMap.get(remoteStreamItemId);
  }

  /**
   * Removing by key also drops the inverse entry, so both lookups stop finding the item. This does
   * nothing if the id is absent.
   */
  public final void removeItem(RemoteStreamItemId remote) {
    bridgedItemsMap.remove(remote);
  }

  /** A cancel of a stream item, stamped with the time it was created. */
  static final class InFlightRemoteStreamItemCancel {
    public final StreamItemIdAndRevision streamItemId;
    public final long timestampMs;

    public InFlightRemoteStreamItemCancel(StreamItemIdAndRevision streamItemId) {
      this.streamItemId = streamItemId;
      // elapsedRealtime is monotonic and unaffected by wall-clock changes, so this stamp can be
      // compared against REMOTE_STREAM_ITEM_REMOVAL_TRACKING_DURATION_MS.
      this.timestampMs = SystemClock.elapsedRealtime();
    }
  }
}
