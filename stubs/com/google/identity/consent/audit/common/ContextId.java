// Stand-in for the consent-audit client protos (com.google.identity.consent.audit.common): the
// verifier of the ContextId enum, which the audit-record messages name in their schemas. The enum's
// numbers are not known here, so the verifier keeps every number in its field (an unknown number
// would otherwise travel as an unknown field; on the wire both are written alike).
package com.google.identity.consent.audit.common;

import com.google.protobuf.Internal;

public final class ContextId {
    private ContextId() {
    }

    /**
     * The enum value for a wire number, written as that number plus one (0 when there is none). Like
     * the verifier, this stand-in takes every non-negative number as a known value.
     */
    public static int forNumber(int number) {
        return number < 0 ? 0 : number + 1;
    }

    public static final class ContextIdVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ContextIdVerifier();

        private ContextIdVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            return true;
        }
    }
}
