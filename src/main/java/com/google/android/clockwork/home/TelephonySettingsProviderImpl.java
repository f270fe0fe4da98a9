/*
 * Reads telephony state: two global settings flags and whether any call-capable connection exists,
 * each queried fresh on every call.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.provider.Settings;

import com.google.android.clockwork.phone.Utils;

/**
 * Provider for accessing settings related to telephony settings and capabilities.
 */
public final class TelephonySettingsProviderImpl {

    public final Context mContext;

    public TelephonySettingsProviderImpl(Context context) {
        mContext = context;
    }

    /**
     * Returns true only when the stored value is exactly 1; a missing setting defaults to 0 and so
     * reads as false.
     */
    public boolean isCallTwinned() {
        return Settings.Global.getInt(mContext.getContentResolver(),
                "call_twinning_state", 0) == 1;
    }

    /**
     * Unlike call twinning, a missing setting defaults to 1, so bridging reads as enabled until
     * another value is stored.
     */
    public boolean isTextBridgingEnabled() {
        return Settings.Global.getInt(mContext.getContentResolver(),
                "text_message_bridging_state", 1) == 1;
    }

    public boolean canMakePhoneCall() {
        return Utils.getCallCapableConnections(mContext).size() > 0;
    }
}
