/*
 * Declares one yes/no check deciding whether notifications should be synced.
 */
package com.google.android.clockwork.common.enterprise;

public interface EnterpriseSyncPolicy {
    boolean shouldSyncNotification$5166KOBMC4NMOOBECSNL6T3ID5N6EEP9B8______0();
}
