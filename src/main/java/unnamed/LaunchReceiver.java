/*
 * Broadcast receiver registered for the CHOOSE_FACE action. On a matching intent, it calls
 * notifyExit on the model's UI mode controller and then posts the static entryIntent
 * WatchFacePickerLaunchEvent; it reads controller.model, so the model must already exist.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.events.WatchFacePickerLaunchEvent;

final class LaunchReceiver extends BroadcastReceiver {
    final WatchFacePickerController2 controller;

    public LaunchReceiver(WatchFacePickerController2 ps) {
        controller = ps;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        WatchFacePickerController model = controller.model;
        model.uiModeController.notifyExit();
        model.uiModeController.postEvent(WatchFacePickerLaunchEvent.entryIntent);
    }
}
