/*
 * Keeps package-name to display-name pairs in a SynchronousDataItemStringMap built over a
 * SharedPreferences store and a Wear data-item map. createInstance builds both stores, starts an
 * asynchronous load of every data item under the feature, and links the new map into the
 * MutedAppsList and NotificationTimeTracker singletons. put and garbageCollect never write
 * directly: under the sync map's lock they append operations to its queue, and they post a handler
 * message only when canSyncNowLocked allows it. garbageCollect keeps only names for packages that
 * are muted or have cached notification times.
 */
package com.google.android.apps.wearable.mutedapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataApi;
import com.google.common.base.Preconditions;

import java.util.Set;

/**
 * A map[String, String] of package name to app display name.
 * This is backed by a SharedPreferencesStringMap and a SynchronousDataItemStringMap.
 */
public final class FriendlyAppNameMap {
    /**
     * Builds the single instance through createInstance when the supplier asks its creator for
     * one, using the Context it is given.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override // com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator
        public final Object createNewInstance(Context context) {
            return FriendlyAppNameMap.createInstance(context);
        }
    }, "FriendlyAppNameMap");
    /**
     * Used both to resolve ApplicationInfo and to read the app label.
     */
    private final PackageManager packageManager;
    private final SynchronousDataItemStringMap syncMap;
    /**
     * Packages listed here are kept by garbageCollect.
     */
    private final MutedAppsList mutedAppsList;
    /**
     * Its cachedTimes keys are also kept by garbageCollect.
     */
    private final NotificationTimeTracker notificationTimeTracker;
    private static final String TAG = "FriendlyAppNameMap";

    private FriendlyAppNameMap(PackageManager packageManager, SynchronousDataItemStringMap synchronousDataItemStringMap, MutedAppsList mutedAppsList, NotificationTimeTracker notificationTimeTracker) {
        Preconditions.checkNotNull(packageManager);
        Preconditions.checkNotNull(synchronousDataItemStringMap);
        Preconditions.checkNotNull(mutedAppsList);
        Preconditions.checkNotNull(notificationTimeTracker);
        this.packageManager = packageManager;
        this.syncMap = synchronousDataItemStringMap;
        this.mutedAppsList = mutedAppsList;
        this.notificationTimeTracker = notificationTimeTracker;
    }

