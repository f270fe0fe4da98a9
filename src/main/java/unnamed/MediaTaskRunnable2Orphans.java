/*
 * Runs one action chosen by its task id on the single payload object given at construction,
 * casting the payload to the type that case expects. Each constructor stores one payload type with
 * an id, so the id must select that type's case or run() fails with a ClassCastException. The
 * cases finish a calendar sync, unregister or refresh state, cancel a notification once per
 * process, forward connection and sign-in results, call listeners under a lock, and schedule or
 * cancel reminders. Ids with no case of their own reach the default, which records when a
 * ReminderWork started.
 */
package unnamed;

import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.common.api.Api;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.home.setup.OemSetupService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.wearable.internal.NodeMigratedEventParcelable;
import com.google.android.libraries.handwriting.gui.HandwritingOverlayView;
import java.util.Set;
import com.google.common.base.Preconditions;

/**
 * The MediaTaskRunnable2 dispatch cases that no existing class constructs and the constructors whose
 * parameter types are declared nowhere (split from it). Out of the build.
 */
public final class MediaTaskRunnable2Orphans implements Runnable {
    /**
     * Chooses the branch of run(); set once with the payload and never changed.
     */
    private final int taskId;
    /**
     * The object each case casts and acts on; its runtime type must match the case that taskId
     * selects.
     */
    public final Object payload;

    public final void run() {
        int id = this.taskId;
        boolean flag = false;
        switch (id) {
            case 4:
                ((HomeContactSyncController) this.payload).performSync();
                return;
            // Finishes a calendar sync in this order: a PROVIDER_CHANGED broadcast for the
            // calendar URI, a content-observer notify on the same URI, then the sync-complete
            // event. The syncing flag is cleared only after all three, so it stays set while the
            // notices go out.
            case 3:
                Intent intent = new Intent("android.intent.action.PROVIDER_CHANGED", CalendarProviderUri.CONTENT_URI);
                ((CalendarSyncListener) this.payload).context.sendBroadcast(intent);
                ((CalendarSyncListener) this.payload).context.getContentResolver().notifyChange(CalendarProviderUri.CONTENT_URI, null);
                ((CalendarSyncListener) this.payload).notifier.sendEvent(SyncEvent.WEAR_CALENDAR_COMPANION_SYNC_COMPLETE);
                LogUtil.info("CalendarSyncListener", "Calendar data updated and change notifications dispatched");
                ((CalendarSyncListener) this.payload).syncing = false;
                return;
            case 6:
                StorageDataUpdater updater = (StorageDataUpdater) this.payload;
                // Unregisters only when there is no remote messenger; otherwise nothing happens.
                if (updater.remoteMessenger == null) {
                    ((ServiceConnector) updater.serviceConnector).unregister((ServiceConnectionCallbacks) updater.connectionListener);
                    return;
                }
                return;
            case 7:
                ((SyncGuard) this.payload).stateLock.lock();
                // refresh() runs while stateLock is held; the finally releases the lock even when
                // refresh throws, and the return inside the try still passes through the unlock.
                try {
                    ((SyncGuard) this.payload).refresh();
                    return;
                } finally {
                    ((SyncGuard) this.payload).stateLock.unlock();
                }
            case 8:
                Context context = ((ContextHolder) this.payload).context;
                // getAndSet runs the cancel at most once per process, even across threads. The
                // flag stays set when the cancel throws, and a SecurityException is logged and
                // swallowed.
                if (!PlayServicesUtil.notificationsCanceled.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        // getSystemService can return null. Then nothing is canceled, but the flag
                        // was already set, so a later task with this id does not try again.
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                            return;
                        }
                        return;
                    } catch (SecurityException e) {
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                        return;
                    }
                }
                return;
            case 9:
                ((ApiConnectionListener) this.payload).notifyDisconnected();
                return;
            // The payload here is a MultiTargetHolder rather than the listener, and the listener
            // is cast out of it. The disconnect reason starts with the client's class name, so a
            // client class com.x.Foo gives "com.x.Foo disconnecting because it was signed out."
            case 10:
                ApiConnectionListener connectionListener = (ApiConnectionListener) ((MultiTargetHolder) this.payload).a;
                Api.Client serviceBrokerClient = connectionListener.brokerClient;
                String clientName = String.valueOf(serviceBrokerClient.getClass().getName());
                serviceBrokerClient.disconnect(clientName.concat(" disconnecting because it was signed out."));
                return;
            // Reports the failure to the coordinator's callback with a new ConnectionResult built
            // from code 4 rather than passing on an earlier result.
            case 11:
                ((SignInCoordinator) this.payload).callback.onConnectionFailed(new ConnectionResult(4));
                return;
            case 12:
                TaskListenerHolder holder = (TaskListenerHolder) this.payload;
                // The listener is read and called while holding the holder's lock.
                synchronized (holder.lock) {
                    // The listener is read from the payload inside the lock, so one cleared before
                    // the lock is taken is seen as null and not called.
                    LocalCapabilityListener localCapabilityListener = (LocalCapabilityListener) ((TaskListenerHolder) this.payload).listener;
                    if (localCapabilityListener != null) {
                        localCapabilityListener.onChanged();
                        return;
                    }
                    return;
                }
            case 13:
                Object nodeMigratedEventParcelable = this.payload;
                // b() is called on both the normal and the exceptional path. If it throws while
                // handling another exception, it is attached as suppressed and the first exception
                // is rethrown.
                hfz dataPathBuffer = new DataItemBuffer(((NodeMigratedEventParcelable) nodeMigratedEventParcelable).dataHolder);
                // The buffer is created before the try, so if its creation throws there is nothing
                // to close and the exception leaves run() directly.
                try {
                    String migratedNodeId = ((NodeMigratedEventParcelable) nodeMigratedEventParcelable).nodeId;
                } catch (Throwable e) {
                    try {
                        dataPathBuffer.b();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                dataPathBuffer.b();
                return;
            case 14:
                HandwritingOverlayView overlayView = (HandwritingOverlayView) this.payload;
                if (overlayView.a) {
                    overlayView.c(false);
                    return;
                }
                return;
            case 15:
                ((ServiceStarter) this.payload).start();
                return;
            case 16:
                ((Poller) this.payload).poll();
                return;
            // Ids 18 and 19 both expect a ReminderWork: 18 schedules it and 19 cancels it, each
            // through ReminderScheduler.
            case 18:
                ReminderScheduler.schedule((ReminderWork) this.payload);
                return;
            case 19:
                ReminderScheduler.cancel((ReminderWork) this.payload);
                return;
            case 17:
                ReminderState reminderState = (ReminderState) this.payload;
                // ready becomes true only when the config has a target; flag is always false here.
                reminderState.ready = reminderState.config.target != null ? true : flag;
                return;
            default:
                Object work = this.payload;
                // The main-thread check comes before the cast, so it runs for any payload that
                // reaches the default branch.
                MainThreadUtils.checkMainThread();
                ReminderWork reminderWork = (ReminderWork) work;
                // A nonzero startTime means the work already started, so the start is recorded
                // once. elapsedRealtime is not affected by wall-clock changes.
                if (reminderWork.state.startTime != 0) {
                    return;
                }
                reminderWork.state.startTime = SystemClock.elapsedRealtime();
                // The dirty flag is set only together with a first start time; a repeated run
                // returns early and leaves the flag as it is.
                reminderWork.state.flags.dirty = true;
                return;
        }
    }

