/*
 * Singleton verifier reporting whether an int is one of the partner settings event numbers, by
 * delegating to that enum's forNumber lookup.
 */
package com.google.protos.wireless.android.clockwork.apps.logs;

import com.google.protobuf.Internal;

final class CwEnums$CwSettingsCustomPartnerUiEvent$CwSettingsCustomPartnerUiEventVerifier implements
        Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE;

    static {
        INSTANCE = new CwEnums$CwSettingsCustomPartnerUiEvent$CwSettingsCustomPartnerUiEventVerifier();
    }

    private CwEnums$CwSettingsCustomPartnerUiEvent$CwSettingsCustomPartnerUiEventVerifier() {
    }

    /**
     * True only for 0 through 4; for example 5 or -1 give false.
     */
    public final boolean isInRange(int number) {
        return CwEnums$CwSettingsCustomPartnerUiEvent.forNumber(number) != null;
    }
}
