/*
 * Holds the context it was constructed with; no other behavior is shown.
 */
package com.google.android.clockwork.common.logging.policy;

import android.content.Context;

public final class LoggingPolicies {
    public final Context appContext;

    public LoggingPolicies(Context context) {
        this.appContext = context;
    }
}
