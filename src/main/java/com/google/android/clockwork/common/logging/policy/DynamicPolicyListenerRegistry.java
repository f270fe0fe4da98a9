package com.google.android.clockwork.common.logging.policy;

/**
 * Registry of policy listeners that a policy can tell when its state changes.
 */
public interface DynamicPolicyListenerRegistry {
    void addListener(LoggingPolicy$PolicyListener policyListener);

    void notifyOfChange();

    void removeListener(LoggingPolicy$PolicyListener policyListener);
}
