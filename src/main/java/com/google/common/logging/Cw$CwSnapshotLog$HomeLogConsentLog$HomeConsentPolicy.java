// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy implements Internal.EnumLite {
    CONSENT_UNKNOWN(0),
    CONSENT_ALLOWED(1),
    CONSENT_DENIED(2),
    CONSENT_LEGACY(3);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy forNumber(int number) {
        switch (number) {
            case 0:
                return CONSENT_UNKNOWN;
            case 1:
                return CONSENT_ALLOWED;
            case 2:
                return CONSENT_DENIED;
            case 3:
                return CONSENT_LEGACY;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy(int value) {
        this.value = value;
    }
}
