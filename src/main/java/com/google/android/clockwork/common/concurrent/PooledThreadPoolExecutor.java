/*
 * Runs submitted tasks on threads borrowed from a delegate ThreadPoolExecutor, and caps how many
 * run at once at this executor's maximum pool size. execute either starts a Worker on the
 * delegate, taking one slot in executingTasks, or queues the task once every slot is taken. Each
 * Worker drains the shared queue, then on leaving either hands the next queued task to a new
 * Worker in the same slot or frees the slot. The lock guards the counters, the shutdown flags and
 * the set of worker threads, and notWorking wakes awaitTermination when the last slot is freed.
 * Thread factory, keep-alive and core-thread timeout are read from the delegate, and their setters
 * and setCorePoolSize throw.
 */
package com.google.android.clockwork.common.concurrent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

final class PooledThreadPoolExecutor extends ThreadPoolExecutor {
    public final ThreadPoolExecutor delegate;
    /**
     * Threads currently inside a Worker, compared by identity; guarded by lock, counted by
     * getActiveCount and interrupted by shutdownNow.
     */
    public final Set workingThreads;
    public final BlockingQueue queue;
    public final ReentrantLock lock;
    public final Condition notWorking;
    /**
     * Slots taken: Workers started on the delegate and not yet released. Guarded by lock; a
     * handoff to a new Worker keeps the count, so it can exceed the size of workingThreads while
     * the new Worker waits to start.
     */
    public int executingTasks;
    /**
     * Counts tasks accepted by execute, whether queued or started; a rejected queue offer takes
     * its increment back.
     */
    private int scheduledTasks;
    private boolean isShutdown;
    /**
     * Set only by shutdownNow; a Worker that starts afterwards drops its first task.
     */
    public boolean isShutdownNow;
    public final AtomicInteger completedTasks;
    /**
     * Largest size workingThreads has reached, updated as each Worker starts.
     */
    public int maxConcurrentWorkers;

    public PooledThreadPoolExecutor(int maxPoolSize, ThreadPoolExecutor delegate) {
        this(maxPoolSize, delegate, new LinkedBlockingQueue());
    }

    private PooledThreadPoolExecutor(int maxPoolSize, ThreadPoolExecutor delegate, BlockingQueue queue) {
        // Core and maximum size both equal maxPoolSize; the superclass keeps the queue and the
        // maximum size, which execute reads again on each call.
        super(maxPoolSize, maxPoolSize, 0, TimeUnit.NANOSECONDS, queue);
        this.workingThreads = Collections.newSetFromMap(new IdentityHashMap());
        this.lock = new ReentrantLock();
        this.notWorking = this.lock.newCondition();
        this.executingTasks = 0;
        this.scheduledTasks = 0;
        this.completedTasks = new AtomicInteger();
        this.maxConcurrentWorkers = 0;
        this.delegate = delegate;
        // The same queue object passed to super, kept in a field so Workers can poll it directly.
        this.queue = getQueue();
    }

    public final void execute(Runnable runnable) {
        if (runnable == null) throw new NullPointerException();
        this.lock.lock();
        try {
            if (!this.isShutdown) {
                this.scheduledTasks++;
                int maxPoolSize = getMaximumPoolSize();
                // Example with a maximum of 2: the first two calls each take a slot and start a
                // Worker, and the third is queued until a Worker picks it up.
                if (this.executingTasks >= maxPoolSize) {
                    if (!this.queue.offer(runnable)) {
                        // The count is undone before the task goes to the rejected-execution
                        // handler, since it was never accepted.
                        this.scheduledTasks--;
                        reject(runnable);
                        return;
                    }
                    return;
                }
                this.executingTasks++;
                this.delegate.execute(new Worker(this, runnable));
                return;
            }
            // After shutdown every new task goes to the rejected-execution handler, still under
            // the lock.
            reject(runnable);
        } finally {
            this.lock.unlock();
        }
    }

    public final boolean remove(Runnable runnable) {
        // Only queued tasks can be removed; a task already handed to a Worker is not affected.
        return this.queue.remove(runnable);
    }

