/*
 * Holds the service-level inputs and builds seven lazy singleton providers, each a
 * ComponentProvider tagged with an id and wrapped in DoubleCheck, plus an instance provider for
 * the light executor. Nothing is built in the constructor. The first get on a provider builds its
 * value and pulls in the providers it depends on; for example, cacheStore needs
 * freshnessRequirements, which needs freshnessMap.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import com.google.android.clockwork.home.flags.FeatureFlags;


import android.content.Context;
import android.content.res.Resources;

import java.util.Set;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ServiceComponents {
  private final ServiceComponents self = this;
  public final ElapsedTimes clock;
  public final Executor executor;
  public final Set modules;
  public final FeatureFlags flags;
  public final ModeSource settings;
  public final Context context;
  public final CardSelector lifecycle;
  public final Resources resources;
  public final Dependencies parent;

  public final Provider freshnessMap;
  public final Provider freshnessRequirements;
  public final Provider cacheStore;
  public final Provider configProvider;
  public final Provider cardsProvider;
  public final Provider streamProvider;
  public final Provider executorProvider;
  public final Provider serviceProvider;

  public ServiceComponents(
      Set modules,
      Executor executor,
      Executor lightExecutor,
      Dependencies dependencies,
      FeatureFlags flags,
      ElapsedTimes clock,
      Context context,
      ModeSource settings,
      Resources resources,
      CardSelector lifecycle) {
    this.clock = clock;
    this.executor = executor;
    this.modules = modules;
    this.flags = flags;
    this.settings = settings;
    this.context = context;
    this.lifecycle = lifecycle;
    this.resources = resources;
    this.parent = dependencies;

    // Assignment order does not matter because no get runs here, but every field must be set
    // before the first get.
    this.freshnessMap = DoubleCheck.provider(new ComponentProvider(this, 2));
    this.freshnessRequirements = DoubleCheck.provider(new ComponentProvider(this, 1));
    this.cacheStore = DoubleCheck.provider(new ComponentProvider(this, 0));
    this.configProvider = DoubleCheck.provider(new ComponentProvider(this, 4));
    this.cardsProvider = DoubleCheck.provider(new ComponentProvider(this, 5));
    this.streamProvider = DoubleCheck.provider(new ComponentProvider(this, 3));
    this.executorProvider = InstanceFactory.create(lightExecutor);
    // Id 6 reaches ComponentProvider's default branch, which builds TilesManager2.
    this.serviceProvider = DoubleCheck.provider(new ComponentProvider(this, 6));
  }

  /**
   * Returns a new HomeHelper on each call, sharing this component's context and clock.
   */
  public final HomeHelper createFactory() {
    return new HomeHelper(this.context, this.clock);
  }
}
