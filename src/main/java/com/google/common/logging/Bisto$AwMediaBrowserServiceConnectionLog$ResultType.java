/*
 * Four result kinds for the connection message's first field, each paired with the integer written
 * on the wire.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwMediaBrowserServiceConnectionLog$ResultType implements Internal.EnumLite {
    UNKNOWN_RESULT_TYPE(0),
    SUCCESS(1),
    CONNECTION_FAILED(2),
    TIMED_OUT(3);
    
    public static final Internal.EnumLiteMap internalValueMap = new Bisto$AwMediaBrowserServiceConnectionLog$ResultType$1();
    public final int value;

    /**
     * Maps a wire number back to its constant and returns null for any number outside 0 to 3; the
     * message parser relies on this to divert values such as 4 into unknown fields.
     */
    public static Bisto$AwMediaBrowserServiceConnectionLog$ResultType forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_RESULT_TYPE;
            case 1:
                return SUCCESS;
            case 2:
                return CONNECTION_FAILED;
            case 3:
                return TIMED_OUT;
            default:
                return null;
        }
    }

    private Bisto$AwMediaBrowserServiceConnectionLog$ResultType(int value) {
        this.value = value;
    }
}
