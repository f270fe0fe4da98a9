package unnamed;

import javax.inject.Provider;
import java.util.Collection;
import java.util.logging.Level;

public final class ComponentMonitorFactory implements kim {
  private final Provider componentProvider;
  private final Provider factoriesProvider;

  @Override
  public final Object a() {
    Provider componentProvider = this.componentProvider;
    Provider factoriesProvider = this.factoriesProvider;
    kjp monitor;
    try {
      Collection factories = (Collection) ((kin) factoriesProvider).a;
      // Zero, one and several factories each take a separate path. The factory chosen then builds
      // the monitor for the component.
      monitor = (factories.isEmpty()
          ? kjo.a
          : factories.size() == 1 ? new kju((kjo) ian.l(factories)) : new kjr(factories))
          .a(((kin) componentProvider).a);
    } catch (RuntimeException e) {
      // A failing factory must not stop component creation, so the error is logged and the
      // fallback monitor is used.
      kjw.a.logp(Level.SEVERE, "dagger.producers.monitoring.internal.Monitors", "createMonitorForComponent",
          "RuntimeException while constructing monitor factories.", e);
      monitor = kjp.a;
    }
    return monitor;
  }

  public ComponentMonitorFactory(Provider componentProvider,
      Provider factoriesProvider) {
    this.componentProvider = componentProvider;
    this.factoriesProvider = factoriesProvider;
  }
}
