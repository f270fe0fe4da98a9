/*
 * Builds two ThreadPoolExecutors, one for user work and one for background work, that differ only
 * in thread name prefix, the number passed to the thread factory and the strict-mode policy.
 */
package com.google.android.clockwork.common.concurrent;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class SharedThreadPools {
    public final ThreadPoolExecutor userThreadPool;
    public final ThreadPoolExecutor backgroundThreadPool;

    public SharedThreadPools(int threadCount) {
        // Clamps the core size into 1..64; for example 0 becomes 1 and 100 becomes 64.
        threadCount = Math.max(1, Math.min(threadCount, 64));
        // A SynchronousQueue buffers nothing, so a task that finds no idle thread starts a new
        // one, up to Integer.MAX_VALUE, and threads above the core size exit after 30 idle
        // seconds.
        this.userThreadPool =
                new ThreadPoolExecutor(
                        threadCount,
                        Integer.MAX_VALUE,
                        30,
                        TimeUnit.SECONDS,
                        new SynchronousQueue(),
                        new NamedThreadFactory("User", 9, CwStrictMode.USER_POLICY));
        this.backgroundThreadPool =
                new ThreadPoolExecutor(
                        threadCount,
                        Integer.MAX_VALUE,
                        30,
                        TimeUnit.SECONDS,
                        new SynchronousQueue(),
                        new NamedThreadFactory("BG", 10, CwStrictMode.LAX_POLICY));
    }
}
