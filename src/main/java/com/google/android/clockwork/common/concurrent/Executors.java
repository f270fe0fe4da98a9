/*
 * Builds one process-wide set of instrumented executors and publishes it through INSTANCE;
 * injectAsyncTaskExecutor reads INSTANCE, so it depends on initializeWatchExecutors having run
 * first. Each shared executor wraps a thread pool or the main-thread handler in an
 * InstrumentedExecutor, so every task it runs carries queue-time data for its ExecutorDumper.
 * Named single-thread executors made later are held only by weak reference in a name-sorted map
 * guarded by executorsLock. They appear in dumpState and getInstrumentedExecutors only while their
 * callers still hold them.
 */
package com.google.android.clockwork.common.concurrent;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A globally accessible singleton that initializes shared ExecutorService instances as well as a
 * facility for recording timing information about Runnable and Callable instances as they are
 * scheduled.
 */
public final class Executors implements IExecutors {
    /** The log tag, also used to enable logging and profiling. */
    static final String LOG_TAG = "CwExecutors";

    /**
     * Instrumentation is on by default only on non-user builds. On other builds it can be enabled
     * with {@code adb shell setprop log.tag.CwExecutors VERBOSE}.
     */
  private static final boolean INSTRUMENTING = !BuildUtils.IS_USER_BUILD;

    /**
     * The maximum time (in milliseconds) a task may wait in the queue of the background executor
     * before it is reported as delayed.
     */
    private static final long BACKGROUND_MAX_EXECUTION_TIME_MS =
            TimeUnit.MINUTES.toMillis(1);

    static boolean isDebugLogging() {
        return Log.isLoggable(LOG_TAG, Log.DEBUG);
    }

    /**
     * True if the tag is loggable at VERBOSE at the moment of the call, or if this is not a user
     * build. The constructor passes the result to each ExecutorDumper once, so enabling the tag
     * later does not change that boolean for executors already built.
     */
    private static boolean isInstrumenting() {
        return Log.isLoggable(LOG_TAG, Log.VERBOSE) || INSTRUMENTING;
    }

    static boolean isVerboseLogging() {
        return Log.isLoggable(LOG_TAG, Log.VERBOSE);
    }

    // Helper to set Executors instance once per process.
    public static final InitializableSupplier<IExecutors> INSTANCE =
            new InitializableSupplier<IExecutors>();

    /**
     * The pool size caps the shared User executor's threads. On either of the two listed products
     * it is 2; on every other product it is 1.
     */
    public static void initializeWatchExecutors() {
        int poolSize = 1;
        // These products get a larger pool.
        if (TextUtils.equals(Build.PRODUCT, "nemo") || TextUtils.equals(Build.PRODUCT, "tetra")) {
            poolSize = 2;
        }
        Executors executors =
                new Executors(poolSize);
        INSTANCE.init(executors);
    }

    /**
     * Makes the registered executor available to android.os.AsyncTask.
     */
    public static void injectAsyncTaskExecutor() {
        try {
            java.lang.reflect.Method method = AsyncTask.class.getMethod("setDefaultExecutor",
                    java.util.concurrent.Executor.class);
            // The target is null because the looked-up method is static. AsyncTasks using the
            // default executor then go to the ordered background executor, which is limited to one
            // thread from the shared background pool.
            method.invoke(null, INSTANCE.get().getOrderedBackgroundExecutor());
            Log.i(LOG_TAG, "Successfully injected replacement AsyncTask executor.");
        } catch (Exception e) {
            // Any Exception thrown in the try is logged as a warning and swallowed, so a failed
            // injection never reaches the caller. This includes a method absent on this platform
            // or a throw from INSTANCE.get().
            Log.w(LOG_TAG, "Unable to inject replacement AsyncTask executor.");
        }
    }

    private final Object executorsLock = new Object();

    /**
     * Maps each name to its weakly held executor. The TreeMap keeps names in String order, which
     * sets the order they are dumped and listed in. Registering a name twice replaces the earlier
     * entry.
     */
    private final Map<String, WeakReference<InstrumentedExecutor>> executors =
            new TreeMap<String, WeakReference<InstrumentedExecutor>>();

