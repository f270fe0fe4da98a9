/*
 * Worker loop for a BoundedThreadPool. Under the pool lock it registers its thread and updates
 * largestPoolSize. It then runs its first task and queued ones until a poll comes back empty,
 * calling the pool's before and after hooks and counting each task whether it finished or threw.
 */
package unnamed;

final class PoolWorker implements Runnable {
  final BoundedThreadPool pool;
  private Runnable firstTask;

  @Override
  public final void run() {
    Thread thread = Thread.currentThread();

    pool.lock.lock();
    try {
      pool.workers.add(thread);
      pool.largestPoolSize = Math.max(pool.largestPoolSize, pool.workers.size());
    } finally {
      pool.lock.unlock();
    }

    try {
      Runnable task = firstTask;
      firstTask = null;

      while (true) {
        if (task == null) {
          task = (Runnable) pool.workQueue.poll();
          if (task == null) {
            break;
          }
        }

        pool.beforeExecute(thread, task);

        try {
          task.run();
        } catch (Throwable e) {
          pool.completedTasks.incrementAndGet();
          pool.afterExecute(task, e);
          // The throwable ends this worker, but the finally block below still removes it and
          // passes on queued work.
          throw e;
        }

        pool.completedTasks.incrementAndGet();
        pool.afterExecute(task, null);
        task = null;
      }
    } finally {
      // hand any queued task to a new worker, otherwise retire this one
      pool.lock.lock();

      try {
        pool.workers.remove(thread);
        // Polling again under the lock catches a task that was queued after the loop's last empty
        // poll.
        Runnable next = (Runnable) pool.workQueue.poll();
        if (next == null) {
          if (--pool.activeWorkers == 0) {
            pool.drained.signalAll();
          }
        } else {
          pool.delegate.execute(new PoolWorker(pool, next));
        }
      } finally {
        pool.lock.unlock();
      }
    }
  }

  public PoolWorker(BoundedThreadPool pool, Runnable firstTask) {
    this.pool = pool;
    this.firstTask = firstTask;
  }
}
