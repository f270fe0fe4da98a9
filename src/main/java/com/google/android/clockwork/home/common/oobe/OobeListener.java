/*
 * Receives an OOBE status, stores it on the module, and re-emits it on the module's bus when one
 * is attached; without a bus the status is still stored.
 */
package com.google.android.clockwork.home.common.oobe;

import com.google.android.clockwork.home.module.oobe.OobeModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

public final class OobeListener {
    private final OobeModule oobeModule;

    public OobeListener(OobeModule oobeModule) {
        this.oobeModule = oobeModule;
    }

    public final void onStatus(OobeStatus status) {
        OobeModule oobeModule = this.oobeModule;
        oobeModule.status = status;
        ModuleBus moduleBus = oobeModule.moduleBus;
        if (moduleBus != null) {
            moduleBus.emit(status);
        }
    }
}
