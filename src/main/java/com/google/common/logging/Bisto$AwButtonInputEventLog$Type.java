/*
 * Lists the button input types with their wire numbers 0 to 9, each constant keeping its number in
 * value. forNumber maps a wire number back to its constant and returns null for anything outside 0
 * to 9; the button-input parser relies on that null to send unlisted numbers to unknown fields
 * instead of setting type_. internalValueMap holds an instance of the companion map class.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwButtonInputEventLog$Type implements Internal.EnumLite {
    UNKNOWN_BUTTON_INPUT_TYPE(0),
    POSITIVE(1),
    NEGATIVE(2),
    MIC(3),
    DEPRECATED(4),
    NEXT_ITEM(5),
    NEXT_LIST(6),
    PREVIOUS_ITEM(7),
    PREVIOUS_LIST(8),
    QUERY_INFO(9);
    
    public static final Internal.EnumLiteMap internalValueMap = new Bisto$AwButtonInputEventLog$Type$1();
    public final int value;

    public static Bisto$AwButtonInputEventLog$Type forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_BUTTON_INPUT_TYPE;
            case 1:
                return POSITIVE;
            case 2:
                return NEGATIVE;
            case 3:
                return MIC;
            case 4:
                return DEPRECATED;
            case 5:
                return NEXT_ITEM;
            case 6:
                return NEXT_LIST;
            case 7:
                return PREVIOUS_ITEM;
            case 8:
                return PREVIOUS_LIST;
            case 9:
                return QUERY_INFO;
            default:
                return null;
        }
    }

    Bisto$AwButtonInputEventLog$Type(int value) {
        this.value = value;
    }
}
