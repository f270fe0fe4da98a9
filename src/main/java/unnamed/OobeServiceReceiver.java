/*
 * Turns any received broadcast into event 13 on the owning OobeService's engine.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.oobe.OobeService;

public final class OobeServiceReceiver extends BroadcastReceiver {
    final OobeService service;

    public OobeServiceReceiver(OobeService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Neither the intent nor the context is read, so every delivery posts the same event.
        this.service.engine.postEvent(13);
    }
}
