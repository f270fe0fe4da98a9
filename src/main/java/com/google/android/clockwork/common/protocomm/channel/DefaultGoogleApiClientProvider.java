/*
 * Supplies GoogleApiClient builders bound to the context given at construction.
 */
package com.google.android.clockwork.common.protocomm.channel;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public final class DefaultGoogleApiClientProvider extends GoogleApiClientProvider {
    public final Context mContext;

    public DefaultGoogleApiClientProvider(Context context) {
        super(context);
        this.mContext = context;
    }

    public final GoogleApiClient.Builder getBuilder() {
        // Each call returns a new Builder, so callers never share builder state.
        return new GoogleApiClient.Builder(this.mContext);
    }
}
