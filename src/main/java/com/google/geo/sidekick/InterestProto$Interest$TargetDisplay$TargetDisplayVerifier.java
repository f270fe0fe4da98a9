/*
 * A single shared Internal.EnumVerifier that accepts a number only when TargetDisplay.forNumber
 * finds a constant, so 4, 10 and 0 are rejected.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;

final class InterestProto$Interest$TargetDisplay$TargetDisplayVerifier implements Internal.EnumVerifier {
    /**
     * Private so INSTANCE stays the only instance.
     */
    private InterestProto$Interest$TargetDisplay$TargetDisplayVerifier() {
    }

    public static final Internal.EnumVerifier INSTANCE = new InterestProto$Interest$TargetDisplay$TargetDisplayVerifier();

    @Override
    public final boolean isInRange(int number) {
        return InterestProto$Interest$TargetDisplay.forNumber(number) != null;
    }
}
