/*
 * Hands out Google API client builders tied to one stored context, so callers can add APIs before
 * building.
 */
package com.google.android.clockwork.common.protocomm.channel;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleApiClientProvider {
    private final Context context;

    public GoogleApiClientProvider(Context context) {
        this.context = context;
    }

    public GoogleApiClient.Builder getBuilder() {
        // Each call creates a new builder.
        return new GoogleApiClient.Builder(context);
    }
}
