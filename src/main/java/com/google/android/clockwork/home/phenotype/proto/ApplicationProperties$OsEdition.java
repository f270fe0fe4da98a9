// Application properties sent with the home app's phenotype registration (numbers assigned in
// the order the callers name the values: the originals are not in the tree).
package com.google.android.clockwork.home.phenotype.proto;

import com.google.protobuf.Internal;

public enum ApplicationProperties$OsEdition implements Internal.EnumLite {
    OS_EDITION_LOCAL(1),
    OS_EDITION_REST_OF_WORLD(2);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static ApplicationProperties$OsEdition forNumber(int number) {
        switch (number) {
            case 1:
                return OS_EDITION_LOCAL;
            case 2:
                return OS_EDITION_REST_OF_WORLD;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    ApplicationProperties$OsEdition(int value) {
        this.value = value;
    }
}
