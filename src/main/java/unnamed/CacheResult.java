/*
 * Pairs cached data with its timestamp, and both getters throw IllegalStateException when there is
 * no content.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class CacheResult {
  /**
   * Its timestamp of 0 can never be read, because getTimestamp rejects results without content.
   */
  public static final CacheResult EMPTY = new CacheResult(null, 0L);
  private final long timestampMs;
  private final Object data;
  public final boolean hasContent;

  private CacheResult(Object data, long timestampMs) {
    this.timestampMs = timestampMs;
    this.data = data;
    // The constructor is private, so only EMPTY lacks content; withContent rejects null data with
    // a NullPointerException.
    this.hasContent = data != null;
  }

  public static CacheResult withContent(Object data, long timestampMs) {
    Preconditions.checkNotNull(data);
    return new CacheResult(data, timestampMs);
  }

  public final long getTimestamp() {
    Preconditions.checkState(
        hasContent, "Cannot get timestamp for a CacheResult that does not have content");
    return timestampMs;
  }

  public final Object getContent() {
    Preconditions.checkState(
        hasContent, "Cannot get data for a CacheResult that does not have content");
    Object data = this.data;
    Preconditions.checkNotNull(data);
    return data;
  }
}