    /**
     * Every constructor pairs a payload with whatever id it is given; nothing here checks that the
     * id selects the case for that payload's type.
     */
    public MediaTaskRunnable2Orphans(CalendarSyncListener calendarSyncListener, int i) {
        this.taskId = i;
        this.payload = calendarSyncListener;
    }
    public MediaTaskRunnable2Orphans(SyncGuard syncGuard, int i) {
        this.taskId = i;
        this.payload = syncGuard;
    }
    public MediaTaskRunnable2Orphans(ContextHolder contextHolder, int i) {
        this.taskId = i;
        this.payload = contextHolder;
    }
    public MediaTaskRunnable2Orphans(SignInCoordinator signInCoordinator, int i) {
        this.taskId = i;
        this.payload = signInCoordinator;
    }
    public MediaTaskRunnable2Orphans(Poller poller, int i) {
        this.taskId = i;
        this.payload = poller;
    }
    /**
     * A ReminderState belongs with id 17, where ready is set from whether its config has a target.
     */
    public MediaTaskRunnable2Orphans(ReminderState reminderState, int i) {
        this.taskId = i;
        this.payload = reminderState;
    }
    /**
     * A ReminderWork belongs with ids 18 or 19, or with an id that reaches the default branch.
     */
    public MediaTaskRunnable2Orphans(ReminderWork reminderWork, int i) {
        this.taskId = i;
        this.payload = reminderWork;
    }

    /**
     * A HomeContactSyncController belongs with id 4, which calls performSync on it.
     */
    public MediaTaskRunnable2Orphans(HomeContactSyncController homeContactSyncController, int i) {
        this.taskId = i;
        this.payload = homeContactSyncController;
    }
}
