package unnamed;

import com.google.android.clockwork.home.flags.FeatureFlags;

import com.google.android.libraries.clock.Clock;

import android.content.Context;
import android.content.res.Resources;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Holds service-level inputs plus wrapped providers, each backed by one ComponentProvider id.
 */
public final class ServiceComponents {
  private final ServiceComponents self = this;
  public final Clock clock;
  public final Executor executor;
  public final Set modules;
  public final FeatureFlags flags;
  public final FlagsSource settings;
  public final Context context;
  public final SuggestionsProducer lifecycle;
  public final Resources resources;
  public final Dependencies parent;

  public final Provider3 freshnessMap;
  public final Provider3 freshnessRequirements;
  public final Provider3 cacheStore;
  public final Provider3 configProvider;
  public final Provider3 cardsProvider;
  public final Provider3 streamProvider;
  public final Provider3 executorProvider;
  public final Provider3 serviceProvider;

  public ServiceComponents(
      Set modules,
      Executor executor,
      Executor lightExecutor,
      Dependencies dependencies,
      FeatureFlags flags,
      Clock clock,
      Context context,
      FlagsSource settings,
      Resources resources,
      SuggestionsProducer lifecycle) {
    this.clock = clock;
    this.executor = executor;
    this.modules = modules;
    this.flags = flags;
    this.settings = settings;
    this.context = context;
    this.lifecycle = lifecycle;
    this.resources = resources;
    this.parent = dependencies;

    // When built, id 1 reads freshnessMap and id 0 reads freshnessRequirements. Each must
    // therefore be assigned before the other is first requested.
    this.freshnessMap = ServiceInjector.provide(new ComponentProvider(this, 2));
    this.freshnessRequirements = ServiceInjector.provide(new ComponentProvider(this, 1));
    this.cacheStore = ServiceInjector.provide(new ComponentProvider(this, 0));
    this.configProvider = ServiceInjector.provide(new ComponentProvider(this, 4));
    this.cardsProvider = ServiceInjector.provide(new ComponentProvider(this, 5));
    this.streamProvider = ServiceInjector.provide(new ComponentProvider(this, 3));
    // The light executor is only exposed as a plain provider. Its one reader is the tiles manager.
    this.executorProvider = ExecutorHolder.of(lightExecutor);
    this.serviceProvider = ServiceInjector.provide(new ComponentProvider(this, 6));
  }

  /**
   * Returns a new writer on every call, so callers never share one.
   */
  public final ChangeLogWriter createFactory() {
    return new ChangeLogWriter(this.context, this.clock);
  }
}
