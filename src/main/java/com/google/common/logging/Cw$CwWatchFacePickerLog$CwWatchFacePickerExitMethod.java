// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod implements Internal.EnumLite {
    EXIT_HARDWARE_BUTTON(0),
    EXIT_SETTINGS_SELECT(1),
    EXIT_TIMEOUT(2),
    EXIT_UNGAZE(3),
    EXIT_WATCH_FACE_SELECT(4),
    UNKNOWN_EXIT(5);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod forNumber(int number) {
        switch (number) {
            case 0:
                return EXIT_HARDWARE_BUTTON;
            case 1:
                return EXIT_SETTINGS_SELECT;
            case 2:
                return EXIT_TIMEOUT;
            case 3:
                return EXIT_UNGAZE;
            case 4:
                return EXIT_WATCH_FACE_SELECT;
            case 5:
                return UNKNOWN_EXIT;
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
