/*
 * Enum range check that Entity's schema passes to the protobuf runtime for role_; it accepts only
 * 0, 1 and 2, so 3 or -1 return false.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.Internal;

final class Entity$Role$RoleVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new Entity$Role$RoleVerifier();

    private Entity$Role$RoleVerifier() {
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
