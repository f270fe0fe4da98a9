/*
 * Gives the stream's logging components a StreamLoggingPolicy that holds only a Context. It
 * forwards each question to the policy registered for that context, so the answer always comes
 * from the shared instance.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.Context;

import com.google.android.clockwork.home.tmp.common.stream.logging.StreamLoggingPolicy;

public final class DefaultStreamBackendInitializer$$ExternalSyntheticLambda0 implements StreamLoggingPolicy {
    public final Context context;

    public DefaultStreamBackendInitializer$$ExternalSyntheticLambda0(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isStreamletLifeCycleLoggingEnabled() {
        Context context = this.context;
        // The shared policy is looked up again on every call, so whichever instance is registered
        // for the context at that moment gives the answer.
        return ((StreamLoggingPolicy) StreamLoggingPolicy.INSTANCE.get(context)).isStreamletLifeCycleLoggingEnabled();
    }
}
