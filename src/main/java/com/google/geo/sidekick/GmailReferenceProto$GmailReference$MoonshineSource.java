/*
 * Lists three sources, each carrying a fixed protobuf number. The verifier from
 * internalGetVerifier calls forNumber to turn a number back into a constant and decide whether a
 * parsed value is known.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum GmailReferenceProto$GmailReference$MoonshineSource implements Internal.EnumLite {
    EMAIL(0),
    HANGOUT(1),
    SMS(2);
    
    private static final Internal.EnumLiteMap internalValueMap = new GmailReferenceProto$GmailReference$MoonshineSource$1();
    /**
     * Holds the number passed to the constructor, which is what getNumber reports, rather than
     * ordinal().
     */
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null rather than throwing for any number other than 0, 1 or 2 (for example 3 or -1),
     * so callers must check for null.
     */
    public static GmailReferenceProto$GmailReference$MoonshineSource forNumber(int i) {
        switch (i) {
            case 0:
                return EMAIL;
            case 1:
                return HANGOUT;
            case 2:
                return SMS;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return GmailReferenceProto$GmailReference$MoonshineSource$MoonshineSourceVerifier.INSTANCE;
    }

    private GmailReferenceProto$GmailReference$MoonshineSource(int value) {
        this.value = value;
    }
}
