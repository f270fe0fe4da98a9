/*
 * Producer node that gathers three upstream results and runs a freshness check. It then delegates
 * to the entry producer, stores the result in the entry, or fails. For check codes 2 and 3 it
 * returns the future from entryProvider, so the node completes with whatever that producer yields.
 * Otherwise a successful tryUpdate completes with SharedFutures.IMMEDIATE_FUTURE.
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

public final class CacheFreshnessProducer extends AbstractProducesMethodProducer {
  private final Producer keyProvider;
  private final Producer entryProvider;
  private final Producer freshProvider;
  private final Producer staleProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    // Results arrive in this order. callProducesMethod reads them by position: index 0 as the
    // CacheResult, index 1 as the cutoff and index 2 as the entry.
    return Futures.allAsList(
        keyProvider.get(),
        freshProvider.get(),
        staleProvider.get());
  }

  @Override
  public final ListenableFuture callProducesMethod(Object resultObj) throws CacheException {
    List futures = (List) resultObj;

    CacheResult result = (CacheResult) futures.get(0);
    // entryProvider is not part of collectDependencies. It is asked for a value only on the miss
    // and stale branches.
    Producer entryPromise = this.entryProvider;

    FreshnessCacheEntry entry = (FreshnessCacheEntry) futures.get(2);
    long cutoff = (Long) futures.get(1);

    switch (entry.checkFreshness(result, cutoff) - 1) {
      case 0:
        throw new IllegalStateException("unreachable");

      case 1:
      case 2:
        return entryPromise.get();

      default:
        if (entry.tryUpdate(result)) {
          return SharedFutures.IMMEDIATE_FUTURE;
        }
        throw new CacheException("Cache contains fresher data");
    }
  }

  public CacheFreshnessProducer(Provider monitorProvider,
      Provider executorProvider, Producer keyProvider, Producer entryProvider,
      Producer freshProvider, Producer staleProvider) {
    super(executorProvider, ProducerToken.create(CacheFreshnessProducer.class), monitorProvider);
    this.keyProvider = Producers.nonCancellationPropagatingViewOf(keyProvider);
    this.entryProvider = Producers.nonCancellationPropagatingViewOf(entryProvider);
    this.freshProvider = Producers.nonCancellationPropagatingViewOf(freshProvider);
    this.staleProvider = Producers.nonCancellationPropagatingViewOf(staleProvider);
  }
}
