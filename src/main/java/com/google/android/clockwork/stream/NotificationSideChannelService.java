package com.google.android.clockwork.stream;

import android.support.v4.app.NotificationCompatSideChannelService;
import android.util.Log;

public class NotificationSideChannelService extends NotificationCompatSideChannelService {

    private StreamManager streamManager;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Log.isLoggable("NotifSideChannelService", 3)) {
            Log.d("NotifSideChannelService", "onCreate");
        }
        // Fetches the shared StreamManager once, after super.onCreate().
        streamManager = ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(this)).getStreamManager();
    }

}
