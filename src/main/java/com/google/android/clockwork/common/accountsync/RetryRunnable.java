package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.common.accountsyncsink.ChannelAccountSinkService$$ExternalSyntheticLambda0;

import java.util.Arrays;

/**
 * Retries the current operation by delegating to stop/start, up to a maximum number of times.
 * If retry attempts have been exhausted, report a result and notify the stop callback.
 */
final class RetryRunnable implements Runnable {
  private final ServiceController serviceController;

  @Override
  public final void run() {
    ServiceController serviceController = this.serviceController;
    int retryCount = serviceController.retryCount;
    // A count of zero or more ends retrying: an error result is reported and the stop callback
    // runs.
    if (retryCount >= 0) {
      ChannelAccountSinkService$$ExternalSyntheticLambda0 stopCallback = serviceController.stopCallback;
      if (stopCallback != null) {
        // A "connection lost" error is added only if no result was set, so an earlier result is
        // never overwritten.
        if (serviceController.results == null) {
          Result$Builder builder = new Result$Builder();
          builder.errors = Arrays.asList(new AccountSyncError(1, 14, "AccountSyncSvcCtrl",
              "connection lost", serviceController.clock.getCurrentTimeMs(), true, 0));
          Result result = builder.build();
          serviceController.setResults(Arrays.asList(result));
        }
        stopCallback.onStop();
      }
    } else {
      // A negative count is raised by one before start runs again.
      int attemptNo = retryCount + 1;
      serviceController.retryCount = attemptNo;
      serviceController.logD("retrying attempt %d of %d", attemptNo, 0);
      serviceController.start();
    }
  }

  public RetryRunnable(ServiceController serviceController) {
    this.serviceController = serviceController;
  }
}
