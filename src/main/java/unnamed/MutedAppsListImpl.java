/*
 * Keeps the set of muted apps in memory and persists it through the settings controller as a
 * MutedApps message. A mute or unmute changes the local set under lock and writes a copy of it.
 * MuteUpdateCallback then confirms or reverses that change and notifies listeners. Muting is
 * refused for packages SystemPackages lists. Each mute or unmute also asks the notifier controller
 * to store or clean up friendly app names. Lookups build a MuteAppInfo the same way the mute path
 * does, with app type 3 and the package name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;

import com.google.android.libraries.wear.protogen.SettingSpec;
import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;


import java.util.HashSet;
import java.util.Set;

/**
 * The local set of muted app infos is guarded by lock. A mute change is made to the local set and
 * then written to the setting, so a following write builds on it; a failed write undoes it.
 */
public final class MutedAppsListImpl implements MutedAppsManager, StateDumpable {
    /**
     * Guards both mutedAppInfos and listeners. MuteUpdateCallback and MutedAppsSyncCallback take
     * it before they touch the set.
     */
    public final Object lock = new Object();
    private final Set listeners = new HashSet();
    public final TilesBackendDataController settingsManager;
    /**
     * Not final because MutedAppsSyncCallback replaces the whole set when a fetched list differs
     * from it.
     */
    public Set mutedAppInfos = new HashSet();
    /**
     * Supplies the HomeUpdateNotifController, which is fetched anew on each mute or unmute.
     */
    public final Provider2 notifierProvider;

    public MutedAppsListImpl(TilesBackendDataController settingsManager, Provider2 notifierProvider) {
        this.settingsManager = settingsManager;
        this.notifierProvider = notifierProvider;
    }

    // Builds a new MutedApps message from the given list and writes it to the muted apps setting.
    private final void writeMutedApps(MuteAppInfo info, Set packageList, MuteCallback callback) {
        TilesBackendDataController settingsManager = this.settingsManager;
        SettingSpec setting = MutedAppsSetting.MUTED_APPS_SETTING;
        MutedApps defaultInstance = MutedApps.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder builder = new MutedAppsBuilder();
        MutedAppsBuilder apps = new MutedAppsBuilder();
        // The given entries are collected into a temporary message, whose list is then appended to
        // the builder that gets written.
        packageList.forEach(new ActionDispatcher(apps, 4));
        MutedApps value = (MutedApps) apps.build();
        Internal.ProtobufList addAll = value.apps;
        // In protobuf lite, the high bit of memoizedSerializedSize marks a message as mutable, so
        // the builder's message is copied first unless that bit is set.
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        MutedApps value2 = (MutedApps) builder.instance;
        Internal.ProtobufList entryList2 = value2.apps;
        // An immutable list is swapped for a mutable copy with room to grow: 10 slots when empty,
        // otherwise double the size, so 4 entries give 8.
        if (!entryList2.isModifiable()) {
            int size = entryList2.size();
            int i;
            if (size == 0) {
                i = 10;
            } else {
                i = size + size;
            }
            value2.apps = entryList2.mutableCopyWithCapacity(i);
        }
        AbstractMessageLite.Builder.addAll(addAll, value2.apps);
        defaultInstance = (MutedApps) builder.build();
        // Throws if the setting constant is null, before any write is issued.
        Intrinsics.checkNotNullParameter(setting, "setting");
        // The result callback adds or removes info in the local set, as the written list holds it
        // or not, and reports to callback.
        settingsManager.setSetting(setting, setting.getPath(), defaultInstance).addCallback(new MuteUpdateCallback(this, info, callback,
                packageList.contains(info)));
    }

    @Override
    public final Set getMutedPackages() {
        // Java monitors are reentrant, so taking the same lock again inside does not block.
        synchronized (lock) {
            HashSet mutedPackages;
            synchronized (lock) {
                mutedPackages = new HashSet();
                // Matching entries are gathered into a new set, which the caller owns and can
                // change without affecting the local state.
                mutedAppInfos.stream().filter(new ItemPredicate(17)).forEach(new ActionDispatcher((Set) mutedPackages, 2));
            }
            return mutedPackages;
        }
    }

