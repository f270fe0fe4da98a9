// Application properties sent with the home app's phenotype registration (numbers assigned in
// the order the callers name the values: the originals are not in the tree).
package com.google.android.clockwork.home.phenotype.proto;

import com.google.protobuf.Internal;

public enum ApplicationProperties$HomeVariant implements Internal.EnumLite {
    HOME_VARIANT_UNKNOWN(0),
    HOME_VARIANT_ALPHA(1),
    HOME_VARIANT_ALPHA_SYSUI(2),
    HOME_VARIANT_BETA_SYSUI(3),
    HOME_VARIANT_DEV(4),
    HOME_VARIANT_RELEASE(5);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static ApplicationProperties$HomeVariant forNumber(int number) {
        switch (number) {
            case 0:
                return HOME_VARIANT_UNKNOWN;
            case 1:
                return HOME_VARIANT_ALPHA;
            case 2:
                return HOME_VARIANT_ALPHA_SYSUI;
            case 3:
                return HOME_VARIANT_BETA_SYSUI;
            case 4:
                return HOME_VARIANT_DEV;
            case 5:
                return HOME_VARIANT_RELEASE;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    ApplicationProperties$HomeVariant(int value) {
        this.value = value;
    }
}
