/*
 * Builds one set of executors over three shared pools and hands them out through ExecutorProvider.
 * User and the user serial executors run on the primary pool, and BG, AsyncTask and the plain
 * serial executors run on the secondary pool. The scheduler is the tertiary pool itself, Daemon
 * has its own cached thread pool, and UI and handler executors wrap a Handler on the main looper.
 * Each NamedExecutor gets its own TaskTracker, whose thresholds decide when a task is logged as
 * delayed or slow. Executors created on demand are kept by name under weak references, so
 * dumpState and getAllExecutors list them after the five fixed ones until they are collected.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.NamedThreadFactory;
import com.google.android.clockwork.common.concurrent.UiThreadExecutor;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.common.collect.Lists;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorManager implements ExecutorProvider {
  /**
   * True on any build other than a user build, which turns tracking on regardless of log level.
   */
  private static final boolean verbose;
  private static final long idleTimeoutMs;
  public static final InitializableSupplier<ExecutorProvider> flags;
  private final Object lock;
  /**
   * Sorted map from name to a WeakReference of a created executor, guarded by lock; sorting makes
   * dumps list these names alphabetically.
   */
  private final Map trackers;
  private final Handler mainHandler;
  private final ExecutorPools pools;
  private final NamedExecutor userExecutor;
  private final NamedExecutor daemonExecutor;
  private final NamedExecutor backgroundExecutor;
  private final ScheduledExecutorService scheduler;
  private final NamedExecutor asyncTaskExecutor;
  private final NamedExecutor uiExecutor;

  /**
   * Executor over the main-looper handler whose tasks are flagged as delayed after waiting over
   * 2000 ms and as slow after running over 50 ms.
   */
  private final NamedExecutor newExecutor(String name) {
    UiThreadExecutor handlerExecutor = new UiThreadExecutor(this.mainHandler);
    TaskTracker tracker = new TaskTracker(isTracing(), 2000L, 50L);
    return new NamedExecutor(name, handlerExecutor, tracker);
  }

  /**
   * Prints the five fixed executors first, then each live registered one under its name in sorted
   * order.
   */
  @Override
  public final void dumpState(IndentingPrinter printer, boolean short1) {
    printer.println("User");
    printer.increaseIndent();
    this.userExecutor.dumpState(printer, short1);
    printer.decreaseIndent();
    printer.println("Daemon");
    printer.increaseIndent();
    this.daemonExecutor.dumpState(printer, short1);
    printer.decreaseIndent();
    printer.println("BG");
    printer.increaseIndent();
    this.backgroundExecutor.dumpState(printer, short1);
    printer.decreaseIndent();
    printer.println("UI");
    printer.increaseIndent();
    this.uiExecutor.dumpState(printer, short1);
    printer.decreaseIndent();
    printer.println("AsyncTask");
    printer.increaseIndent();
    this.asyncTaskExecutor.dumpState(printer, short1);
    printer.decreaseIndent();
    List names;
    // Copies the names under the lock so the printing below runs without holding it.
    synchronized (this.lock) {
      names = Lists.newArrayList(this.trackers.keySet());
    }
    int size = names.size();

    for (int idx = 0; idx < size; idx++) {
      String name = (String) names.get(idx);
      StateDumpable tracker;
      // Each entry is read under a short lock of its own; an executor already collected yields
      // null and is skipped.
      synchronized (this.lock) {
        WeakReference reference = (WeakReference) this.trackers.get(name);
        tracker = reference != null ? (StateDumpable) reference.get() : null;
      }
      if (tracker != null) {
        printer.println(name);
        printer.increaseIndent();
        tracker.dumpState(printer, short1);
        printer.decreaseIndent();
      }
    }

  }

  @Override
  public final ListeningExecutorService createSerialExecutor(String name) {
    // Serial executor on the secondary pool with both thresholds at -1, so its tasks are never
    // flagged as delayed or slow.
    NamedExecutor executor = new NamedExecutor(name,
        new BoundedThreadPool(1, (ThreadPoolExecutor) this.pools.secondaryDependency, 2),
        new TaskTracker(isTracing(), -1L, -1L));
    // Registering a name already in the map replaces the earlier reference, so only the newest
    // executor of that name is listed.
    this.register(name, executor);
    return executor;
  }

  @Override
  public final ListeningExecutorService createUserSerialExecutor(String name) {
    NamedExecutor executor = new NamedExecutor(name,
        new BoundedThreadPool(1, (ThreadPoolExecutor) this.pools.primaryDependency, 1),
        new TaskTracker(isTracing(), -1L, -1L));
    this.register(name, executor);
    return executor;
  }

  @Override
  public final ListeningExecutorService createHandlerExecutor(String name) {
    NamedExecutor executor = this.newExecutor(name);
    this.register(name, executor);
    return executor;
  }

  /**
   * Returns a new list on each call: the five fixed executors in the order dumpState prints them,
   * then the live registered ones.
   */
  @Override
  public final List getAllExecutors() {
    List executors = new ArrayList();
    executors.add(this.userExecutor);
    executors.add(this.daemonExecutor);
    executors.add(this.backgroundExecutor);
    executors.add(this.uiExecutor);
    executors.add(this.asyncTaskExecutor);
    List names;
    synchronized (this.lock) {
      names = Lists.newArrayList(this.trackers.keySet());
    }
    int size = names.size();

    for (int idx = 0; idx < size; idx++) {
      String name = (String) names.get(idx);
      NamedExecutor tracker;
      synchronized (this.lock) {
        WeakReference reference = (WeakReference) this.trackers.get(name);
        tracker = reference != null ? (NamedExecutor) reference.get() : null;
      }
      if (tracker != null) {
        executors.add(tracker);
      }
    }

    return executors;
  }

  /**
   * Sets the core size of each of the three shared pools to two.
   */
  @Override
  public final void limitPoolSizes() {
    if (!TextUtils.equals(Build.PRODUCT, "nemo")) {
      TextUtils.equals(Build.PRODUCT, "tetra");
    }
    ((ThreadPoolExecutor) this.pools.primaryDependency).setCorePoolSize(2);
    ((ThreadPoolExecutor) this.pools.secondaryDependency).setCorePoolSize(2);
    ((ScheduledThreadPoolExecutor) this.pools.tertiaryDependency).setCorePoolSize(2);
  }

  static {
    verbose = !UserBuildCheck.IS_USER_BUILD;
    // One minute, used below as the BG tracker's slow threshold.
    idleTimeoutMs = TimeUnit.MINUTES.toMillis(1L);
    flags = new InitializableSupplier<ExecutorProvider>();
  }

  /**
   * Creates the shared pools from the given concurrency and then the fixed executors; User and
   * AsyncTask flag tasks that run over 200 ms, BG flags tasks that run over one minute, and Daemon
   * flags nothing.
   */
  public ExecutorManager(int concurrency) {
    this.lock = new Object();
    trackers = new TreeMap();
    mainHandler = new Handler(Looper.getMainLooper());

    pools = new ExecutorPools(concurrency);
    userExecutor = new NamedExecutor(
            "User", new BoundedThreadPool(concurrency, (ThreadPoolExecutor) this.pools.primaryDependency, 1), new TaskTracker(isTracing(), -1L, 200L));
    ExecutorService daemonPool
            = Executors.newCachedThreadPool(new NamedThreadFactory("Daemon", 10, CwStrictMode.LAX_POLICY));
    daemonExecutor = new NamedExecutor("Daemon", daemonPool, new TaskTracker(isTracing(), -1L, -1L));
    ExecutorService pool = new BoundedThreadPool(Integer.MAX_VALUE, (ThreadPoolExecutor) this.pools.secondaryDependency, 2);
    TaskTracker tracker = new TaskTracker(isTracing(), -1L, idleTimeoutMs);
    backgroundExecutor = new NamedExecutor("BG", pool, tracker);
    scheduler = (ScheduledExecutorService) this.pools.tertiaryDependency;
    pool = new BoundedThreadPool(1, (ThreadPoolExecutor) this.pools.secondaryDependency, 2);
    tracker = new TaskTracker(isTracing(), -1L, 200L);
    asyncTaskExecutor = new NamedExecutor("AsyncTask", pool, tracker);
    uiExecutor = this.newExecutor("UI");
  }

  @Override
  public final ListeningExecutorService getBackgroundExecutor() {
    return this.backgroundExecutor;
  }

  @Override
  public final ListeningExecutorService getDaemonExecutor() {
    return this.daemonExecutor;
  }

  @Override
  public final ListeningExecutorService getAsyncTaskExecutor() {
    return this.asyncTaskExecutor;
  }

  @Override
  public final ListeningExecutorService getUiExecutor() {
    return this.uiExecutor;
  }

  @Override
  public final ListeningExecutorService getUserExecutor() {
    return this.userExecutor;
  }

  @Override
  public final ScheduledExecutorService getScheduledExecutor() {
    return this.scheduler;
  }

  /**
   * The tracker's enabled flag is fixed when the
   * tracker is created, so later log-level changes do not affect existing executors.
   */
  static boolean isTracing() {
    return Log.isLoggable("CwExecutors", Log.VERBOSE) || verbose;
  }

  static boolean isVerbose() {
    return Log.isLoggable("CwExecutors", Log.VERBOSE);
  }

  /**
   * Weak references let an executor that its caller drops be collected; its name stays in the map,
   * but lookups then return null.
   */
  private final void register(String name, NamedExecutor executor) {
    synchronized (this.lock) {
      trackers.put(name, new WeakReference(executor));
    }
  }
}
