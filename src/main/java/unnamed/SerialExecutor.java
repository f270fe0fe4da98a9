/*
 * Funnels submitted commands through a queue onto an underlying Executor. execute wraps each
 * command in a TaskRunnable and starts dispatch only when no task is active, and scheduleNext
 * hands the next queued wrapper to the executor. All reads and writes of the queue and of active
 * happen under lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

  final Executor executor;

  private final Object lock = new Object();

  Runnable active;

  final Queue tasks = new ArrayDeque();


  public final void scheduleNext() {
      synchronized (lock) {
          Runnable poll = (Runnable) tasks.poll();
          // active becomes null once the queue is empty, which lets the next execute call start
          // its task at once.
          active = poll;
          if (poll != null) {
              executor.execute(active);
          }

      }

  }

  @Override
  public final void execute(Runnable command) {
      synchronized (lock) {
          tasks.add(new TaskRunnable(this, command, 5));
          if (active == null) {
              scheduleNext();
          }

      }

  }

  public SerialExecutor(Executor executorActual) {
      this.executor = executorActual;
  }
}
