// Stand-in for the watch system library's ServiceStateHelper (not served by any registry): reads
// the radio technology and data registration state of a ServiceState through the platform's own
// ServiceState methods, and classifies radio technology numbers.
package com.google.android.clockwork.system.telephony;

import android.telephony.ServiceState;

public final class ServiceStateHelper {
    private ServiceStateHelper() {}

    public static int getRilDataRadioTechnology(ServiceState state) {
        return state.getRilDataRadioTechnology();
    }

    public static int getRilVoiceRadioTechnology(ServiceState state) {
        return state.getRilVoiceRadioTechnology();
    }

    public static int getDataRegState(ServiceState state) {
        return state.getDataRegState();
    }

    public static boolean isGsm(int radioTechnology) {
        return ServiceState.isGsm(radioTechnology);
    }

    public static boolean isCdma(int radioTechnology) {
        return ServiceState.isCdma(radioTechnology);
    }

    public static boolean isLte(int radioTechnology) {
        return radioTechnology == ServiceState.RIL_RADIO_TECHNOLOGY_LTE
                || radioTechnology == ServiceState.RIL_RADIO_TECHNOLOGY_LTE_CA;
    }
}
