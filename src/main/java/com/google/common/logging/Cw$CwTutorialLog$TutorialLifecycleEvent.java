// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwTutorialLog$TutorialLifecycleEvent implements Internal.EnumLite {
    COMPLETE_TUTORIAL(0),
    IN_TUTORIAL(1);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwTutorialLog$TutorialLifecycleEvent forNumber(int number) {
        switch (number) {
            case 0:
                return COMPLETE_TUTORIAL;
            case 1:
                return IN_TUTORIAL;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwTutorialLog$TutorialLifecycleEvent(int value) {
        this.value = value;
    }
}
