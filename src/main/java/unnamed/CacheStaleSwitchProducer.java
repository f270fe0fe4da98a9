/*
 * Producer node that runs a freshness check and picks which follow-up producer to ask for a value.
 * It uses the miss producer for code 1, the stale producer for codes 2 and 3, and none for any
 * other code. The chosen producer's future becomes this node's result, so follow-up work is
 * requested only on the branch that needs it. The default branch completes at once with
 * SharedFutures.IMMEDIATE_FUTURE.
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

public final class CacheStaleSwitchProducer extends AbstractProducesMethodProducer {
  private final Producer keyProvider;
  private final Producer timeProvider;
  private final Producer entryProvider;
  private final Producer missProvider;
  private final Producer staleProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    return Futures.allAsList(
        keyProvider.get(),
        timeProvider.get(),
        entryProvider.get());
  }

  @Override
  public final ListenableFuture callProducesMethod(Object resultObj) {
    List futures = (List) resultObj;

    // Elements are read by position from the allAsList result: index 0 as the Long cutoff, index 1
    // as the entry and index 2 as the CacheResult.
    long cutoff = (Long) futures.get(0);
    FreshnessCacheEntry entry = (FreshnessCacheEntry) futures.get(1);
    CacheResult result = (CacheResult) futures.get(2);
    Producer missProvider = this.missProvider;
    Producer staleProvider = this.staleProvider;

    ListenableFuture updateBeforeReturning;
    // Example: a check code of 2 becomes case 1 and falls through with case 2 to the stale
    // producer, while a code of 4 reaches default.
    switch (entry.checkFreshness(result, cutoff) - 1) {
      case 0:
        updateBeforeReturning = missProvider.get();
        break;

      case 1:
      case 2:
        updateBeforeReturning = staleProvider.get();
        break;

      default:
        updateBeforeReturning = SharedFutures.IMMEDIATE_FUTURE;
        break;
    }

    return updateBeforeReturning;
  }

  public CacheStaleSwitchProducer(Provider monitorProvider, Provider executorProvider, Producer keyProvider,
      Producer timeProvider, Producer entryProvider, Producer missProvider,
      Producer staleProvider) {
    super(executorProvider, ProducerToken.create(CacheStaleSwitchProducer.class), monitorProvider);
    this.keyProvider = Producers.nonCancellationPropagatingViewOf(keyProvider);
    this.timeProvider = Producers.nonCancellationPropagatingViewOf(timeProvider);
    this.entryProvider = Producers.nonCancellationPropagatingViewOf(entryProvider);
    this.missProvider = Producers.nonCancellationPropagatingViewOf(missProvider);
    this.staleProvider = Producers.nonCancellationPropagatingViewOf(staleProvider);
  }
}
