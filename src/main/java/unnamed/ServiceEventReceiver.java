/*
 * Sends event 30, one of OobeEngine's plain-advance kinds, for each broadcast. It goes straight to
 * the engine when the bridge holds a bound result, and is queued as a pair otherwise. Without a
 * bridge nothing happens.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.home.oobe.OobeService;

public final class ServiceEventReceiver extends BroadcastReceiver {
    final OobeModule module;

    public ServiceEventReceiver(OobeModule module) {
        this.module = module;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        OobeBridge oobeBridge = module.oobeBridge;
        if (oobeBridge == null) {
            return;
        }
        Object oobeBinder = oobeBridge.latestResult;
        if (oobeBinder != null) {
            // latestResult is cast to an OobeEngineBinder, and its service's engine receives the
            // event through the executor.
            OobeService service = (OobeService) ((OobeEngineBinder) oobeBinder).service;
            service.engine.postEvent(30);
            return;
        }
        // Not bound yet: queue the event until the service is connected.
        Pair pair = new Pair(30, null);
        oobeBridge.queue(pair);
    }
}
