/*
 * Lists partner-specific settings events with the dense wire numbers 0 to 4 and maps a number back
 * to its constant through a switch. The companion verifier reuses that switch, so any number
 * accepted by the verifier also decodes here.
 */
package com.google.protos.wireless.android.clockwork.apps.logs;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.wallet.tapandpay.client.api.transaction.TapInfoOuterClass;

public enum CwEnums$CwSettingsCustomPartnerUiEvent implements Internal.EnumLite {
    PARTNER_SETTING_UNKNOWN(0),
    SETTINGS_SELECTED_NARWHAL_HANDS_CALIBRATION(1),
    SETTINGS_SELECTED_NARWHAL_TOU(2),
    SETTINGS_SELECTED_NARWHAL_JUSTWATCH(3),
    SETTINGS_SELECTED_CATSHARK_POWER_SAVER(4);

    private static final Internal.EnumLiteMap internalValueMap;
    /**
     * Private and final, so callers read the wire number through getNumber, and it never changes
     * after construction.
     */
    private final int value;

    public final int getNumber() {
        return this.value;
    }

    /**
     * Dense range: 0 through 4 each return one constant, and anything else, such as 5 or a
     * negative value, returns null.
     */
    public static CwEnums$CwSettingsCustomPartnerUiEvent forNumber(int value) {
        switch (value) {
            case 0:
                return PARTNER_SETTING_UNKNOWN;
            case 1:
                return SETTINGS_SELECTED_NARWHAL_HANDS_CALIBRATION;
            case 2:
                return SETTINGS_SELECTED_NARWHAL_TOU;
            case 3:
                return SETTINGS_SELECTED_NARWHAL_JUSTWATCH;
            case 4:
                return SETTINGS_SELECTED_CATSHARK_POWER_SAVER;
            default:
                return null;
        }
    }

    /**
     * Returns the shared verifier singleton rather than creating one per call.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return CwEnums$CwSettingsCustomPartnerUiEvent$CwSettingsCustomPartnerUiEventVerifier.INSTANCE;
    }

    static {
        // Runs once at class initialization, after all five constants exist, because enum
        // constants are initialized before later static code.
        internalValueMap = new TapInfoOuterClass();
    }

    private CwEnums$CwSettingsCustomPartnerUiEvent(int value) {
        this.value = value;
    }
}
