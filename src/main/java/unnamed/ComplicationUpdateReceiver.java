/*
 * Refreshes complication providers when the COMPLICATION_UPDATE broadcast arrives, and ignores
 * other actions. Two boolean extras pick the providers, and both are checked, so one broadcast can
 * refresh both.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.wear.complications.ProviderUpdateRequester;


public final class ComplicationUpdateReceiver extends BroadcastReceiver {
    private final ComplicationStore store;

    public ComplicationUpdateReceiver(ComplicationStore store) {
        this.store = store;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ProviderUpdateRequester complication;
        if ("com.google.android.clockwork.wcs.COMPLICATION_UPDATE".equals(intent.getAction())) {
            if (intent.getBooleanExtra("isForUnreadNotification", false)) {
                // The store is cleared before its config 7 is read for the component whose
                // provider gets the update request.
                store.clear();
                complication = WatchFaceUtilKt.createComplicationSource(context, (ComponentName) store.getConfig(7).get());
                complication.requestUpdate();
            }
            if (intent.getBooleanExtra("isForTopNotification", false)) {
                // The top-notification provider is named by a class string within the receiving
                // context's package.
                complication = WatchFaceUtilKt.createComplicationSource(context,
                        new ComponentName(context, "com.google.android.clockwork.wcs.notification.complication.TopNotificationProviderService"));
                complication.requestUpdate();
            }
        }
    }
}
