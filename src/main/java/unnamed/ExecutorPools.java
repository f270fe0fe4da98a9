/*
 * Builds three executors from one requested core size: two thread pools that hand each task
 * straight to a thread, and one scheduled pool, all naming their threads and applying a StrictMode
 * policy through NamedThreadFactory.
 */
package unnamed;

import android.os.Build;
import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.NamedThreadFactory;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The three shared pools ExecutorManager's executors run on: user threads, background threads
 * and scheduled background threads.
 */
public final class ExecutorPools {
    public final Object primaryDependency;
    public final Object secondaryDependency;
    public final Object tertiaryDependency;

    public ExecutorPools(int n) {
        // Clamps the core size to 1..64: n = 0 gives 1, n = 100 gives 64.
        int max = Math.max(1, Math.min(n, 64));
        int n2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 0 : 9;
        // A SynchronousQueue holds no tasks, so work beyond the busy threads starts a new thread;
        // threads above the core count end after 30 idle seconds.
        this.primaryDependency = new ThreadPoolExecutor(max, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("User", n2, CwStrictMode.USER_POLICY));
        this.secondaryDependency = new ThreadPoolExecutor(max, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("BG", 10, CwStrictMode.LAX_POLICY));
        // Unlike the two pools above, this one queues delayed tasks and keeps max core threads.
        this.tertiaryDependency = new ScheduledThreadPoolExecutor(max, new NamedThreadFactory("Scheduled BG", 10, CwStrictMode.LAX_POLICY));
    }
}