    /**
     * Logs before validating, so a null key or value still shows up as "null" in the debug line
     * and then throws IllegalArgumentException.
     */
    public final void put(String key, String value) {
        SynchronousDataItemStringMap synchronousDataItemStringMap = this.syncMap;
        if (Log.isLoggable(synchronousDataItemStringMap.logTag, Log.DEBUG)) {
            String logTag = synchronousDataItemStringMap.logTag;
            // Capacity is both lengths plus 7 for "put: " and ", "; for example, key "com.a" and
            // value "Mail" give 5 + 7 + 4 = 16.
            StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 7 + String.valueOf(value).length());
            sb.append("put: ");
            sb.append(key);
            sb.append(", ");
            sb.append(value);
            Log.d(logTag, sb.toString());
        }
        if (key == null) {
            throw new IllegalArgumentException("key must not be null");
        }
        if (value == null) {
            throw new IllegalArgumentException("value must not be null");
        }
        synchronized (synchronousDataItemStringMap.lock) {
            // Skips the write when get already returns an equal value, so repeating the same put
            // queues nothing.
            if (!value.equals(synchronousDataItemStringMap.get(key))) {
                synchronousDataItemStringMap.ops.addLast(new SynchronousDataItemStringMap$Operation(1, key, value));
                // Without this check passing, the operation stays in the queue and no message is
                // posted now.
                if (synchronousDataItemStringMap.canSyncNowLocked()) {
                    SynchronousDataItemStringMap$SyncHandler handler = synchronousDataItemStringMap.handler;
                    handler.sendMessage(handler.obtainMessage(1));
                }
            }
        }
    }

    /**
     * Returns true only when the package resolves and has a non-null label, after storing that
     * label through put; every failure path returns false without touching the map.
     */
    public final boolean putIfPackageInstalled(String packageName) {
        ApplicationInfo applicationInfo;
        PackageManager manager = this.packageManager;
        try {
            applicationInfo = manager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String name = String.valueOf(packageName);
                Log.d(TAG, name.length() != 0 ? "Could not find ApplicationInfo for packageName: ".concat(name) : new String("Could not find ApplicationInfo for packageName: "));
            }
            applicationInfo = null;
        } catch (Exception e2) {
            String name = String.valueOf(packageName);
            Log.e(TAG, name.length() != 0 ? "Error getting ApplicationInfo for packageName: ".concat(name) : new String("Error getting ApplicationInfo for packageName: "), e2);
            applicationInfo = null;
        }
        if (applicationInfo != null) {
            CharSequence applicationLabel = this.packageManager.getApplicationLabel(applicationInfo);
            if (applicationLabel != null) {
                put(packageName, applicationLabel.toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every stored name whose package is neither muted nor has recorded notification times.
     */
    final void garbageCollect() {
        // Starts from every stored key and strips the ones still needed; whatever remains in the
        // set is removed below.
        Set<String> keys = this.syncMap.getAll().keySet();
        keys.removeAll(this.mutedAppsList.getMutedApps());
        NotificationTimeTracker tracker = this.notificationTimeTracker;
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
            Log.d("MutedApps", "NotificationTimeTracker - getPackageNotificationTimes");
        }
        // Copies the tracker's cached times into a presized ArrayMap and uses only its keys.
        ArrayMap arrayMap = new ArrayMap(tracker.cachedTimes.size());
        arrayMap.putAll(tracker.cachedTimes);
        keys.removeAll(arrayMap.keySet());
        for (String key : keys) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String keyText = String.valueOf(key);
                Log.d(TAG, keyText.length() != 0 ? "garbage-collect key: ".concat(keyText) : new String("garbage-collect key: "));
            }
            SynchronousDataItemStringMap synchronousDataItemStringMap = this.syncMap;
            if (Log.isLoggable(synchronousDataItemStringMap.logTag, Log.DEBUG)) {
                String logTag = synchronousDataItemStringMap.logTag;
                String keyText = String.valueOf(key);
                Log.d(logTag, keyText.length() != 0 ? "remove: ".concat(keyText) : new String("remove: "));
            }
            if (key == null) {
                throw new IllegalArgumentException("key must not be null");
            }
            synchronized (synchronousDataItemStringMap.lock) {
                // Queues a removal with a null value under the same lock as put; unlike put, there
                // is no check that the key is currently stored.
                synchronousDataItemStringMap.ops.addLast(new SynchronousDataItemStringMap$Operation(2, key, null));
                if (synchronousDataItemStringMap.canSyncNowLocked()) {
                    SynchronousDataItemStringMap$SyncHandler handler = synchronousDataItemStringMap.handler;
                    handler.sendMessage(handler.obtainMessage(1));
                }
            }
        }
    }

    /**
     * Order matters here: the data-item load starts before the instance exists, and the
     * back-references to it are set last, after the constructor's null checks pass.
     */
    static FriendlyAppNameMap createInstance(Context context) {
        NotificationTimeTracker notificationTimeTracker;
        SharedPreferences preferences = CwPrefs.wrap(context, "friendly_app_names");
        // Both stores log under the same TAG; the data items live under the feature
        // "friendlyappnames".
        SynchronousDataItemStringMap synchronousDataItemStringMap = new SynchronousDataItemStringMap(TAG, new SharedPreferencesStringMap(TAG, preferences), new AsyncDataItemStringMap(TAG, WearableHost.getLegacySharedClient("27199212"), "friendlyappnames"));
        // Load all data items of the feature and hand them to the synchronous map.
        AsyncDataItemStringMap dataItemMap = synchronousDataItemStringMap.dataItemMap;
        SynchronousDataItemStringMap$1 callback = new SynchronousDataItemStringMap$1(synchronousDataItemStringMap);
        if (Log.isLoggable(dataItemMap.logTag, Log.DEBUG)) {
            Log.d(dataItemMap.logTag, "getAll");
        }
        // The query result is wrapped into a StringMapResult and then handed to the sync map's
        // callback, so stored data can arrive after this method returns.
        WearableHost.setCallback(Wearable.DataApi.getDataItems(dataItemMap.client, dataItemMap.queryPrefixUri, 1),
                new AsyncDataItemStringMap$1(dataItemMap, callback));
        MutedAppsList mutedApps = MutedAppsList.getInstance(context);
        notificationTimeTracker = NotificationTimeTracker.getInstance(context);
        FriendlyAppNameMap createInstance = new FriendlyAppNameMap(context.getPackageManager(), synchronousDataItemStringMap, mutedApps, notificationTimeTracker);
        // Lets the muted-app list and the notification tracker reach this map.
        mutedApps.friendlyAppNameMap = createInstance;
        notificationTimeTracker.friendlyAppNameMap = createInstance;
        return createInstance;
    }
}
