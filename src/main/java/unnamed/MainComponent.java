/*
 * Builds a dagger producers graph from four instances: executor, map, update mode and timeout.
 * Each instance is wrapped as a provider and, where producers need it, also as a producer. The
 * executor and a component monitor are wrapped in DoubleCheck so one of each is shared.
 * CacheUpdateProducer feeds a set producer, which feeds ApplyUpdatesProducer, and that is exposed
 * as applyUpdatesBinding. SecondaryComponent and FeatureFlagsHolderProvider read the public
 * scheduler, data provider, timeout factory and self fields.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import dagger.internal.SetFactory;
import dagger.producers.internal.SetOfProducedProducer;
import dagger.producers.internal.Producers;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.producers.Producer;
import javax.inject.Provider;
import dagger.producers.internal.CancellationListener;
import java.util.List;
import java.util.concurrent.Executor;

final class MainComponent implements CancellationListener {
  public final MainComponent self = this;
  private final Provider executorProvider;
  private final Provider updateModeProvider;
  public final Provider schedulerProvider;
  private final Provider holderProvider;
  public final Provider dataProvider;
  private final Provider mapProvider;
  private final Provider selfProvider;
  private final Provider timeoutProvider;
  private final Producer listFactory;
  private final Producer applyUpdatesFactory;
  private final Producer updateModeFactory;
  private final Producer holderFactory;
  private final Producer chainFactory;
  public final Producer applyUpdatesBinding;
  private final Producer mapFactory;
  public final Producer timeoutFactory;

  public MainComponent(
      Executor executor,
      ImmutableMap immutableMap,
      UpdateMode updateMode,
      Long timeoutMs) {
    this.executorProvider = InstanceFactory.create(executor);
    this.schedulerProvider = DoubleCheck.provider(this.executorProvider);
    this.selfProvider = InstanceFactory.create(this);
    // The monitor factory is given this component and an empty set.
    this.dataProvider =
        DoubleCheck.provider(new ComponentMonitorFactory(this.selfProvider, SetFactory.empty()));
    this.mapProvider = InstanceFactory.create(immutableMap);
    this.mapFactory = Producers.producerFromProvider(this.mapProvider);
    this.updateModeProvider = InstanceFactory.create(updateMode);
    this.updateModeFactory = Producers.producerFromProvider(this.updateModeProvider);
    // It is not cached, so each request for the holder yields a new SecondaryComponentBuilder.
    this.holderProvider = new FeatureFlagsHolderProvider(this);
    this.holderFactory = Producers.producerFromProvider(this.holderProvider);
    this.listFactory =
        new CacheUpdateProducer(
            this.schedulerProvider,
            this.dataProvider,
            this.mapFactory,
            this.updateModeFactory,
            this.holderFactory);
    // The set gets no single producers and one collection producer, the cache update producer.
    this.chainFactory = SetOfProducedProducer.builder(0, 1).addCollectionProducer(this.listFactory).build();
    // Built after chainFactory because it takes the set producer as input.
    this.applyUpdatesFactory =
        new ApplyUpdatesProducer(
            this.schedulerProvider, this.dataProvider, this.chainFactory);
    // The entry-point view reports cancellation to this component's onProducerFutureCancelled.
    this.applyUpdatesBinding = Producers.entryPointViewOf(this.applyUpdatesFactory, this);
    this.timeoutProvider = InstanceFactory.create(timeoutMs);
    this.timeoutFactory = Producers.producerFromProvider(this.timeoutProvider);
  }

  /**
   * Cancels the seven producers in the exact reverse of their construction order and passes the
   * flag through.
   */
  @Override
  public final void onProducerFutureCancelled(boolean enabled) {
    Producers.cancel(this.self.timeoutFactory, enabled);
    Producers.cancel(this.applyUpdatesFactory, enabled);
    Producers.cancel(this.chainFactory, enabled);
    Producers.cancel(this.listFactory, enabled);
    Producers.cancel(this.holderFactory, enabled);
    Producers.cancel(this.updateModeFactory, enabled);
    Producers.cancel(this.mapFactory, enabled);
  }
}
