package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Translates the ids of notifications on remote nodes to internal {@code StreamItemId}s and
 * vice-versa. The mapping is bidirectional.
 */
public final class RemoteItemIdMapper {

  /**
   * This is one second, which is 1000 ms.
   */
  public static final long SYNC_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(1);

  public final List pendingRemoves = new ArrayList<>();

  /**
   * Keyed by remote id. getRevision reads it forward, and getRemoteId reads it through its
   * inverse.
   */
  public BiMap bridgedItems = HashBiMap.create();
  public final Shim provider;

  public RemoteItemIdMapper(Shim provider) {
    this.provider = provider;
  }

  /** Returns null if there isn't a current mapping. */
  public final RemoteStreamItemId getRemoteId(StreamItemIdAndRevision localId) {
    // The inverse view is created on first use and cached by the map. A local id is looked up
    // through the inverse, so each local id must map back to at most one remote id.
    BiMap inverse = bridgedItems.inverse();
    return (RemoteStreamItemId) inverse.get(localId);
  }

  /** Returns null if there isn't a current mapping. */
  public final StreamItemIdAndRevision getRevision(RemoteStreamItemId remoteId) {
    return (StreamItemIdAndRevision) bridgedItems.get(remoteId);
  }

  public final void removeRevision(RemoteStreamItemId remoteId) {
    bridgedItems.remove(remoteId);
  }
}
