/*
 * Reports error code -1 through the module's OobeBridge whenever one exists, and drops the
 * broadcast when there is none. The broadcast's context and intent are not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.oobe.OobeModule;

public final class ServiceErrorReceiver extends BroadcastReceiver {
    final OobeModule module;

    public ServiceErrorReceiver(OobeModule module) {
        this.module = module;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        OobeBridge oobeBridge = module.oobeBridge;
        if (oobeBridge == null) {
            return;
        }
        oobeBridge.sendError(-1);
    }
}
