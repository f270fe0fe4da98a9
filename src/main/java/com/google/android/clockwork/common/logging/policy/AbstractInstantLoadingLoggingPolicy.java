/*
 * Policy base whose subclasses are ready from construction and so ignore listener registration,
 * since there is no later readiness to report.
 */
package com.google.android.clockwork.common.logging.policy;

public abstract class AbstractInstantLoadingLoggingPolicy implements LoggingPolicy {
    AbstractInstantLoadingLoggingPolicy() {
    }

    public final boolean isReady() {
        return true;
    }

    public final void addListener(LoggingPolicy$PolicyListener policyListener) {
    }

    public final void removeListener(LoggingPolicy$PolicyListener policyListener) {
    }
}
