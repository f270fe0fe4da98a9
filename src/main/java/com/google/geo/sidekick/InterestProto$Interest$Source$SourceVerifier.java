/*
 * A single shared Internal.EnumVerifier that accepts a number only when Source.forNumber maps it
 * to a constant, that is 0 through 8.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;

final class InterestProto$Interest$Source$SourceVerifier implements Internal.EnumVerifier {
    /**
     * Private so INSTANCE stays the only instance.
     */
    private InterestProto$Interest$Source$SourceVerifier() {
    }

    public static final Internal.EnumVerifier INSTANCE = new InterestProto$Interest$Source$SourceVerifier();

    @Override
    public final boolean isInRange(int number) {
        return InterestProto$Interest$Source.forNumber(number) != null;
    }
}
