package com.google.android.clockwork.stream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for {@link StreamClient} that holds back callers until {@link #init()} has made its first
 * pass on the main thread.
 */
@Deprecated
public final class StreamClientWrapper {
  private static final String TAG = "StreamClientWrapper";

  /**
   * Lock to
   *
   * <ul>
   *   <li>guard alive
   *   <li>guard bindCouldHaveHappenedByNow
   *   <li>notifyAll() when bindCouldHaveHappenedByNow goes from false to true
   *   <li>synchronize on the queue which takes in callbacks from callWhenReady()
   *   <li>wait() for bindCouldHaveHappenedByNow to go from false to true
   * </ul>
   */
  public final Object lock = new Object();

  private final Handler mainThreadHandler;

  /** The StreamClient we wrap. */
  public final StreamClient streamClient;

  public boolean alive;

  /**
   * Whether callWhenReady() callbacks may run right away and maybeBlockThenExecute() no longer
   * blocks.
   *
   * <p>Set by the main-thread pass posted from init(); reset to false by destroy().
   */
  public boolean bindCouldHaveHappenedByNow;

  /** callWhenReady() callbacks waiting for bindCouldHaveHappenedByNow. */
  public final List queuedCallbacks = new ArrayList<>();

  /** {@code streamClient} must not be null. */
  public StreamClientWrapper(Context context) {
    streamClient =
        (StreamClient)
            Preconditions.checkNotNull(
                ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(context))
                    .getStreamManager());
    // Handler on the main looper, so the release pass posted by init() always runs on the main
    // thread.
    mainThreadHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * Marks the wrapper alive and posts the release of queued callbacks to the main thread.
   */
  public final void init() {
    ThreadUtils.checkOnMainThread();
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "init");
    }

    synchronized (lock) {
      alive = true;
    }

    // Posted rather than run inline, so queued callbacks are released on a later main-loop turn,
    // after init() has returned.
    mainThreadHandler.post(
        () -> {
          List<StreamClientWrapper$Callback> callbacks = ImmutableList.of();
          synchronized (lock) {
            // destroy() may run before this pass; then nothing is released and queued callbacks
            // stay queued.
            if (alive) {
              bindCouldHaveHappenedByNow = true;
              lock.notifyAll();
              // The queue is copied and cleared under the lock, so the callbacks below run without
              // holding it.
              callbacks = ImmutableList.copyOf(queuedCallbacks);
              queuedCallbacks.clear();
            } else {
              return;
            }
          }

          for (StreamClientWrapper$Callback cb : callbacks) {
            cb.execute(streamClient);
          }
        });
  }

  /**
   * Marks the wrapper dead, so later callWhenReady() callbacks are queued again and
   * maybeBlockThenExecute() blocks again.
   */
  public final void destroy() {
    ThreadUtils.checkOnMainThread();
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "destroy");
    }

    synchronized (lock) {
      alive = false;
      bindCouldHaveHappenedByNow = false;
    }
  }

  /**
   * Blocks until bindCouldHaveHappenedByNow is set (if necessary) before executing this callback.
   */
  public final void maybeBlockThenExecute(StreamClientWrapper$Callback cb) {
    // The flag is only set by the main-thread pass, so waiting here on the main thread could never
    // end.
    ThreadUtils.checkNotMainThread();

    synchronized (lock) {
      // A loop, not a single wait, because wakeups can be spurious and destroy() can clear the
      // flag again.
      while (!bindCouldHaveHappenedByNow) {
        try {
          lock.wait();
        } catch (InterruptedException e) {
          // Restore the interrupt status before wrapping, so callers up the stack still see the
          // interrupt.
          Thread.currentThread().interrupt();
          throw new RuntimeException(e);
        }
      }
    }

    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "executing callback");
    }

    cb.execute(streamClient);
  }

  /**
   * Executes this callback right away if bindCouldHaveHappenedByNow is set, otherwise queues it
   * until the main-thread pass posted from init().
   *
   * <p>This must be called on the main thread.
   */
  public final void callWhenReady(StreamClientWrapper$Callback cb) {
    ThreadUtils.checkOnMainThread();
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "callWhenReady");
    }

    synchronized (lock) {
      if (!bindCouldHaveHappenedByNow) {
        queuedCallbacks.add(cb);
      } else {
        // Runs with the lock held, on the main thread.
        cb.execute(streamClient);
      }
    }
  }
}
