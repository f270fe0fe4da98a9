/*
 * Event kinds with fixed wire numbers 0 to 9. The constants are declared out of numeric order, so
 * ordinal and number differ for the last four.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwWalkieTalkieEventLog$Type implements Internal.EnumLite {
    UNKNOWN_EVENT_TYPE(0),
    INITIATION_STREAMED(1),
    REPLY_STREAMED(2),
    MESSAGE_RECEIVED(3),
    MESSAGE_DEFERRED(4),
    DEFERRED_MESSAGE_RECEIVED(5),
    MESSAGE_PLAYBACK_STARTED(8),
    MESSAGE_PLAYBACK_COMPLETE(9),
    MESSAGE_REJECTED(6),
    ERROR(7);
    
    public static final Internal.EnumLiteMap internalValueMap;
    public final int value;

    static {
        internalValueMap = new Bisto$AwWalkieTalkieEventLog$Type$1();
    }

    /**
     * Looks up by wire number, not ordinal. For example, forNumber(6) returns MESSAGE_REJECTED,
     * whose ordinal is 8, while values()[6] is MESSAGE_PLAYBACK_STARTED with number 8. Numbers
     * outside 0 to 9 give null.
     */
    public static Bisto$AwWalkieTalkieEventLog$Type forNumber(int i) {
        switch (i) {
            case 0:
                return UNKNOWN_EVENT_TYPE;
            case 1:
                return INITIATION_STREAMED;
            case 2:
                return REPLY_STREAMED;
            case 3:
                return MESSAGE_RECEIVED;
            case 4:
                return MESSAGE_DEFERRED;
            case 5:
                return DEFERRED_MESSAGE_RECEIVED;
            case 6:
                return MESSAGE_REJECTED;
            case 7:
                return ERROR;
            case 8:
                return MESSAGE_PLAYBACK_STARTED;
            case 9:
                return MESSAGE_PLAYBACK_COMPLETE;
            default:
                return null;
        }
    }

    /**
     * Always use this value, not ordinal(), when a wire number is needed, since the two diverge
     * for the last four constants.
     */
    public final int getNumber() {
        return this.value;
    }

    private Bisto$AwWalkieTalkieEventLog$Type(int i) {
        this.value = i;
    }
}
