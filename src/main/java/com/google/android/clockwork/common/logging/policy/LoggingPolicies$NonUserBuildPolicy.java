/*
 * Permissive policy that the builder picks for non-user builds and emulators. Every event,
 * including one that carries debug content, and all Primes logging are allowed. Its single check
 * is on counters: a counter from the wrong device side throws instead of being denied.
 */
package com.google.android.clockwork.common.logging.policy;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter$Source;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEvent$CwComponent;
import com.google.common.logging.Cw$CwEventOrBuilder;

public final class LoggingPolicies$NonUserBuildPolicy extends AbstractInstantLoadingLoggingPolicy implements Dumpable {
    private final Cw$CwEvent$CwComponent component;

    public LoggingPolicies$NonUserBuildPolicy(LoggingPolicies$Builder builder) {
        // Only the component is taken from the builder; its other settings play no part here.
        this.component = builder.component;
    }

    public final void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println("NonUserBuildPolicy");
    }

    public final int canLog(ClearcutCounter counter) {
        Preconditions.checkNotNull(counter);
        Cw$CwEvent$CwComponent thisComponent = this.component;
        ClearcutCounter$Source logSource = counter.getSource();
        String errorMessage = null;
        // Example: component HOME with a counter whose source is COMPANION fails the second test
        // and throws. Any component other than COMPANION or HOME, such as the builder's default
        // UNKNOWN, accepts every counter.
        if ((thisComponent == Cw$CwEvent$CwComponent.CW_COMPONENT_COMPANION && logSource != ClearcutCounter$Source.COMPANION) || (thisComponent == Cw$CwEvent$CwComponent.CW_COMPONENT_HOME && logSource != ClearcutCounter$Source.WEARABLE)) {
            errorMessage = String.format("Counter %s used on wrong device %s", new Object[]{counter, thisComponent});
        }
        if (errorMessage != null) {
            throw new IllegalStateException(errorMessage);
        }
        return LoggingPolicy$Decision.ALLOWED;
    }

    public final int canLogEvent(Cw$CwEventOrBuilder builder) {
        // Debug content is allowed here, unlike in the user-build policy.
        Preconditions.checkNotNull(builder);
        return LoggingPolicy$Decision.ALLOWED;
    }

    public final int canLogToPrimes() {
        return LoggingPolicy$Decision.ALLOWED;
    }

    public final boolean isLoggingAllowed() {
        return true;
    }
}
