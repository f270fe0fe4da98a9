/*
 * Holds a map from Tag keys to FreshnessCacheEntry values and exposes two live-data publishers per
 * key, plus a way to start a cache update run. fetch and getFallbackValue both look the key up
 * through getPrimaryValue and return different publishers of the same entry. createUpdater builds
 * a new MainComponent from the executor, the map, the mode and the clock's creation time, and
 * returns the future of its apply-updates binding.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class CacheDataProvider implements DataFetcher {
  private final ImmutableMap dataProviders;
  private final ElapsedTimes clock;
  private final Executor executor;

  public final ListenableFuture createUpdater(UpdateMode updateMode) {
    // Every component input must be present before the component is built.
    Executor executor = this.executor;
    Preconditions.checkNotNull(executor);
    ImmutableMap dataProviders = this.dataProviders;
    Preconditions.checkNotNull(dataProviders);
    Preconditions.checkNotNull(updateMode);
    // clock.getCreatedAt() is called on every createUpdater call, and its value is passed into
    // that call's new component.
    Long creationTime = clock.getCreatedAt();
    Preconditions.checkBuilderRequirement(executor, Executor.class);
    Preconditions.checkBuilderRequirement(dataProviders, ImmutableMap.class);
    Preconditions.checkBuilderRequirement(updateMode, UpdateMode.class);
    Preconditions.checkBuilderRequirement(creationTime, Long.class);
    return new MainComponent(executor, dataProviders, updateMode, creationTime)
        .applyUpdatesBinding.get();
  }

  @Override
  public final LiveData fetch(Tag key) {
    return (LiveData) getPrimaryValue(key).dataFuturesPublisher;
  }

  public final LiveData getFallbackValue(Tag key) {
    return (LiveData) getPrimaryValue(key).cachedItemPublisher;
  }

  private final FreshnessCacheEntry getPrimaryValue(Tag key) {
    FreshnessCacheEntry value = (FreshnessCacheEntry) dataProviders.get(key);
    // An unknown key fails fast with IllegalArgumentException instead of handing null to callers.
    if (value == null) {
      throw new IllegalArgumentException("No data provider for key");
    }
    return value;
  }

  public CacheDataProvider(ElapsedTimes clock, Executor executor,
      ImmutableMap dataProviders) {
    this.clock = clock;
    this.executor = executor;
    this.dataProviders = dataProviders;
  }
}
