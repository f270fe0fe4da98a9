/*
 * Producer node that waits for the upstream FreshnessCacheEntry and then completes with the future
 * from its FreshnessSpec's getFreshFuture. It mirrors CacheFetchProducer, which uses
 * getStaleFuture instead.
 */
package unnamed;

import dagger.producers.monitoring.ProducerToken;
import dagger.producers.internal.Producers;
import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import javax.inject.Provider;
import com.google.common.util.concurrent.ListenableFuture;

public final class CacheLoadProducer extends AbstractProducesMethodProducer {
  private final Producer entryProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    return entryProvider.get();
  }

  @Override
  public final ListenableFuture callProducesMethod(Object serviceBinderObj) {
    FreshnessCacheEntry entry = (FreshnessCacheEntry) serviceBinderObj;
    // The returned future becomes this node's result, so a failure in it becomes this node's
    // failure.
    return ((FreshnessSpec) entry.freshnessSpec).getFreshFuture();
  }

  public CacheLoadProducer(Provider monitorProvider, Provider executorProvider,
      Producer entryProvider) {
    super(executorProvider, ProducerToken.create(CacheLoadProducer.class), monitorProvider);
    this.entryProvider = Producers.nonCancellationPropagatingViewOf(entryProvider);
  }
}
