package unnamed;

/**
 * Tracks the cached results for a freshness spec (binding to the OOBE service and queueing its
 * events until connected is OobeBridge).
 */
public final class FreshnessCacheEntry {
  public Object latestResult;
  public final Object freshRequirement;
  public final Object lock;
  public final Object dataFuturesPublisher;
  public final Object cachedItemPublisher;
  public final Object freshnessSpec;

  /**
   * Accepts an update when nothing is stored, when it adds content to an empty result, or when it
   * has content with a strictly newer timestamp. Equal timestamps, and content-less updates over
   * existing content, are rejected.
   */
  final boolean tryUpdate(CacheResult update) {
    synchronized (lock) {
      CacheResult previous = (CacheResult) this.latestResult;
      // we should update if the new update is fresher than the previous one
      if (!(previous == null
          || (!previous.hasContent && update.hasContent)
          || (update.hasContent && update.getTimestamp() > previous.getTimestamp()))) {
        return false;
      }
      latestResult = update;
      // Only results with content are published; an empty result is stored without notifying
      // anyone.
      if (update.hasContent) {
        ((Relay) this.dataFuturesPublisher).publish(update.getContent());
        ((Relay) this.cachedItemPublisher).publish(update);
      }
      return true;
    }
  }

  /**
   * Cache-tracking form. lock guards latestResult in tryUpdate.
   */
  public FreshnessCacheEntry(FreshnessSpec freshnessSpec, FreshnessRequirement freshnessRequirement) {
    this.lock = new Object();
    this.freshnessSpec = freshnessSpec;
    this.freshRequirement = freshnessRequirement;
    this.dataFuturesPublisher = new Relay();
    this.cachedItemPublisher = new Relay();
  }

  /** Returns 1 without a result, 2 without content, 3 when older than allowed and 4 when fresh. */
  final int checkFreshness(CacheResult cacheResult, long nowMs) {
    if (cacheResult == null) {
      return 1;
    }

    if (!cacheResult.hasContent) {
      return 2;
    }

    // A result exactly maxCacheAgeMs old still counts as fresh. With a 10,000 ms limit, an age of
    // 10,000 gives 4 and 10,001 gives 3.
    if (nowMs - cacheResult.getTimestamp() > ((FreshnessRequirement) this.freshRequirement).maxCacheAgeMs) {
      return 3;
    }

    return 4;
  }
}
