/*
 * Delivers one slot's complication data to a watch face and reports whether delivery can be
 * counted on. It passes the data to the offload controller. If the named face is current and a
 * window token exists, it optionally rewraps the tap action for logging, sends the data as a
 * wallpaper command and, when an auto generator exists, posts it to the main thread. A false
 * result makes ComplicationController queue the data for retry.
 */
package com.google.android.clockwork.home.complications;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.wearable.complications.ComplicationData;
import android.util.Log;

import com.google.android.clockwork.home.watchfaces.WatchFaceController;
import com.google.android.clockwork.home.watchfaces.WatchFaceController$ComplicationDataSender$$Lambda$0;

import java.util.Objects;

/** Sends complication data to the watch face through the wallpaper. */
public final class ComplicationManager$ComplicationDataSender {
    public final WatchFaceController controller;

    public ComplicationManager$ComplicationDataSender(WatchFaceController controller) {
        this.controller = controller;
    }

    public final boolean sendComplicationDataToWatchFace(ComponentName watchFaceComponentName, int watchFaceComplicationId, ComponentName provider, ComplicationData complicationData) {
        boolean sent = false;
        if (Log.isLoggable("WatchFaceController", Log.DEBUG)) {
            String dataString = String.valueOf(complicationData);
            Log.d("WatchFaceController", new StringBuilder(dataString.length() + 55).append("sendComplicationDataToWatchFace wfcid=").append(watchFaceComplicationId).append(" data=").append(dataString).toString());
        }
        // Returns false straight away when there is no activity; the lock is then released, so
        // activity is checked again before each later use.
        synchronized (controller.activityLock) {
            if (controller.activity == null) {
                return sent;
            }
        }
        // The offload update runs before the current-face check, so it happens for any face name
        // passed in.
        controller.offloadController.updateComplicationData(watchFaceComplicationId, complicationData);
        // For a face that is not current, the method returns true without sending, so the caller
        // does not queue the data; a null window token gives false.
        if (Objects.equals(controller.currentWatchFaceManager.getCurrentWatchFaceComponent(), watchFaceComponentName)) {
            IBinder windowToken = controller.getWindowToken();
            if (windowToken != null) {
                synchronized (controller.activityLock) {
                    if (controller.featureFlags.isComplicationTapLoggingEnabled() && controller.activity != null) {
                        Context applicationContext = controller.activity.getApplicationContext();
                        if (complicationData.getTapAction() != null) {
                            // Wraps the tap action so that taps go through TapLoggerBroadcastReceiver.
                            ComplicationData.Builder builder = new ComplicationData.Builder(complicationData);
                            PendingIntent tapAction = complicationData.getTapAction();
                            int type = complicationData.getType();
                            Intent intent = new Intent().setClassName(applicationContext, "com.google.android.clockwork.home.complications.TapLoggerBroadcastReceiver");
                            intent.putExtra("tap_action", tapAction);
                            intent.putExtra("watch_face", watchFaceComponentName.flattenToShortString());
                            intent.putExtra("provider", provider == null ? "" : provider.flattenToShortString());
                            intent.putExtra("type", type);
                            // The request code is watchFaceComplicationId with
                            // FLAG_UPDATE_CURRENT, so each slot has one broadcast PendingIntent
                            // whose extras are replaced by the latest data; a null provider is
                            // recorded as an empty string.
                            complicationData = builder.setTapAction(
                                    PendingIntent.getBroadcast(applicationContext.getApplicationContext(), watchFaceComplicationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)).build();
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("complication_id", watchFaceComplicationId);
                bundle.putParcelable("complication_data", complicationData);
                controller.wallpaperManager.sendWallpaperCommand(windowToken, "com.google.android.wearable.action.COMPLICATION_DATA", 0, 0, 0, bundle);
                if (controller.autoGenerator != null) {
                    controller.mainThreadHandler.post(new WatchFaceController$ComplicationDataSender$$Lambda$0(this, watchFaceComplicationId, complicationData));
                }
                // Even after sending, the result is true only when the activity has window focus;
                // an unfocused activity gives false, so the caller keeps the data queued and sends
                // it again later.
                synchronized (controller.activityLock) {
                    Activity activity = controller.activity;
                    if (activity != null && activity.hasWindowFocus()) {
                        sent = true;
                    } else if (Log.isLoggable("WatchFaceController", Log.DEBUG)) {
                        Log.d("WatchFaceController", "Activity is not focused: data was sent, but marking as not-sent in case it does not get through.");
                    }
                }
            }
        } else {
            sent = true;
        }
        return sent;
    }
}
