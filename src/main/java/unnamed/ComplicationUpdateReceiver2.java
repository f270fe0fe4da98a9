/*
 * Broadcast receiver that calls onInteractiveStop on the watch face callbacks from the module's
 * provider whenever it receives any intent; it reads neither the intent's action nor its extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.mainui.module.watchface.WatchFaceModule;

public final class ComplicationUpdateReceiver2 extends BroadcastReceiver {
    final WatchFaceModule module;

    public ComplicationUpdateReceiver2(WatchFaceModule watchFaceModule) {
        this.module = watchFaceModule;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ((WatchFaceCallbacks) this.module.callbacksProvider.get()).onInteractiveStop();
    }
}
