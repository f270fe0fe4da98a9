/*
 * Enum of stop types, each storing its wire number in value, numbered 0 to 4 in declaration order.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwAnnouncementQueueEventLog$StopType implements Internal.EnumLite {
    UNKNOWN(0),
    COMPLETED(1),
    LOST_AUDIO_FOCUS(2),
    USER_MANUALLY_STOPPED(3),
    ERROR(4);

    public static final Internal.EnumLiteMap internalValueMap = new Bisto$AwAnnouncementQueueEventLog$StopType$1();
    public final int value;

    /**
     * Maps a wire number back to its constant, for example 3 gives USER_MANUALLY_STOPPED; 5 or any
     * negative number gives null.
     */
    public static Bisto$AwAnnouncementQueueEventLog$StopType forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN;
            case 1: return COMPLETED;
            case 2: return LOST_AUDIO_FOCUS;
            case 3: return USER_MANUALLY_STOPPED;
            case 4: return ERROR;
            default: return null;
        }
    }

    Bisto$AwAnnouncementQueueEventLog$StopType(int value) {
        this.value = value;
    }
}
