/*
 * Numbers the origins an event can have, and forNumber turns a wire number back into its constant.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * Possible origins of the described event.
 */
public enum Bisto$AwChannelEventLog$EventOrigin implements Internal.EnumLite {
    LEGACY_OR_UNSET(0),
    UNKNOWN_EVENT_ORIGIN(1),
    BISTO(2);
    
    public static final Internal.EnumLiteMap internalValueMap = new Bisto$AwChannelEventLog$EventOrigin$1();
    public final int value;

    /**
     * Returns null for any number other than 0, 1 or 2; the channel-event parser uses that null to
     * keep an unrecognised origin as an unknown field.
     */
    public static Bisto$AwChannelEventLog$EventOrigin forNumber(int number) {
        switch (number) {
            case 0:
                return LEGACY_OR_UNSET;
            case 1:
                return UNKNOWN_EVENT_ORIGIN;
            case 2:
                return BISTO;
            default:
                return null;
        }
    }

    private Bisto$AwChannelEventLog$EventOrigin(int value) {
        this.value = value;
    }
}
