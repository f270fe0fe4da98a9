/*
 * Builds and checks "wear" scheme URIs from slash-led paths, and wraps PendingResult awaits and
 * callbacks with optional timeouts, verbose leak logging, request and failure counters, and a
 * delayed bugreport notification. A shared, replaceable TimeoutConfiguration decides each of these
 * behaviours. The default turns off every timeout and notification and returns no logger, so no
 * counters are logged. initializeAsHome swaps in a configuration that reads GKeys flags and logs
 * the HOME counters.
 */
package com.google.android.clockwork.host;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.bugreport.BugreportNotification;
import com.google.android.clockwork.common.bugreport.BugreportNotification$SourceOfError;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Node;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Utility methods for client API usage: validating paths and monitoring data item requests. */
public final class WearableHostUtil {
  /**
   * Every built-in duration is 10 of this unit, so 10 minutes: the global await and callback
   * timeout and the bugreport delay.
   */
  private static final TimeUnit DEFAULT_TIMEOUT_UNIT = TimeUnit.MINUTES;

  /**
   * It is volatile so that a configuration swapped in by initializeAsHome on one thread is seen by
   * awaits and callbacks on others.
   */
  public static volatile TimeoutConfiguration timeoutConfiguration =
      new TimeoutConfiguration() {
        @Override
        public boolean shouldApplyGlobalTimeout() {
          return false;
        }

        @Override
        public boolean honourSpecifiedTimeouts() {
          return false;
        }

        @Override
        public boolean shouldShowBugreportNotificationForLongAwaits() {
          return false;
        }

        @Override
        public AwaitCounters getCountersForLogging() {
          return AwaitCounters.COMPANION;
        }

        @Override
        public CwEventLogger getLogger() {
          return null;
        }

        @Override
        public Context getAppContext() {
          return null;
        }
      };

  /**
   * The application context is captured rather than the given context, and the returned
   * configuration hands it out for logging and bugreport notifications. Each flag method calls
   * retrieve() on every call, not once at setup.
   */
  public static void initializeAsHome(Context context) {
    final Context applicationContext = context.getApplicationContext();
    final AwaitCounters counters = AwaitCounters.HOME;
    timeoutConfiguration =
        new TimeoutConfiguration() {
          @Override
          public boolean shouldApplyGlobalTimeout() {
            return (Boolean)
                GKeys.WEARABLE_HOST_GLOBAL_TIMEOUTS
                    .retrieve();
          }

          @Override
          public boolean honourSpecifiedTimeouts() {
            // This reads the same key as shouldApplyGlobalTimeout, so with this configuration
            // caller timeouts and the global timeout are on or off together.
            return (Boolean)
                GKeys.WEARABLE_HOST_GLOBAL_TIMEOUTS
                    .retrieve();
          }

          @Override
          public boolean shouldShowBugreportNotificationForLongAwaits() {
            return (Boolean)
                GKeys.DOGFOODER_ASK_FOR_BUGREPORTS
                    .retrieve();
          }

          @Override
          public AwaitCounters getCountersForLogging() {
            return counters;
          }

          @Override
          public CwEventLogger getLogger() {
            return CwEventLogger.getInstance(applicationContext);
          }

          @Override
          public Context getAppContext() {
            return applicationContext;
          }
        };
  }

  /** Returns whether the first path segment of the URI equals the given feature. */
  public static boolean isForFeature(Uri uri, String feature) {
    // Example: a path of "/photos/a" gives segments ["photos", "a"], so the feature "photos"
    // matches. An empty path yields no segments and returns false.
    List<String> pathSegments = uri.getPathSegments();
    return !pathSegments.isEmpty() && pathSegments.get(0).equals(feature);
  }

  /** Returns a path with a feature prepended to it. */
  public static String pathWithFeature(String feature, String path) {
    // The path is checked before the feature. Example: feature "photos" and path "/a/b" return
    // "/photos/a/b". Path "a/b" or "//a" throws.
    if (TextUtils.isEmpty(path)) {
      throw new IllegalArgumentException("you must supply a non-empty path");
    }

    if (!path.startsWith("/")) {
      throw new IllegalArgumentException("the supplied path must start with /");
    }

    if (path.startsWith("//")) {
      throw new IllegalArgumentException("the supplied path must not start with //");
    }

    if (TextUtils.isEmpty(feature)) {
      throw new IllegalArgumentException("you must supply a non-empty feature");
    }
    return "/" + feature + path;
  }

  /** Converts a Path String into a Wear URI using the local node */
  public static Uri pathToWearUri(String path) {
    // No authority is set. Example: "/a/b" becomes "wear:/a/b".
    validateStringPath(path);
    return new Uri.Builder().scheme("wear").path(path).build();
  }

  /**
   * Converts a Path String into a Wear URI.
   *
   * @param node the target node of the URI
   * @param path the absolute path of the URI
   */
  public static Uri wearUri(Node node, String path) {
    validateStringPath(path);
    return new Uri.Builder().scheme("wear").authority(node.getId()).path(path).build();
  }

  /**
   * Converts a Path String into the specific URI.
   *
   * @param nodeId the target node of the URI
   * @param path the absolute path of the URI
   */
  public static Uri wearUri(String nodeId, String path) {
    validateStringPath(path);
    return new Uri.Builder().scheme("wear").authority(nodeId).path(path).build();
  }

  /**
   * Returns a frozen copy of the first DataItem out of a DataItemBuffer, or null if the buffer is
   * empty. The buffer is always released.
   */
  @Deprecated
  public static DataItem getFirstDataItemAndRelease(DataItemBuffer buffer) {
    // freeze() returns an immutable copy that does not depend on the buffer. This is needed
    // because the release in the finally block frees the buffer's items.
    try {
      if (buffer.getCount() == 0) {
        return null;
      } else {
        return (DataItem) ((DataItem) buffer.get(0)).freeze();
      }
    } finally {
      buffer.release();
    }
  }

