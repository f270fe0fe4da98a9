/*
 * Hidden state of an item; StreamChangeEvent$Builder marks any value but NOT_HIDDEN as suppressed.
 */
package com.google.android.clockwork.common.stream;

public enum StreamItemData$HiddenReason {
    NOT_HIDDEN,
    REMOVAL_PENDING_NOTIFICATION_MANAGER_CONFIRM,
    FILTERED,
    HIDDEN_FOR_TEST
}
