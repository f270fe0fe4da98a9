// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod implements Internal.EnumLite {
    ENTRY_INTENT(0),
    ENTRY_LONG_PRESS(1),
    ENTRY_SWIPE(2);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod forNumber(int number) {
        switch (number) {
            case 0:
                return ENTRY_INTENT;
            case 1:
                return ENTRY_LONG_PRESS;
            case 2:
                return ENTRY_SWIPE;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod(int value) {
        this.value = value;
    }
}
