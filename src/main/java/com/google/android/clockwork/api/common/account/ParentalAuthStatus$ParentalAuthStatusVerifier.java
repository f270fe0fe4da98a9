/*
 * Tells the protobuf runtime which wire numbers are accepted for the parental auth status enum
 * field.
 */
package com.google.android.clockwork.api.common.account;

import com.google.protobuf.Internal;

final class ParentalAuthStatus$ParentalAuthStatusVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new ParentalAuthStatus$ParentalAuthStatusVerifier();

    private ParentalAuthStatus$ParentalAuthStatusVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        // Only 0 and 1 pass, since forNumber maps them to 1 and 2; any other number, such as 5,
        // maps to 0 and is rejected.
        return ParentalAuthStatus.forNumber(i) != 0;
    }
}
