/*
 * Producer node that fans one update run out over every cache entry. For each FreshnessCacheEntry
 * in the map, it builds a SecondaryComponent bound to that entry and the shared MainComponent. It
 * then asks that component for one of three per-entry bindings, chosen by the UpdateMode. The
 * per-entry futures are combined by Producers.allAsSet into a single future, which is this node's
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.internal.Producers;
import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import javax.inject.Provider;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CacheUpdateProducer extends AbstractProducesMethodProducer {
  private final Producer cacheEntriesProvider;
  private final Producer updateTypeProvider;
  private final Producer resultProvider;

  @Override
  protected final ListenableFuture collectDependencies() {
    return Futures.allAsList(
        cacheEntriesProvider.get(),
        updateTypeProvider.get(),
        resultProvider.get());
  }

  @Override
  public final ListenableFuture callProducesMethod(Object resultObj) {
    List futures = (List) resultObj;
    ImmutableMap dataProviders = (ImmutableMap) futures.get(0);
    UpdateMode updateMode = (UpdateMode) futures.get(1);
    // One builder is reused across iterations and its instance field is overwritten each time.
    // Each SecondaryComponent must therefore be constructed before the next entry is assigned, as
    // the loop does.
    SecondaryComponentBuilder builder = (SecondaryComponentBuilder) futures.get(2);

    // The ImmutableSet builder drops duplicates, so a future instance returned for several
    // entries, such as the shared SharedFutures.IMMEDIATE_FUTURE, appears once. An empty map
    // yields an empty set.
    ImmutableSet.Builder updatePromises = ImmutableSet.builder();
    Iterator iterator = dataProviders.entrySet().iterator();
    while (iterator.hasNext()) {
      FreshnessCacheEntry dataProvider = (FreshnessCacheEntry) ((Map.Entry) iterator.next()).getValue();
      Preconditions.checkNotNull(dataProvider);
      builder.instance = dataProvider;
      Preconditions.checkBuilderRequirement(builder.instance, FreshnessCacheEntry.class);
      SecondaryComponent component =
          new SecondaryComponent(
              (MainComponent) builder.component,
              (FreshnessCacheEntry) builder.instance);
      ListenableFuture updatePromise;
      // The mode's ordinal picks the producer: UPDATE_STALE the stale switch, UPDATE_ALL the
      // fetch verifier, INITIALIZE the freshness check. Reordering UpdateMode's constants changes
      // which one runs.
      switch (updateMode.ordinal()) {
        case 0:
          updatePromise = component.staleSwitchBinding.get();
          break;

        case 1:
          updatePromise = component.fetchVerifierBinding.get();
          break;

        case 2:
          updatePromise = component.freshnessCheckBinding.get();
          break;

        default:
          // Reachable only if UpdateMode gains a fourth constant without a matching case here.
          throw new IllegalStateException("unreachable");
      }
      updatePromises.add(updatePromise);
    }
    return Producers.allAsSet(updatePromises.build());
  }

  public CacheUpdateProducer(Provider monitorProvider, Provider executorProvider,
      Producer cacheEntriesProvider, Producer updateTypeProvider,
      Producer resultProvider) {
    super(executorProvider, ProducerToken.create(CacheUpdateProducer.class), monitorProvider);
    this.cacheEntriesProvider = Producers.nonCancellationPropagatingViewOf(cacheEntriesProvider);
    this.updateTypeProvider = Producers.nonCancellationPropagatingViewOf(updateTypeProvider);
    this.resultProvider = Producers.nonCancellationPropagatingViewOf(resultProvider);
  }
}
