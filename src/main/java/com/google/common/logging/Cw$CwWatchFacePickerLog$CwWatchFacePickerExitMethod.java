// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod implements Internal.EnumLite {
    UNKNOWN_EXIT(0),
    EXIT_HARDWARE_BUTTON(1),
    EXIT_TIMEOUT(2),
    EXIT_UNGAZE(3),
    EXIT_WATCH_FACE_SELECT(4),
    EXIT_SETTINGS_SELECT(5);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod forNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN_EXIT;
            case 1:
                return EXIT_HARDWARE_BUTTON;
            case 2:
                return EXIT_TIMEOUT;
            case 3:
                return EXIT_UNGAZE;
            case 4:
                return EXIT_WATCH_FACE_SELECT;
            case 5:
                return EXIT_SETTINGS_SELECT;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod(int value) {
        this.value = value;
    }
}
