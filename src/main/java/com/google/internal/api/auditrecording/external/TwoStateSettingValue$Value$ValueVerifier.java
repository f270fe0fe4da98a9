/*
 * Range check for TwoStateSettingValue's value_ field, handed to the protobuf runtime in that
 * message's schema; only 0, 1 and 2 pass, so 5 yields false.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.Internal;

final class TwoStateSettingValue$Value$ValueVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new TwoStateSettingValue$Value$ValueVerifier();

    private TwoStateSettingValue$Value$ValueVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }
}
