// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwStreamletLog$CwPreviewInfoMode implements Internal.EnumLite {
    CW_PREVIEW_INFO_MODE_HIGH(0),
    CW_PREVIEW_INFO_MODE_LOW(1),
    CW_PREVIEW_INFO_MODE_MEDIUM(2),
    CW_PREVIEW_INFO_MODE_UNKNOWN(3);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwStreamletLog$CwPreviewInfoMode forNumber(int number) {
        switch (number) {
            case 0:
                return CW_PREVIEW_INFO_MODE_HIGH;
            case 1:
                return CW_PREVIEW_INFO_MODE_LOW;
            case 2:
                return CW_PREVIEW_INFO_MODE_MEDIUM;
            case 3:
                return CW_PREVIEW_INFO_MODE_UNKNOWN;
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
