/*
 * Enum of queue types, each storing its wire number in value, numbered 0 to 3 in declaration
 * order.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwAnnouncementQueueEventLog$QueueType implements Internal.EnumLite {
    UNKNOWN_QUEUE_TYPE(0),
    INTERRUPTIVE(1),
    EXPAND(2),
    USER_FETCH(3);

    public static final Internal.EnumLiteMap internalValueMap = new Bisto$AwAnnouncementQueueEventLog$QueueType$1();
    public final int value;

    /**
     * Maps a wire number back to its constant, for example 2 gives EXPAND; any number outside 0 to
     * 3 gives null.
     */
    public static Bisto$AwAnnouncementQueueEventLog$QueueType forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_QUEUE_TYPE;
            case 1: return INTERRUPTIVE;
            case 2: return EXPAND;
            case 3: return USER_FETCH;
            default: return null;
        }
    }

    Bisto$AwAnnouncementQueueEventLog$QueueType(int value) {
        this.value = value;
    }
}
