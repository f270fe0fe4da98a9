package unnamed;

/** Supplies the data key and two futures for a piece of data. */
public interface FreshnessSpec {
  FutureResult getFreshFuture();

  FutureResult getStaleFuture();

  /**
   * Key used to pair this spec with its freshness requirement.
   */
  Tag getDataKey();
}
