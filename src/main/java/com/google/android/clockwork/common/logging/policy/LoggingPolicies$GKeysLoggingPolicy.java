/*
 * Lets logging through only while a Gservices boolean flag is true. The flag is read on every
 * call, so a flag change takes effect without rebuilding the policy. All three decision methods
 * give the same answer and never return UNKNOWN, and the policy is ready as soon as it is built.
 */
package com.google.android.clockwork.common.logging.policy;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.gsf.GservicesValue;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEventOrBuilder;

public final class LoggingPolicies$GKeysLoggingPolicy extends AbstractInstantLoadingLoggingPolicy implements Dumpable {
    private final GservicesValue loggingEnabledGKeys;

    public LoggingPolicies$GKeysLoggingPolicy(GservicesValue loggingEnabledGKeys) {
        this.loggingEnabledGKeys = (GservicesValue) Preconditions.checkNotNull(loggingEnabledGKeys);
    }

    public final void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println("GKeysLoggingPolicy");
        pw.increaseIndent();
        try {
            // Prints the flag's current value, which may differ from the value an earlier decision
            // saw.
            pw.printf("logging enabled gkey: %s\n", new Object[]{this.loggingEnabledGKeys.retrieve()});
        } finally {
            pw.decreaseIndent();
        }
    }

    public final int canLog(ClearcutCounter counter) {
        // The counter is not inspected, so even a null counter is allowed while the flag is on.
        if (!isLoggingEnabled()) {
            return LoggingPolicy$Decision.DENIED;
        }
        return LoggingPolicy$Decision.ALLOWED;
    }

    public final int canLogEvent(Cw$CwEventOrBuilder event) {
        if (!isLoggingEnabled()) {
            return LoggingPolicy$Decision.DENIED;
        }
        return LoggingPolicy$Decision.ALLOWED;
    }

    public final int canLogToPrimes() {
        if (!isLoggingEnabled()) {
            return LoggingPolicy$Decision.DENIED;
        }
        return LoggingPolicy$Decision.ALLOWED;
    }

    public final boolean isLoggingAllowed() {
        // Returns true whatever the flag says; the flag takes effect only through the decision
        // methods.
        return true;
    }

    private boolean isLoggingEnabled() {
        return ((Boolean) this.loggingEnabledGKeys.retrieve()).booleanValue();
    }
}
