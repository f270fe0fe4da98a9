package unnamed;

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
  public jbj bridgedItems = jdf.f();
  public final Shim provider;

  public RemoteItemIdMapper(Shim provider) {
    this.provider = provider;
  }

  /** Returns null if there isn't a current mapping. */
  public final RemoteStreamItemId getRemoteId(StreamItemIdAndRevision localId) {
    // Creates the inverse view of the map on first use and caches it.
    jdf map = (jdf) bridgedItems;
    // A local id is looked up through the inverse, so each local id must map back to at most one
    // remote id.
    jbj inverse = map.g;
    if (inverse == null) {
      inverse = new jcz(map);
      map.g = inverse;
    }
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
