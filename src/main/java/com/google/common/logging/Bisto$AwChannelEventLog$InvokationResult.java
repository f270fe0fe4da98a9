/*
 * Numbers the possible invocation results from 0 to 4 and maps wire numbers back to constants
 * through forNumber; each constant's value field holds the number written on the wire.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwChannelEventLog$InvokationResult implements Internal.EnumLite {
    UNKNOWN_INVOKATION_RESULT(0),
    STARTED_RIGHT_AWAY(1),
    TIMED_OUT_STARTED_APP_AND_THEN_PLAYED(2),
    TIMED_OUT_STARTED_APP_BUT_HAD_TO_ASK_AGAIN(3),
    TIMED_OUT_STARTED_APP_DOESNT_PLAY_WHEN_ASKED_AGAIN(4);
    
    public static final Internal.EnumLiteMap internalValueMap = new Bisto$AwChannelEventLog$InvokationResult$1();
    public final int value;

    /**
     * Any number outside 0 to 4 gives null, which makes the channel-event parser keep the value
     * among unknown fields under tag 80 rather than in invokationResult_.
     */
    public static Bisto$AwChannelEventLog$InvokationResult forNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN_INVOKATION_RESULT;
            case 1:
                return STARTED_RIGHT_AWAY;
            case 2:
                return TIMED_OUT_STARTED_APP_AND_THEN_PLAYED;
            case 3:
                return TIMED_OUT_STARTED_APP_BUT_HAD_TO_ASK_AGAIN;
            case 4:
                return TIMED_OUT_STARTED_APP_DOESNT_PLAY_WHEN_ASKED_AGAIN;
            default:
                return null;
        }
    }

    private Bisto$AwChannelEventLog$InvokationResult(int value) {
        this.value = value;
    }
}
