/*
 * Lists the gesture actions that can be logged, each paired with a wire number from 0 to 11.
 * forNumber turns a number read from input back into a constant and returns null for any number it
 * does not list, so callers can detect unrecognized values. internalValueMap holds a value-map
 * object built once in the static block.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwGestureInputEventLog$Action implements Internal.EnumLite {
    NO_ACTION(0),
    VOLUME_UP(1),
    VOLUME_DOWN(2),
    PLAY_AUDIO(3),
    PAUSE_AUDIO(4),
    SKIP(5),
    PREVIOUS(6),
    NEXT_CHANNEL(7),
    PREVIOUS_CHANNEL(8),
    FETCH(9),
    VOICE_INPUT(10),
    CLOSE_ANNOUNCEMENTS(11);
    
    public static final Internal.EnumLiteMap internalValueMap;
    /**
     * Wire number passed to the constructor, for example 5 for SKIP.
     */
    public final int value;

    private Bisto$AwGestureInputEventLog$Action(int value) {
        this.value = value;
    }

    static {
        Bisto$AwGestureInputEventLog$Action$1 bisto$AwGestureInputEventLog$Action$1 = new Bisto$AwGestureInputEventLog$Action$1();
        internalValueMap = bisto$AwGestureInputEventLog$Action$1;
    }

    /**
     * Numbers map to constants in declaration order, so forNumber(10) returns VOICE_INPUT.
     */
    public static Bisto$AwGestureInputEventLog$Action forNumber(int n) {
        Bisto$AwGestureInputEventLog$Action action;
        switch (n) {
            case 0:
                action = Bisto$AwGestureInputEventLog$Action.NO_ACTION;
                break;
            case 1:
                action = Bisto$AwGestureInputEventLog$Action.VOLUME_UP;
                break;
            case 2:
                action = Bisto$AwGestureInputEventLog$Action.VOLUME_DOWN;
                break;
            case 3:
                action = Bisto$AwGestureInputEventLog$Action.PLAY_AUDIO;
                break;
            case 4:
                action = Bisto$AwGestureInputEventLog$Action.PAUSE_AUDIO;
                break;
            case 5:
                action = Bisto$AwGestureInputEventLog$Action.SKIP;
                break;
            case 6:
                action = Bisto$AwGestureInputEventLog$Action.PREVIOUS;
                break;
            case 7:
                action = Bisto$AwGestureInputEventLog$Action.NEXT_CHANNEL;
                break;
            case 8:
                action = Bisto$AwGestureInputEventLog$Action.PREVIOUS_CHANNEL;
                break;
            case 9:
                action = Bisto$AwGestureInputEventLog$Action.FETCH;
                break;
            case 10:
                action = Bisto$AwGestureInputEventLog$Action.VOICE_INPUT;
                break;
            case 11:
                action = Bisto$AwGestureInputEventLog$Action.CLOSE_ANNOUNCEMENTS;
                break;
            // 12 and above, and negative numbers, give null.
            default:
                action = null;
                break;
        }
        return action;
    }
}
