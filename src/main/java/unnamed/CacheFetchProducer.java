/*
 * Producer node that waits for the upstream FreshnessCacheEntry and then returns the future from
 * its FreshnessSpec's getStaleFuture, so this node completes when that future does.
 */
package unnamed;

import dagger.producers.monitoring.ProducerToken;
import dagger.producers.internal.Producers;
import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import javax.inject.Provider;
import com.google.common.util.concurrent.ListenableFuture;

public final class CacheFetchProducer extends AbstractProducesMethodProducer {
  private final Producer entryProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    return entryProvider.get();
  }

  @Override
  public final ListenableFuture callProducesMethod(Object serviceBinderObj) {
    FreshnessCacheEntry entry = (FreshnessCacheEntry) serviceBinderObj;
    // The freshnessSpec field is cast, so an entry holding another spec type fails here with
    // ClassCastException.
    return ((FreshnessSpec) entry.freshnessSpec).getStaleFuture();
  }

  public CacheFetchProducer(Provider monitorProvider, Provider executorProvider,
      Producer entryProvider) {
    super(executorProvider, ProducerToken.create(CacheFetchProducer.class), monitorProvider);
    this.entryProvider = Producers.nonCancellationPropagatingViewOf(entryProvider);
  }
}
