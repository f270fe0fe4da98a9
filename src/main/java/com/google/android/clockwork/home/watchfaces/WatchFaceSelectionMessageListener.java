/*
 * Handles watch face selection messages received through the Wearable message API. The message
 * path is split, and elements 2 and 3 become a package name and a class name. The resulting
 * component is checked with the WatchFaceResolver. A valid watch face is made current by posting
 * the change to the supplied handler, while anything else is logged and dropped.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.os.Handler;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;

public final class WatchFaceSelectionMessageListener implements MessageApi.MessageListener {
    private final Handler mainThreadHandler;
    public final CurrentWatchFaceManager setter;
    private final WatchFaceResolver watchFaceResolver;

    public WatchFaceSelectionMessageListener(WatchFaceResolver watchFaceResolver, CurrentWatchFaceManager currentWatchFaceManager, Handler handler) {
        this.watchFaceResolver = watchFaceResolver;
        this.setter = currentWatchFaceManager;
        this.mainThreadHandler = handler;
    }

    @Override // com.google.android.gms.wearable.MessageApi.MessageListener
    public final void onMessageReceived(MessageEvent messageEvent) {
        String path = messageEvent.getPath();
        if (Log.isLoggable("WatchFaceListener", Log.VERBOSE)) {
            String valueOf = String.valueOf(path);
            Log.v("WatchFaceListener", valueOf.length() == 0 ? new String("Received a watch face select message, path: ") : "Received a watch face select message, path: ".concat(valueOf));
        }
        String[] split = WearableHost.SLASH_PATTERN.split(path);
        // Only the element count is checked; element 1, where the expected form puts the prefix,
        // is never compared.
        if (split.length != 4) {
            Log.e("WatchFaceListener", "Malformed message path, expected /watch_face_select/<package>/<activity>");
            return;
        }
        String packageName = split[2];
        String activityName = split[3];
        final ComponentName componentName = new ComponentName(packageName, activityName);
        if (this.watchFaceResolver.isWatchFaceComponent(componentName)) {
            // The resolver check runs on the thread that delivers the message, but the
            // current-face change is posted so it runs on the handler's thread.
            this.mainThreadHandler.post(new Runnable() {
                @Override
                public final void run() {
                    setter.configureCurrentWatchFace(componentName).submit();
                }
            });
            return;
        }
        StringBuilder sb = new StringBuilder(String.valueOf(activityName).length() + 78 + String.valueOf(packageName).length());
        sb.append("Given activity ");
        sb.append(activityName);
        sb.append(" in package ");
        sb.append(packageName);
        sb.append(" either does not exist or is not a valid watch face");
        Log.e("WatchFaceListener", sb.toString());
    }
}
