/*
 * Converts a SIM state broadcast, using its "ss" state string and "reason" lock reason, into an
 * integer code stored in CellularStatusModule.simState, then asks the module to refresh.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SimStateReceiver extends BroadcastReceiver {
    final CellularStatusModule owner;

    public SimStateReceiver(CellularStatusModule cellularStatusModule) {
        this.owner = cellularStatusModule;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i;
        String stringExtra = intent.getStringExtra("ss");
        String stringExtra2 = intent.getStringExtra("reason");
        CellularStatusModule cellularStatusModule = this.owner;
        // A missing "ss" extra matches no string and falls through to 0.
        if ("UNKNOWN".equals(stringExtra)) {
            i = 0;
        } else if ("NOT_READY".equals(stringExtra)) {
            i = 3;
        } else if ("ABSENT".equals(stringExtra)) {
            i = 1;
        } else if ("CARD_IO_ERROR".equals(stringExtra)) {
            i = 7;
        } else if ("READY".equals(stringExtra) || "IMSI".equals(stringExtra)) {
            i = 2;
        } else if ("LOADED".equals(stringExtra)) {
            i = 2;
        } else if ("LOCKED".equals(stringExtra) || "INTERNAL_LOCKED".equals(stringExtra)) {
            // For locked states the reason decides the code: PIN gives 4, PUK 5, NETWORK 6,
            // PERM_DISABLED 8, and any other or missing reason 0.
            if ("PIN".equals(stringExtra2)) {
                i = 4;
            } else if ("PUK".equals(stringExtra2)) {
                i = 5;
            } else if ("NETWORK".equals(stringExtra2)) {
                i = 6;
            } else {
                i = "PERM_DISABLED".equals(stringExtra2) ? 8 : 0;
            }
        } else {
            i = 0;
        }
        // The code is written before the refresh so that the refresh runs with it in place.
        cellularStatusModule.simState = i;
        this.owner.refreshCarrierConfig();
    }
}
