/*
 * Cache key whose equality depends on revision and idAndRevision. Both fields are public and can
 * be reassigned, so a key must not change while it is stored in a hash-based cache.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

/** Cache key for TextReplies */
public final class StreamItemKey {

  public StreamItemIdAndRevision idAndRevision;
  public long revision;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    StreamItemKey cacheKey = (StreamItemKey) obj;
    if (revision != cacheKey.revision) {
      return false;
    }
    return idAndRevision.equals(cacheKey.idAndRevision);
  }

  @Override
  public final int hashCode() {
    // This uses the usual multiply-by-31 combine, with the long revision folded to an int by
    // XORing its high and low halves; for example, revision 1 adds 1.
    int hashCode = idAndRevision.hashCode() * 31;
    long j = revision;
    return hashCode + ((int) (j ^ (j >>> 32)));
  }
}
