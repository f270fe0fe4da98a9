/*
 * Supplies a timeout value in milliseconds to its callers.
 */
package com.google.android.clockwork.common.gcore.wearable;

public interface TimeoutProvider {
    int getTimeoutMs();
}
