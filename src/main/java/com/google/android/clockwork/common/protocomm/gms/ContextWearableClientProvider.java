/*
 * Keeps one Android Context and builds GoogleApiClient builders bound to that context.
 */
package com.google.android.clockwork.common.protocomm.gms;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ContextWearableClientProvider {
    private final Context context;

    public ContextWearableClientProvider(final Context context) {
        this.context = context;
    }

    @Deprecated
    public final GoogleApiClient.Builder getGoogleApiClientBuilder() {
        // Each call creates a new builder, so settings one caller adds never carry over to
        // another.
        return new GoogleApiClient.Builder(this.context);
    }
}
