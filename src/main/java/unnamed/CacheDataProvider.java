package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class CacheDataProvider implements DataFetcher {
  private final jdx dataProviders;
  private final Clock clock;
  private final Executor executor;

  /**
   * Builds a new component on each call, so the clock is read once per updater and that one
   * creation time is shared by every producer in the graph.
   */
  public final ListenableFuture createUpdater(UpdateMode updateMode) {
    // Every component input must be present before the component is built.
    Executor executor = this.executor;
    krw.z(executor);
    jdx dataProviders = this.dataProviders;
    krw.z(dataProviders);
    krw.z(updateMode);
    Long creationTime = clock.getCreatedAt();
    krw.y(executor, Executor.class);
    krw.y(dataProviders, jdx.class);
    krw.y(updateMode, UpdateMode.class);
    krw.y(creationTime, Long.class);
    return new DaggerCacheDataProvider_MainComponent(executor, dataProviders, updateMode, creationTime)
        .updatesProducer.c();
  }

  @Override
  public final CardContext fetch(Tag key) {
    return (CardContext) getPrimaryValue(key).connection;
  }

  public final CardContext getFallbackValue(Tag key) {
    return (CardContext) getPrimaryValue(key).context;
  }

  /**
   * fetch and getFallbackValue read different fields of the same entry, so both throw
   * IllegalArgumentException when the lookup returns null.
   */
  private final ServiceBinder2 getPrimaryValue(Tag key) {
    ServiceBinder2 value = (ServiceBinder2) dataProviders.get(key);
    if (value == null) {
      throw new IllegalArgumentException("No data provider for key");
    }
    return value;
  }

  public CacheDataProvider(Clock clock, Executor executor,
      jdx dataProviders) {
    this.clock = clock;
    this.executor = executor;
    this.dataProviders = dataProviders;
  }
}
