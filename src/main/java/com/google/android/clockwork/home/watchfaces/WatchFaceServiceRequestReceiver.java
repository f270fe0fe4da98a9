/*
 * Reacts to watch face state request broadcasts. Each broadcast updates the WatchFaceController's
 * WatchFaceVisibility and announces the new visibility on the module bus. When the face is
 * visible, it also pushes the service binder, the properties and the wallpaper state through the
 * controller. getIntentFilter supplies the single request-state action this receiver handles.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.common.content.StatefulBroadcastReceiver;
import com.google.android.clockwork.home.events.WatchFaceVisibilityEvent;

public final class WatchFaceServiceRequestReceiver extends StatefulBroadcastReceiver {
    private final IntentFilter filter;
    private final WatchFaceController watchFaceController;

    public WatchFaceServiceRequestReceiver(WatchFaceController watchFaceController) {
        this.watchFaceController = watchFaceController;
        this.filter = new IntentFilter("com.google.android.wearable.watchfaces.action.REQUEST_STATE");
    }

    @Override // com.google.android.clockwork.common.content.StatefulBroadcastReceiver
    protected final IntentFilter getIntentFilter() {
        return this.filter;
    }

    public final void onReceive(Context context, Intent intent) {
        if (Log.isLoggable("WatchFaceBinderReceiver", Log.DEBUG)) {
            String valueOf = String.valueOf(intent);
            StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 11);
            sb.append("onReceive: ");
            sb.append(valueOf);
            Log.d("WatchFaceBinderReceiver", sb.toString());
        }
        // An intent without the extra counts as visible, which also triggers the three sends
        // below.
        boolean booleanExtra = intent.getBooleanExtra("watch_face_visible", true);
        WatchFaceController controller = this.watchFaceController;
        WatchFaceVisibility watchFaceVisibility = controller.watchFaceVisibility;
        // Timers change only when visibility actually flips, so a repeated broadcast with the same
        // value neither restarts nor stops a timer; the ambient flag decides which timer pair is
        // used.
        if (watchFaceVisibility.isVisible != booleanExtra) {
            watchFaceVisibility.isVisible = booleanExtra;
            if (!watchFaceVisibility.isInAmbient) {
                if (watchFaceVisibility.isVisible) {
                    watchFaceVisibility.enteringInteractive();
                } else {
                    watchFaceVisibility.exitingInteractive();
                }
            } else if (watchFaceVisibility.isVisible) {
                watchFaceVisibility.enteringAmbient();
            } else {
                watchFaceVisibility.exitingAmbient();
            }
        }
        // Emitted on every broadcast, even when visibility did not change.
        controller.visibilityListener.module.moduleBus.emit(new WatchFaceVisibilityEvent(booleanExtra));
        if (booleanExtra) {
            this.watchFaceController.sendWatchFaceServiceBinder();
            this.watchFaceController.sendProperties();
            this.watchFaceController.sendStateToWallpaper();
        }
    }
}
