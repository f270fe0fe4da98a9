/*
 * Policy for user builds that allows all Primes logging and every event except those carrying a
 * debug log. A counter from the wrong device side is logged as an error and denied, rather than
 * thrown, so a mismatch never raises an exception to the caller. It is ready from construction.
 */
package com.google.android.clockwork.common.logging.policy;

import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter$Source;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEvent$CwComponent;
import com.google.common.logging.Cw$CwEventOrBuilder;

public final class LoggingPolicies$UserBuildPolicy extends AbstractInstantLoadingLoggingPolicy implements Dumpable {
    private final Cw$CwEvent$CwComponent component;

    public LoggingPolicies$UserBuildPolicy(LoggingPolicies$Builder builder) {
        this.component = builder.component;
    }

    public final void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println("UserBuildPolicy");
    }

    public final int canLog(ClearcutCounter counter) {
        Preconditions.checkNotNull(counter);
        Cw$CwEvent$CwComponent thisComponent = this.component;
        ClearcutCounter$Source logSource = counter.getSource();
        String errorMessage = null;
        // Example: component COMPANION with a counter sourced from WEARABLE fails the first test.
        // Components other than COMPANION and HOME accept any source.
        if ((thisComponent == Cw$CwEvent$CwComponent.CW_COMPONENT_COMPANION && logSource != ClearcutCounter$Source.COMPANION) || (thisComponent == Cw$CwEvent$CwComponent.CW_COMPONENT_HOME && logSource != ClearcutCounter$Source.WEARABLE)) {
            errorMessage = String.format("Counter %s used on wrong device %s", new Object[]{counter, thisComponent});
        }
        if (errorMessage != null) {
            // This is the same mismatch test as in the non-user policy, but here it ends in DENIED
            // after an error log instead of an exception.
            Log.e("UserBuildPolicy", errorMessage);
            return LoggingPolicy$Decision.DENIED;
        }
        return LoggingPolicy$Decision.ALLOWED;
    }

    public final int canLogEvent(Cw$CwEventOrBuilder builder) {
        Preconditions.checkNotNull(builder);
        // An event that has a debug log is refused as a whole; nothing is stripped from it to let
        // the rest through.
        if (builder.hasDebugLog()) {
            // This message appears only when verbose logging is enabled
            // for the tag.
            if (Log.isLoggable("UserBuildPolicy", Log.VERBOSE)) {
                Log.v("UserBuildPolicy", "Cannot log debug information on a user build, ignoring log.");
            }
            return LoggingPolicy$Decision.DENIED;
        }
        return LoggingPolicy$Decision.ALLOWED;
    }

    public final int canLogToPrimes() {
        return LoggingPolicy$Decision.ALLOWED;
    }

    public final boolean isLoggingAllowed() {
        return true;
    }
}