    public final void shutdown() {
        this.lock.lock();
        try {
            this.isShutdown = true;
        } finally {
            this.lock.unlock();
        }
        // The terminated hook runs right after the flag is set, outside the lock, while started
        // tasks may still be running.
        terminated();
    }

    public final List shutdownNow() {
        List arrayList;
        this.lock.lock();
        try {
            this.isShutdown = true;
            this.isShutdownNow = true;
            arrayList = new ArrayList(this.queue.size());
            // Queued tasks are drained and returned unrun, and running threads are interrupted; a
            // task that ignores interruption keeps running until it finishes.
            this.queue.drainTo(arrayList);
            Iterator it = this.workingThreads.iterator();
            while (it.hasNext()) {
                ((Thread) it.next()).interrupt();
            }
        } finally {
            this.lock.unlock();
        }
        terminated();
        return arrayList;
    }

    public final boolean isShutdown() {
        this.lock.lock();
        try {
            boolean z = this.isShutdown;
            return z;
        } finally {
            this.lock.unlock();
        }
    }

    public final boolean isTerminating() {
        this.lock.lock();
        try {
            // True while shutdown has been called and at least one slot is still taken.
            boolean z = this.isShutdown && this.executingTasks != 0;
            return z;
        } finally {
            this.lock.unlock();
        }
    }

