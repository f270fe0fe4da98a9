/*
 * Numbers the kinds of channel event that can be logged, from 0 to 7, and maps wire numbers back
 * to constants through forNumber.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * Possible types of events that can be logged.
 */
public enum Bisto$AwChannelEventLog$EventType implements Internal.EnumLite {
    UNKNOWN_EVENT_TYPE(0),
    START(1),
    STOP(2),
    ADD(3),
    REMOVE(4),
    PAUSE(5),
    ERROR(6),
    INVOCATION_RESULT(7);
    
    public static final Internal.EnumLiteMap internalValueMap = new Bisto$AwChannelEventLog$EventType$1();
    public final int value;

    /**
     * Returns the constant whose value equals number, or null outside 0 to 7; the channel-event
     * parser keeps such values as unknown fields instead of putting them in eventType_.
     */
    public static Bisto$AwChannelEventLog$EventType forNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN_EVENT_TYPE;
            case 1:
                return START;
            case 2:
                return STOP;
            case 3:
                return ADD;
            case 4:
                return REMOVE;
            case 5:
                return PAUSE;
            case 6:
                return ERROR;
            case 7:
                return INVOCATION_RESULT;
            default:
                return null;
        }
    }

    private Bisto$AwChannelEventLog$EventType(int value) {
        this.value = value;
    }
}
