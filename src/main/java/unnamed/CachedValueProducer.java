/*
 * Producer node that completes at once with the FreshnessCacheEntry's latestResult, as it stands
 * when the entry becomes available, without checking freshness or fetching.
 */
package unnamed;

import dagger.producers.monitoring.ProducerToken;
import dagger.producers.internal.Producers;
import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import javax.inject.Provider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CachedValueProducer extends AbstractProducesMethodProducer {
  private final Producer entryProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    return entryProvider.get();
  }

  @Override
  public final ListenableFuture callProducesMethod(Object serviceBinderObj) {
    FreshnessCacheEntry entry = (FreshnessCacheEntry) serviceBinderObj;
    Object cachedValue;
    // Reading under entry.lock orders this read with any writer that holds the same lock. The
    // value may be null, in which case the future completes with null.
    synchronized (entry.lock) {
      cachedValue = entry.latestResult;
    }
    return Futures.immediateFuture(cachedValue);
  }

  public CachedValueProducer(Provider monitorProvider, Provider executorProvider, Producer entryProvider) {
    super(executorProvider, ProducerToken.create(CachedValueProducer.class), monitorProvider);
    this.entryProvider = Producers.nonCancellationPropagatingViewOf(entryProvider);
  }
}
