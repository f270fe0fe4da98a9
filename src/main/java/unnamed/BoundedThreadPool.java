package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs at most maxConcurrency tasks at once on a shared delegate pool. Further tasks wait in
 * workQueue; a PoolWorker that finishes takes the next one on the same delegate thread.
 */
final class BoundedThreadPool extends AbstractExecutorService {
  final ReentrantLock lock = new ReentrantLock();
  final Condition drained = lock.newCondition();
  final Queue workQueue = new ConcurrentLinkedQueue();
  final Set workers = new HashSet();
  final AtomicLong completedTasks = new AtomicLong();
  final ThreadPoolExecutor delegate;
  /** The shared pool the tasks run on, as ExecutorManager passes it (1 user, 2 background). */
  final int poolType;
  private final int maxConcurrency;
  boolean allowCoreTimeout;
  int activeWorkers;
  int largestPoolSize;
  private boolean shutdown;

  BoundedThreadPool(int maxConcurrency, ThreadPoolExecutor delegate, int poolType) {
    this.maxConcurrency = maxConcurrency;
    this.delegate = delegate;
    this.poolType = poolType;
  }

  @Override
  public final void execute(Runnable task) {
    lock.lock();
    try {
      if (shutdown) {
        throw new RejectedExecutionException("Executor is shut down");
      }
      // The check and the enqueue happen under the lock a retiring worker also takes, so a
      // queued task is always picked up by a running worker or by a new one.
      if (activeWorkers >= maxConcurrency) {
        workQueue.add(task);
        return;
      }
      activeWorkers++;
    } finally {
      lock.unlock();
    }
    delegate.execute(new PoolWorker(this, task));
  }

  /** Called on the worker thread before each task. */
  void beforeExecute(Thread thread, Runnable task) {}

  /** Called after each task, with the throwable it ended with or null. */
  void afterExecute(Runnable task, Throwable failure) {}

  @Override
  public final void shutdown() {
    lock.lock();
    try {
      shutdown = true;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final List shutdownNow() {
    shutdown();
    List pending = new ArrayList();
    for (Object task; (task = workQueue.poll()) != null; ) {
      pending.add(task);
    }
    return pending;
  }

  @Override
  public final boolean isShutdown() {
    lock.lock();
    try {
      return shutdown;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final boolean isTerminated() {
    lock.lock();
    try {
      return shutdown && activeWorkers == 0;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    long nanos = unit.toNanos(timeout);
    lock.lock();
    try {
      while (!(shutdown && activeWorkers == 0)) {
        if (nanos <= 0) {
          return false;
        }
        nanos = drained.awaitNanos(nanos);
      }
      return true;
    } finally {
      lock.unlock();
    }
  }
}
