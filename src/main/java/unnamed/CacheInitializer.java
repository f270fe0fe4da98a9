/*
 * Producer node that writes an upstream CacheResult into a FreshnessCacheEntry with no freshness
 * check, and fails with CacheException when the entry rejects it. Both inputs come through
 * Futures.allAsList in the listed order, so index 0 is the result and index 1 is the entry.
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

public final class CacheInitializer extends AbstractProducesMethodProducer {
  private final Producer keyProvider;
  private final Producer entryProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    return Futures.allAsList(
        keyProvider.get(),
        entryProvider.get());
  }

  @Override
  public final ListenableFuture callProducesMethod(Object resultObj) throws CacheException {
    List futures = (List) resultObj;

    CacheResult result = (CacheResult) futures.get(0);
    FreshnessCacheEntry entry = (FreshnessCacheEntry) futures.get(1);

    // tryUpdate decides whether the result is accepted. A false return produces the "Could not
    // initialize cache" failure.
    if (entry.tryUpdate(result)) {
      return SharedFutures.IMMEDIATE_FUTURE;
    }
    throw new CacheException("Could not initialize cache");
  }

  public CacheInitializer(Provider monitorProvider, Provider executorProvider, Producer keyProvider,
      Producer entryProvider) {
    super(executorProvider, ProducerToken.create(CacheInitializer.class), monitorProvider);
    this.keyProvider = Producers.nonCancellationPropagatingViewOf(keyProvider);
    this.entryProvider = Producers.nonCancellationPropagatingViewOf(entryProvider);
  }
}
