/*
 * Resets the stored OOBE state and starts the OOBE service with event type 20, the number
 * OobeEngine handles as a restart, then recreates the module's activity. The service intent is
 * built on module.activity, but it is started with the receiver's context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.oobe.OobeModule;

public final class RecreateReceiver extends BroadcastReceiver {
    final OobeModule module;

    public RecreateReceiver(OobeModule module) {
        this.module = module;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ((WatchFaceSupport) module.tutorialPrefsProvider.get()).resetOobeState();
        Intent startServiceIntent = new Intent(module.activity, (Class<?>) module.oobeServiceClass.get());
        startServiceIntent.putExtra("event_type", 20);
        OobeModule.startServiceSafely(context, startServiceIntent);
        module.activity.recreate();
    }
}
