/*
 * Singleton verifier that accepts an int exactly when the settings UI event lookup returns a
 * constant, e.g. 25 passes and 26 fails.
 */
package com.google.protos.wireless.android.clockwork.apps.logs;

import com.google.protobuf.Internal;

final class CwEnums$CwSettingsUiEvent$CwSettingsUiEventVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE;

    static {
        INSTANCE = new CwEnums$CwSettingsUiEvent$CwSettingsUiEventVerifier();
    }

    private CwEnums$CwSettingsUiEvent$CwSettingsUiEventVerifier() {
    }

    public final boolean isInRange(int number) {
        return CwEnums$CwSettingsUiEvent.forNumber(number) != null;
    }
}
