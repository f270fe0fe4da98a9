// Application properties sent with the home app's phenotype registration (numbers assigned in
// the order the callers name the values: the originals are not in the tree).
package com.google.android.clockwork.home.phenotype.proto;

import com.google.protobuf.Internal;

public enum ApplicationProperties$PairedCompanion$Os implements Internal.EnumLite {
    COMPANION_OS_UNKNOWN(0),
    COMPANION_OS_ANDROID(1),
    COMPANION_OS_IOS(2);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static ApplicationProperties$PairedCompanion$Os forNumber(int number) {
        switch (number) {
            case 0:
                return COMPANION_OS_UNKNOWN;
            case 1:
                return COMPANION_OS_ANDROID;
            case 2:
                return COMPANION_OS_IOS;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    ApplicationProperties$PairedCompanion$Os(int value) {
        this.value = value;
    }
}
