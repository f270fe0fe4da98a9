/*
 * Maintains a map from package names to user-visible app labels in a SynchronousDataItemStringMap.
 * That map combines stored preference values with a queue of pending operations, both guarded by
 * its lock. put computes the current value for a key from the stored value with the pending
 * operations applied, and queues a set operation only when the value would change.
 * putIfPackageInstalled reads the label from PackageManager and calls put. garbageCollect builds
 * the same current view for all keys and queues removals for packages that are neither muted nor
 * tracked for notification times.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class FriendlyAppNameMap {
    /**
     * The constructor does not set this field, and every method dereferences it, so it must be
     * assigned before any method is called.
     */
    public SynchronousDataItemStringMap syncMap;
    public final NotificationTimeTracker notificationTimeTracker;
    private final PackageManager packageManager;
    public final MutedAppsList mutedAppsList;
    public final Context context;

    public FriendlyAppNameMap(
            Context context,
            MutedAppsList mutedAppsList,
            NotificationTimeTracker notificationTimeTracker) {
        this.context = context;
        PackageManager packageManager = context.getPackageManager();
        Preconditions.checkNotNull(packageManager);
        this.packageManager = packageManager;
        Preconditions.checkNotNull(mutedAppsList);
        this.mutedAppsList = mutedAppsList;
        Preconditions.checkNotNull(notificationTimeTracker);
        this.notificationTimeTracker = notificationTimeTracker;
    }

    /**
     * Keeps an entry only if the package is in the muted set or has a cached notification time,
     * and queues a removal for every other key.
     */
    final void garbageCollect() {
        SynchronousDataItemStringMap itemsSyncMap = this.syncMap;
        Map<String, String> itemsMap;
        // The snapshot of stored values and pending operations is taken under the lock, so a
        // concurrent put cannot interleave between reading the preferences and applying the queue.
        synchronized (itemsSyncMap.lock) {
            SharedPreferencesStringMap prefMap = itemsSyncMap.prefMap;
            itemsMap = new ArrayMap<>();
            Map<String, ?> allPrefs = prefMap.prefs.getAll();
            for (String prefKey : allPrefs.keySet()) {
                Object prefValue = allPrefs.get(prefKey);
                // Preferences may hold non-string values; these are left out of the view and only
                // logged.
                if (prefValue instanceof String) {
                    itemsMap.put(prefKey, (String) prefValue);
                    continue;
                }
                Log.w(prefMap.logTag,
                        "ignoring non-string value in prefs. key: " + prefKey + ", value: " + prefValue);
            }
            // Pending operations take precedence over the stored values.
            if (!itemsSyncMap.ops.isEmpty()) {
                if (Log.isLoggable(itemsSyncMap.logTag, Log.DEBUG)) {
                    Log.d(itemsSyncMap.logTag, "overlaying ops, count:" + itemsSyncMap.ops.size());
                }
                for (SynchronousDataItemStringMap$Operation operation :
                        (LinkedList<SynchronousDataItemStringMap$Operation>) itemsSyncMap.ops) {
                    // Operations are applied in queue order, so the last one for a key wins.
                    // Mutation 1 sets a value and any other mutation removes it. For example,
                    // stored {a:"A"} with ops [set b "B", remove a] gives {b:"B"}.
                    if (operation.mutation == 1) {
                        itemsMap.put(operation.key, operation.value);
                        continue;
                    }
                    itemsMap.remove(operation.key);
                }
            }
        }

        // The key set is a view of the local itemsMap, so the removeAll calls below shrink this
        // local copy only, not the stored data.
        Set<String> packages = itemsMap.keySet();

        // Keep the names of muted apps.
        Set<String> mutedPackageNames = mutedAppsList.getMutedApps();
        packages.removeAll(mutedPackageNames);

        // Keep the names of packages that have notification times; the rest is removed below.
        NotificationTimeTracker packageNotificationTimes =
                notificationTimeTracker;
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
            Log.d("MutedApps", "NotificationTimeTracker - getPackageNotificationTimes");
        }
        // The notification times are copied before their keys are taken, so the removal below
        // reads a stable set of names.
        ArrayMap packageTimes =
                new ArrayMap(((SimpleArrayMap) packageNotificationTimes.cachedTimes).size());
        packageTimes.putAll(packageNotificationTimes.cachedTimes);

        packages.removeAll(packageTimes.keySet());

        // Each remaining key gets its own removal operation, and each one takes the lock
        // separately. For example, keys {a,b,c} with muted {a} and timed {b} queue only "remove
        // c".
        for (String key : packages) {
            if (Log.isLoggable("FriendlyAppNameMap", Log.DEBUG)) {
                String garbage_collect = "garbage-collect key: ";
                String valueOf = String.valueOf(key);
                Log.d("FriendlyAppNameMap", valueOf.length() != 0 ? garbage_collect.concat(valueOf) : new String(garbage_collect));
            }
            SynchronousDataItemStringMap synchronousDataItemStringMap = this.syncMap;
            if (Log.isLoggable(synchronousDataItemStringMap.logTag, Log.DEBUG)) {
                String str = synchronousDataItemStringMap.logTag;
                String valueOf2 = String.valueOf(key);
                Log.d(str, valueOf2.length() != 0 ? "remove: ".concat(valueOf2) : new String("remove: "));
            }
            if (key != null) {
                synchronized (synchronousDataItemStringMap.lock) {
                    synchronousDataItemStringMap.ops.addLast(new SynchronousDataItemStringMap$Operation(2, key, null));
                    // The handler is signalled only when canSyncNowLocked returns true. Otherwise
                    // the operation stays queued.
                    if (synchronousDataItemStringMap.canSyncNowLocked()) {
                        synchronousDataItemStringMap.handler.sendMessage(synchronousDataItemStringMap.handler.obtainMessage(1));
                    }
                }
            } else {
                throw new IllegalArgumentException("key must not be null");
            }
        }
    }

    /**
     * Throws IllegalArgumentException on a null key or value, after the debug log has run. Nothing
     * is queued when the value equals the current value for the key.
     */
    public final void put(String key, String value) {
        SynchronousDataItemStringMap synchronousDataItemStringMap = syncMap;
        if (Log.isLoggable(synchronousDataItemStringMap.logTag, Log.DEBUG)) {
            String str = synchronousDataItemStringMap.logTag;
            String valueOf = String.valueOf(key);
            String valueOf2 = String.valueOf(value);
            // The extra 7 characters are the lengths of "put: " and ", " together.
            StringBuilder sb = new StringBuilder(valueOf.length() + 7 + valueOf2.length());
            sb.append("put: ");
            sb.append(valueOf);
            sb.append(", ");
            sb.append(valueOf2);
            Log.d(str, sb.toString());
        }
        if (key == null) {
            throw new IllegalArgumentException("key must not be null");
        } else if (value != null) {
            synchronized (synchronousDataItemStringMap.lock) {
                String str2;
                // This nested block reacquires the same lock, which Java monitors allow. It
                // resolves the current value before the comparison below.
                synchronized (synchronousDataItemStringMap.lock) {
                    str2 = synchronousDataItemStringMap.prefMap.prefs.getString(key, null);
                    if (!synchronousDataItemStringMap.ops.isEmpty()) {
                        if (Log.isLoggable(synchronousDataItemStringMap.logTag, Log.DEBUG)) {
                            String str3 = synchronousDataItemStringMap.logTag;
                            int size = synchronousDataItemStringMap.ops.size();
                            StringBuilder sb2 = new StringBuilder(33);
                            sb2.append("overlaying ops, count:");
                            sb2.append(size);
                            Log.d(str3, sb2.toString());
                        }
                        Iterator<SynchronousDataItemStringMap$Operation> it = synchronousDataItemStringMap.ops.iterator();
                        while (it.hasNext()) {
                            SynchronousDataItemStringMap$Operation next = it.next();
                            // Every matching operation overrides the previous result, so for
                            // stored "Maps" with ops [remove key], the current value is null.
                            if (next.key.equals(key)) {
                                if (next.mutation == 1) {
                                    str2 = next.value;
                                } else {
                                    str2 = null;
                                }
                            }
                        }
                    }
                }
                // A missing key gives str2 null, and value.equals(null) is false, so a new key is
                // always queued.
                if (!value.equals(str2)) {
                    synchronousDataItemStringMap.ops.addLast(new SynchronousDataItemStringMap$Operation(1, key, value));
                    if (synchronousDataItemStringMap.canSyncNowLocked()) {
                        synchronousDataItemStringMap.handler.sendMessage(synchronousDataItemStringMap.handler.obtainMessage(1));
                    }
                }
            }
        } else {
            throw new IllegalArgumentException("value must not be null");
        }
    }

    /**
     * The lookup uses flags 0. A package that is not found is logged at debug level, and any other
     * exception is logged as an error. In both cases nothing is stored. A null label also stores
     * nothing.
     */
    public final void putIfPackageInstalled(String packageName) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (Log.isLoggable("FriendlyAppNameMap", Log.DEBUG)) {
                String str = "Could not find ApplicationInfo for packageName: ";
                String valueOf = String.valueOf(packageName);
                Log.d("FriendlyAppNameMap", valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
            }
        } catch (Exception e2) {
            String str2 = "Error getting ApplicationInfo for packageName: ";
            String valueOf2 = String.valueOf(packageName);
            Log.e("FriendlyAppNameMap", valueOf2.length() != 0 ? str2.concat(valueOf2) : new String(str2), e2);
        }
        if (applicationInfo != null) {
            CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
            if (applicationLabel != null) {
                put(packageName, applicationLabel.toString());
            }
        }
    }
}
