/*
 * Producer node that waits for two upstream values and completes with the future from the entry's
 * FreshnessSpec.getStaleFuture. Both inputs are gathered with Futures.allAsList, so a failure in
 * either one fails this node before the spec is consulted.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.internal.Producers;
import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import javax.inject.Provider;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public final class FetchResultProducer extends AbstractProducesMethodProducer {
  private final Producer keyProvider;
  private final Producer entryProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    return Futures.allAsList(keyProvider.get(), entryProvider.get());
  }

  @Override
  public final ListenableFuture callProducesMethod(Object resultObj) {
    List futures = (List) resultObj;

    // Index 0 is cast to SharedFutures and index 1 to FreshnessCacheEntry, so the order in
    // collectDependencies must stay key first, entry second.
    SharedFutures key = (SharedFutures) futures.get(0);
    FreshnessCacheEntry entry = (FreshnessCacheEntry) futures.get(1);
    return ((FreshnessSpec) entry.freshnessSpec).getStaleFuture();
  }

  public FetchResultProducer(Provider monitorProvider, Provider executorProvider, Producer keyProvider,
      Producer entryProvider) {
    super(executorProvider, ProducerToken.create(FetchResultProducer.class), monitorProvider);
    this.keyProvider = Producers.nonCancellationPropagatingViewOf(keyProvider);
    this.entryProvider = Producers.nonCancellationPropagatingViewOf(entryProvider);
  }
}
