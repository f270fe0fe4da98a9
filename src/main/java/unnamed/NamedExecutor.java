/*
 * Turns a plain ExecutorService into a Guava ListeningExecutorService by passing every task
 * through the TaskTracker, which wraps it in a TrackedTask recorded under this executor's name.
 * Single tasks go to the delegate's execute, and the TrackedTask itself is returned as the future,
 * so listeners fire when it completes. Batch calls wrap each callable first and leave the invoking
 * to the delegate. Shutdown and termination calls pass straight through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class NamedExecutor implements ListeningExecutorService, StateDumpable {
  public final String name;
  private final ExecutorService executor;
  public final TaskTracker tracker;

  @Override
  public final List invokeAll(Collection tasks) throws InterruptedException {
    return this.executor.invokeAll(this.wrapTasks(tasks));
  }

  @Override
  public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
    return this.executor.invokeAny(this.wrapTasks(tasks));
  }

  @Override
  public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
    return this.executor.invokeAll(this.wrapTasks(tasks), timeout, unit);
  }

  @Override
  public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return this.executor.invokeAny(this.wrapTasks(tasks), timeout, unit);
  }

  public NamedExecutor(String name, ExecutorService executor, TaskTracker tracker) {
    Preconditions.checkNotNull(name);
    this.name = name;
    Preconditions.checkNotNull(executor);
    this.executor = executor;
    this.tracker = tracker;
  }

  /**
   * Each callable gets its own tracker record as it is wrapped, before the delegate accepts any of
   * them, and the list keeps the input order.
   */
  private final List wrapTasks(Collection tasks) {
    List wrapped = new ArrayList();

    for (Callable callable : (Collection<Callable>) tasks) {
      wrapped.add(this.tracker.wrapCallable(this.name, callable));
    }

    return wrapped;
  }

  @Override
  public final ListenableFuture submit(Runnable task) {
    // A null result means the returned future yields null on success.
    return submit(task, null);
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return executor.awaitTermination(timeout, unit);
  }

  @Override
  public final ListenableFuture submit(Callable task) {
    TrackedTask track = tracker.wrapCallable(name, task);
    // Uses execute rather than submit because the TrackedTask already is the future; submit would
    // wrap it in a second one.
    executor.execute(track);
    return track;
  }

  @Override
  public final ListenableFuture submit(Runnable task, Object result) {
    TrackedTask track = tracker.wrapRunnable(name, task, result);
    executor.execute(track);
    return track;
  }

  @Override
  public final void dumpState(IndentingPrinter printer, boolean short1) {
    // Prints the delegate object, then the tracker's task records.
    printer.printlnObject(executor);
    tracker.dumpState(printer, short1);
  }

  @Override
  public final void execute(Runnable task) {
    // No future is returned, but the TrackedTask still reports unchecked failures when it
    // completes.
    executor.execute(tracker.wrapRunnable(name, task, null));
  }

  @Override
  public final boolean isShutdown() {
    return this.executor.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return executor.isTerminated();
  }

  @Override
  public final void shutdown() {
    executor.shutdown();
  }

  @Override
  public final List shutdownNow() {
    return executor.shutdownNow();
  }
}
