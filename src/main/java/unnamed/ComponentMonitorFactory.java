package unnamed;

import dagger.producers.monitoring.internal.Monitors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentMonitorFactory implements Factory {
  private final Provider componentProvider;
  private final Provider factoriesProvider;

  @Override
  public final Object get() {
    // A failing monitor factory does not stop component creation: the no-op monitor is used.
    return Monitors.createMonitorForComponent(this.componentProvider, this.factoriesProvider);
  }

  public ComponentMonitorFactory(Provider componentProvider,
      Provider factoriesProvider) {
    this.componentProvider = componentProvider;
    this.factoriesProvider = factoriesProvider;
  }
}
