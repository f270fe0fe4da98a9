/*
 * Refreshes two carrier display flags on CellularStatusModule whenever its registered broadcast
 * arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DataStateReceiver extends BroadcastReceiver {
    final CellularStatusModule owner;

    public DataStateReceiver(CellularStatusModule cellularStatusModule) {
        this.owner = cellularStatusModule;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        CellularStatusModule cellularStatusModule = this.owner;
        // The intent is ignored; each broadcast re-reads both flags from carrierConfigProvider,
        // without calling refreshCarrierConfig.
        cellularStatusModule.showDoubleSignalBar = cellularStatusModule.carrierConfigProvider.shouldShowDoubleSignalBar();
        cellularStatusModule.showCarrierName = cellularStatusModule.carrierConfigProvider.shouldShowCarrierName();
    }
}
