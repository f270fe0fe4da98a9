/*
 * Defines three photo URL kinds, each tied to a fixed protobuf number. It offers lookup from
 * number to constant and a verifier that rejects unknown numbers.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum PhotoProto$Photo$UrlType implements Internal.EnumLite {
    REGULAR(0),
    FIFE_CONTENT(1),
    FIFE_IMAGE(2);
    
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
    };
    private final int value;

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null rather than throwing for any number outside 0–2, such as 3 or -1.
     */
    public static PhotoProto$Photo$UrlType forNumber(int number) {
        switch (number) {
            case 0:
                return REGULAR;
            case 1:
                return FIFE_CONTENT;
            case 2:
                return FIFE_IMAGE;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return PhotoProto$Photo$UrlType$UrlTypeVerifier.INSTANCE;
    }

    private PhotoProto$Photo$UrlType(int value) {
        this.value = value;
    }
}
