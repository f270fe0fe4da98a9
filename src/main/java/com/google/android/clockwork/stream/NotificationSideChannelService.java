/*
 * Receives notifications that apps send through the support-library side channel and forwards each
 * post, cancel and cancel-all directly to the stream manager. The manager is fetched once in
 * onCreate, so the callbacks depend on onCreate having run first.
 */
package com.google.android.clockwork.stream;

import android.app.Notification;
import android.support.v4.app.NotificationCompatSideChannelService;
import android.util.Log;

public class NotificationSideChannelService extends NotificationCompatSideChannelService {

    private StreamManager streamManager;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Log.isLoggable("NotifSideChannelService", Log.DEBUG)) {
            Log.d("NotifSideChannelService", "onCreate");
        }
        streamManager = ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(this)).getStreamManager();
    }

    @Override
    public void notify(String packageName, int id, String tag, Notification notification) {
        // The stream manager takes the tag before the id, the reverse of this callback's parameter
        // order.
        streamManager.onNotificationPostedDirect(packageName, tag, id, notification);
    }

    @Override
    public void cancel(String packageName, int id, String tag) {
        streamManager.onNotificationCancelDirect(packageName, tag, id);
    }

    @Override
    public void cancelAll(String packageName) {
        streamManager.onNotificationCancelAllDirect(packageName);
    }
}
