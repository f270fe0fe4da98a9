/*
 * Handles broadcast requests to refresh complication data. Every request must carry a
 * PendingIntent whose creator UID identifies the sender. A fresh controller is built for each
 * broadcast from the shared complication manager and a package checker. Depending on the action,
 * the sender's UID is matched against the provider's or the watch face's package. If it matches,
 * the update is scheduled through the complication manager; a mismatch only logs a warning.
 */
package com.google.android.clockwork.home.complications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Processes complication update request broadcasts.
 */
public final class UpdateRequestReceiver extends BroadcastReceiver {
    /**
     * Handle ACTION_REQUEST_UPDATE_ALL, ACTION_REQUEST_UPDATE_ALL_ACTIVE, and
     * ACTION_REQUEST_UPDATE messages. ACTION_REQUEST_UPDATE_ALL requests updates for all
     * complications using the supplied provider. ACTION_REQUEST_UPDATE_ALL_ACTIVE requests updates
     * for all active complications of the supplied watch face. ACTION_REQUEST_UPDATE requests
     * updates for one or more complications from the supplied provider. Each request is only
     * honoured if the sender's UID owns the named package.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The PendingIntent is used only for getCreatorUid, which reports the app that created it
        // rather than a value the sender writes into the intent.
        PendingIntent pendingIntent =
                intent.getParcelableExtra("android.support.wearable.complications.EXTRA_PENDING_INTENT");
        // Without the PendingIntent the sender can't be identified, so the request is dropped.
        if (pendingIntent == null) {
            Log.w("UpdateRequestReceiver", "Could not verify UID of sender.");
            return;
        }
        // A new controller is created on each broadcast, and only its two fields are used below.
        UpdateRequestReceiverController controller = new UpdateRequestReceiverController(
                (ComplicationManager) DefaultComplicationManager.INSTANCE.get(context),
                new ComplicationPackageChecker(context.getPackageManager()));
        String action = intent.getAction();
        switch (action) {
            case "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL": {
                ComponentName providerComponent = (ComponentName) intent.getParcelableExtra(
                        "android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT");
                int creatorUid = pendingIntent.getCreatorUid();
                // The provider's package must be owned by the sender's UID. Otherwise the request
                // is refused and handling of the broadcast ends.
                if (!controller.packageChecker.packageHasUid(providerComponent.getPackageName(), creatorUid)) {
                    Log.w("ProviderRequestReceiver",
                            "Updates can only be requested for providers whose package matches the calling package.");
                    break;
                }
                controller.complicationManager.scheduleImmediateUpdateForAllFromProvider(providerComponent);
                break;
            }
            case "android.support.wearable.complications.ACTION_REQUEST_UPDATE": {
                int[] complicationIds = intent.getIntArrayExtra(
                        "android.support.wearable.complications.EXTRA_COMPLICATION_IDS");
                ComponentName providerComponent = (ComponentName) intent.getParcelableExtra(
                        "android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT");
                int creatorUid = pendingIntent.getCreatorUid();
                // This log runs before the UID check, so refused requests are logged too.
                Log.i("ProviderRequestReceiver",
                        "requestUpdates " + providerComponent.flattenToShortString());
                if (!controller.packageChecker.packageHasUid(providerComponent.getPackageName(), creatorUid)) {
                    Log.w("ProviderRequestReceiver",
                            "Updates can only be requested for providers whose package matches the calling package.");
                    break;
                }
                // Each id gets its own immediate update from the same provider. An empty id array
                // schedules nothing.
                for (int complicationId : complicationIds) {
                    controller.complicationManager.scheduleImmediateUpdate(complicationId, providerComponent);
                }
                break;
            }
            case "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL_ACTIVE": {
                ComponentName watchFaceComponent = (ComponentName) intent.getParcelableExtra(
                        "android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT");
                int creatorUid = pendingIntent.getCreatorUid();
                // Unlike the other two actions, this one checks the UID against the watch face's
                // package, not a provider's.
                if (!controller.packageChecker.packageHasUid(watchFaceComponent.getPackageName(), creatorUid)) {
                    Log.w("ProviderRequestReceiver",
                            "Updates can only be requested from the current watch face's package");
                    break;
                }
                controller.complicationManager.scheduleImmediateUpdateForAllActive(watchFaceComponent);
                break;
            }
            // Unrecognised actions are ignored without logging.
            default:
                break;
        }
    }
}