  /**
   * These are the same three rules as pathWithFeature, so "/" alone passes while "", "a" and "//a"
   * throw.
   */
  private static void validateStringPath(String path) {
    if (TextUtils.isEmpty(path)) {
      throw new IllegalArgumentException("An empty path was supplied.");
    } else if (!path.startsWith("/")) {
      throw new IllegalArgumentException("A path must start with a single / .");
    } else if (path.startsWith("//")) {
      throw new IllegalArgumentException("A path must start with a single / .");
    }
  }

  // Awaits the result, with or without a timeout, and logs counters for the request.
  private static Result awaitInternal(
      PendingResult pendingResult, boolean useTimeout, long timeout, TimeUnit timeUnit) {
    // Under the default configuration the logger is null, so every counter update below is
    // skipped.
    CwEventLogger logger = timeoutConfiguration.getLogger();
    if (logger != null) {
      logger.incrementCounter(timeoutConfiguration.getCountersForLogging().requestCounter);
    }

    Runnable bugreportTask = null;
    // Posts a delayed bugreport notification in case the await takes too long.
    if (timeoutConfiguration.shouldShowBugreportNotificationForLongAwaits()) {
      // Built here so that the warning shows the awaiting caller's stack, not the main-looper
      // stack the task later runs on.
      final Exception callerStackTrace = new Exception();
      bugreportTask =
          new Runnable() {
            @Override
            public void run() {
              Log.w(TAG, "GMScore operation took a long time", callerStackTrace);
              BugreportNotification.onBugreportWorthyErrorOccurred(
                  WearableHostUtil.timeoutConfiguration.getAppContext(),
                  BugreportNotification$SourceOfError.GMSCORE_AWAIT);
            }
          };
      // The task fires only if the await has not returned within 10 minutes. Because it is posted
      // to the main looper, an await that blocks the main thread keeps it from running until the
      // await returns, and by then it is removed.
      notificationPostingHandler.postDelayed(bugreportTask, DEFAULT_TIMEOUT_UNIT.toMillis(10L));
    }

    Result result;
    // Without a timeout, await() blocks until the result arrives.
    if (!useTimeout) {
      result = pendingResult.await();
    } else {
      result = pendingResult.await(timeout, timeUnit);
    }
    // Only DataItemBuffer results are logged, with the current stack, so an unreleased buffer can
    // be traced to its await.
    if ((result instanceof DataItemBuffer) && Log.isLoggable(TAG, Log.VERBOSE)) {
      String s = String.valueOf(result);
      String s1 = Log.getStackTraceString(new Throwable());
      Log.v(TAG, (new StringBuilder(String.valueOf(s).length() + 31 + String.valueOf(s1).length()))
                  .append("Awaited on DataItemBuffer ")
                  .append(s)
                  .append(" via ")
                  .append(s1)
                  .toString());
    }

    // Result came back, so remove it from the queue.
    if (bugreportTask != null) {
      // The task is removed before the status is examined, so a completed await cancels a pending
      // notification whether or not it succeeded.
      notificationPostingHandler.removeCallbacks(bugreportTask);
    }

    if (!result.getStatus().isSuccess()) {
      String s2 = String.valueOf(result.getStatus());
      Log.w(TAG, (new StringBuilder(String.valueOf(s2).length() + 30)).append("Unsuccessful GMScore request: ").append(s2).toString(), new Exception());
      if (logger != null) {
        Counter counter;
        // Status code 15 is counted as a timeout. Any other failed code goes to the non-timeout
        // counter.
        if (result.getStatus().getStatusCode() == 15) {
          counter = timeoutConfiguration.getCountersForLogging().timeoutCounter;
        } else {
          counter = timeoutConfiguration.getCountersForLogging().nonTimeoutFailCounter;
        }

        logger.incrementCounter(counter);
        // Counters are flushed only on a failure. The request count from a successful await is
        // left for a later flush.
        logger.flushCounters();
      }
    }

    return result;
  }

  /**
   * The caller's timeout is applied only if honourSpecifiedTimeouts is true. Otherwise the await
   * blocks with no limit, which the default configuration always does.
   */
  public static Result await(PendingResult pendingResult, long timeout, TimeUnit timeUnit) {
    return awaitInternal(
        pendingResult, timeoutConfiguration.honourSpecifiedTimeouts(), timeout, timeUnit);
  }

  /**
   * Example: if shouldApplyGlobalTimeout is true, this awaits at most 10 minutes. If it is false,
   * it waits with no limit.
   */
  public static Result await(PendingResult pendingResult) {
    return awaitInternal(
        pendingResult,
        timeoutConfiguration.shouldApplyGlobalTimeout(),
        10L,
        DEFAULT_TIMEOUT_UNIT);
  }

  /**
   * In verbose mode the callback is wrapped, and the Throwable records the registering stack for
   * logging when a DataItemBuffer result is delivered.
   */
  public static void setCallback(PendingResult pendingResult, ResultCallback callback) {
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      callback = new LeakMonitorCallback(callback, new Throwable());
    }

    if (timeoutConfiguration.shouldApplyGlobalTimeout()) {
      // The result must arrive within 10 minutes of registration, or the callback gets a timeout
      // result.
      pendingResult.setResultCallback(callback, 10L, DEFAULT_TIMEOUT_UNIT);
    } else {
      pendingResult.setResultCallback(callback);
    }
  }

  private static final String TAG = "WearableHostUtil";
  /**
   * It is created when the class loads and is bound to the main looper, so bugreport tasks run on
   * the main thread.
   */
  private static final Handler notificationPostingHandler = new Handler(Looper.getMainLooper());
}
