/*
 * Combines several logging policies so that logging is permitted only when every one of them
 * permits it. Each boolean query walks the subpolicies in order and stops at the first false. Each
 * decision query stops at the first DENIED, and otherwise reports UNKNOWN if any subpolicy was
 * undecided. Listener registration is forwarded to every subpolicy, and dumping prints only those
 * subpolicies that can dump themselves. The subpolicy array is fixed at construction and must not
 * be empty.
 */
package com.google.android.clockwork.common.logging.policy;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEventOrBuilder;

public final class ConjunctiveLoggingPolicy implements Dumpable, LoggingPolicy {
    /**
     * Held exactly as passed to the constructor; with varargs that is a fresh array, unless the
     * caller hands in an array of its own.
     */
    private final LoggingPolicy[] subPolicies;

    public ConjunctiveLoggingPolicy(LoggingPolicy... policies) {
        // An empty set throws IllegalArgumentException; without this check, every loop below would
        // report ready and allowed with no policy having decided.
        Preconditions.checkArgument(policies.length > 0, "At least one subpolicy needed");
        this.subPolicies = policies;
    }

    public final boolean isLoggingAllowed() {
        LoggingPolicy[] loggingPolicyArr = this.subPolicies;
        int i = 0;
        while (i < loggingPolicyArr.length) {
            // Stops at the first subpolicy that returns false; later subpolicies are not asked.
            if (loggingPolicyArr[i].isLoggingAllowed()) {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    public final boolean isReady() {
        LoggingPolicy[] loggingPolicyArr = this.subPolicies;
        int i = 0;
        while (i < loggingPolicyArr.length) {
            // Ready only when every subpolicy is ready; instant-loading subpolicies always count
            // as ready.
            if (loggingPolicyArr[i].isReady()) {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    public final void addListener(LoggingPolicy$PolicyListener listener) {
        LoggingPolicy[] loggingPolicyArr = this.subPolicies;
        int length = loggingPolicyArr.length;
        for (int i = 0; i < length; i++) {
            // Instant-loading subpolicies discard the listener, so it is kept only by subpolicies
            // that implement registration themselves.
            loggingPolicyArr[i].addListener(listener);
        }
    }

    public final void removeListener(LoggingPolicy$PolicyListener listener) {
        LoggingPolicy[] loggingPolicyArr = this.subPolicies;
        int length = loggingPolicyArr.length;
        for (int i = 0; i < length; i++) {
            loggingPolicyArr[i].removeListener(listener);
        }
    }

    public final void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println("ConjunctiveLoggingPolicy");
        pw.increaseIndent();
        try {
            for (LoggingPolicy loggingPolicy : this.subPolicies) {
                // Subpolicies that are not Dumpable are skipped and leave no line in the output.
                if (loggingPolicy instanceof Dumpable) {
                    ((Dumpable) loggingPolicy).dumpState(pw, verbose);
                }
            }
        } finally {
            // Restores the indent even if a subpolicy's dump throws, so later output is not left
            // shifted.
            pw.decreaseIndent();
        }
    }

    // Denied if any subpolicy denies, unknown if any subpolicy is undecided, otherwise allowed.
    public final int canLog(ClearcutCounter counter) {
        boolean hasUnknown = false;
        LoggingPolicy[] loggingPolicyArr = this.subPolicies;
        int length = loggingPolicyArr.length;
        for (int i = 0; i < length; i++) {
            LoggingPolicy policy = loggingPolicyArr[i];
            // Example: subpolicies answering ALLOWED, UNKNOWN, ALLOWED give UNKNOWN; UNKNOWN
            // followed by DENIED gives DENIED, because a denial wins whatever came before it.
            if (policy.canLog(counter) == LoggingPolicy$Decision.DENIED) {
                return LoggingPolicy$Decision.DENIED;
            }
            if (policy.canLog(counter) == LoggingPolicy$Decision.UNKNOWN) {
                hasUnknown = true;
            }
        }
        return hasUnknown ? LoggingPolicy$Decision.UNKNOWN : LoggingPolicy$Decision.ALLOWED;
    }

    public final int canLogEvent(Cw$CwEventOrBuilder event) {
        boolean hasUnknown = false;
        LoggingPolicy[] loggingPolicyArr = this.subPolicies;
        int length = loggingPolicyArr.length;
        for (int i = 0; i < length; i++) {
            LoggingPolicy policy = loggingPolicyArr[i];
            // Same combination as canLog, applied to a single event.
            if (policy.canLogEvent(event) == LoggingPolicy$Decision.DENIED) {
                return LoggingPolicy$Decision.DENIED;
            }
            if (policy.canLogEvent(event) == LoggingPolicy$Decision.UNKNOWN) {
                hasUnknown = true;
            }
        }
        return hasUnknown ? LoggingPolicy$Decision.UNKNOWN : LoggingPolicy$Decision.ALLOWED;
    }

    public final int canLogToPrimes() {
        boolean hasUnknown = false;
        LoggingPolicy[] loggingPolicyArr = this.subPolicies;
        int length = loggingPolicyArr.length;
        for (int i = 0; i < length; i++) {
            LoggingPolicy policy = loggingPolicyArr[i];
            // Same combination again, applied to the permission for Primes logging.
            if (policy.canLogToPrimes() == LoggingPolicy$Decision.DENIED) {
                return LoggingPolicy$Decision.DENIED;
            }
            if (policy.canLogToPrimes() == LoggingPolicy$Decision.UNKNOWN) {
                hasUnknown = true;
            }
        }
        return hasUnknown ? LoggingPolicy$Decision.UNKNOWN : LoggingPolicy$Decision.ALLOWED;
    }
}
