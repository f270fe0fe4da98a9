package unnamed;

import dagger.Component;

/**
 * Per-binder component. It reuses the parent's scheduler, data provider and timeout factory and
 * adds producers for one ServiceBinder2.
 */
final class SecondaryComponent implements Component {
  private final MainComponent parent;
  private final Provider3 serviceBinderProvider;
  private final Factory serviceBinderFactory;
  private final Factory fetchResultFactory;
  private final Factory cacheLoadFactory;
  private final Factory fetchVerifierFactory;
  private final Factory cacheFreshnessFactory;
  private final Factory cachedValueFactory;
  private final Factory freshnessCheckFactory;
  private final Factory cacheFetchFactory;
  private final Factory initializerFactory;
  private final Factory staleSwitchFactory;
  public final Factory fetchVerifierBinding;
  public final Factory staleSwitchBinding;
  public final Factory freshnessCheckBinding;

  public SecondaryComponent(MainComponent mainComponent, ServiceBinder2 serviceBinder) {
    this.parent = mainComponent;
    this.serviceBinderProvider = ExecutorHolder.of(serviceBinder);
    this.serviceBinderFactory = ProducerBindings.toFactory(this.serviceBinderProvider);
    // Construction follows dependencies: cache load, fetch result, verifier, cached value, cache
    // fetch, freshness, stale switch, initializer, freshness check. A factory cannot be built
    // before the ones it takes.
    Factory binderFactory = this.serviceBinderFactory;
    Factory timeoutFactory = mainComponent.timeoutFactory;
    Provider3 dataProvider = mainComponent.dataProvider;
    Provider3 schedulerProvider = mainComponent.schedulerProvider;
    this.cacheLoadFactory = new CacheLoadProducer(schedulerProvider, dataProvider, binderFactory);
    this.fetchResultFactory =
        new FetchResultProducer(
            schedulerProvider, dataProvider, this.cacheLoadFactory, binderFactory);
    this.fetchVerifierFactory =
        new CacheFetchVerifier(
            schedulerProvider, dataProvider, this.fetchResultFactory, timeoutFactory, binderFactory);
    // Only the verifier, the stale switch and the freshness check are exposed as bound factories.
    this.fetchVerifierBinding = ProducerBindings.toBoundFactory(this.fetchVerifierFactory, this);
    this.cachedValueFactory = new CachedValueProducer(schedulerProvider, dataProvider, binderFactory);
    this.cacheFetchFactory = new CacheFetchProducer(schedulerProvider, dataProvider, binderFactory);
    this.cacheFreshnessFactory =
        new CacheFreshnessProducer(
            schedulerProvider, dataProvider, this.cacheFetchFactory, this.fetchVerifierFactory, timeoutFactory, binderFactory);
    this.staleSwitchFactory =
        new CacheStaleSwitchProducer(
            schedulerProvider,
            dataProvider,
            timeoutFactory,
            binderFactory,
            this.cachedValueFactory,
            this.cacheFreshnessFactory,
            this.fetchVerifierFactory);
    this.staleSwitchBinding = ProducerBindings.toBoundFactory(this.staleSwitchFactory, this);
    this.initializerFactory =
        new CacheInitializer(schedulerProvider, dataProvider, this.cacheFetchFactory, binderFactory);
    this.freshnessCheckFactory =
        new FreshnessCheckProducer(
            schedulerProvider,
            dataProvider,
            timeoutFactory,
            binderFactory,
            this.cachedValueFactory,
            this.initializerFactory);
    this.freshnessCheckBinding = ProducerBindings.toBoundFactory(this.freshnessCheckFactory, this);
  }

  @Override
  public final void setEnabled(boolean enabled) {
    // Toggles every factory made here in the exact reverse of construction order, ending with the
    // binder factory. The parent's factories are left to the parent.
    ProducerBindings.setEnabled(this.freshnessCheckFactory, enabled);
    ProducerBindings.setEnabled(this.initializerFactory, enabled);
    ProducerBindings.setEnabled(this.staleSwitchFactory, enabled);
    ProducerBindings.setEnabled(this.cacheFreshnessFactory, enabled);
    ProducerBindings.setEnabled(this.cacheFetchFactory, enabled);
    ProducerBindings.setEnabled(this.cachedValueFactory, enabled);
    ProducerBindings.setEnabled(this.fetchVerifierFactory, enabled);
    ProducerBindings.setEnabled(this.fetchResultFactory, enabled);
    ProducerBindings.setEnabled(this.cacheLoadFactory, enabled);
    ProducerBindings.setEnabled(this.serviceBinderFactory, enabled);
  }
}
