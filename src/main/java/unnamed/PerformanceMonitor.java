/*
 * Connects the activity timers to monitoring. When onStart runs and the enabled option was true,
 * start replaces the timers' no-op logger with a MonitorLogSink that points back here, then
 * submits an IndexedTask with code 9 on the timers' executor. The main constructor stores the
 * collaborators and builds the processor from the image cache.
 */
package unnamed;

import com.google.common.base.Optional;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class PerformanceMonitor implements StartListener {

  private ActivityTimers timers;
  private boolean enabled;
  public MetricBatcher batcher;
  public Config settings;
  public TaskScheduler scheduler;
  public Provider2 clock;
  public TilesManager2 processor;

  public PerformanceMonitor(ImageCache imageCache,
      ActivityTimers register,
      TaskScheduler scheduler,
      Provider2 clock,
      MetricBatcher batcher,
      Config settings,
      Provider3 appLifecycleStateSupplier,
      Executor executor,
      Optional enabled) {
    this();
    new AtomicReference<>(EmptyState.INSTANCE);
    new ConcurrentHashMap<>();
    this.timers = register;
    this.settings = settings;
    this.processor = imageCache.create(executor, clock, appLifecycleStateSupplier);
    this.scheduler = scheduler;
    this.clock = clock;
    this.batcher = batcher;
    // An absent option gives false, so monitoring stays off unless enabled is present and true.
    Boolean val = false;
    val = (Boolean) enabled.or(val);
    this.enabled = val;
  }

  /**
   * Leaves timers null and enabled false, so onStart does nothing.
   */
  public PerformanceMonitor() {
  }

  public final void start() {
    final ActivityTimers t = timers;
    // The sink is set before the task is submitted, and the volatile field makes it visible to the
    // tracker callbacks.
    t.logger = new MonitorLogSink(this);
    CommonUtils.submitTask(new IndexedTask(t, 9), t.executor);
  }

  @Override
  public final void onStart() {
    if (enabled) start();
  }
}
