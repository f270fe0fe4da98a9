/*
 * Wraps each callable in a NamedTask and each runnable in a NamedRunnable, all built with the one
 * name fixed at construction, and gives the wrapper to the delegate. The delegate's own futures
 * and results come back unchanged, so completion, cancellation and listeners follow the delegate's
 * rules. Unlike NamedExecutor, this class does no tracking or timing.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Decorates a ListeningExecutorService so each task it is given carries this name. The lifecycle calls pass
 * straight through, so shutting this down shuts down the delegate for all of its users.
 */
public final class NamedExecutorService implements ListeningExecutorService {
  private final ListeningExecutorService delegate;
  private final String name;

  /**
   * Builds an immutable list in the input's iteration order, so the futures from invokeAll line up
   * with the tasks passed in.
   */
  private final ImmutableList wrapTasks(Collection tasks) {
    ImmutableList.Builder builder = ImmutableList.builder();

    for (Callable callable : (Collection<Callable>) tasks) {
      builder.add(new NamedTask(name, callable));
    }

    return builder.build();
  }

  @Override
  public final List invokeAll(Collection tasks) throws InterruptedException {
    return this.delegate.invokeAll(this.wrapTasks(tasks));
  }

  @Override
  public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
    return this.delegate.invokeAny(this.wrapTasks(tasks));
  }

  @Override
  public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
    return this.delegate.invokeAll(this.wrapTasks(tasks), timeout, unit);
  }

  @Override
  public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return this.delegate.invokeAny(this.wrapTasks(tasks), timeout, unit);
  }

  public NamedExecutorService(ListeningExecutorService delegate, String name) {
    this.delegate = delegate;
    // Every task submitted through this instance carries this one name.
    this.name = name;
  }

  @Override
  public final ListenableFuture submit(Runnable task) {
    // Runnable form with no result, so the delegate's future yields null on success.
    return this.delegate.submit(new NamedRunnable(name, task));
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return this.delegate.awaitTermination(timeout, unit);
  }

  @Override
  public final ListenableFuture submit(Callable task) {
    // The callable's value or exception reaches the caller through the delegate's future.
    return this.delegate.submit(new NamedTask(name, task));
  }

  @Override
  public final ListenableFuture submit(Runnable task, Object result) {
    // The result object is passed to the delegate as given; only the runnable is wrapped.
    return this.delegate.submit(new NamedRunnable(name, task), result);
  }

  @Override
  public final void execute(Runnable task) {
    // Fire-and-forget path: no future comes back, so the caller never sees a failure here.
    this.delegate.execute(new NamedRunnable(name, task));
  }

  @Override
  public final boolean isShutdown() {
    return this.delegate.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return this.delegate.isTerminated();
  }

  @Override
  public final void shutdown() {
    this.delegate.shutdown();
  }

  @Override
  public final List shutdownNow() {
    return this.delegate.shutdownNow();
  }
}
