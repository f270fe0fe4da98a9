/*
 * Resets the OOBE state through the module's WatchFaceSupport and recreates its activity on any
 * broadcast, but only when the module is enabled; otherwise nothing happens.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ResetOobeReceiver extends BroadcastReceiver {
    final OobeRestartModule module;

    public ResetOobeReceiver(OobeRestartModule module) {
        this.module = module;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.module.enabled) {
            this.module.store.resetOobeState();
            this.module.activity.recreate();
        }
    }
}
