/*
 * Callback that a registry invokes when a policy has become ready.
 */
package com.google.android.clockwork.common.logging.policy;

public interface LoggingPolicy$PolicyListener {
    void policyReady();
}
