// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwHomeSmartIlluminateLog$CwHomeGazeDetectionState implements Internal.EnumLite {
    CW_HOME_GAZE_DETECTION_STATE_FALSE(0),
    CW_HOME_GAZE_DETECTION_STATE_TRUE(1);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwHomeSmartIlluminateLog$CwHomeGazeDetectionState forNumber(int number) {
        switch (number) {
            case 0:
                return CW_HOME_GAZE_DETECTION_STATE_FALSE;
            case 1:
                return CW_HOME_GAZE_DETECTION_STATE_TRUE;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwHomeSmartIlluminateLog$CwHomeGazeDetectionState(int value) {
        this.value = value;
    }
}
