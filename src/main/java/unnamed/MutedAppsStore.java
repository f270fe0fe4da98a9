/*
 * Keeps the set of muted third-party app package names in shared preferences and mirrors each one
 * as a wearable data item under a "mutedapps" path. Mute and unmute requests are queued under one
 * lock and sent to the data layer one at a time. syncNextOp sends the head op; onOpAcked removes
 * it, applies it to preferences on success, and sends the next op. Reads lay still-queued ops over
 * the stored set, so callers see their own pending changes. Item changes arriving through onResult
 * or onDataEvent are written straight to preferences, and registered listeners are then notified
 * outside the lock.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
import com.google.common.collect.ImmutableSet;


import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public final class MutedAppsStore implements MutedAppsManager, DataItemBufferCallback, DataListener {

    /**
     * Wear URI form of the feature root path built from "mutedapps" and "/".
     */
    public static final Uri mutedAppsUri = WearableHostUtil.pathToWearUri(AnimatorResources.buildFeaturePath("mutedapps", "/"));
    public static final SingletonProvider logger = new SingletonProvider(ComponentFactory3.DATA_LAYER, "MutedApps");

    public final GoogleApiClient client;
    public CloudSyncModule helper;
    public final SharedPreferences prefs;
    public HomeUpdateNotifController listener;
    /**
     * True while the head of pendingOps has been sent and not yet acknowledged; guarded by lock.
     */
    private boolean syncInProgress;

    /**
     * Listeners are copied under lock before notification, so their callbacks run without the lock
     * held.
     */
    private final Set listeners = new HashSet();
    /**
     * FIFO of MuteRequest ops not yet acknowledged. While syncInProgress is set, the head is the
     * op in flight.
     */
    private final LinkedList pendingOps;
    public final Object lock;

    public MutedAppsStore(Context context, GoogleApiClient client) {
        this.pendingOps = new LinkedList();
        this.lock = new Object();
        this.client = client;
        // The confirmed set is stored in these preferences under the key "key_muted_apps".
        this.prefs = HomePrefsMigrations.openMigratingPreferences(context, "muted_apps");
    }

    @Override
    public final Set getMutedApps() {
        return CompanionUtil.getStreamIds(this);
    }

    @Override
    public final void muteApp(String packageName) {
        muteAppWithCallback(packageName, null);
    }

    @Override
    public final void muteAppWithCallback(String packageName, final MuteCallback callback) {
        // Null is rejected up front because the name becomes part of the data item path and an
        // entry in the stored set.
        if (packageName == null) {
            throw new IllegalArgumentException("packageName must not be null");
        } else {
            if (LogUtil.isDebuggable("MutedApps")) {
                LogUtil.debugLoggable("MutedApps", "muteApp: ".concat(String.valueOf(packageName)));
            }

            // When SystemPackages.isThirdParty returns false, the request is dropped silently:
            // nothing is queued, the callback is never stored, and no app name is recorded.
            if (isAppMutable(packageName)) {
                synchronized (lock) {
                    // Kind 1 means mute. The callback goes in the third constructor argument here,
                    // while unmute puts it in the fourth.
                    MuteRequest op = new MuteRequest(1, packageName, callback, null);
                    pendingOps.addLast(op);
                    // Queuing and calling syncNextOp under the same lock keeps queue order equal
                    // to call order. If an op is already in flight, the new op just waits in the
                    // queue.
                    syncNextOp();
                }

                // Read into a local so the null check and the call use the same reference even if
                // the field is replaced meanwhile.
                HomeUpdateNotifController listener = this.listener;
                if (listener != null) {
                    listener.putFriendlyAppNameIfInstalled(packageName);
                }
            }

        }
    }

    @Override
    public final void unmuteApp(String packageName) {
        unmuteAppWithCallback(packageName, null);
    }

    @Override
    public final void unmuteAppWithCallback(String packageName, final MuteCallback callback) {
        if (LogUtil.isDebuggable("MutedApps")) {
            LogUtil.debugLoggable("MutedApps", "unmuteApp: ".concat(packageName));
        }

        synchronized (lock) {
            // Kind 2 means unmute.
            MuteRequest op = new MuteRequest(2, packageName, null, callback);
            pendingOps.addLast(op);
            syncNextOp();
        }

        HomeUpdateNotifController listener = this.listener;
        if (listener != null) {
            // Unmuting triggers cleanup of stored friendly app names, where muting records one.
            listener.garbageCollectFriendlyAppNames();
        }
    }

    // Sends the oldest pending op to the data layer unless one is already in flight.
    private final void syncNextOp() {
        // The lock is reentrant, so callers that already hold it, such as the mute and unmute
        // methods or onOpAcked, can call in.
        synchronized (lock) {

            if (pendingOps.isEmpty()) {
                if (LogUtil.isDebuggable("MutedApps")) {
                    LogUtil.debugLoggable("MutedApps", "no ops to sync");
                }
                return;
            }

            // Only one op is outstanding at a time; onOpAcked calls back here to send the next.
            if (syncInProgress) {
                if (LogUtil.isDebuggable("MutedApps")) {
                    LogUtil.debugLoggable("MutedApps", "sync already in progress");
                }
                return;
            }

            // The head is peeked, not removed; onOpAcked removes it once the data layer answers.
            final MuteRequest op = (MuteRequest) pendingOps.getFirst();

            if (LogUtil.isDebuggable("MutedApps")) {
                LogUtil.debugLoggable("MutedApps", TimerEvent.appendObject(op, "sync op: "));
            }

            syncInProgress = true;
            // Each package maps to its own data item. For example, com.example.app gives the
            // feature path built from "mutedapps" and "/com.example.app".
            String dataItemPath = AnimatorResources.buildFeaturePath("mutedapps", "/".concat(String.valueOf(op.packageName)));
            if (op.kind == 1) {
                // A mute creates an empty, urgent data item, so the item's presence stands for
                // muted and its deletion for unmuted.
                PutDataRequest putDataRequest = PutDataRequest.create(dataItemPath);
                putDataRequest.setUrgent();
                PendingResult result = Wearable.DataApi.putDataItem(this.client, putDataRequest);
                WearableHost.setCallback(result, new ResultCallbackHandler(this, op, 12));
            } else {
                // Unmute deletes the item at the same path. Both branches finish through a
                // ResultCallbackHandler that carries this op.
                PendingResult deleteResult = Wearable.DataApi.deleteDataItems(this.client, WearableHostUtil.pathToWearUri(dataItemPath));
                WearableHost.setCallback(deleteResult, new ResultCallbackHandler(this, op, 13));
            }

        }
    }

    /**
     * Must run once per sent op, with the head of pendingOps being the acknowledged op; an empty
     * queue makes removeFirst throw.
     */
    public final void onOpAcked(Status status) {
        boolean shouldNotify = false;

        synchronized(lock) {
            syncInProgress = false;
            MuteRequest op = (MuteRequest) pendingOps.removeFirst();

            if (LogUtil.isDebuggable("MutedApps")) {
                LogUtil.debugLoggable("MutedApps", TimerEvent.appendObject(op, "opAcked: "));
            }

            // A failed op is logged and dropped without a retry, and preferences stay unchanged.
            // Once it is removed, it no longer overlays reads.
            if (!status.isSuccess()) {
                LogUtil.error("MutedApps", TimerEvent.joinObjects(status, op, "Error syncing op ", ": "));
            } else {
                applyOp(op);
                shouldNotify = true;
            }

            // The next op is sent before listeners run, so the queue keeps moving even if a
            // listener blocks or throws.
            syncNextOp();
        }

        // Listeners are told only on success and only after lock is released.
        if (shouldNotify) {
            notifyListeners();
        }

    }

    private final void applyOp(MuteRequest op) {
        synchronized(lock) {

            // Copies the stored set before changing it, because the set returned by getStringSet
            // must not be modified in place. An absent key starts from an empty set.
            HashSet mutedApps = new HashSet(prefs.getStringSet("key_muted_apps", ImmutableSet.of()));
            if (op.kind == 1) {
                mutedApps.add(op.packageName);
            } else {
                mutedApps.remove(op.packageName);
            }

            prefs.edit().putStringSet("key_muted_apps", mutedApps).apply();
        }
    }

    public final void notifyListeners() {
        if (LogUtil.isDebuggable("MutedApps")) {
            LogUtil.debugLoggable("MutedApps", "pingListeners");
        }

        // Snapshot taken under lock so listeners can be added during notification without
        // disturbing the iteration.
        Set listeners = (Set)(new HashSet());

        synchronized(lock) {
            listeners.addAll(this.listeners);
        }

        Iterator listenerIter = listeners.iterator();

        while(listenerIter.hasNext()) {
            ((MutedAppsChangeListener)listenerIter.next()).onChanged();
        }

    }

    @Override
    public final void addListener(MutedAppsChangeListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    @Override
    public final boolean isAppMuted(String packageName) {
        boolean isMuted;
        synchronized(lock) {

            // Starts from the confirmed value, then lets each queued op for this package override
            // it in queue order, so the last pending op wins. For example, stored muted plus a
            // queued unmute and then a queued mute gives muted.
            isMuted = prefs.getStringSet("key_muted_apps", ImmutableSet.of()).contains(packageName);
            if (!pendingOps.isEmpty()) {
                if (LogUtil.isDebuggable("MutedApps")) {
                    LogUtil.debugLoggable("MutedApps", "isMutedApp overlaying ops, count:" + pendingOps.size());
                }

                Iterator pending = pendingOps.iterator();

                while(pending.hasNext()) {
                    MuteRequest op = (MuteRequest)pending.next();
                    if (op.packageName.equals(packageName)) {
                        isMuted = op.kind == 1;
                    }
                }
            }

        }

        return isMuted;
    }

    @Override
    public final Set getMutedPackages() {
        synchronized (lock) {
            if (pendingOps.isEmpty()) {
                // With no pending ops, the preferences set itself is returned, so callers must not
                // modify it. Otherwise a fresh copy with the queued ops replayed in order is
                // returned.
                return this.prefs.getStringSet("key_muted_apps", ImmutableSet.of());
            } else {
                if (LogUtil.isDebuggable("MutedApps")) {
                    LogUtil.debugLoggable("MutedApps", "getMutedApps overlaying ops, count:" + pendingOps.size());
                }
                Set newMutedApps = new HashSet(prefs.getStringSet("key_muted_apps", ImmutableSet.of()));
                Iterator opsIterator = pendingOps.iterator();

                while (opsIterator.hasNext()) {
                    MuteRequest op = (MuteRequest)opsIterator.next();
                    if (op.kind == 1) {
                        newMutedApps.add(op.packageName);
                    } else {
                        newMutedApps.remove(op.packageName);
                    }
                }

                return newMutedApps;
            }
        }
    }

    @Override
    public final boolean isAppMutable(String packageName) {
        return SystemPackages.isThirdParty(packageName);
    }

    @Override
    public final void onResult(DataItemBuffer buffer) {
        // Only items whose path starts with "/mutedapps/" are handled. The buffer is released in
        // finally even if handling an item throws.
        try {
            Iterator dataEvents = buffer.iterator();
            while (dataEvents.hasNext()) {
                DataItemBufferView event = (DataItemBufferView)dataEvents.next();
                if (event.getItem().getUri().getPath().startsWith("/mutedapps/")) {
                    this.onDataEvent(event);
                }
            }
        } finally {
            buffer.release();
        }

    }

    @Override
    public final void onDataEvent(DataItemBufferView event) {
        if (LogUtil.isDebuggable("MutedApps")) {
            String description = String.valueOf(String.valueOf(event));
            LogUtil.debugLoggable("MutedApps", (new StringBuilder(22 + description.length())).append("onDataChanged: ").append(description).toString());
        }

        if (LogUtil.isDebuggable("MutedApps")) {
            LogUtil.debugLoggable("MutedApps", "data event type:" + event.getCount());
        }

        // getCount is read as the event type, as the log line labels it. 1 is applied as a mute
        // and 2 as an unmute; any other value throws.
        if (event.getCount() == 1) {
            this.recordDataEvent(event, 1);
        } else if (event.getCount() == 2) {
            this.recordDataEvent(event, 2);
        } else {
            throw new IllegalArgumentException("Unrecognized data event type.");
        }
    }

    /**
     * Remote changes skip the pending queue and go straight to preferences, then listeners are
     * notified. A queued local op for the same package still overrides reads until it is
     * acknowledged.
     */
    private final void recordDataEvent(DataItemBufferView event, int kind) {
        String packageName = packageNameFromDataItem(event.getItem());
        applyOp(new MuteRequest(kind, packageName, null , null));
        notifyListeners();
    }


    public static String packageNameFromDataItem(DataItem item) {
        Uri uri = item.getUri();
        // The last path segment is the package name, matching how syncNextOp builds the path; for
        // example, a path ending in /com.example.app yields com.example.app.
        String path = uri.getLastPathSegment();

        if (LogUtil.isDebuggable("MutedApps")) {
            LogUtil.debugLoggable("MutedApps", "got package name " + path + " from uri path " + uri.getPath());
        }

        return path;
    }


}
