/*
 * Runs doInBackground on a chosen executor and delivers the result to the main thread. The flow is
 * submitOnExecutor, which calls onPreExecute and submits the future; then the worker, which runs
 * doInBackground and postResult; then the internal handler, which calls onPostExecute or
 * onCancelled. The future's done() posts a result only when the worker never ran. The cancelled
 * and taskInvoked flags and the status field are shared across these threads. A task can be
 * submitted only once.
 */
package com.google.android.clockwork.common.concurrent;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A thin rewrite of AsyncTask that runs on an explicitly chosen executor and names its work for
 * easier tracking.
 */
public abstract class CwAsyncTask<Params, Progress, Result> {

  private static CwAsyncTask$InternalHandler handler;

  /**
   * Creates the shared handler lazily under the class lock, so concurrent first calls get the same
   * instance.
   */
  private static Handler getHandler() {
    synchronized (CwAsyncTask.class) {
      if (handler == null) {
        handler = new CwAsyncTask$InternalHandler();
      }
      return handler;
    }
  }

  /**
   * Volatile because the main-thread handler writes FINISHED while other threads may read it.
   */
  public volatile int status = CwAsyncTask$Status.PENDING;

  private final CwAsyncTask$WorkerRunnable worker;
  private final CwAsyncTask$AsyncFutureTask future;

  /**
   * cancelled is set by cancel() and read by the handler to choose onCancelled; taskInvoked is set
   * by the worker and read by done().
   */
  public final AtomicBoolean cancelled = new AtomicBoolean();
  public final AtomicBoolean taskInvoked = new AtomicBoolean();

  public final CwTaskName name;

  @SuppressLint("ClockworkAsyncTaskUsage")
  public CwAsyncTask(String name) {
    this(new CwTaskName(name));
  }

  @SuppressLint("ClockworkAsyncTaskUsage")
  public CwAsyncTask(CwTaskName name) {
    this.name = Preconditions.checkNotNull(name);

    worker = new CwAsyncTask$WorkerRunnable(this);

    // done() runs when the future completes normally, fails or is cancelled, and covers the cases
    // where the worker never got to post a result.
    future = new CwAsyncTask$AsyncFutureTask(worker) {
          @Override
          protected final void done() {
            try {
              CwAsyncTask task = CwAsyncTask.this;
              Object result = get();

              // When the worker ran, it has already posted; this guard keeps the handler from
              // receiving two results.
              if (!task.taskInvoked.get()) {
                task.postResult(result);
              }
            } catch (InterruptedException e) {
              Log.w("CwAsyncTask", e);
            } catch (ExecutionException e) {
              // Rethrows the failure from doInBackground unchecked, with its original cause.
              throw new RuntimeException("An error occurred while executing doInBackground()",
                  e.getCause());
            } catch (CancellationException e) {
              CwAsyncTask task = CwAsyncTask.this;

              // This avoids posting an unnecessary result if done is invoked
              // after the callable is done running
              if (!task.taskInvoked.get()) {
                // Cancelled before the worker started: posting null still reaches the handler,
                // which calls onCancelled(null) because cancelled is true, and then marks the task
                // finished.
                task.postResult(null);
              }
            }
          }
        };
  }

  protected void onPreExecute() {
  }

  protected abstract Result doInBackground(Params... params);

  protected void onPostExecute(Result result) {
  }

  public void onCancelled(Result result) {
  }

  /**
   * Called on the worker thread or from done(); the message is handled on the main thread.
   */
  final Object postResult(Object result) {
    @SuppressWarnings("unchecked")
    Message message = getHandler().obtainMessage(
        CwAsyncTask$InternalHandler.MESSAGE_POST_RESULT,
        new CwAsyncTask$CwAsyncTaskResult(CwAsyncTask.this, result));
    message.sendToTarget();
    return result;
  }

  /**
   * The flag is set before the future is cancelled, so a result the worker posts afterwards still
   * goes to onCancelled.
   */
  public final boolean cancel(boolean mayInterruptIfRunning) {
    cancelled.set(true);

    return future.cancel(mayInterruptIfRunning);
  }

  public final CwAsyncTask submitUser(Params... params) {
    IExecutors executors = Executors.INSTANCE.get();
    return submitOnExecutor(executors.getUserExecutor(), params);
  }

  public final CwAsyncTask submitBackground(Params... params) {
    IExecutors executors = Executors.INSTANCE.get();
    return submitOnExecutor(executors.getBackgroundExecutor(), params);
  }

  public final CwAsyncTask submitOrderedBackground(Params... params) {
    IExecutors executors = Executors.INSTANCE.get();
    return submitOnExecutor(executors.getOrderedBackgroundExecutor(), params);
  }

  public final CwAsyncTask submitOnExecutor(ExecutorService executor, Params... params) {
    if (status != CwAsyncTask$Status.PENDING) {
      int statusLocal = status;
      // Maps status to a case: RUNNING (2) gives case 1 and FINISHED (3) gives case 2; any other
      // value falls to the default.
      switch (statusLocal - 1) {
        case 1:
          throw new IllegalStateException("Cannot execute task: the task is already running.");
        case 2:
          throw new IllegalStateException("Cannot execute task: the task has already been executed "
              + "(a task can be executed only once)");
        default:
          throw new IllegalStateException(
              "Cannot execute task: the task has an unrecognized task status");
      }
    }

    status = CwAsyncTask$Status.RUNNING;

    // Runs on the submitting thread before the work is queued.
    onPreExecute();

    // Params are stored before submit, so the worker reads them when it runs.
    worker.params = params;

    executor.submit(future);

    return CwAsyncTask.this;
  }
}
