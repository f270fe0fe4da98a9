/*
 * Wires one FreshnessCacheEntry, supplied as an instance, into ten producers. Each constructor
 * takes only producers built above it, so the statement order is required. cacheLoad feeds
 * fetchResult, which feeds fetchVerifier along with the timeout, and cacheFetch feeds both
 * cacheFreshness and initializer. Three producers are exposed as entry points:
 * fetchVerifierBinding, staleSwitchBinding and freshnessCheckBinding.
 */
package unnamed;

import dagger.producers.internal.Producers;
import dagger.internal.InstanceFactory;
import dagger.producers.Producer;
import javax.inject.Provider;
import dagger.producers.internal.CancellationListener;


/**
 * Per-binder component. It reuses the parent's scheduler, data provider and timeout factory and
 * adds producers for one FreshnessCacheEntry.
 */
final class SecondaryComponent implements CancellationListener {
  private final MainComponent parent;
  private final Provider serviceBinderProvider;
  private final Producer serviceBinderFactory;
  private final Producer fetchResultFactory;
  private final Producer cacheLoadFactory;
  private final Producer fetchVerifierFactory;
  private final Producer cacheFreshnessFactory;
  private final Producer cachedValueFactory;
  private final Producer freshnessCheckFactory;
  private final Producer cacheFetchFactory;
  private final Producer initializerFactory;
  private final Producer staleSwitchFactory;
  public final Producer fetchVerifierBinding;
  public final Producer staleSwitchBinding;
  public final Producer freshnessCheckBinding;

  public SecondaryComponent(MainComponent mainComponent, FreshnessCacheEntry serviceBinder) {
    this.parent = mainComponent;
    // The entry is the only per-binder input; every other dependency comes from the parent.
    this.serviceBinderProvider = InstanceFactory.create(serviceBinder);
    this.serviceBinderFactory = Producers.producerFromProvider(this.serviceBinderProvider);
    Producer binderFactory = this.serviceBinderFactory;
    // Taken from the parent, so all binders share one scheduler, one monitor provider and the same
    // timeout value.
    Producer timeoutFactory = mainComponent.timeoutFactory;
    Provider dataProvider = mainComponent.dataProvider;
    Provider schedulerProvider = mainComponent.schedulerProvider;
    // cacheLoad needs only the scheduler, the monitor and the entry, so it is built first.
    this.cacheLoadFactory = new CacheLoadProducer(schedulerProvider, dataProvider, binderFactory);
    this.fetchResultFactory =
        new FetchResultProducer(
            schedulerProvider, dataProvider, this.cacheLoadFactory, binderFactory);
    this.fetchVerifierFactory =
        new CacheFetchVerifier(
            schedulerProvider, dataProvider, this.fetchResultFactory, timeoutFactory, binderFactory);
    this.fetchVerifierBinding = Producers.entryPointViewOf(this.fetchVerifierFactory, this);
    this.cachedValueFactory = new CachedValueProducer(schedulerProvider, dataProvider, binderFactory);
    this.cacheFetchFactory = new CacheFetchProducer(schedulerProvider, dataProvider, binderFactory);
    // Takes fetchVerifierFactory itself, so the same verifier producer object is used both here
    // and by staleSwitch.
    this.cacheFreshnessFactory =
        new CacheFreshnessProducer(
            schedulerProvider, dataProvider, this.cacheFetchFactory, this.fetchVerifierFactory, timeoutFactory, binderFactory);
    // Combines the timeout, the entry, the cached value, the freshness result and the verifier.
    this.staleSwitchFactory =
        new CacheStaleSwitchProducer(
            schedulerProvider,
            dataProvider,
            timeoutFactory,
            binderFactory,
            this.cachedValueFactory,
            this.cacheFreshnessFactory,
            this.fetchVerifierFactory);
    this.staleSwitchBinding = Producers.entryPointViewOf(this.staleSwitchFactory, this);
    this.initializerFactory =
        new CacheInitializer(schedulerProvider, dataProvider, this.cacheFetchFactory, binderFactory);
    // Shares cachedValueFactory with staleSwitch but takes initializerFactory in place of the
    // freshness and verifier producers.
    this.freshnessCheckFactory =
        new FreshnessCheckProducer(
            schedulerProvider,
            dataProvider,
            timeoutFactory,
            binderFactory,
            this.cachedValueFactory,
            this.initializerFactory);
    this.freshnessCheckBinding = Producers.entryPointViewOf(this.freshnessCheckFactory, this);
  }

  /**
   * Cancels the ten producers here in the exact reverse of their construction order; the parent's
   * timeout, scheduler and data provider are left to the parent.
   */
  @Override
  public final void onProducerFutureCancelled(boolean enabled) {
    Producers.cancel(this.freshnessCheckFactory, enabled);
    Producers.cancel(this.initializerFactory, enabled);
    Producers.cancel(this.staleSwitchFactory, enabled);
    Producers.cancel(this.cacheFreshnessFactory, enabled);
    Producers.cancel(this.cacheFetchFactory, enabled);
    Producers.cancel(this.cachedValueFactory, enabled);
    Producers.cancel(this.fetchVerifierFactory, enabled);
    Producers.cancel(this.fetchResultFactory, enabled);
    Producers.cancel(this.cacheLoadFactory, enabled);
    Producers.cancel(this.serviceBinderFactory, enabled);
  }
}
