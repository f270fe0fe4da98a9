/*
 * Handles the outcome of each run of a callable. It counts the run, and after a success it either
 * schedules the same callable again after delayMillis or hands a final Result to whenFinished.
 * Every rescheduled run gets a listener pointing back at this same instance, so attemptsSoFar
 * accumulates across all runs of one scheduleWhile call. A failed run is logged and passed to
 * whenFinished without any retry.
 */
package com.google.android.clockwork.common.concurrent;

import android.util.Log;

import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.android.clockwork.common.reactive.Result;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Result consumer class to assist this implementation so that it consumes the result of the
 * scheduled task, reschedules the task as needed, and calls the external consumer with the result.
 * New instances of this class are created for every task that needs to be run.
 */
final class ConditionalPeriodicExecutor$ResultConsumer
    implements Functions$Consumer {
  public final ListeningScheduledExecutorService taskExecutor;
  public final Executor listeningExecutor;
  public final CwCallable callable;
  public final ConditionalPeriodicExecutor$SchedulingOptions options;
  public final Predicate rescheduleIf;
  /**
   * Counts finished runs, including the first one scheduled by scheduleWhile.
   */
  public int attemptsSoFar = 0;
  public final Functions$Consumer whenFinished;

  public ConditionalPeriodicExecutor$ResultConsumer(
      ListeningScheduledExecutorService taskExecutor,
      Executor listeningExecutor,
      CwCallable callable,
      ConditionalPeriodicExecutor$SchedulingOptions options,
      Predicate rescheduleIf,
      Functions$Consumer whenFinished) {

    this.taskExecutor = Preconditions.checkNotNull(taskExecutor);
    this.listeningExecutor = listeningExecutor;
    this.callable = callable;
    this.options = options;
    this.rescheduleIf = Preconditions.checkNotNull(rescheduleIf);
    this.whenFinished = Preconditions.checkNotNull(whenFinished);
  }

  @Override
  public final void consume(Object o) {
    final Result result = (Result) o;
    // The run is counted before the decision, so maxAttempts bounds the total number of runs. With
    // maxAttempts 3, runs one and two see counts 1 and 2 and reschedule. Run three sees 3, which
    // is not below 3, so whenFinished gets ReachedMaxNumberOfAttempts if the predicate still
    // holds.
    attemptsSoFar++;
    result.consumeResult(
        new Functions$Consumer() {
          @Override
          public final void consume(Object t) {
            // rescheduleIf is applied to the callable's returned value; false ends the loop, and
            // whenFinished receives the original success Result.
            if (rescheduleIf.apply(t)) {
              if (attemptsSoFar < options.maxAttempts) {
                ListenableFuture runner =
                    taskExecutor.schedule(callable, options.delayMillis, TimeUnit.MILLISECONDS);
                runner.addListener(
                    new ProducingCwFutureListener(
                        runner, ConditionalPeriodicExecutor$ResultConsumer.this),
                    listeningExecutor);
              } else {
                whenFinished.consume(
                    Result.failure(
                        new ConditionalPeriodicExecutor$ReachedMaxNumberOfAttempts(
                            String.format(
                                "Callable %s was not rescheduled "
                                    + "because the max number of attempts reached: %d. "
                                    + "Last returned value by the callable was %s",
                                callable.getName(), attemptsSoFar, t))));
              }
            } else {
              whenFinished.consume(result);
            }
          }
        },
        new Functions$Consumer() {
          @Override
          public final void consume(Object t) {
            String taskName = callable.getName().toString();
            // The builder's capacity is the name's length plus 12, the characters in "Task " and "
            // failed".
            Log.w(
                "ConditionPeriodSched",
                new StringBuilder(String.valueOf(taskName).length() + 12).append("Task ")
                    .append(taskName).append(" failed").toString(),
                (Exception) t);
            whenFinished.consume(result);
          }
        });
  }
}
