/*
 * Keeps the set of muted package names in namespaced SharedPreferences and mirrors each change to
 * the Wearable data layer, as one data item per package under the "mutedapps" path. muteApp and
 * unmuteApp append an operation to a FIFO queue, and syncOps sends only the head. The result
 * callback calls opAcked, which removes the head, applies it to the stored set on success and
 * sends the next one. Readers overlay still-queued operations on the stored set, so pending
 * changes show at once. Data events from the data layer are written straight to the stored set.
 * The lock guards the queue, the sync flag, the listener set and preference read-modify-writes.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public final class RefMutedAppsListImpl implements MutedAppsList, DataApi.DataListener, SingleDataEventListener {
    public static final Uri QUERY_URI = WearableHostUtil.pathToWearUri(WearableHostUtil.pathWithFeature("mutedapps", "/"));
    /**
     * Built lazily from a Context through RefMutedAppsListInstanceCreator.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(RefMutedAppsListInstanceCreator.INSTANCE, "MutedApps");
    public final GoogleApiClient client;
    private FriendlyAppNameMap friendlyAppNameMap;
    public final Object lock = new Object();
    private final Set listeners = new HashSet();
    /**
     * Holds operations in call order; while syncInProgress is true, the head is the request in
     * flight.
     */
    private final LinkedList ops = new LinkedList();
    public final SharedPreferences prefs;
    /**
     * Set when syncOps sends the head and cleared by opAcked, so at most one data-layer request is
     * outstanding at a time.
     */
    private boolean syncInProgress;
    public WearableHost wearableHost;

    public RefMutedAppsListImpl(Context context, GoogleApiClient googleApiClient) {
        this.client = googleApiClient;
        this.prefs = HomePrefs.getNamespacedPrefs(context, "muted_apps");
    }

    /**
     * Copies the stored set before changing it, because a set returned by getStringSet must not be
     * modified. Type 1 adds the name and any other type removes it, so adding a present name or
     * removing an absent one leaves the set as it was.
     */
    private final void applyToCache(RefMutedAppsListImpl$Operation op) {
        synchronized (this.lock) {
            Set<String> set = new HashSet(this.prefs.getStringSet("key_muted_apps", ImmutableSet.of()));
            if (op.type == 1) {
                set.add(op.packageName);
            } else {
                set.remove(op.packageName);
            }
            this.prefs.edit().putStringSet("key_muted_apps", set).apply();
        }
    }

    /**
     * Callers may already hold the lock; Java monitors are reentrant, so the nested synchronized
     * is fine. The method returns without sending when the queue is empty or a request is already
     * out.
     */
    private final void syncOps() {
        synchronized (this.lock) {
            if (this.ops.isEmpty()) {
                if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                    Log.d("MutedApps", "no ops to sync");
                }
            } else if (this.syncInProgress) {
                if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                    Log.d("MutedApps", "sync already in progress");
                }
            } else {
                // The head is read but not removed, so readers keep overlaying it until opAcked
                // removes it.
                RefMutedAppsListImpl$Operation operation = (RefMutedAppsListImpl$Operation) this.ops.getFirst();
                if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                    String opString = String.valueOf(operation);
                    StringBuilder stringBuilder = new StringBuilder(String.valueOf(opString).length() + 9);
                    stringBuilder.append("sync op: ");
                    stringBuilder.append(opString);
                    Log.d("MutedApps", stringBuilder.toString());
                }
                this.syncInProgress = true;
                String packageName = String.valueOf(operation.packageName);
                // The item path is "/" plus the package name under the feature, for example
                // "/com.example.app"; an empty name yields just "/".
                String pathWithFeature = WearableHostUtil.pathWithFeature("mutedapps", packageName.length() != 0 ? "/".concat(packageName) : new String("/"));
                // Mute writes an empty urgent item at the path; any other type deletes the items
                // at that path's URI.
                if (operation.type == 1) {
                    PutDataRequest request = PutDataRequest.create(pathWithFeature);
                    request.setUrgent();
                    WearableHost.setCallback(Wearable.DataApi.putDataItem(this.client, request), new PutDataItemResultCallback(this, operation));
                    return;
                }
                WearableHost.setCallback(Wearable.DataApi.deleteDataItems(this.client, WearableHostUtil.pathToWearUri(pathWithFeature)), new DeleteDataItemsResultCallback(this, operation));
            }
        }
    }

    /**
     * With no queued operations this returns the stored preference set itself. Otherwise it copies
     * the set and applies queued operations in order, so later ones win: stored {a} with [mute b,
     * unmute a] gives {b}.
     */
    public final Set getMutedApps() {
        synchronized (this.lock) {
            if (this.ops.isEmpty()) {
                Set stringSet = this.prefs.getStringSet("key_muted_apps", ImmutableSet.of());
                return stringSet;
            }
            if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                int size = this.ops.size();
                StringBuilder stringBuilder = new StringBuilder(46);
                stringBuilder.append("getMutedApps overlaying ops, count:");
                stringBuilder.append(size);
                Log.d("MutedApps", stringBuilder.toString());
            }
            Set hashSet = new HashSet(this.prefs.getStringSet("key_muted_apps", ImmutableSet.of()));
            Iterator it = this.ops.iterator();
            while (it.hasNext()) {
                RefMutedAppsListImpl$Operation operation = (RefMutedAppsListImpl$Operation) it.next();
                if (operation.type == 1) {
                    hashSet.add(operation.packageName);
                } else {
                    hashSet.remove(operation.packageName);
                }
            }
            return hashSet;
        }
    }

    /**
     * Starts from the stored value, then the last queued operation for this package decides:
     * stored muted plus a queued unmute gives false.
     */
    public final boolean isMutedApp(String packageName) {
        synchronized (this.lock) {
            boolean contains = this.prefs.getStringSet("key_muted_apps", ImmutableSet.of()).contains(packageName);
            if (!this.ops.isEmpty()) {
                if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                    int size = this.ops.size();
                    StringBuilder stringBuilder = new StringBuilder(44);
                    stringBuilder.append("isMutedApp overlaying ops, count:");
                    stringBuilder.append(size);
                    Log.d("MutedApps", stringBuilder.toString());
                }
                Iterator it = this.ops.iterator();
                while (it.hasNext()) {
                    RefMutedAppsListImpl$Operation operation = (RefMutedAppsListImpl$Operation) it.next();
                    if (operation.packageName.equals(packageName)) {
                        if (operation.type != 1) {
                            contains = false;
                        } else {
                            contains = true;
                        }
                    }
                }
            }
            return contains;
        }
    }

    public final void muteApp(String packageName) {
        muteApp(packageName, null);
    }

    /**
     * Type 1 (data changed) is applied as a mute and type 2 (data deleted) as an unmute; any other
     * type throws.
     */
    public final void onDataChanged(DataEvent dataEvent) {
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
            String eventString = String.valueOf(dataEvent);
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(eventString).length() + 15);
            stringBuilder.append("onDataChanged: ");
            stringBuilder.append(eventString);
            Log.d("MutedApps", stringBuilder.toString());
        }
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
            int type = dataEvent.getType();
            StringBuilder stringBuilder2 = new StringBuilder(27);
            stringBuilder2.append("data event type:");
            stringBuilder2.append(type);
            Log.d("MutedApps", stringBuilder2.toString());
        }
        if (dataEvent.getType() == 1) {
            handleDataEvent(dataEvent, 1);
        } else if (dataEvent.getType() == 2) {
            handleDataEvent(dataEvent, 2);
        } else {
            throw new IllegalArgumentException("Unrecognized data event type.");
        }
    }

    /**
     * Must only follow a request sent by syncOps: removeFirst throws on an empty queue. A failed
     * operation is logged and dropped without touching the stored set, so readers stop overlaying
     * it. The next request is sent before the lock is released, and listeners are pinged
     * afterwards and only on success.
     */
    public final void opAcked(Status status) {
        boolean applied = false;
        synchronized (this.lock) {
            this.syncInProgress = false;
            RefMutedAppsListImpl$Operation operation = (RefMutedAppsListImpl$Operation) this.ops.removeFirst();
            if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                String opString = String.valueOf(operation);
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(opString).length() + 9);
                stringBuilder.append("opAcked: ");
                stringBuilder.append(opString);
                Log.d("MutedApps", stringBuilder.toString());
            }
            if (status.isSuccess()) {
                applyToCache(operation);
                applied = true;
            } else {
                String opString = String.valueOf(operation);
                String statusString = String.valueOf(status);
                StringBuilder stringBuilder2 = new StringBuilder((String.valueOf(opString).length() + 19) + String.valueOf(statusString).length());
                stringBuilder2.append("Error syncing op ");
                stringBuilder2.append(opString);
                stringBuilder2.append(": ");
                stringBuilder2.append(statusString);
                Log.e("MutedApps", stringBuilder2.toString());
            }
            syncOps();
        }
        if (applied) {
            pingListeners();
        }
    }

    /**
     * The listener set is copied under the lock and iterated outside it, so callbacks run without
     * the lock and registrations during the loop do not disturb it.
     */
    public final void pingListeners() {
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
            Log.d("MutedApps", "pingListeners");
        }
        Set hashSet = new HashSet();
        synchronized (this.lock) {
            hashSet.addAll(this.listeners);
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            ((MutedAppsList$Listener) it.next()).onMutedAppsListInvalidated();
        }
    }

    public final void unmuteApp(String packageName) {
        unmuteApp(packageName, null);
    }

    /**
     * Throws on a null name. A package that isPackageMutable rejects is ignored without a queued
     * operation, so its callback is never called.
     */
    public final void muteApp(String packageName, ResultCallback resultCallback) {
        if (packageName == null) {
            throw new IllegalArgumentException("packageName must not be null");
        }
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
            String packageString = String.valueOf(packageName);
            Log.d("MutedApps", packageString.length() != 0 ? "muteApp: ".concat(packageString) : new String("muteApp: "));
        }
        if (MutedAppsConstants.isPackageMutable(packageName)) {
            synchronized (this.lock) {
                this.ops.addLast(new RefMutedAppsListImpl$Operation(1, packageName, resultCallback, null));
                syncOps();
            }
            if (this.friendlyAppNameMap != null) {
                this.friendlyAppNameMap.putIfPackageInstalled(packageName);
            }
        }
    }

    /**
     * Unlike muteApp, this queues the request for any non-null package without checking whether it
     * can be muted.
     */
    public final void unmuteApp(String packageName, ResultCallback resultCallback) {
        if (packageName == null) {
            throw new IllegalArgumentException("packageName must not be null");
        }
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
            String packageString = String.valueOf(packageName);
            Log.d("MutedApps", packageString.length() != 0 ? "unmuteApp: ".concat(packageString) : new String("unmuteApp: "));
        }
        synchronized (this.lock) {
            this.ops.addLast(new RefMutedAppsListImpl$Operation(2, packageName, null, resultCallback));
            syncOps();
        }
        if (this.friendlyAppNameMap != null) {
            this.friendlyAppNameMap.garbageCollect();
        }
    }

    /**
     * Only events whose path starts with "/mutedapps/" are handled; the buffer is released even if
     * handling throws.
     */
    public final void onDataChanged(DataEventBuffer dataEventBuffer) {
        try {
            Iterator it = dataEventBuffer.iterator();
            while (it.hasNext()) {
                DataEvent dataEvent = (DataEvent) it.next();
                if (dataEvent.getDataItem().getUri().getPath().startsWith("/mutedapps/")) {
                    onDataChanged(dataEvent);
                }
            }
        } finally {
            dataEventBuffer.release();
        }
    }

    /**
     * Bypasses the queue and writes the change straight to the stored set, then notifies
     * listeners.
     */
    private final void handleDataEvent(DataEvent dataEvent, int type) {
        applyToCache(new RefMutedAppsListImpl$Operation(type, getPackageName(dataEvent.getDataItem()), null, null));
        pingListeners();
    }

    /**
     * Takes the URI's last path segment as the package name, so "/mutedapps/com.example.app" gives
     * "com.example.app".
     */
    public static String getPackageName(DataItem item) {
        Uri uri = item.getUri();
        String lastPathSegment = uri.getLastPathSegment();
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
            String path = uri.getPath();
            StringBuilder stringBuilder = new StringBuilder(((String.valueOf(lastPathSegment).length() + 32) + String.valueOf(path).length()));
            stringBuilder.append("got package name ");
            stringBuilder.append(lastPathSegment);
            stringBuilder.append(" from uri path ");
            stringBuilder.append(path);
            Log.d("MutedApps", stringBuilder.toString());
        }
        return lastPathSegment;
    }

    /**
     * Listeners are kept in a set, so registering the same listener twice has no extra effect.
     */
    public final void registerListener(MutedAppsList$Listener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    public final void setFriendlyAppNameMap(FriendlyAppNameMap friendlyAppNameMap) {
        this.friendlyAppNameMap = friendlyAppNameMap;
    }
}
