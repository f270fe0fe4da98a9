/*
 * Supplies the tile's cards two ways: a fresh future that recomputes through DeferredTask kind 0
 * on the executor and stores the result, and a stale future returning whatever was last stored.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import com.google.common.util.concurrent.ListenableFuture;

public final class TileUpdateSource implements FreshnessSpec {

  private final Executor executor;
  public final CardSelector producer;
  public final ElapsedTimes clock;
  public final AtomicReference result;

  public TileUpdateSource(CardSelector producer, Executor executor, ElapsedTimes
      clock) {
    // Starts as CacheResult.EMPTY, so a stale read before any refresh still gets a value.
    this.result = new AtomicReference<>(CacheResult.EMPTY);
    this.producer = producer;
    this.executor = executor;
    this.clock = clock;
  }

  @Override
  public final Tag getDataKey() {
    return AnonymousUser.ANONYMOUS;
  }

  @Override
  public final ListenableFuture getFreshFuture() {
    return Futures.submitAsync(new DeferredTask(this, 0), this.executor);
  }

  @Override
  public final ListenableFuture getStaleFuture() {
    return Futures.immediateFuture((CacheResult) this.result.get());
  }
}
