/*
 * Receives a broadcast that turns the watch face picker's timeout on or off, stores the flag on
 * the controller's model, then calls the model's onUserInteraction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PickerTimeoutReceiver extends BroadcastReceiver {
    final WatchFacePickerController2 controller;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast without the enable extra turns the timeout on.
        boolean enable = intent.getBooleanExtra("enable", true);
        WatchFacePickerController model = controller.model;
        model.timeoutEnabled = enable;
        model.onUserInteraction();
    }

    public PickerTimeoutReceiver(WatchFacePickerController2 wf){
        controller = wf;
    }
}