    public final boolean isTerminated() {
        this.lock.lock();
        try {
            boolean z = this.isShutdown && this.executingTasks == 0;
            return z;
        } finally {
            this.lock.unlock();
        }
    }

    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        timeout = unit.toNanos(timeout);
        this.lock.lock();
        try {
            if (this.isShutdown) {
                // awaitNanos returns the time left, so the loop stops once that reaches zero or
                // once the Worker freeing the final slot signals notWorking; spurious wakeups just
                // loop again.
                while (this.executingTasks > 0 && timeout > 0) {
                    timeout = this.notWorking.awaitNanos(timeout);
                }
                boolean z = this.executingTasks == 0;
                return z;
            }
            // Without a prior shutdown this returns false at once instead of waiting.
            return false;
        } finally {
            this.lock.unlock();
        }
    }

    public final int getPoolSize() {
        // Pool size is reported as the number of threads currently inside a Worker.
        return getActiveCount();
    }

    public final int getActiveCount() {
        this.lock.lock();
        try {
            int size = this.workingThreads.size();
            return size;
        } finally {
            this.lock.unlock();
        }
    }

    public final int getLargestPoolSize() {
        this.lock.lock();
        try {
            int i = this.maxConcurrentWorkers;
            return i;
        } finally {
            this.lock.unlock();
        }
    }

    public final long getTaskCount() {
        this.lock.lock();
        try {
            long j = (long) this.scheduledTasks;
            return j;
        } finally {
            this.lock.unlock();
        }
    }

    public final long getCompletedTaskCount() {
        return (long) this.completedTasks.get();
    }

    public final long getKeepAliveTime(TimeUnit unit) {
        return this.delegate.getKeepAliveTime(unit);
    }

    public final void setThreadFactory(ThreadFactory threadFactory) {
        throw new UnsupportedOperationException();
    }

    public final ThreadFactory getThreadFactory() {
        return this.delegate.getThreadFactory();
    }

    public final void setCorePoolSize(int corePoolSize) {
        throw new UnsupportedOperationException();
    }

    public final boolean prestartCoreThread() {
        this.lock.lock();
        try {
            // Unlike the superclass, a worker starts only if a queued task exists, and it takes
            // that task as its first.
            if (this.executingTasks < getCorePoolSize()) {
                if (!this.queue.isEmpty()) {
                    this.executingTasks++;
                    this.delegate.execute(new Worker(this, (Runnable) this.queue.poll()));
                    return true;
                }
            }
            return false;
        } finally {
            this.lock.unlock();
        }
    }

    public final int prestartAllCoreThreads() {
        int i = 0;
        // Example: with core size 3, one slot taken and five queued tasks, two calls succeed and
        // the third fails the slot check, so 2 is returned.
        while (prestartCoreThread()) {
            i++;
        }
        return i;
    }

    public final boolean allowsCoreThreadTimeOut() {
        return this.delegate.allowsCoreThreadTimeOut();
    }

    public final void allowCoreThreadTimeOut(boolean value) {
        throw new UnsupportedOperationException();
    }

    public final void setKeepAliveTime(long time, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    private void reject(Runnable runnable) {
        getRejectedExecutionHandler().rejectedExecution(runnable, this);
    }

    public final String toString() {
        // Each getter takes the lock on its own, so the printed values can come from different
        // moments.
        return String.format("PooledThreadPoolExecutor[taskCount: %d, completedTaskCount: %d, activeCount: %d,largestPoolSize: %d, maximumPoolSize: %d, shutDown: %b, terminated: %b]", new Object[]{Long.valueOf(getTaskCount()), Long.valueOf(getCompletedTaskCount()), Integer.valueOf(getActiveCount()), Integer.valueOf(getLargestPoolSize()), Integer.valueOf(getMaximumPoolSize()), Boolean.valueOf(isShutdown()), Boolean.valueOf(isTerminated())});
    }

    /** Runs tasks on a delegate thread until the queue is empty, then hands off or releases its slot. */
    static final class Worker implements Runnable {
        private final PooledThreadPoolExecutor owner;
        private Runnable firstTask;

        public Worker(PooledThreadPoolExecutor owner, Runnable firstTask) {
            this.owner = owner;
            this.firstTask = firstTask;
        }

        public final void run() {
            Thread currentThread = Thread.currentThread();
            this.owner.lock.lock();
            try {
                // After shutdownNow the first task is dropped; the loop below still polls the
                // queue, which shutdownNow has drained.
                if (this.owner.isShutdownNow && this.firstTask != null) {
                    this.firstTask = null;
                }
                this.owner.workingThreads.add(currentThread);
                // Recorded under the lock so getLargestPoolSize sees the peak number of concurrent
                // workers.
                this.owner.maxConcurrentWorkers =
                        Math.max(this.owner.maxConcurrentWorkers, this.owner.workingThreads.size());
            } finally {
                this.owner.lock.unlock();
            }
            runWorker(currentThread);
        }

        private void runWorker(Thread thread) {
            try {
                Runnable runnable = this.firstTask;
                this.firstTask = null;
                while (true) {
                    // The first task is used once, then the queue is polled without the lock; a
                    // null poll ends the loop.
                    if (runnable != null || (runnable = (Runnable) this.owner.queue.poll()) != null) {
                        this.owner.beforeExecute(thread, runnable);
                        try {
                            runnable.run();
                        } catch (Throwable th) {
                            // A task that throws still counts as completed, and afterExecute
                            // receives its throwable before it is rethrown to the delegate thread;
                            // the finally block then releases or hands off the slot.
                            this.owner.completedTasks.incrementAndGet();
                            this.owner.afterExecute(runnable, th);
                            throw th;
                        }
                        this.owner.completedTasks.incrementAndGet();
                        this.owner.afterExecute(runnable, null);
                        runnable = null;
                    } else {
                        return;
                    }
                }
            } finally {
                // Pass any remaining queued task to a fresh worker, otherwise free this slot.
                this.owner.lock.lock();
                try {
                    this.owner.workingThreads.remove(thread);
                    // Polling again under the lock closes a race: execute queues only under the
                    // lock while every slot is taken, so a task offered after the loop's unlocked
                    // poll returned null is picked up here instead of being stranded.
                    Runnable runnable2 = (Runnable) this.owner.queue.poll();
                    if (runnable2 == null) {
                        this.owner.executingTasks--;
                        if (this.owner.executingTasks == 0) {
                            this.owner.notWorking.signalAll();
                        }
                    } else {
                        // The new Worker inherits this slot, so executingTasks stays unchanged.
                        this.owner.delegate.execute(new Worker(this.owner, runnable2));
                    }
                } finally {
                    this.owner.lock.unlock();
                }
            }
        }
    }
}
