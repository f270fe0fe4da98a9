// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy implements Internal.EnumLite {
    CONSENT_ALLOWED(0),
    CONSENT_DENIED(1),
    CONSENT_LEGACY(2),
    CONSENT_UNKNOWN(3);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy forNumber(int number) {
        switch (number) {
            case 0:
                return CONSENT_ALLOWED;
            case 1:
                return CONSENT_DENIED;
            case 2:
                return CONSENT_LEGACY;
            case 3:
                return CONSENT_UNKNOWN;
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
