package com.google.android.clockwork.accountsync;

import java.util.Arrays;
import com.google.android.clockwork.common.accountsync.AccountSyncError;
import com.google.android.clockwork.common.accountsync.Result;
import com.google.android.clockwork.common.accountsync.Result$Builder;

/**
 * Runs as the controller's retry task. Once retryCount reaches the config's retry count it finishes
 * the controller; otherwise it bumps the count and restarts.
 */
final class RetryRunnable implements Runnable {
    private final ServiceController controller;

    RetryRunnable(final ServiceController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (this.controller.retryCount >= this.controller.config.getRetryCount()) {
            if (this.controller.stopCallback != null) {
                // Report a lost connection if no results arrived before stopping.
                if (this.controller.results == null) {
                    final Result$Builder builder = new Result$Builder();
                    // The error is stamped with the current wall-clock time in milliseconds.
                    builder.errors = Arrays.asList(new AccountSyncError(1, 14, "AccountSyncSvcCtrl", "connection lost", System.currentTimeMillis(), true, 0));
                    final Result result = builder.build();
                    this.controller.setResults(Arrays.asList(result));
                }
                // Stop runs whether results came from the connection or from the error above. With
                // a null stopCallback this branch does nothing.
                this.controller.stopCallback.onStop();
            }
        } else {
            // start() leaves retryCount unchanged, so only this increment moves it.
            ++this.controller.retryCount;
            this.controller.logD("retrying attempt %d of %d", this.controller.retryCount, this.controller.config.getRetryCount());
            this.controller.start();
        }
    }
}
