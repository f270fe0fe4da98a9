/*
 * Runs one of three tasks chosen by taskId when posted: 0 publishes a MediaItemRequest's current
 * item to the media control manager, 1 calls onClear on each active session callback, 2 registers
 * an off-body muter's listener with its power tracker. Each constructor only stores the id and
 * payload; the overload fixes the payload's static type, but nothing checks it against the id.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.wearable.internal.NodeMigratedEventParcelable;
import com.google.android.libraries.handwriting.gui.HandwritingOverlayView;

import java.util.Set;
import com.google.common.base.Preconditions;

/**
 * One runnable class for many unrelated tasks. taskId selects the branch, and payload must be the
 * type that branch casts to, or the cast throws. Other ids do nothing (kind 17 and the default
 * branch, for reminder types declared nowhere, are in MediaTaskRunnable2Orphans).
 */
public final class MediaTaskRunnable2 implements Runnable {
    /**
     * Set once at construction; run switches on it each time the task runs.
     */
    private final int taskId;
    public final Object payload;

    @Override
    public final void run() {
        int id = this.taskId;
        boolean flag = false;
        switch (id) {
            case 0:
                // mediaData and controlListener are read at run time, not when the task was
                // queued, so the latest values are published.
                MediaItemRequest request = (MediaItemRequest) this.payload;
                ((MediaControlManager) request.mainProvider.get()).putItem(request.mediaData, request.controlListener);
                return;
            case 1: {
                Object self = this.payload;
                LogUtil.debugFormat("MediaControlManager", "%s", MediaEvent.MEDIA_MANAGER_FORCE_CLOSE_CONTROLS);
                // The set is cast unchecked to LicenseCallback, so each element must implement it
                // or the loop throws ClassCastException.
                for (LicenseCallback callback : (Set<LicenseCallback>) ((MediaControlManager) self).activeSessionCallbacks) {
                    callback.onClear();
                }
                return;
            }
            case 2:
                OffBodyAlertingMuter muter = (OffBodyAlertingMuter) this.payload;
                PowerTracker powerTracker = muter.powerTracker;
                MuterPowerListener listener = muter.listener;
                // instanceof is false for null, so a missing listener fails here with
                // IllegalArgumentException before it is added.
                Preconditions.checkArgument(listener instanceof MuterPowerListener);
                powerTracker.listeners.add(listener);
                // Pushing the current battery state right after adding means the listener starts
                // with a value instead of waiting for the next change.
                listener.onBatteryStateChanged(powerTracker.getBatteryState());
                return;
        }
    }

    /**
     * Each constructor below has this same two-line body; only the payload's static type differs.
     */
    public MediaTaskRunnable2(MultiTargetHolder controller, int i) {
        this.taskId = i;
        this.payload = controller;
    }

    public MediaTaskRunnable2(NodeMigratedEventParcelable nodeMigratedEventParcelable, int i) {
        this.taskId = i;
        this.payload = nodeMigratedEventParcelable;
    }

    public MediaTaskRunnable2(HandwritingOverlayView handwritingOverlayView, int i) {
        this.taskId = i;
        this.payload = handwritingOverlayView;
    }

    public MediaTaskRunnable2(MediaControlManager mediaControlManager, int i) {
        this.taskId = i;
        this.payload = mediaControlManager;
    }

    public MediaTaskRunnable2(MediaItemRequest mediaItemRequest, int i) {
        this.taskId = i;
        this.payload = mediaItemRequest;
    }

    public MediaTaskRunnable2(OffBodyAlertingMuter offBodyAlertingMuter, int i) {
        this.taskId = i;
        this.payload = offBodyAlertingMuter;
    }

    public MediaTaskRunnable2(StorageDataUpdater storageDataUpdater, int i) {
        this.taskId = i;
        this.payload = storageDataUpdater;
    }



    public MediaTaskRunnable2(ApiConnectionListener apiConnectionListener, int i) {
        this.taskId = i;
        this.payload = apiConnectionListener;
    }


    public MediaTaskRunnable2(TaskListenerHolder taskHolder, int i) {
        this.taskId = i;
        this.payload = taskHolder;
    }

    public MediaTaskRunnable2(ServiceStarter serviceStarter, int i) {
        this.taskId = i;
        this.payload = serviceStarter;
    }



}
