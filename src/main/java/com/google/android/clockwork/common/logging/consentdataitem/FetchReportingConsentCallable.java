/*
 * Wraps a blocking consent fetch in a named callable: each call returns the fetcher's result, or
 * logs a warning and returns null when the fetch throws IOException.
 */
package com.google.android.clockwork.common.logging.consentdataitem;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwCallable;

import java.io.IOException;

public final class FetchReportingConsentCallable extends AbstractCwCallable {
    /**
     * Counts calls on this instance, so a callable that is run again keeps its count across runs.
     */
    private int attemptsSoFar = 0;
    private final ConsentDataItemFetcher fetcher;

    @Override
    public final Object call() {
        this.attemptsSoFar++;
        try {
            return this.fetcher.getReportingConsentSync();
        } catch (IOException e) {
            Log.w("ConsentFetchCallable", String.format("Failed to load consent after %s attempts.", Integer.valueOf(this.attemptsSoFar + 1)));
            return null;
        }
    }

    public FetchReportingConsentCallable(ConsentDataItemFetcher consentDataItemFetcher) {
        super("ConsentFetchCallable");
        this.fetcher = consentDataItemFetcher;
    }
}
