/*
 * Lists the device connection states used by the oldState_ and newState_ fields of
 * Bisto$AwDeviceConnectionChangeLog, each paired with the number written on the wire. forNumber
 * maps a wire number back to a constant and returns null for any number outside 0 to 4. The
 * message parser relies on that null to keep unrecognized values as unknown fields instead of
 * storing them.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwDeviceConnectionChangeLog$ConnectionState implements Internal.EnumLite {
    STATUS_UNKNOWN_CONNECTION_STATE(0),
    STATUS_DATA_AND_AUDIO_CONNECTED(1),
    STATUS_DATA_CONNECTED(2),
    STATUS_AUDIO_CONNECTED(3),
    STATUS_NOT_CONNECTED(4);
    
    public static final Internal.EnumLiteMap internalValueMap;
    /**
     * Wire number of the constant, fixed by the constructor argument.
     */
    public final int value;

    private Bisto$AwDeviceConnectionChangeLog$ConnectionState(int value) {
        this.value = value;
    }

    static {
        Bisto$AwDeviceConnectionChangeLog$ConnectionState$1 bisto$AwDeviceConnectionChangeLog$ConnectionState$1 = new Bisto$AwDeviceConnectionChangeLog$ConnectionState$1();
        internalValueMap = bisto$AwDeviceConnectionChangeLog$ConnectionState$1;
    }

    public static Bisto$AwDeviceConnectionChangeLog$ConnectionState forNumber(int n) {
        Bisto$AwDeviceConnectionChangeLog$ConnectionState state;
        switch (n) {
            case 0:
                state = Bisto$AwDeviceConnectionChangeLog$ConnectionState.STATUS_UNKNOWN_CONNECTION_STATE;
                break;
            case 1:
                state = Bisto$AwDeviceConnectionChangeLog$ConnectionState.STATUS_DATA_AND_AUDIO_CONNECTED;
                break;
            case 2:
                state = Bisto$AwDeviceConnectionChangeLog$ConnectionState.STATUS_DATA_CONNECTED;
                break;
            case 3:
                state = Bisto$AwDeviceConnectionChangeLog$ConnectionState.STATUS_AUDIO_CONNECTED;
                break;
            case 4:
                state = Bisto$AwDeviceConnectionChangeLog$ConnectionState.STATUS_NOT_CONNECTED;
                break;
            // Any other number, such as 5 or -1, yields null rather than an exception.
            default:
                state = null;
                break;
        }
        return state;
    }
}