    private final InstrumentedExecutor backgroundExecutor;

    private final InstrumentedExecutor daemonExecutor;

    private final InstrumentedExecutor userExecutor;

    private final InstrumentedExecutor uiExecutor;

    private final InstrumentedExecutor asyncTaskExecutor;

    /** Made on first use; one background thread runs the delayed and periodic tasks. */
    private ScheduledExecutorService scheduledBackgroundExecutor;

    /**
     * Bound to the main Looper whatever thread runs the constructor, so the UI executor always
     * posts to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final SharedThreadPools pools;

    /**
     * Limits in ms handed to each ExecutorDumper are User 200, Daemon -1, BG 60000 (one minute),
     * AsyncTask 200 and UI 50. InstrumentedTask.run treats a maxQueueTimeMs of -1 as no limit.
     */
    private Executors(int poolSize) {
        pools = new SharedThreadPools(poolSize);
        this.userExecutor =
                new InstrumentedExecutor(
                        "User",
                        new PooledThreadPoolExecutor(poolSize, pools.userThreadPool),
                        new ExecutorDumper(isInstrumenting(), 200L /* maxQueueTimeMs */));

        // Daemon threads come from an unbounded cached pool rather than the shared pools. Each
        // thread is named Daemon and created with priority value 10 and the lax policy.
        this.daemonExecutor =
                new InstrumentedExecutor(
                        "Daemon",
                        java.util.concurrent.Executors.newCachedThreadPool(
                                new NamedThreadFactory("Daemon", 10,
                                        CwStrictMode.LAX_POLICY)),
                        new ExecutorDumper(isInstrumenting(), -1L /* maxQueueTimeMs */));

        // Integer.MAX_VALUE gives BG no thread cap of its own on the shared background pool.
        int maxThreads = Integer.MAX_VALUE;
        this.backgroundExecutor =
                new InstrumentedExecutor(
                        "BG",
                        new PooledThreadPoolExecutor(maxThreads, pools.backgroundThreadPool),
                        new ExecutorDumper(isInstrumenting(), BACKGROUND_MAX_EXECUTION_TIME_MS));

        this.asyncTaskExecutor =
                new InstrumentedExecutor(
                        "AsyncTask",
                        new PooledThreadPoolExecutor(1 /* maxThreads */, pools.backgroundThreadPool),
                        new ExecutorDumper(isInstrumenting(), 200L /* maxQueueTimeMs */));

        this.uiExecutor =
                new InstrumentedExecutor(
                        "UI",
                        new UiThreadExecutor(mainHandler),
                        new ExecutorDumper(isInstrumenting(), 50L /* maxQueueTimeMs */));
    }

    @Override
    public final ListeningExecutorService getUserExecutor() {
        return userExecutor;
    }

    @Override
    public final ListeningExecutorService getDaemonExecutor() {
        return daemonExecutor;
    }

    @Override
    public final ListeningExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    @Override
    public final ListeningExecutorService getOrderedBackgroundExecutor() {
        return asyncTaskExecutor;
    }

    @Override
    public final ListeningExecutorService getUiExecutor() {
        return uiExecutor;
    }

    @Override
    public final ScheduledExecutorService getScheduledBackgroundExecutor() {
        // The lock makes creation happen once, so concurrent first callers all receive the same
        // scheduler. It is not instrumented and never appears in dumpState or
        // getInstrumentedExecutors.
        synchronized (executorsLock) {
            if (scheduledBackgroundExecutor == null) {
                scheduledBackgroundExecutor =
                        java.util.concurrent.Executors.newSingleThreadScheduledExecutor(
                                new NamedThreadFactory("ScheduledBG", 10, CwStrictMode.LAX_POLICY));
            }
            return scheduledBackgroundExecutor;
        }
    }

