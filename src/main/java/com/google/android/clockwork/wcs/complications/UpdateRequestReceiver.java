/*
 * Handles broadcasts in which a complication provider or watch face asks for fresh complication
 * data, checks that the sender may ask, and hands the work to the complication manager. The sender
 * proves who it is by attaching a PendingIntent it created, whose creator UID must belong to the
 * package named in the request. Per-ID and per-provider requests are queued on the manager's
 * executor as wrapped runnables, while the watch-face-wide request calls the manager directly. The
 * intent filter and the switch in onReceive name the same three actions, so a new action must be
 * added to both.
 */
package com.google.android.clockwork.wcs.complications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Preconditions;

/** Receives requests for complication provider to push updates. */
public final class UpdateRequestReceiver extends Hilt_UpdateRequestReceiver
        implements LongLivedBroadcastReceiver {

    private final UpdateRequestReceiverController controller;

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        // The PendingIntent is used only for its creator UID; without it the request cannot be
        // tied to a package, so the broadcast is dropped.
        PendingIntent replyIntent = intent.getParcelableExtra("android.support.wearable.complications.EXTRA_PENDING_INTENT");

        if (replyIntent == null) {
            LogUtil.logW("UpdateRequestReceiver", "Could not verify UID of sender.");
            return;
        }

        // Actions outside the three handled cases fall to default and are ignored.
        switch (intent.getAction()) {
            case "android.support.wearable.complications.ACTION_REQUEST_UPDATE":
                int[] complications = intent.getIntArrayExtra("android.support.wearable.complications.EXTRA_COMPLICATION_IDS");
                // Update the given complications from the given provider.
                ComponentName provider = intent.getParcelableExtra("android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT");
                LogUtil.logDOrNotUser("ProviderRequestReceiver", "requestUpdates %s", provider.flattenToShortString());
                // First confirm that the caller package is trying to update itself.
                if (!controller.packageChecker.packageHasUid(provider.getPackageName(), replyIntent.getCreatorUid())) {
                    LogUtil.logW("ProviderRequestReceiver", "Updates can only be requested for providers whose package matches the calling package.");
                    return;
                }
                // Now we know the packages match, request an update for each complication ID
                for (int id : complications) {
                    controller.complicationManager.execute(new WrappedCwRunnable("#scheduleImmediateUpdate",
                            new ScheduleImmediateUpdateRunnable(controller.complicationManager, id, provider)));
                }
                return;
            case "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL":
                ComponentName selfPackage = intent.getParcelableExtra("android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT");
                // First confirm that the caller package is trying to update itself.
                if (!controller.packageChecker.packageHasUid(selfPackage.getPackageName(), replyIntent.getCreatorUid())) {
                    LogUtil.logW("ProviderRequestReceiver", "Updates can only be requested for providers whose package matches the calling package.");
                    return;
                }
                // Request an update for each complication ID from self
                controller.complicationManager.execute(new WrappedCwRunnable("#scheduleImmediateUpdateForAllFromProvider",
                        new ScheduleImmediateUpdateForAllFromProviderRunnable(controller.complicationManager, selfPackage)));
                return;
            case "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL_ACTIVE":
                // Update all complications from all providers on the current watch face.
                ComponentName watchFaceComponent = intent.getParcelableExtra("android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT");
                // First confirm that the caller package is the current watch face.
                if (!controller.packageChecker.packageHasUid(watchFaceComponent.getPackageName(), replyIntent.getCreatorUid())) {
                    LogUtil.logW("ProviderRequestReceiver", "Updates can only be requested from the current watch face\'s package");
                    return;
                }
                // Unlike the other two cases, this call runs directly on the receiving thread
                // instead of being queued through execute.
                controller.complicationManager.scheduleImmediateUpdateForAllActive(watchFaceComponent);
                return;
            default:
                break;
        }
    }

    public UpdateRequestReceiver(UpdateRequestReceiverController controller) {
        super();
        // A null controller fails at construction rather than on the first broadcast.
        this.controller = Preconditions.checkNotNull(controller);
    }

    @Override
    public BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public IntentFilter getIntentFilter() {
        // Keep this list in step with the switch in onReceive: an action missing here never
        // arrives, and one missing there is ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.support.wearable.complications.ACTION_REQUEST_UPDATE");
        intentFilter.addAction("android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL");
        intentFilter.addAction("android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL_ACTIVE");
        return intentFilter;
    }

    @Override
    public boolean requireMainThread() {
        return false;
    }

    @Override
    public String getPermission() {
        return null;
    }
}
