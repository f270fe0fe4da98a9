package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Supplies the data key and two futures for a piece of data. */
public interface FreshnessSpec {
  ListenableFuture getFreshFuture();

  ListenableFuture getStaleFuture();

  /**
   * Key used to pair this spec with its freshness requirement.
   */
  Tag getDataKey();
}
