package com.google.android.clockwork.common.concurrent;

import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.android.clockwork.common.reactive.Result;
import com.google.common.base.Predicate;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Periodically executes a {@link CwCallable} while a predicate returns {@code true}. Use to
 * repetitively execute a (presumably idempotent) task until, for example, it gives a meaningful
 * result or a counter reaches a certain threshold.
 */
@Deprecated
public final class ConditionalPeriodicExecutor {
  private final ListeningScheduledExecutorService taskExecutor;

  /**
   * Constructs a {@link ConditionalPeriodicExecutor} for scheduling {@link CwCallable}s.
   *
   * @param taskExecutor the executor to use for scheduling and running of {@link CwCallable}s
   * @param listeningExecutor executor to call the consumer function on
   */
  public ConditionalPeriodicExecutor(
      ScheduledExecutorService taskExecutor, Executor listeningExecutor) {
    // The decorator makes schedule return a ListenableFuture, so a completion listener can be
    // attached.
    this.taskExecutor = MoreExecutors.listeningDecorator(taskExecutor);
    this.listeningExecutor = listeningExecutor;
  }

  /**
   * Schedules a {@link CwCallable} repeatedly while the given predicate returns {@code true}.
   *
   * @param callable repetitively executed and whose output is tested with predicate
   * @param options scheduling delay options
   * @param rescheduleIf if it returns {@code true}, task is executed again using the delayMillis.
   *     The argument to the predicate is the value returned by the {@link CwCallable} being
   *     evaluated. Put another way: if it returns {@code false}, the re-execution of the task will
   *     be aborted and the {@code whenFinished} consumer will be called with the success value of
   *     the last run
   * @param whenFinished either contains the value returned by the callable that made the predicate
   *     return {@code false} or an exception thrown when executing the callable or a {@link
   *     ConditionalPeriodicExecutor$ReachedMaxNumberOfAttempts} exception if the rescheduling was
   *     not performed because the maximum number of attempts was reached
   */
  public final void scheduleWhile(
      final CwCallable callable,
      ConditionalPeriodicExecutor$SchedulingOptions options,
      Predicate rescheduleIf,
      final Functions$Consumer whenFinished) {

    // With maxAttempts of zero or less, the callable never runs, and whenFinished fails
    // synchronously on the caller's thread.
    if (options.maxAttempts <= 0) {
      whenFinished.consume(
          Result.failure(
              new ConditionalPeriodicExecutor$ReachedMaxNumberOfAttempts(
                  String.format(
                      "Callable %s was not scheduled because maxAttemps is %d which is less than 1",
                      callable.getName(), options.maxAttempts))));
      return;
    }

    // Only the first run waits initialDelayMillis; later runs wait delayMillis and are scheduled
    // by the ResultConsumer.
    ListenableFuture runner = taskExecutor.schedule(callable, options.initialDelayMillis,
        TimeUnit.MILLISECONDS);
    // One consumer per scheduleWhile call; it carries the attempt count across every rerun of this
    // callable.
    ConditionalPeriodicExecutor$ResultConsumer resultConsumer =
        new ConditionalPeriodicExecutor$ResultConsumer(
            taskExecutor, listeningExecutor, callable, options, rescheduleIf, whenFinished);
    // Completion is handled on listeningExecutor, so rescheduleIf and whenFinished run there, not
    // on the task executor.
    runner.addListener(
        new ProducingCwFutureListener(runner, resultConsumer),
        listeningExecutor);
  }

  private final Executor listeningExecutor;
}
