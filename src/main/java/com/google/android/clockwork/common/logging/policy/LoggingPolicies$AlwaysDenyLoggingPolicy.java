/*
 * Policy that refuses every kind of logging, needs no loading, and reports logging as not allowed
 * at all.
 */
package com.google.android.clockwork.common.logging.policy;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEventOrBuilder;

public final class LoggingPolicies$AlwaysDenyLoggingPolicy extends AbstractInstantLoadingLoggingPolicy implements Dumpable {
    public final void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println("AlwaysDenyLoggingPolicy");
    }

    public final int canLog(ClearcutCounter counter) {
        // The null check still runs, so a null counter throws NullPointerException instead of
        // returning DENIED.
        Preconditions.checkNotNull(counter);
        return LoggingPolicy$Decision.DENIED;
    }

    public final int canLogEvent(Cw$CwEventOrBuilder event) {
        Preconditions.checkNotNull(event);
        return LoggingPolicy$Decision.DENIED;
    }

    public final int canLogToPrimes() {
        return LoggingPolicy$Decision.DENIED;
    }

    /**
     * Unlike the other shown policies, this returns false, so a conjunction that contains it also
     * reports logging as not allowed.
     */
    public final boolean isLoggingAllowed() {
        return false;
    }
}
