/*
 * Flag listener that, on each flag change, queues the account detection runnable on the captured
 * background executor, but only while DetectAndEvictGriffinForParentalAuth is enabled.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;

import googledata.experiments.mobile.wear.features.DetectAndEvictGriffinForParentalAuth;

import java.util.concurrent.ExecutorService;

final class LongLivedProcessInitializer$10 implements PhenotypeFlagListener {
    final ExecutorService backgroundExecutor;
    final LongLivedProcessInitializer this$0;

    public LongLivedProcessInitializer$10(LongLivedProcessInitializer longLivedProcessInitializer, ExecutorService executorService) {
        this.this$0 = longLivedProcessInitializer;
        this.backgroundExecutor = executorService;
    }

    @Override
    public final boolean runOnMainThread() {
        // Returning false tells the dispatcher this listener does not need the main thread.
        return false;
    }

    @Override
    public final void onPhenotypeFlagsChanged() {
        // When the flag is disabled, nothing is queued. While it is enabled, every change
        // notification queues another initialize task, even for unrelated flags.
        if (DetectAndEvictGriffinForParentalAuth.enabled()) {
            this.backgroundExecutor.execute(new LongLivedProcessInitializer$10$1(this));
        }
    }
}
