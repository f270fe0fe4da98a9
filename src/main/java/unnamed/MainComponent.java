package unnamed;

import dagger.Component;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Wires the update producers from the given executor, constant map, update mode and timeout.
 */
final class MainComponent implements Component {
  public final MainComponent self = this;
  private final Provider3 executorProvider;
  private final Provider3 updateModeProvider;
  public final Provider3 schedulerProvider;
  private final Provider3 holderProvider;
  public final Provider3 dataProvider;
  private final Provider3 mapProvider;
  private final Provider3 selfProvider;
  private final Provider3 timeoutProvider;
  private final Factory listFactory;
  private final Factory applyUpdatesFactory;
  private final Factory updateModeFactory;
  private final Factory holderFactory;
  private final Factory chainFactory;
  public final Factory applyUpdatesBinding;
  private final Factory mapFactory;
  public final Factory timeoutFactory;

  public MainComponent(
      Executor executor,
      ConstantMap immutableMap,
      UpdateMode updateMode,
      Long timeoutMs) {
    this.executorProvider = ExecutorHolder.of(executor);
    this.schedulerProvider = ServiceInjector.provide(this.executorProvider);
    // selfProvider must already be set, since the data monitor factory is built from it.
    this.selfProvider = ExecutorHolder.of(this);
    this.dataProvider =
        ServiceInjector.provide(new ComponentMonitorFactory(this.selfProvider, NullProviders.INSTANCE));
    this.mapProvider = ExecutorHolder.of(immutableMap);
    this.mapFactory = ProducerBindings.toFactory(this.mapProvider);
    this.updateModeProvider = ExecutorHolder.of(updateMode);
    this.updateModeFactory = ProducerBindings.toFactory(this.updateModeProvider);
    this.holderProvider = new FeatureFlagsHolderProvider(this);
    this.holderFactory = ProducerBindings.toFactory(this.holderProvider);
    this.listFactory =
        new CacheUpdateProducer(
            this.schedulerProvider,
            this.dataProvider,
            this.mapFactory,
            this.updateModeFactory,
            this.holderFactory);
    // The chain gets no first-stage factories and a single second-stage factory, the cache update
    // producer.
    List factories1 = ComponentLocator.createList(0);
    List factories2 = ComponentLocator.createList(1);
    factories2.add(this.listFactory);
    this.chainFactory = new FactoryChain(factories1, factories2);
    this.applyUpdatesFactory =
        new ApplyUpdatesProducer(
            this.schedulerProvider, this.dataProvider, this.chainFactory);
    // Bound to this component; the unbound factory is the one toggled in setEnabled.
    this.applyUpdatesBinding = ProducerBindings.toBoundFactory(this.applyUpdatesFactory, this);
    this.timeoutProvider = ExecutorHolder.of(timeoutMs);
    this.timeoutFactory = ProducerBindings.toFactory(this.timeoutProvider);
  }

  @Override
  public final void setEnabled(boolean enabled) {
    // Toggles every factory in the exact reverse of the order it was built, starting with the
    // timeout factory.
    ProducerBindings.setEnabled(this.self.timeoutFactory, enabled);
    ProducerBindings.setEnabled(this.applyUpdatesFactory, enabled);
    ProducerBindings.setEnabled(this.chainFactory, enabled);
    ProducerBindings.setEnabled(this.listFactory, enabled);
    ProducerBindings.setEnabled(this.holderFactory, enabled);
    ProducerBindings.setEnabled(this.updateModeFactory, enabled);
    ProducerBindings.setEnabled(this.mapFactory, enabled);
  }
}
