// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

/**
 * Each constant carries a fixed number in value; getNumber and forNumber convert between constant
 * and number, and internalGetVerifier wraps forNumber as a yes/no check.
 */
public enum Cw$CwStreamletLog$CwCardType implements Internal.EnumLite {
    CW_CARD_TYPE_UNKNOWN(0),
    CW_OOBE_CARD(1),
    CW_CALENDARD_CARD(2),
    CW_BIG_PICTURE_CARD(3),
    CW_CHRONOMETER_CARD(4),
    CW_DISPLAY_INTENT_CARD(5),
    CW_INBOX_CARD(6),
    CW_MEDIA_CARD(7),
    CW_MESSAGING_CARD(8),
    CW_REMOTE_VIEWS_CARD(9),
    CW_SIMPLE_STREAM_CARD(10);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Maps a number back to its constant with one case per value, 0 through 10; any other number,
     * such as 11 or -1, gives null rather than an exception, so callers must test the result for
     * null.
     */
    public static Cw$CwStreamletLog$CwCardType forNumber(int number) {
        switch (number) {
            case 0:
                return CW_CARD_TYPE_UNKNOWN;
            case 1:
                return CW_OOBE_CARD;
            case 2:
                return CW_CALENDARD_CARD;
            case 3:
                return CW_BIG_PICTURE_CARD;
            case 4:
                return CW_CHRONOMETER_CARD;
            case 5:
                return CW_DISPLAY_INTENT_CARD;
            case 6:
                return CW_INBOX_CARD;
            case 7:
                return CW_MEDIA_CARD;
            case 8:
                return CW_MESSAGING_CARD;
            case 9:
                return CW_REMOTE_VIEWS_CARD;
            case 10:
                return CW_SIMPLE_STREAM_CARD;
            default:
                return null;
        }
    }

    /**
     * Accepts exactly the numbers forNumber maps: 7 passes and 11 fails, so a change to the switch
     * changes what the verifier accepts as well.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwStreamletLog$CwCardType(int value) {
        this.value = value;
    }
}
