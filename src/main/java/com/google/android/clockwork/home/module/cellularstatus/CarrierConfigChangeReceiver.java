/*
 * When a carrier config change broadcast arrives, recomputes the module's two carrier-config
 * flags; no event is emitted here, so the new values reach the bus only with the next event the
 * module emits.
 */
package com.google.android.clockwork.home.module.cellularstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CarrierConfigChangeReceiver extends BroadcastReceiver {
    private final CellularStatusModule module;

    CarrierConfigChangeReceiver(CellularStatusModule module) {
        this.module = module;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        module.showDoubleSignalBar = module.shouldShowDoubleSignalBar();
        module.showCarrierName = module.shouldShowCarrierName();
    }
}
