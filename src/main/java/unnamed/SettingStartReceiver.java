/*
 * Handles a broadcast from system settings: it resets the stored OOBE state and starts the OOBE
 * service with event type 20, the number OobeEngine handles as a restart. Unlike RecreateReceiver,
 * it builds the intent on the broadcast's context and recreates no activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.oobe.OobeModule;

public final class SettingStartReceiver extends BroadcastReceiver {
    final OobeModule module;

    public SettingStartReceiver(OobeModule module) {
        this.module = module;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ((WatchFaceSupport) module.tutorialPrefsProvider.get()).resetOobeState();
        String str = "OobeModule";
        String str2 = "Starting OobeService by receiving broadcast from system setting.";
        LogUtil.debug(str, str2);
        Intent startServiceIntent = new Intent(context, (Class<?>) module.oobeServiceClass.get());
        startServiceIntent.putExtra("event_type", 20);
        OobeModule.startServiceSafely(context, startServiceIntent);
    }
}
