package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.home.oobe.OobeService;

/**
 * Retail only: when the retail dream has finished, the OOBE engine is sent event -1 so it resets.
 */
public final class RetailDreamReceiver extends BroadcastReceiver {
    final OobeModule module;

    public RetailDreamReceiver(OobeModule module) {
        this.module = module;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        OobeBridge oobeBridge = module.oobeBridge;
        if (oobeBridge == null) {
            return;
        }
        Object oobeBinder = oobeBridge.latestResult;
        if (oobeBinder != null) {
            OobeService service = (OobeService) ((OobeEngineBinder) oobeBinder).service;
            service.engine.postEvent(-1);
            return;
        }
        // Not bound yet: queued until the service is connected.
        oobeBridge.queue(new Pair(-1, null));
    }
}
