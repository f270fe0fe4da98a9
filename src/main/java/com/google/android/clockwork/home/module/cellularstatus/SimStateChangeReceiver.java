/*
 * Turns a SIM state change broadcast into one of the module's own SIM codes and emits a fresh
 * cellular event. The "ss" extra picks the state. For locked states only, the "reason" extra
 * chooses among PIN, PUK, network lock and permanent disable.
 */
package com.google.android.clockwork.home.module.cellularstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SimStateChangeReceiver extends BroadcastReceiver {
    private final CellularStatusModule module;

    SimStateChangeReceiver(CellularStatusModule module) {
        this.module = module;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String stateExtra = intent.getStringExtra("ss");
        String reason = intent.getStringExtra("reason");

        // A missing or unlisted "ss" value, including null, never matches any branch and leaves
        // the unknown code.
        int simState = CellularStatusModule.SIM_STATE_UNKNOWN;
        if ("UNKNOWN".equals(stateExtra)) {
            simState = CellularStatusModule.SIM_STATE_UNKNOWN;
        } else if ("NOT_READY".equals(stateExtra)) {
            simState = CellularStatusModule.SIM_STATE_NOT_READY;
        } else if ("ABSENT".equals(stateExtra)) {
            simState = CellularStatusModule.SIM_STATE_ABSENT;
        } else if ("CARD_IO_ERROR".equals(stateExtra)) {
            simState = CellularStatusModule.SIM_STATE_CARD_IO_ERROR;
        } else if ("READY".equals(stateExtra)
                || "IMSI".equals(stateExtra)
                || "LOADED".equals(stateExtra)) {
            simState = CellularStatusModule.SIM_STATE_READY;
        } else if ("LOCKED".equals(stateExtra)
                || "INTERNAL_LOCKED".equals(stateExtra)) {
            // Example: ss LOCKED with reason PUK gives SIM_STATE_PUK_REQUIRED (5); a locked state
            // with any other reason, or no reason, falls back to unknown.
            if ("PIN".equals(reason)) {
                simState = CellularStatusModule.SIM_STATE_PIN_REQUIRED;
            } else if ("PUK".equals(reason)) {
                simState = CellularStatusModule.SIM_STATE_PUK_REQUIRED;
            } else if ("NETWORK".equals(reason)) {
                simState = CellularStatusModule.SIM_STATE_NETWORK_LOCKED;
            } else if ("PERM_DISABLED".equals(reason)) {
                simState = CellularStatusModule.SIM_STATE_PERM_DISABLED;
            } else {
                simState = CellularStatusModule.SIM_STATE_UNKNOWN;
            }
        }
        module.simState = simState;
        // Roaming is re-read here as well, so the emitted snapshot matches the phone listener's
        // view.
        module.isRoaming = module.telephonyManager.isNetworkRoaming();

        module.moduleBus.emit(module.produceEvent());
    }
}
