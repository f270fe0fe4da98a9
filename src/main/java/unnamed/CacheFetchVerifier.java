/*
 * Producer node that checks a fetched CacheResult against a cutoff and a FreshnessCacheEntry, and
 * stores the result in the entry when the check passes. The three inputs are gathered with
 * Futures.allAsList, so the node fails if any input fails, and the values arrive in the listed
 * order. Every freshness outcome except the default one ends in an exception.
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

public final class CacheFetchVerifier extends AbstractProducesMethodProducer {
  private final Producer keyProvider;
  private final Producer timeProvider;
  private final Producer entryProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    return Futures.allAsList(
        keyProvider.get(),
        timeProvider.get(),
        entryProvider.get());
  }

  @Override
  public final ListenableFuture callProducesMethod(Object resultObj) throws CacheException {
    List futures = (List) resultObj;

    CacheResult result = (CacheResult) futures.get(0);
    long cutoff = (Long) futures.get(1);
    FreshnessCacheEntry entry = (FreshnessCacheEntry) futures.get(2);

    // checkFreshness returns a code that is shifted down by one here: 1 maps to case 0, 2 to case
    // 1 (miss) and 3 to case 2 (stale). Any other value, such as 4, reaches the update attempt.
    switch (entry.checkFreshness(result, cutoff) - 1) {
      case 0:
        throw new IllegalStateException("unreachable");
      case 1:
        throw new CacheException("Cache miss after fetch");
      case 2:
        throw new CacheException("Stale data after fetch");
      default:
        if (entry.tryUpdate(result)) {
          return Futures.immediateFuture(SharedFutures.INSTANCE);
        }
        throw new CacheException("Cache contains fresher data");
    }
  }

  public CacheFetchVerifier(Provider monitorProvider, Provider executorProvider, Producer keyProvider,
      Producer timeProvider, Producer entryProvider) {
    super(executorProvider, ProducerToken.create(CacheFetchVerifier.class), monitorProvider);
    this.keyProvider = Producers.nonCancellationPropagatingViewOf(keyProvider);
    this.timeProvider = Producers.nonCancellationPropagatingViewOf(timeProvider);
    this.entryProvider = Producers.nonCancellationPropagatingViewOf(entryProvider);
  }
}
