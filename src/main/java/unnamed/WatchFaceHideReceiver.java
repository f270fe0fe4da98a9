/*
 * Broadcast receiver that calls sendTwmWatchfaceBroadcast on its controller for any intent it
 * receives; it reads neither the intent nor the context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class WatchFaceHideReceiver extends BroadcastReceiver {
    final TilesBackendDataController controller;

    public WatchFaceHideReceiver(TilesBackendDataController controller) {
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.controller.sendTwmWatchfaceBroadcast();
    }
}
