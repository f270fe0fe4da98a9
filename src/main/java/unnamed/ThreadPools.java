/*
 * Holds two shared executors, each constructed with the argument 2.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadPools {
    public static final Executor WORK_POOL_EXECUTOR = new WorkPoolExecutor(2);
    public static final Executor FIXED_POOL_EXECUTOR = new FixedPoolExecutor(2);
}
