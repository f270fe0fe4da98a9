/*
 * Hands a fixed result list to the callback's controller through setResults when run, which lets
 * the delivery be posted to a handler.
 */
package com.google.android.clockwork.accountsync;

import java.util.List;

final class SetResultsRunnable implements Runnable {
    private final Connection$Callback callback;
    private final List results;

    SetResultsRunnable(final Connection$Callback callback, final List results) {
        this.callback = callback;
        this.results = results;
    }

    @Override
    public final void run() {
        this.callback.serviceController.setResults(this.results);
    }
}
