/*
 * Stores each status the OOBE engine reports on the module, where the bus producer returns it, and
 * emits it on the bus once the module is initialized.
 */
package com.google.android.clockwork.home2.module.oobe;

final class OobeStatusListener implements OobeListener {
    private final OobeModule outerModule;

    OobeStatusListener(OobeModule module) {
        this.outerModule = module;
    }

    @Override
    public final void onStatus(OobeStatus status) {
        outerModule.mStatus = status;
        if (outerModule.mModuleBus != null) {
            outerModule.mModuleBus.emit(status);
        }
    }
}
