/*
 * Lists the audio cue cause values with their wire numbers 0 to 5 and maps numbers back to
 * constants, giving null for unknown numbers.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwAudioCueEventLog$Cause implements Internal.EnumLite {
    UNKNOWN(0),
    POLITE_IN_CONVERSATION(1),
    USER_IN_DO_NOT_DISTURB_MODE(2),
    COULD_NOT_GET_AUDIO_FOCUS(3),
    BISTO_ALREADY_PLAYING(4),
    AUDIO_FOCUS_WAS_LOST(5);
    
    /**
     * Lets generic protobuf code look up constants by number; it delegates to forNumber, so
     * unknown numbers also yield null.
     */
    public static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        public Internal.EnumLite findValueByNumber(int number) {
            return Bisto$AwAudioCueEventLog$Cause.forNumber(number);
        }
    };
    public final int value;

    public final int getNumber() {
        return value;
    }

    /**
     * Example: 3 gives COULD_NOT_GET_AUDIO_FOCUS, while 6 or -1 gives null, which callers must
     * handle.
     */
    public static Bisto$AwAudioCueEventLog$Cause forNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN;
            case 1:
                return POLITE_IN_CONVERSATION;
            case 2:
                return USER_IN_DO_NOT_DISTURB_MODE;
            case 3:
                return COULD_NOT_GET_AUDIO_FOCUS;
            case 4:
                return BISTO_ALREADY_PLAYING;
            case 5:
                return AUDIO_FOCUS_WAS_LOST;
            default:
                return null;
        }
    }

    private Bisto$AwAudioCueEventLog$Cause(int value) {
        this.value = value;
    }
}
