/*
 * Dagger producer node that waits for a set of update results, rethrows the first failure it finds
 * as a CacheException, and otherwise completes with SharedFutures.INSTANCE. collectDependencies
 * supplies the set from the wrapped upstream producer, and the base class then passes that value
 * to callProducesMethod.
 */
package unnamed;

import dagger.producers.Produced;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.internal.Producers;
import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import javax.inject.Provider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class ApplyUpdatesProducer extends AbstractProducesMethodProducer {
  private final Producer updatesProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    return updatesProvider.get();
  }

  @Override
  public final ListenableFuture callProducesMethod(Object updatesObj) throws CacheException {
    Set<Produced> updates = (Set<Produced>) updatesObj;
    // Iteration stops at the first failed element, and an empty set goes straight to success. Set
    // order decides which failure is hit first, but every failure gives the same message.
    for (Produced updatePromise : updates) {
      try {
        updatePromise.get();
      } catch (ExecutionException e) {
        throw new CacheException("Some cache updates failed");
      }
    }
    return Futures.immediateFuture(SharedFutures.INSTANCE);
  }

  public ApplyUpdatesProducer(Provider monitorProvider, Provider executorProvider,
      Producer updatesProvider) {
    super(executorProvider, ProducerToken.create(ApplyUpdatesProducer.class), monitorProvider);
    // Wrapping means that cancelling this node's input future does not cancel the upstream
    // producer's own future.
    this.updatesProvider = Producers.nonCancellationPropagatingViewOf(updatesProvider);
  }
}
