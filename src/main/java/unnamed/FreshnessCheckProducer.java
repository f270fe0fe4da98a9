/*
 * Producer node that runs the entry's freshness check and asks the fresh producer for a value only
 * when the check returns 1. Every other code completes at once with
 * SharedFutures.IMMEDIATE_FUTURE. Its three inputs are gathered with Futures.allAsList in the
 * listed order.
 */
package unnamed;

import dagger.producers.monitoring.ProducerToken;
import dagger.producers.internal.Producers;
import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import javax.inject.Provider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public final class FreshnessCheckProducer extends AbstractProducesMethodProducer {
  private final Producer timeProvider;
  private final Producer entryProvider;
  private final Producer keyProvider;
  private final Producer freshProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    return Futures.allAsList(
        timeProvider.get(),
        entryProvider.get(),
        keyProvider.get());
  }

  @Override
  public final ListenableFuture callProducesMethod(Object resultObj) {
    List futures = (List) resultObj;

    // Values are taken by position: index 0 as the Long cutoff, index 1 as the entry and index 2
    // as the CacheResult passed to checkFreshness.
    long cutoff = (Long) futures.get(0);
    FreshnessCacheEntry entry = (FreshnessCacheEntry) futures.get(1);
    CacheResult result = (CacheResult) futures.get(2);
    Producer freshProvider = this.freshProvider;

    // Unlike the switch-based nodes, this compares the raw code. 1 triggers freshProvider, while
    // 2, 3 or any other value skips it.
    return entry.checkFreshness(result, cutoff) == 1
        ? freshProvider.get()
        : SharedFutures.IMMEDIATE_FUTURE;
  }

  public FreshnessCheckProducer(Provider monitorProvider, Provider executorProvider, Producer timeProvider,
      Producer entryProvider, Producer keyProvider, Producer freshProvider) {
    super(executorProvider, ProducerToken.create(FreshnessCheckProducer.class), monitorProvider);
    this.timeProvider = Producers.nonCancellationPropagatingViewOf(timeProvider);
    this.entryProvider = Producers.nonCancellationPropagatingViewOf(entryProvider);
    this.keyProvider = Producers.nonCancellationPropagatingViewOf(keyProvider);
    this.freshProvider = Producers.nonCancellationPropagatingViewOf(freshProvider);
  }
}
