/*
 * Keeps the set of muted package names guarded by lock, and persists it as a MutedApps setting
 * through SettingManager. muteApp and unmuteApp edit the set in place and then write a full copy
 * of it. The write's result handler re-applies the change on success or undoes it on failure, and
 * only in the success case notifies listeners. Muting also records the app's label in the
 * FriendlyAppNameMap, and unmuting prunes that map. Readers always receive copies of the set.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.android.clockwork.api.common.settings.MutedApps;
import com.google.android.clockwork.api.common.settings.MutedApps$Builder;
import com.google.android.clockwork.api.common.settings.MutedAppsApi;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.manager.SettingManager;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.HashSet;
import java.util.Set;

/** Implementation of the mute app list. */
public final class MutedAppsListImpl implements MutedAppsList {

    public final SettingManager settingManager;
    /**
     * Guards mutedAppPackages and listeners, and is also taken by the setting result handlers.
     */
    public final Object lock = new Object();
    /**
     * This stays null until setFriendlyAppNameMap is called. While it is null, the name upkeep in
     * mute and unmute is skipped.
     */
    private FriendlyAppNameMap friendlyAppNameMap;
    /**
     * Guarded by lock. Received updates replace it, mute and unmute edit it in place before their
     * write and a failed write undoes the edit; readers only ever get copies.
     */
    public Set mutedAppPackages = new HashSet();
    /**
     * Listeners are only added, never removed, and the HashSet drops duplicate registrations.
     */
    private final Set listeners = new HashSet();

    public final void pingListeners() {
        Set<MutedAppsList$Listener> listenersCopy;
        synchronized (lock) {
            // The listeners are copied under the lock, so callbacks run without it and a listener
            // registering during notification does not disturb the iteration.
            listenersCopy = new HashSet(listeners);
        }
        for (MutedAppsList$Listener listener : listenersCopy) {
            listener.onMutedAppsListInvalidated();
        }
    }

    public final void registerListener(MutedAppsList$Listener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    @Override
    public final void setFriendlyAppNameMap(FriendlyAppNameMap friendlyAppNameMap) {
        this.friendlyAppNameMap = friendlyAppNameMap;
    }

    @Override
    public final void muteApp(String packageName) {
        muteApp(packageName, null);
    }

    @Override
    public final void unmuteApp(String packageName) {
        unmuteApp(packageName, null);
    }

    /**
     * The local set is changed here, so a write that follows builds on this one; a failed write
     * undoes the change. If nothing is written, the callback is never called.
     */
    @Override
    public final void muteApp(String packageName, ResultCallback callback) {
        if (packageName == null) {
            throw new IllegalArgumentException("PackageName must not be null.");
        }
        // An unmutable package returns silently. Nothing is written, the callback is never called,
        // and no name is recorded.
        if (MutedAppsConstants.isPackageMutable(packageName)) {
            synchronized (lock) {
                if (!mutedAppPackages.contains(packageName)) {
                    mutedAppPackages.add(packageName);
                    // A copy is written, so later edits to the shared set cannot change the list
                    // being sent.
                    Set mutedPackages = new HashSet(mutedAppPackages);
                    updateDataItem(packageName, mutedPackages, callback);
                }
            }
            // This runs outside the lock and even when the package was already muted.
            final FriendlyAppNameMap friendlyNamesMap = this.friendlyAppNameMap;
            if (friendlyNamesMap != null) {
                friendlyNamesMap.putIfPackageInstalled(packageName);
            }
        }
    }

    @Override
    public final void unmuteApp(String packageName, ResultCallback callback) {
        if (packageName == null) {
            throw new IllegalArgumentException("PackageName must not be null.");
        }
        // Unmuting does not check mutability, so any package in the set can be removed.
        synchronized (lock) {
            if (mutedAppPackages.contains(packageName)) {
                mutedAppPackages.remove(packageName);
                Set updatedPackages = new HashSet(mutedAppPackages);
                updateDataItem(packageName, updatedPackages, callback);
            }
        }
        // Garbage collection runs even if the package was not muted. It depends on the map's
        // syncMap already being set.
        final FriendlyAppNameMap friendlyNamesMap = this.friendlyAppNameMap;
        if (friendlyNamesMap != null) {
            friendlyNamesMap.garbageCollect();
        }
    }

    @Override
    public final Set getMutedApps() {
        synchronized (lock) {
            return new HashSet(mutedAppPackages);
        }
    }

    @Override
    public final boolean isMutedApp(String packageName) {
        synchronized (lock) {
            return mutedAppPackages.contains(packageName);
        }
    }

    public MutedAppsListImpl(SettingManager settingManager) {
        this.settingManager = settingManager;
    }

    /**
     * Builds a MutedApps message holding every package in updatedPackages and writes it. The mute
     * flag passed to the result handler is whether the set contains the package. That is true
     * after muteApp added it and false after unmuteApp removed it.
     */
    private final void updateDataItem(
            String packageName, Set updatedPackages, ResultCallback callback) {
        SettingManager settingManager = this.settingManager;
        SharedSetting settingSettingMutedApps = MutedAppsApi.SETTING_MUTED_APPS;
        MutedApps mutedApps = MutedApps.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder builder = new MutedApps$Builder();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        MutedApps instance = (MutedApps) builder.instance;
        Internal.ProtobufList packageName_ = instance.packageName_;
        // The builder's list may be immutable, so it is replaced by a mutable copy before addAll
        // adds the names.
        if (!packageName_.isModifiable()) {
            instance.packageName_ = GeneratedMessageLite.mutableCopy(packageName_);
        }
        AbstractMessageLite.Builder.addAll(updatedPackages, instance.packageName_);
        // This is called with lock held by muteApp and unmuteApp. The handler re-acquires lock
        // when the result arrives.
        settingManager
                .set(settingSettingMutedApps, (MutedApps) builder.build())
                .subscribe(
                        new MutedAppsListImpl$$ExternalSyntheticLambda2(this, packageName, callback,
                                updatedPackages.contains(packageName)));
    }
}
