// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwStreamletLog$CwPreviewInfoMode implements Internal.EnumLite {
    CW_PREVIEW_INFO_MODE_UNKNOWN(0),
    CW_PREVIEW_INFO_MODE_LOW(1),
    CW_PREVIEW_INFO_MODE_MEDIUM(2),
    CW_PREVIEW_INFO_MODE_HIGH(3);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwStreamletLog$CwPreviewInfoMode forNumber(int number) {
        switch (number) {
            case 0:
                return CW_PREVIEW_INFO_MODE_UNKNOWN;
            case 1:
                return CW_PREVIEW_INFO_MODE_LOW;
            case 2:
                return CW_PREVIEW_INFO_MODE_MEDIUM;
            case 3:
                return CW_PREVIEW_INFO_MODE_HIGH;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwStreamletLog$CwPreviewInfoMode(int value) {
        this.value = value;
    }
}
