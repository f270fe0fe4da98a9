/*
 * Drives the launcher module. It keeps a LauncherDataSet of favourite, recent and all launchable
 * items, rebuilds it when the item fetcher finishes or launch history changes, and asks the
 * attached UI to refresh. The favourite order round-trips through a newline-separated preference
 * string written by persistFavouriteLauncherItemsOrder and parsed by the loader callback. UI
 * callbacks append launch, pin and unpin events to three lists. closeLauncher folds those lists
 * into the session log builder, hands the log to HomeVisitsLogger, clears the lists, hides the UI
 * and leaves launcher UI mode. mTransitionInProgress is set by closeLauncher and cleared by the UI
 * callbacks when a transition ends.
 */
package com.google.android.clockwork.home2.module.launcher;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.home.common.prefs.PreferenceStore;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home2.module.shared.ItemLauncher;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwLauncherLog;
import com.google.common.logging.Cw$CwLauncherLog$Builder;
import com.google.common.logging.Cw$CwLauncherLog$CwLaunchingAppEvent;
import com.google.common.logging.Cw$CwLauncherLog$CwPinningAppEvent;
import com.google.common.logging.Cw$CwLauncherLog$CwUnpinningAppEvent;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.PrimitiveNonBoxingCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LauncherController implements HomeTransition {
    /**
     * Reloads launcher items whenever device features change; completion comes back through
     * mLoaderCallback, which rebuilds the data set.
     */
    public final FeatureManager.OnFeaturesChangedListener mFeatureChangeListener =
            new FeatureManager.OnFeaturesChangedListener() {
                public final void onFeaturesChanged() {
                    LauncherController.this.mLauncherItemFetcher.load(
                            LauncherController.this.mLoaderCallback, false);
                }
            };
    /**
     * Refreshes only the recent section from launch history, then notifies the UI; mUi may be
     * unset, so the notice is skipped when it is null.
     */
    public final LauncherHistory$Callback mLauncherHistoryCallback = new LauncherHistory$Callback() {
        public final void onHistoryChanged() {
            LauncherController.this.mFlags.isLauncherMruEnabled();
            LauncherController.this.mLauncherDataSet.updateRecent(
                    LauncherController.this.mLauncherHistory);
            if (LauncherController.this.mUi != null) {
                LauncherController.this.mUi.notifyItemsChanged();
            }
        }
    };
    public final LauncherItemFetcher.Callback mLoaderCallback = new LauncherItemFetcher.Callback() {
        public final void onLoaderFinished() {
            LauncherDataSet launcherDataSet = LauncherController.this.mLauncherDataSet;
            LauncherInfoManager launcherInfoManager = LauncherController.this.mLauncherInfoManager;
            // Favourites are rebuilt from the stored preference, one flat string per line as
            // written by persistFavouriteLauncherItemsOrder. Lines the manager resolves to null
            // are dropped. A null stored value would make split throw NullPointerException.
            String str = (String) LauncherController.this.mLauncherPreferences.getStoredValue();
            launcherDataSet.mFavoriteLauncherInfos.clear();
            String[] split = str.split("\n");
            // An empty preference splits into a single empty string, which this guard treats as no
            // favourites. Java's split drops trailing empty strings, so a stored value of two
            // entries each followed by a newline yields exactly two entries.
            if (split.length > 0 && !split[0].isEmpty()) {
                for (String next : split) {
                    LauncherInfo fromFlatString = launcherInfoManager.fromFlatString(next);
                    if (fromFlatString != null) {
                        launcherDataSet.mFavoriteLauncherInfos.add(fromFlatString);
                    }
                }
            }
            LauncherDataSet launcherDataSet2 = LauncherController.this.mLauncherDataSet;
            List launchers2 = LauncherController.this.mLauncherInfoManager.getLaunchers();
            // The all-items list puts favourites first in their stored order, then each fetched
            // launcher that is not already a favourite, in fetch order, so no item appears twice;
            // for example, favourites [C] and launchers [A, B, C] give [C, A, B].
            launcherDataSet2.mAllLauncherInfos = new ArrayList(launchers2.size());
            launcherDataSet2.mAllLauncherInfos.addAll(launcherDataSet2.mFavoriteLauncherInfos);
            // getLaunchers must return an ImmutableList here, otherwise this cast throws
            // ClassCastException.
            ImmutableList immutableList = (ImmutableList) launchers2;
            int size = immutableList.size();
            for (int i = 0; i < size; i++) {
                LauncherInfo launcherInfo = (LauncherInfo) immutableList.get(i);
                if (!launcherDataSet2.mFavoriteLauncherInfos.contains(launcherInfo)) {
                    launcherDataSet2.mAllLauncherInfos.add(launcherInfo);
                }
            }
            LauncherController.this.mFlags.isLauncherMruEnabled();
            // Recents are recomputed after the all-items list is replaced, then the UI is
            // refreshed if one is attached.
            LauncherController.this.mLauncherDataSet.updateRecent(
                    LauncherController.this.mLauncherHistory);
            if (LauncherController.this.mUi != null) {
                LauncherController.this.mUi.notifyItemsChanged();
            }
        }
    };
    /**
     * Events recorded by the UI callbacks during the current launcher session; closeLauncher
     * copies all three lists into the session log and then clears them.
     */
    public final List<Cw$CwLauncherLog$CwLaunchingAppEvent> mLaunchingAppEvents = new ArrayList<>();
    public final List<Cw$CwLauncherLog$CwPinningAppEvent> mFavAppEvents = new ArrayList<>();
    public final List<Cw$CwLauncherLog$CwUnpinningAppEvent> mUnfavAppEvents = new ArrayList<>();
    public boolean mHasFocus;
    public final HomeVisitsLogger mHomeVisitsLogger;
    public final ItemLauncher mItemLauncher;
    /**
     * True while the launcher counts as open; closeLauncher clears it and onShown checks it before
     * entering launcher UI mode.
     */
    public boolean mIsLauncherOpen = false;
    public final LauncherDataSet mLauncherDataSet;
    public final PreferenceStore mLauncherPreferences;
    public final FeatureManager mFeatureManager;
    /**
     * Session log builder, null when no session is being logged; closeLauncher consumes it and
     * resets it to null.
     */
    public Cw$CwLauncherLog$Builder mLauncherLog;
    public final MinimalHandler mHandler;
    public final PreferenceStore mFavEduDismissed;
    public final ModuleBus mModuleBus;
    public final LauncherItemFetcher mLauncherItemFetcher;
    public final FeatureFlags mFlags;
    public final LauncherRotaryScrollHandler mRsbHandler;
    public final LauncherInfoManager mLauncherInfoManager;
    /**
     * Realtime in milliseconds when the launcher opened, the base for every elapsed time logged in
     * a session.
     */
    public long mOpenLauncherTime;
    public final LauncherHistory mLauncherHistory;
    /**
     * Set when closeLauncher starts hiding; onShown, onHidden and onTransitionCancelled clear it.
     */
    public boolean mTransitionInProgress;
    public final CwEventLogger mCwEventLogger;
    /**
     * Attached launcher view; the constructor does not set it.
     */
    public LauncherController$Ui mUi;

    public LauncherController(ModuleBus moduleBus, LauncherItemFetcher launcherItemFetcher,
                       ItemLauncher itemLauncher, LauncherHistory launcherHistory,
                       LauncherInfoManager launcherInfoManager, FeatureManager featureManager,
                       PreferenceStore launcherPreferences, PreferenceStore favEduDismissed,
                       FeatureFlags flags, MinimalHandler handler, HomeVisitsLogger homeVisitsLogger,
                       CwEventLogger cwEventLogger, LauncherRotaryScrollHandler rsbHandler) {
        // Each dependency passes through checkNotNull, so any null argument throws
        // NullPointerException at construction. The data set starts empty until the loader
        // finishes.
        this.mModuleBus = (ModuleBus) Preconditions.checkNotNull(moduleBus);
        this.mItemLauncher = (ItemLauncher) Preconditions.checkNotNull(itemLauncher);
        this.mLauncherHistory = (LauncherHistory) Preconditions.checkNotNull(launcherHistory);
        this.mLauncherInfoManager = (LauncherInfoManager) Preconditions.checkNotNull(launcherInfoManager);
        this.mFeatureManager = (FeatureManager) Preconditions.checkNotNull(featureManager);
        this.mLauncherPreferences = (PreferenceStore) Preconditions.checkNotNull(launcherPreferences);
        this.mFlags = (FeatureFlags) Preconditions.checkNotNull(flags);
        this.mHandler = (MinimalHandler) Preconditions.checkNotNull(handler);
        this.mHomeVisitsLogger = (HomeVisitsLogger) Preconditions.checkNotNull(homeVisitsLogger);
        this.mCwEventLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
        this.mFavEduDismissed = (PreferenceStore) Preconditions.checkNotNull(favEduDismissed);
        this.mLauncherDataSet = new LauncherDataSet();
        this.mLauncherItemFetcher = (LauncherItemFetcher) Preconditions.checkNotNull(launcherItemFetcher);
        this.mRsbHandler = (LauncherRotaryScrollHandler) Preconditions.checkNotNull(rsbHandler);
    }

    /**
     * Going home closes the launcher with an animated hide.
     */
    public final void goHome() {
        closeLauncher(true);
    }

    /**
     * The flag chooses whether the UI hide is animated.
     */
    final void closeLauncher(boolean z) {
        this.mIsLauncherOpen = false;
        // Favourites are persisted on every close, even when no session log is open.
        persistFavouriteLauncherItemsOrder();
        if (this.mLauncherLog != null) {
            HomeVisitsLogger homeVisitsLogger = this.mHomeVisitsLogger;
            Cw$CwLauncherLog$Builder builder = this.mLauncherLog;
            List<Cw$CwLauncherLog$CwLaunchingAppEvent> list = this.mLaunchingAppEvents;
            List<Cw$CwLauncherLog$CwPinningAppEvent> list2 = this.mFavAppEvents;
            List<Cw$CwLauncherLog$CwUnpinningAppEvent> list3 = this.mUnfavAppEvents;
            long elapsedTimeInThisSession = getElapsedTimeInThisSession();
            // Launch events and the has-launched flag are added only when at least one launch
            // happened; the pin block below follows the same rule.
            if (list.size() > 0) {
                Cw$CwLauncherLog$Builder launchedBuilder = builder.setHasLaunchedAnyApp(true);
                launchedBuilder.copyOnWrite();
                Cw$CwLauncherLog launchedLog = (Cw$CwLauncherLog) launchedBuilder.instance;
                // Repeated fields must be made mutable before appending.
                if (!launchedLog.launchingAppEvent_.isModifiable()) {
                    Internal.ProtobufList launchingEvents = launchedLog.launchingAppEvent_;
                    // The mutable copy has room for twice the current size, or 10 when empty; for
                    // example, 4 existing events give capacity 8.
                    int size = launchingEvents.size();
                    launchedLog.launchingAppEvent_ =
                            launchingEvents.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                }
                Collection launchingTarget = launchedLog.launchingAppEvent_;
                // A null list or a null element throws NullPointerException before anything is
                // appended.
                Internal.checkNotNull(list);
                if (list instanceof LazyStringList) {
                    AbstractMessageLite.Builder.checkForNullValues(((LazyStringList) list)
                            .getUnderlyingElements());
                    launchingTarget.addAll((Collection) list);
                } else if (list instanceof Collection) {
                    if (!(list instanceof PrimitiveNonBoxingCollection)) {
                        AbstractMessageLite.Builder.checkForNullValues(list);
                    }
                    launchingTarget.addAll((Collection) list);
                } else {
                    for (Object event : list) {
                        Internal.checkNotNull(event);
                        launchingTarget.add(event);
                    }
                }
            }
            if (list2.size() > 0) {
                Cw$CwLauncherLog$Builder pinnedBuilder = builder.setHasPinnedAnyApp(true);
                pinnedBuilder.copyOnWrite();
                Cw$CwLauncherLog pinnedLog = (Cw$CwLauncherLog) pinnedBuilder.instance;
                if (!pinnedLog.pinningAppEvent_.isModifiable()) {
                    Internal.ProtobufList pinningEvents = pinnedLog.pinningAppEvent_;
                    int size = pinningEvents.size();
                    pinnedLog.pinningAppEvent_ =
                            pinningEvents.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                }
                Collection pinningTarget = pinnedLog.pinningAppEvent_;
                Internal.checkNotNull(list2);
                if (list2 instanceof LazyStringList) {
                    AbstractMessageLite.Builder.checkForNullValues(((LazyStringList) list2)
                            .getUnderlyingElements());
                    pinningTarget.addAll((Collection) list2);
                } else if (list2 instanceof Collection) {
                    if (!(list2 instanceof PrimitiveNonBoxingCollection)) {
                        AbstractMessageLite.Builder.checkForNullValues(list2);
                    }
                    pinningTarget.addAll((Collection) list2);
                } else {
                    for (Object event : list2) {
                        Internal.checkNotNull(event);
                        pinningTarget.add(event);
                    }
                }
            }
            // Unpin events are appended without a size check; an empty list adds nothing but still
            // leaves the repeated field mutable.
            builder.copyOnWrite();
            Cw$CwLauncherLog unpinnedLog = (Cw$CwLauncherLog) builder.instance;
            if (!unpinnedLog.unpinningAppEvent_.isModifiable()) {
                Internal.ProtobufList unpinningEvents = unpinnedLog.unpinningAppEvent_;
                int size = unpinningEvents.size();
                unpinnedLog.unpinningAppEvent_ =
                        unpinningEvents.mutableCopyWithCapacity(size != 0 ? size << 1 : 10);
            }
            Collection unpinningTarget = unpinnedLog.unpinningAppEvent_;
            Internal.checkNotNull(list3);
            if (list3 instanceof LazyStringList) {
                AbstractMessageLite.Builder.checkForNullValues(((LazyStringList) list3)
                        .getUnderlyingElements());
                unpinningTarget.addAll((Collection) list3);
            } else if (list3 instanceof Collection) {
                if (!(list3 instanceof PrimitiveNonBoxingCollection)) {
                    AbstractMessageLite.Builder.checkForNullValues(list3);
                }
                unpinningTarget.addAll((Collection) list3);
            } else {
                for (Object event : list3) {
                    Internal.checkNotNull(event);
                    unpinningTarget.add(event);
                }
            }
            builder.copyOnWrite();
            Cw$CwLauncherLog cwLauncherLog = (Cw$CwLauncherLog) builder.instance;
            // Bit 4 marks the close time field, measured from the launcher's open time.
            cwLauncherLog.bitField0_ |= 4;
            cwLauncherLog.closeLauncherTimeFromLauncherOpenedMs_ = elapsedTimeInThisSession;
            // The session log is delivered only when logging is enabled and, under the logger's
            // lock, only during an active visit. Otherwise it is dropped, with a debug log
            // carrying a stack trace when debug logging is on.
            if (homeVisitsLogger.cwEventLogger.isLoggingEnabled()) {
                synchronized (homeVisitsLogger.lock) {
                    if (!homeVisitsLogger.isActiveVisit) {
                        if (Log.isLoggable("HomeVisitsLogger", Log.DEBUG)) {
                            Log.d("HomeVisitsLogger", "launcher event logged when a visit is not active",
                                    new Throwable());
                        }
                    } else {
                        homeVisitsLogger.launcherSessionList.add(builder.build());
                        if (Log.isLoggable("HomeVisitsLogger", Log.DEBUG)) {
                            String valueOf = String.valueOf(builder);
                            Log.d("HomeVisitsLogger", new StringBuilder(String.valueOf(valueOf).length() + 24).append("Logging launcher event: ").append(valueOf).toString());
                        }
                    }
                }
            }
            // Clearing the builder means the session is logged at most once; later closes skip
            // this block until a new builder is set.
            this.mLauncherLog = null;
        }
        // The event lists are cleared even when no session log existed, so events never carry over
        // into the next session.
        this.mLaunchingAppEvents.clear();
        this.mFavAppEvents.clear();
        this.mUnfavAppEvents.clear();
        // The flag stays set until a UI callback reports that the hide finished or was cancelled;
        // launcher UI mode is left right after the hide starts.
        this.mTransitionInProgress = true;
        this.mUi.hide(z);
        this.mModuleBus.exitUiMode(UiMode.MODE_LAUNCHER);
    }

    /**
     * Writes each favourite's flat string followed by a newline, in list order. No favourites
     * stores an empty string, which the loader reads back as none.
     */
    final void persistFavouriteLauncherItemsOrder() {
        StringBuilder builder = new StringBuilder();
        for (LauncherInfo info : (List<LauncherInfo>) this.mLauncherDataSet.mFavoriteLauncherInfos) {
            builder.append(LauncherInfoManager.toFlatString(info));
            builder.append('\n');
        }
        this.mLauncherPreferences.storeValue(builder.toString());
    }

    /**
     * Milliseconds since the launcher opened, on Android's monotonic clock that also counts deep
     * sleep; for example, opened at 10000 and now 12500 gives 2500.
     */
    final long getElapsedTimeInThisSession() {
        return SystemClock.elapsedRealtime() - this.mOpenLauncherTime;
    }
}
