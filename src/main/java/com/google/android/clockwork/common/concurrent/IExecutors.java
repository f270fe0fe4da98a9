package com.google.android.clockwork.common.concurrent;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Watch-specific concurrent patterns.
 *
 * <p>Use this class to generate shared executors for commonly used thread pools. A static
 * singleton is provided that can be used in place of any injected instance.
 */
public interface IExecutors extends Dumpable {
    /**
     * An ExecutorService intended for tasks that directly impact the user experience. It runs on
     * the shared user thread pool.
     */
    ListeningExecutorService getUserExecutor();

    /**
     * A general purpose ExecutorService intended for running lengthy, long-tail tasks that might
     * cause significant contention with either the UI or the user-visible Executor.
     */
    ListeningExecutorService getDaemonExecutor();

    /**
     * A background ExecutorService intended for running fairly long-running asynchronous operations
     * that don't directly impact the immediate user experience (e.g., database inserts).
     *
     * The default background executor allows a number of parallel tasks on the shared background
     * thread pool.
     */
    ListeningExecutorService getBackgroundExecutor();

    /**
     * A background ExecutorService intended for multiple tasks that must be executed in order.
     */
    ListeningExecutorService getOrderedBackgroundExecutor();

    /**
     * An ExecutorService intended for tasks that must run on the UI thread.
     *
     * <p>Shared UI executors use a Handler to post work to the main Looper, enforcing order.
     */
    ListeningExecutorService getUiExecutor();

    /**
     * A background ScheduledExecutorService for work that runs after a delay or periodically.
     */
    ScheduledExecutorService getScheduledBackgroundExecutor();

    /**
     * Convenience method to create a new ExecutorService which runs on the user thread pool. The
     * service is configured to execute submitted callables in order on a single thread.
     */
    ListeningExecutorService newSingleThreadUserExecutor(String name);

    /**
     * Convenience method to create a new ExecutorService which runs on the background thread pool.
     * The service is configured to execute submitted callables in order on a single thread.
     */
    ListeningExecutorService newSingleThreadBackgroundExecutor(String name);

    /**
     * Returns the executors available for inspection. The raw List type lets an implementation
     * return its own executor type; Executors returns InstrumentedExecutor instances, shared
     * executors first.
     */
    List getInstrumentedExecutors();
}
