/*
 * A single shared Internal.EnumVerifier that accepts a number only when MoonshineSource.forNumber
 * maps it to a constant, so 0, 1 and 2 pass and 5 fails.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;

final class GmailReferenceProto$GmailReference$MoonshineSource$MoonshineSourceVerifier implements Internal.EnumVerifier {
    /**
     * Private so INSTANCE stays the only instance.
     */
    private GmailReferenceProto$GmailReference$MoonshineSource$MoonshineSourceVerifier() {
    }

    public static final Internal.EnumVerifier INSTANCE = new GmailReferenceProto$GmailReference$MoonshineSource$MoonshineSourceVerifier();

    @Override
    public final boolean isInRange(int number) {
        return GmailReferenceProto$GmailReference$MoonshineSource.forNumber(number) != null;
    }
}
