/*
 * Declares one queued setup action: execute starts it with an actor and a completion callback, the
 * on-methods receive protocol events and failures, and dump prints its state.
 */
package com.google.android.clockwork.common.setup.common;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.setup.RequestToken;

/** Defines the callback for a single action. */
public interface SetupActor$SetupActionCallback {
    void execute(SetupActor actor, Task$TaskCompletionCallback callback);

    void onSystemInfo();

    void onConnectionInfo();

    void onStatusUpdated();

    void onActionFailed(RequestToken request);

    void dump(IndentingPrintWriter pw);
}