    @Override
    public final void muteAppWithCallback(String packageName, MuteCallback callback) {
        MuteAppInfo.Builder newBuilder = MuteAppInfo.newBuilder();
        newBuilder.setAppType(3);
        newBuilder.setPackageName(packageName);
        MuteAppInfo build = newBuilder.build();
        // For a system package, nothing is written, the callback is never called and the notifier
        // is not asked.
        if (!isAppMutable(build.getPackageName())) {
            return;
        }
        synchronized (lock) {
            // An app that is already muted causes no write and no callback call, although the
            // notifier below still runs.
            if (!mutedAppInfos.contains(build)) {
                // Changes mutedAppInfos before the write, so a write that follows includes it, and
                // writes a copy.
                mutedAppInfos.add(build);
                HashSet hashSet = new HashSet(mutedAppInfos);
                // The write is issued while the lock is held, so two mutes cannot both copy the
                // set before either one adds its app.
                writeMutedApps(build, hashSet, callback);
            }
        }
        // Runs after the lock is released, whether or not a write was made.
        HomeUpdateNotifController homeUpdateNotifController = (HomeUpdateNotifController) notifierProvider.get();
        String packageName2 = build.getPackageName();
        homeUpdateNotifController.putFriendlyAppNameIfInstalled(packageName2);
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean flag) {
        Set<String> mutedPackages = getMutedPackages();
        // Prints the count first, for example "2 muted apps:", followed by one indented package
        // per line.
        indentingPrinter.println(mutedPackages.size() + " muted apps:");
        indentingPrinter.increaseIndent();
        for (String str : mutedPackages) {
            indentingPrinter.println(str);
        }
        indentingPrinter.decreaseIndent();
    }

    @Override
    public final void unmuteAppWithCallback(String packageName, MuteCallback callback) {
        MuteAppInfo.Builder newBuilder = MuteAppInfo.newBuilder();
        newBuilder.setAppType(3);
        newBuilder.setPackageName(packageName);
        MuteAppInfo build = newBuilder.build();
        synchronized (lock) {
            // Unmuting an app that is not muted writes nothing and never calls the callback.
            if (mutedAppInfos.contains(build)) {
                mutedAppInfos.remove(build);
                HashSet hashSet = new HashSet(mutedAppInfos);
                writeMutedApps(build, hashSet, callback);
            }
        }
        ((HomeUpdateNotifController) notifierProvider.get()).garbageCollectFriendlyAppNames();
    }

    @Override
    public final boolean isAppMuted(String packageName) {
        synchronized (lock) {
            Set mutedAppInfos = this.mutedAppInfos;
            MuteAppInfo.Builder newBuilder = MuteAppInfo.newBuilder();
            newBuilder.setAppType(3);
            newBuilder.setPackageName(packageName);
            return mutedAppInfos.contains(newBuilder.build());
        }
    }

    @Override
    public final Set getMutedApps() {
        // The result comes from CompanionUtil.getStreamIds on this object rather than from the
        // local set directly.
        return CompanionUtil.getStreamIds(this);
    }

    @Override
    public final void muteApp(String packageName) {
        muteAppWithCallback(packageName, null);
    }

    public final void notifyListeners() {
        Set hashSet;
        synchronized (lock) {
            // Listeners are copied under the lock and called outside it. This way a listener can
            // add listeners or call back into this class without holding the lock or breaking the
            // iteration.
            hashSet = new HashSet(listeners);
        }
        for (MutedAppsChangeListener listener : (Set<MutedAppsChangeListener>) hashSet) {
            listener.onChanged();
        }
    }

    @Override
    public final void addListener(MutedAppsChangeListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    @Override
    public final void unmuteApp(String packageName) {
        unmuteAppWithCallback(packageName, null);
    }

    @Override
    public final boolean isAppMutable(String packageName) {
        // Any package not in the system list may be muted.
        return SystemPackages.isThirdParty(packageName);
    }
}
