// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwStreamletLog$CwValidationWarning implements Internal.EnumLite {
    CW_VALIDATION_WARNING_UNKNOWN(0),
    CW_EMPTY_USER_DISPLAY_NAME(1);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwStreamletLog$CwValidationWarning forNumber(int number) {
        switch (number) {
            case 0:
                return CW_VALIDATION_WARNING_UNKNOWN;
            case 1:
                return CW_EMPTY_USER_DISPLAY_NAME;
            default:
                return null;
        }
    }

    Cw$CwStreamletLog$CwValidationWarning(int value) {
        this.value = value;
    }
}
