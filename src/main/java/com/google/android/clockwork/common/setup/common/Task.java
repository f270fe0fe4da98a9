/*
 * A setup step started by execute with a SetupActor and a completion callback; it also receives
 * actor action callbacks and can dump its state.
 */
package com.google.android.clockwork.common.setup.common;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

public interface Task extends SetupActor$SetupActionCallback {
    void dump(IndentingPrintWriter indentingPrintWriter);

    void execute(SetupActor setupActor, Task$TaskCompletionCallback taskCompletionCallback);
}