    @Override
    public final ListeningExecutorService newSingleThreadUserExecutor(String name) {
        // At most one thread from the shared user pool, with no queue-time limit.
        InstrumentedExecutor executor =
                new InstrumentedExecutor(
                        name,
                        new PooledThreadPoolExecutor(1 /* maxThreads */, pools.userThreadPool),
                        new ExecutorDumper(isInstrumenting(), -1L /* maxQueueTimeMs */));

        // Held weakly, so the executor drops out of dumps once the caller releases it and it is
        // collected.
        addToDumpables(name, executor);
        return executor;
    }

    @Override
    public final ListeningExecutorService newSingleThreadBackgroundExecutor(String name) {
        InstrumentedExecutor executor =
                new InstrumentedExecutor(
                        name,
                        new PooledThreadPoolExecutor(1 /* maxThreads */, pools.backgroundThreadPool),
                        new ExecutorDumper(isInstrumenting(), -1L /* maxQueueTimeMs */));

        addToDumpables(name, executor);
        return executor;
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
        // The fixed executors come first, in the order User, Daemon, BG, UI, AsyncTask, each under
        // its label and indented one level.
        writer.println("User");
        writer.increaseIndent();
        userExecutor.dumpState(writer, verbose);
        writer.decreaseIndent();

        writer.println("Daemon");
        writer.increaseIndent();
        daemonExecutor.dumpState(writer, verbose);
        writer.decreaseIndent();

        writer.println("BG");
        writer.increaseIndent();
        backgroundExecutor.dumpState(writer, verbose);
        writer.decreaseIndent();

        writer.println("UI");
        writer.increaseIndent();
        uiExecutor.dumpState(writer, verbose);
        writer.decreaseIndent();

        writer.println("AsyncTask");
        writer.increaseIndent();
        asyncTaskExecutor.dumpState(writer, verbose);
        writer.decreaseIndent();

        // Names are copied under the lock so that later registrations cannot disturb the
        // iteration. A name added after this copy is not dumped.
        List<String> names = null;
        synchronized (executorsLock) {
            names = Lists.newArrayList(executors.keySet());
        }

        final int namesSize = names.size();
        for (int i = 0; i < namesSize; ++i) {
            String name = names.get(i);
            InstrumentedExecutor executor = null;
            // Each name is looked up again under the lock, but dumping happens outside it, so slow
            // output never blocks registration. A cleared reference stays in the map and is
            // skipped.
            synchronized (executorsLock) {
                WeakReference<InstrumentedExecutor> ref = executors.get(name);
                if (ref != null) {
                    executor = ref.get();
                }
            }

            if (executor != null) {
                writer.println(name);
                writer.increaseIndent();
                executor.dumpState(writer, verbose);
                writer.decreaseIndent();
            }
        }
    }

    @Override
    public final List<InstrumentedExecutor> getInstrumentedExecutors() {
        // Items come in the same order as dumpState. The returned list holds strong references,
        // keeping the listed executors reachable while it is held.
        List<InstrumentedExecutor> instrumentedExecutors = new ArrayList<InstrumentedExecutor>();
        instrumentedExecutors.add(userExecutor);
        instrumentedExecutors.add(daemonExecutor);
        instrumentedExecutors.add(backgroundExecutor);
        instrumentedExecutors.add(uiExecutor);
        instrumentedExecutors.add(asyncTaskExecutor);

        List<String> names = null;
        synchronized (executorsLock) {
            names = Lists.newArrayList(executors.keySet());
        }

        final int namesSize = names.size();
        for (int i = 0; i < namesSize; ++i) {
            String name = names.get(i);
            InstrumentedExecutor executor = null;
            synchronized (executorsLock) {
                WeakReference<InstrumentedExecutor> ref = executors.get(name);
                if (ref != null) {
                    executor = ref.get();
                }
            }

            if (executor != null) {
                instrumentedExecutors.add(executor);
            }
        }

        return instrumentedExecutors;
    }

    /** Registers a named executor, weakly referenced, for dumping and listing. */
    private final void addToDumpables(String name, InstrumentedExecutor executor) {
        synchronized (executorsLock) {
            executors.put(name, new WeakReference<InstrumentedExecutor>(executor));
        }
    }
}
